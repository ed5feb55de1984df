/*
 * Launch screen driven by the "ysxy" preference. When the preference is empty, a DDWindos popup
 * slides in from the bottom and the screen stays open. Otherwise, 500 ms later, the screen
 * finishes and opens MainActivity. onToYs can show the same popup again.
 */
package com.melleria.shop.yz.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.View;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.melleria.shop.yz.R;
import com.melleria.shop.yz.ui.popup.DDWindos;
import com.melleria.shop.yz.util.SPUtils;
import com.melleria.shop.yz.util.TextHelp;

public class StartActivity extends Activity {

    String hx;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        // Read only once here, and the delayed check below tests this same value, so a preference
        // written later while this screen is open does not trigger the jump.
        hx = (String) SPUtils.get(this,"ysxy","");

        if (TextHelp.isNull(hx)){
            new XPopup.Builder(this)
                    .popupAnimation(PopupAnimation.TranslateFromBottom) .hasStatusBarShadow(true)
                    .asCustom(new DDWindos(this,true))
                    .show();
        }
        // The runnable is posted to the main thread's looper, because the Handler is created in
        // onCreate.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!TextHelp.isNull(hx)){
                    finish();
                    skipActivity(MainActivity.class);
                }
            }
        },500);

    }

    /**
     * Public and taking the clicked View, which is the shape a layout onClick attribute needs; it
     * shows the popup without checking the preference.
     */
    public void onToYs(View view) {
        new XPopup.Builder(this)
                .popupAnimation(PopupAnimation.TranslateFromBottom) .hasStatusBarShadow(true)
                .asCustom(new DDWindos(this,true))
                .show();
    }

    public void skipActivity(Class c) {
        Intent intent = new Intent(this, c);
        startActivity(intent);
    }
}
