/*
 * Bottom sheet menu with three options that returns the chosen option to the caller that opened it
 * through DialogShow.menuDialog. The panel slides in with inuptodown on creation. Each item puts
 * its position, 0 to 2, under "index" in a RESULT_OK result. Every close goes through the
 * overridden finish, so the bottom_out exit animation plays.
 */
package com.melleria.shop.yz.haibe.ui.dialog;

import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.melleria.shop.yz.R;
import com.melleria.shop.yz.haibe.even.DialogEvent;

public class BottomMenuDialog extends BaseDialog {

    @BindView(R.id.ll_dialig)
    LinearLayout ll_dialig;
    @Override
    protected boolean translucent_status_bar() {
        return false;
    }

    @Override
    protected void initData() {
        Animation animation = AnimationUtils.loadAnimation(this,R.anim.inuptodown);
        ll_dialig.setAnimation(animation);
        ll_dialig.startAnimation(animation);
    }

    @Override
    protected int setLayout() {
        return R.layout.dialig_bottommenu;
    }

    /**
     * Maps tv_item1, tv_item2 and tv_item3 to indices 0, 1 and 2 in that order, and the caller
     * reads the "index" extra in onActivityResult.
     */
    @OnClick({R.id.rl_root, R.id.tv_item1, R.id.tv_item2, R.id.tv_item3})
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.rl_root:
                finish();
                break;
            case R.id.tv_item1:
                intent.putExtra("index",0);
                break;
            case R.id.tv_item2:
                intent.putExtra("index",1);
                break;
            case R.id.tv_item3:
                intent.putExtra("index",2);
                break;
        }
        setResult(RESULT_OK,intent);
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // Applied after super.finish so that every close path, the item taps included, slides the
        // sheet out with bottom_out.
        overridePendingTransition(0,R.anim.bottom_out);
    }

    @Override
    public void onEventMainThread(DialogEvent dialogEvent) {

    }
}
