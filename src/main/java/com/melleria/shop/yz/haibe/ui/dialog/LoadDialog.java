/*
 * Full-screen loading indicator opened by DialogShow.loadDialog. It spins iv_loading with the
 * rotate animation and closes only when a DialogEvent with id 1 reaches its handler, leaving with
 * the in_out exit animation.
 */
package com.melleria.shop.yz.haibe.ui.dialog;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import butterknife.BindView;

import com.melleria.shop.yz.R;
import com.melleria.shop.yz.haibe.even.DialogEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoadDialog extends BaseDialog {

    @BindView(R.id.iv_loading)
    ImageView iv_loading;

    @Override
    protected boolean translucent_status_bar() {
        return false;
    }

    @Override
    protected void initData() {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.rotate);
        iv_loading.setAnimation(animation);
        iv_loading.startAnimation(animation);
    }

    @Override
    protected int setLayout() {
        return R.layout.dialog_wk_loading;
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.in_out);
    }


    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    @Override
    public void onEventMainThread(DialogEvent dialogEvent) {
        // Any id other than 1 is ignored, so the indicator stays up.
        if(dialogEvent.getEventId() == 1) {
            finish();
        }
    }
}
