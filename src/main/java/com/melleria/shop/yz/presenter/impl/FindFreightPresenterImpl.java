/*
 * Fetches the app's config setting, read as a FreightBean, and passes it to the view together with
 * a caller-chosen show flag. findFreight stores the flag in a field and then hands the GET to
 * build. onRequestSuccess reads that field back, so each response carries whatever the most recent
 * call stored.
 */
package com.melleria.shop.yz.presenter.impl;

import com.melleria.shop.yz.base.BasePresenter;
import com.melleria.shop.yz.base.BaseResult;
import com.melleria.shop.yz.entity.FreightBean;
import com.melleria.shop.yz.presenter.FindFreightPresenter;

import okhttp3.Request;

public class FindFreightPresenterImpl extends BasePresenter implements FindFreightPresenter {

    View view;
    /**
     * Echoed unchanged to onFindFreightSuccess, and overwritten on every findFreight call.
     */
    boolean show = true;
    public FindFreightPresenterImpl(View view) {
        this.view = view;
    }

    @Override
    protected void onRequestSuccess(String json) {
        BaseResult<FreightBean> baseResult = BaseResult.fromJson(json,FreightBean.class);
        view.onFindFreightSuccess(baseResult.getData(),show);
    }

    @Override
    protected void onRequestFlied(int code, String errorMsg) {
        view.onFindFreightFailed(errorMsg);
    }

    @Override
    protected void onRequestError(Exception e) {
        view.onFindFreightFailed("网络错误");
    }

    @Override
    protected void onRequestAfter(int code) {

    }

    @Override
    protected boolean addToken() {
        return true;
    }

    @Override
    public void findFreight(boolean show) {
        // Stored before build so that onRequestSuccess can pass the caller's choice on to the
        // view.
        this.show = show;
        String url = "http://store.example/api/app/config/setting";
        Request.Builder builder =new Request.Builder().get().url(url);
        build(builder);
    }

}
