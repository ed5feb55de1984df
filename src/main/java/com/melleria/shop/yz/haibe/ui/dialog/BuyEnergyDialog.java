/*
 * Confirmation sheet for buying energy, opened by DialogShow.buyDialog with request code 957. It
 * shows the name, strength and price of the EngrgyBean item passed under "data", and slides the
 * panel in. The buy button returns RESULT_OK with payType "ALI". A tap on the backdrop closes it
 * without setting a result.
 */
package com.melleria.shop.yz.haibe.ui.dialog;

import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melleria.shop.yz.R;
import com.melleria.shop.yz.haibe.bean.EngrgyBean;
import com.melleria.shop.yz.haibe.even.DialogEvent;
import com.melleria.shop.yz.util.NullUtil;

public class BuyEnergyDialog extends BaseDialog {

    @BindView(R.id.ll_dialog)
    LinearLayout ll_dialog;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_energy_num)
    TextView tv_energy_num;
    @BindView(R.id.tv_total_price)
    TextView tv_total_price;
    EngrgyBean.DataBean.ContentBean contentBean;

    @Override
    protected boolean translucent_status_bar() {
        return false;
    }

    @Override
    protected void initData() {
        // Requires the "data" extra: without it contentBean is null and the next line throws.
        contentBean = (EngrgyBean.DataBean.ContentBean) getIntent().getSerializableExtra("data");
        tv_name.setText(NullUtil.getString(contentBean.getName()));
        // Appending an empty string turns the strength and price into text for setText.
        tv_energy_num.setText(contentBean.getStrength() + "");
        tv_total_price.setText(contentBean.getPrice() + "");
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.inuptodown);
        ll_dialog.setAnimation(animation);
        ll_dialog.startAnimation(animation);
    }

    @Override
    protected int setLayout() {
        return R.layout.dialog_buyenergy;
    }


    /**
     * ll_dialog is clickable but has no case, so a tap inside the panel is consumed there and does
     * not reach include_rl_root, which would close the dialog.
     */
    @OnClick({R.id.include_rl_root, R.id.ll_dialog, R.id.tv_dialog_buy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.include_rl_root:
                finish();
                break;
            case R.id.tv_dialog_buy:
                Intent intent = new Intent();
                intent.putExtra("payType", "ALI");
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    public void onEventMainThread(DialogEvent dialogEvent) {

    }

}
