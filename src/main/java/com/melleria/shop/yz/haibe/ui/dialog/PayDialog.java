/*
 * Payment confirmation sheet opened by DialogShow.payDialog with an order number and a price.
 * initData reads both extras, shows the price through FormatUtil with an "NSD" suffix, and
 * preselects that payment option. The pay button posts PayEvent with id 1 on the default EventBus
 * for the code that handles the payment, then closes. Every close uses the in_out exit animation,
 * and a DialogEvent with id 1 also closes it.
 */
package com.melleria.shop.yz.haibe.ui.dialog;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melleria.shop.yz.R;
import com.melleria.shop.yz.haibe.even.DialogEvent;
import com.melleria.shop.yz.haibe.even.PayEvent;
import com.melleria.shop.yz.util.FormatUtil;
import com.melleria.shop.yz.util.NullUtil;

import org.greenrobot.eventbus.EventBus;

public class PayDialog extends BaseDialog {

    @BindView(R.id.iv_nsd)
    ImageView iv_nsd;
    @BindView(R.id.tv_nsd)
    TextView tv_nsd;
    @BindView(R.id.ll_dialog)
    LinearLayout ll_dialog;
    @BindView(R.id.fView)
    View fView;
    String orderNo = "";
    String price="";
    @Override
    protected boolean translucent_status_bar() {
        // Unlike the other dialogs here, this one draws under a translucent status bar.
        return true;
    }

    @Override
    protected void initData() {
        orderNo = getIntent().getStringExtra("orderNo");
        // Without an order number the method stops before the animation and price setup, so price
        // stays empty and the panel does not animate.
        if(orderNo == null ){
            return;
        }
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.inuptodown);
        ll_dialog.setAnimation(animation);
        ll_dialog.startAnimation(animation);
        price = getIntent().getStringExtra("price");
        // For example, price "3.2" becomes FormatUtil.formatMoneyString("3.2", 5) followed by
        // "NSD"; a null price goes through NullUtil.getString first.
        tv_nsd.setText(FormatUtil.formatMoneyString(NullUtil.getString(price),5)+"NSD");
        iv_nsd.setSelected(true);
    }

    @Override
    protected int setLayout() {
        return R.layout.haibe_dialog_pay;
    }

    /**
     * ll_dialog is listed so that taps inside the panel are consumed there and do not reach
     * rl_dismiss.
     */
    @OnClick({R.id.rl_dismiss, R.id.tv_pay, R.id.ll_pay_select, R.id.ll_dialog})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_dismiss:
                finish();
                break;
            case R.id.ll_pay_select:
                break;
            case R.id.tv_pay:
                // Posted before finish, so the payment handler is told even though this screen is
                // closing.
                EventBus.getDefault().post(PayEvent.getInstance(1));
                finish();
                break;
        }
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.in_out);
    }

    @Override
    public void onEventMainThread(DialogEvent dialogEvent) {
        if (dialogEvent.getEventId() == 1) {
            finish();
        }
    }
}
