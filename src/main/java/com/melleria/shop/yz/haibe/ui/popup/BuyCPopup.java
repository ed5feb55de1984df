package com.melleria.shop.yz.haibe.ui.popup;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.melleria.shop.yz.R;
import com.melleria.shop.yz.haibe.bean.TradeStarBean;
import com.melleria.shop.yz.util.NullUtil;

/**
 * Shows a bottom purchase-confirmation sheet. It fills unit price, star count and total from one
 * ContentBean and marks the Alipay and WeChat icons as selected from the two flags. It forwards
 * the buy tap to BuyListener.
 */
public class BuyCPopup extends BottomPopupView{
    View rlRoot =  findViewById(R.id.include_rl_root);
    TextView tvUnitPrice,tvStarNum,tvTotalPrice;
    ImageView ivWechat,ivAli;
    public BuyCPopup(@NonNull Context context, TradeStarBean.DataBean.ContentBean bean,boolean aliSelect,boolean wechatSelected, final BuyListener listener) {
        super(context);
        // The root of the included layout is made visible before the text fields are filled.
        rlRoot.setVisibility(View.VISIBLE);
        tvUnitPrice =   findViewById(R.id.tv_unit_price);
        tvStarNum = findViewById(R.id.tv_star_num);
        tvTotalPrice = findViewById(R.id.tv_total_price);

        ivWechat = findViewById(R.id.iv_wechat);
        ivAli = findViewById(R.id.iv_ali);
        ivAli.setSelected(aliSelect);
        ivWechat.setSelected(wechatSelected);
        // Each amount is read through NullUtil.getString with a format-like default string, and a
        // unit suffix is appended after it.
        tvUnitPrice.setText(NullUtil.getString(bean.getUnitPrice(),"0.00")+"CNY");
        tvStarNum.setText(NullUtil.getString(bean.getStarSum(),"0.00000")+"SHL");
        // The total is prefixed with the currency sign parsed from an HTML entity by
        // Html.fromHtml, then concatenated as plain text.
        tvTotalPrice.setText(Html.fromHtml("&yen")+NullUtil.getString(bean.getTotalPrice(),"0.00"));
        findViewById(R.id.tv_dialog_buy).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only forwards the tap. This handler does not dismiss the sheet, and a null
                // listener makes the button do nothing.
                if (listener!=null)
                listener.buy();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.include_dialog_buystar;
    }

    public interface BuyListener{
        void buy();
    }


}
