/*
 * Entry screen offering the login choices and two agreement links. Each tap is routed by view id
 * in onClick. The phone and password buttons both open AccountActivity with a different
 * "viewModel" value, the two third-party buttons only show a toast, and the back button finishes
 * the screen. initListener turns parts of the agreement line into two red, non-underlined
 * clickable spans, each opening a different popup that slides in from the bottom.
 */
package com.melleria.shop.yz.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.melleria.shop.yz.R;
import com.melleria.shop.yz.base.BaseActivity;
import com.melleria.shop.yz.ui.popup.DD2Windos;
import com.melleria.shop.yz.ui.popup.DDWindos;
import com.melleria.shop.yz.util.CustomToast;

/**
 * 欢迎启动页
 */
public class WelcomeActivity extends BaseActivity {


    @BindView(R.id.tvTtip)
    TextView tvTtip;

    @Override
    protected int getViewId() {
        return R.layout.activity_welcome;
    }

    /**
     * Nothing to load; the screen's behaviour lives in onClick and initListener.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void initWidget() {

    }

    @OnClick({R.id.tvToPhoneLogin, R.id.tvToPwdLogin, R.id.ivWechatLogin, R.id.ivAliLogin,R.id.fl_back})
    public void onClick(View v) {
        // One intent is built per tap, and it gets a target class only in the two login branches.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.tvToPhoneLogin:
                intent.setClass(this, AccountActivity.class);
                // The phone button sends 1 and the password button 0 under the same key.
                intent.putExtra("viewModel", 1);
                skipActivity(intent);
                break;
            case R.id.tvToPwdLogin:
                intent.setClass(this, AccountActivity.class);
                intent.putExtra("viewModel", 0);
                skipActivity(intent);
                break;
            case R.id.ivWechatLogin:
                CustomToast.makeText("暂不支持");
                break;
            case R.id.ivAliLogin:
                CustomToast.makeText("暂不支持");
                break;
            case R.id.fl_back:
                finish();
                break;
        }
    }

    @Override
    protected void initListener() {
        SpannableString spannableString = new SpannableString("注册即视为同意《众卡优惠商城服务及隐私政策》");
        MyClickText myClickText = new MyClickText();
        // The offsets are fixed character positions in the literal above. The first span covers
        // characters 8 to 15, and the second runs from 17 to the end, so the bracket at 7 and the
        // character at 16 stay unclickable. Changing the text means recounting these offsets.
        spannableString.setSpan(myClickText, 8, 16, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        MyClickText2 myClickText2 = new MyClickText2();
        spannableString.setSpan(myClickText2, 17,spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTtip.setText(spannableString);
        // Without LinkMovementMethod the TextView would not pass touches to the ClickableSpans,
        // and the links would do nothing.
        tvTtip.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Second link: drawn red without underline, and opens DD2Windos from the bottom.
     */
    private class MyClickText2 extends ClickableSpan {

        @Override
        public void updateDrawState(@NonNull TextPaint tp) {
            super.updateDrawState(tp);
            tp.setColor(Color.RED);
            tp.setUnderlineText(false);
        }

        @Override
        public void onClick(@NonNull View widget) {

            new XPopup.Builder(getContext())
                    .popupAnimation(PopupAnimation.TranslateFromBottom)
                    .hasStatusBarShadow(true) // 启用状态栏阴影
                    .asCustom(new DD2Windos(getContext(), false))
                    .show();

        }
    }



    /**
     * First link: same styling as MyClickText2, but opens DDWindos.
     */
    private class MyClickText extends ClickableSpan {

        @Override
        public void updateDrawState(@NonNull TextPaint tp) {
            super.updateDrawState(tp);
            tp.setColor(Color.RED);
            tp.setUnderlineText(false);
        }

        @Override
        public void onClick(@NonNull View widget) {
            new XPopup.Builder(getContext())
                    .popupAnimation(PopupAnimation.TranslateFromBottom)
                    .hasStatusBarShadow(true) // 启用状态栏阴影
                    .asCustom(new DDWindos(getContext(), false))
                    .show();
        }
    }

    /**
     * Opens the same popup as the first span, with the activity as context.
     */
    public void onToYs(View view) {
        new XPopup.Builder(this)
                .popupAnimation(PopupAnimation.TranslateFromBottom)
                .hasStatusBarShadow(true) // 启用状态栏阴影
                .asCustom(new DDWindos(this, false))
                .show();
    }

    /**
     * Opens the same popup as the second span.
     */
    public void onServer(View view) {
        new XPopup.Builder(this)
                .popupAnimation(PopupAnimation.TranslateFromBottom)
                .hasStatusBarShadow(true) // 启用状态栏阴影
                .asCustom(new DD2Windos(this, false))
                .show();



    }


}
