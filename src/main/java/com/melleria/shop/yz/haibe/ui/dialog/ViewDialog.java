/*
 * Confirmation dialog screen: it shows content, cancel and define texts from intent extras, plays
 * an enter animation on rl_dialog, and returns the choice to the caller as a boolean "click"
 * extra. It also closes when a DialogEvent with id 1 arrives.
 */
package com.melleria.shop.yz.haibe.ui.dialog;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melleria.shop.yz.R;
import com.melleria.shop.yz.haibe.even.DialogEvent;
import com.melleria.shop.yz.util.NullUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ViewDialog extends BaseDialog {
    @BindView(R.id.tv_content)
    TextView tv_content;

    @BindView(R.id.btn_cancel)
    TextView tv_cancel;

    @BindView(R.id.btn_define)
    TextView tv_define;

    @BindView(R.id.rl_dialog)
    RelativeLayout rl_dialog;
    @Override
    protected int setLayout() {
        return R.layout.haibe_dialog_normal;
    }

    @Override
    protected boolean translucent_status_bar() {
        return false;
    }



    @Override
    protected void initData() {
        // The same Animation is set and started on rl_dialog so it plays as the dialog opens.
        Animation animation= AnimationUtils.loadAnimation(this, R.anim.inuptodown);
        rl_dialog.setAnimation(animation);
        rl_dialog.startAnimation(animation);
        String content=getIntent().getStringExtra("content");
        String cancel=getIntent().getStringExtra("cancel");
        String define=getIntent().getStringExtra("define");
        // Each extra is null when the caller omits it; every value goes through NullUtil.getString
        // before display.
        tv_content.setText(NullUtil.getString(content));
        tv_cancel.setText(NullUtil.getString(cancel));
        tv_define.setText(NullUtil.getString(define));
    }

    @Override
    @Subscribe(threadMode = ThreadMode.POSTING,sticky = true)
    public void onEventMainThread(DialogEvent event) {
        if (event.getEventId()==1){
            finish();
        }
    }

    @OnClick({R.id.btn_cancel, R.id.btn_define})
    public void onClick(View view) {
        // Both buttons end with RESULT_OK; the caller tells them apart by "click", which is false
        // for cancel and true for define.
        Intent intent=new Intent();
        switch (view.getId()) {
            case R.id.btn_cancel:
                intent.putExtra("click",false);
                break;
            case R.id.btn_define:
                intent.putExtra("click",true);
                break;
        }
        setResult(Activity.RESULT_OK,intent);
        finish();
    }
}
