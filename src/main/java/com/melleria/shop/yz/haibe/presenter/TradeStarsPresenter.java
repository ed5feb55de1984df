/*
 * Declares five paged queries, each taking a page and an is_refresh flag but filtered differently:
 * by type, by buy_user_id, by status and sell_user_id, by nothing, or by user_id.
 */
package com.melleria.shop.yz.haibe.presenter;

import com.melleria.shop.yz.base.BaseView;
import com.melleria.shop.yz.haibe.bean.TradeStarBean;

public interface TradeStarsPresenter {
    void findStarsTrade(String type,int page,boolean is_refresh);
    void findBuyUserStarsTrade(String buy_user_id,int page,boolean is_refresh);
    void findSellUserStarsTrade(String status,String sell_user_id,int page,boolean is_refresh);
    void findADDUserStarsTrade(int page,boolean is_refresh);
    void findUserStarsTrade(String user_id, int page, boolean is_refresh);

    /**
     * One View serves all five queries; success carries a TradeStarBean.DataBean, and failure
     * carries an int type alongside the String and is_refresh.
     */
    interface View extends BaseView {
        void onStarFindSuccess(TradeStarBean.DataBean dataBean,boolean is_refresh);
        void onStarFindFailed(String err_msg,int type,boolean is_refresh);
    }
}
