/*
 * Base for activities shown as dialogs: subclasses supply the layout, the status bar choice and
 * the data setup, and onCreate runs them in a fixed order. Views are bound with ButterKnife only
 * after the content is set, so initData can already use the bound fields. Each instance is
 * registered with ActivityManagerUtils on creation and removed from it in onDestroy.
 */
package com.melleria.shop.yz.haibe.ui.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.melleria.shop.yz.haibe.even.DialogEvent;
import com.melleria.shop.yz.util.ActivityManagerUtils;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseDialog extends AppCompatActivity {
    /**
     * Holds the name of the runtime subclass, not of BaseDialog.
     */
    public final String TAG = this.getClass().getName();
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(setLayout());
        if (translucent_status_bar()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        ButterKnife.bind(this);

        // Runs after bind, so subclasses may touch their bound views here.
        initData();

        ActivityManagerUtils.getInstance().addActivity(this);
    }

    protected abstract boolean translucent_status_bar();
    protected abstract void initData();
    protected abstract int setLayout();
    /**
     * Every subclass must declare a DialogEvent handler, even an empty one.
     */
    public abstract void onEventMainThread(DialogEvent dialogEvent);

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //注销广播
        EventBus.getDefault().unregister(this);
        ActivityManagerUtils.getInstance().finishActivity(this);
    }
}
