/*
 * Shows a centred loading popup whose image spins using the rotate animation resource each time
 * the popup is shown.
 */
package com.melleria.shop.yz.haibe.ui.popup;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.melleria.shop.yz.R;

public class LoadPopup extends CenterPopupView {
    ImageView ivLoading=findViewById(R.id.iv_loading);
    /**
     * Loaded once per popup instance and reused on every show call.
     */
    Animation rotateAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.rotate);
    public LoadPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    public BasePopupView show() {
        // The animation is attached and started before super.show().
        ivLoading.setAnimation(rotateAnimation);
        ivLoading.startAnimation(rotateAnimation);
        return super.show();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_wk_loading;
    }
}
