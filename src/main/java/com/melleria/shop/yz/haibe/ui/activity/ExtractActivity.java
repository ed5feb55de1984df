/*
 * Lets the user withdraw part of a reward balance. initData requests the withdrawal configuration;
 * its callback fills in the balance, the minimum amount and the explanation, and decides whether
 * the confirm button acts. A text watcher on the amount field toggles the minimum warning and caps
 * input at five decimal places. Confirm shows a loading popup and sends the typed amount to the
 * withdraw presenter. Its callbacks dismiss the popup and either report the error or reopen the
 * wallet screen.
 */
package com.melleria.shop.yz.haibe.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.melleria.shop.yz.R;
import com.melleria.shop.yz.haibe.bean.ExtractConfiguration;
import com.melleria.shop.yz.haibe.presenter.ExtractConfigurationPresenter;
import com.melleria.shop.yz.haibe.presenter.WithdrawPresenter;
import com.melleria.shop.yz.haibe.presenter.impl.ExtractConfigurationPresenterImpl;
import com.melleria.shop.yz.haibe.presenter.impl.WithdrawPresenterImpl;
import com.melleria.shop.yz.haibe.ui.BaseActivity;
import com.melleria.shop.yz.haibe.ui.popup.LoadPopup;
import com.melleria.shop.yz.util.KeyBoardUtils;
import com.melleria.shop.yz.util.TextHelp;

import java.math.BigDecimal;

public class ExtractActivity extends BaseActivity implements ExtractConfigurationPresenter.View, WithdrawPresenter.View {
    @BindView(R.id.tvYu)
    TextView tvYu;
    @BindView(R.id.tvMin)
    TextView tvMin;
    @BindView(R.id.tvMsg)
    TextView tvMsg;
    @BindView(R.id.etNum)
    EditText etNum;
    @BindView(R.id.tvConfig)
    TextView tvConfig;

    ExtractConfigurationPresenter extractConfigurationPresenter;
    WithdrawPresenter withdrawPresenter;
    ExtractConfiguration extractConfiguration;
    // last accepted input with at most five decimal places
    String ss;
    @Override
    protected void initListener() {
        etNum.addTextChangedListener(new TextWatcher() {


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This local shadows the field of the same name, which is reached through
                // ExtractActivity.this.ss.
                String ss = s.toString();
                // minSHL is 0 until the configuration arrives, and 0 turns the minimum check off.
                // Empty text and a lone dot are skipped because they are not numbers. Example:
                // with a minimum of 10, typing 9.5 shows tvMin and typing 10 hides it.
                if (minSHL != 0) {
                    if (TextHelp.isNull(ss) || ".".equals(ss)) {
                        return;
                    }
                    BigDecimal b = new BigDecimal(ss);
                    BigDecimal m = new BigDecimal(minSHL);
                    tvMin.setVisibility(m.compareTo(b) <= 0 ? View.GONE : View.VISIBLE);
                }

                if (ss.indexOf(".") != -1) {
                    int i = ss.substring(ss.indexOf(".") + 1).length();
                    // More than five digits after the dot reverts to the last accepted text. For
                    // example, 1.23456 followed by 7 goes back to 1.23456, with the cursor at its
                    // end and the keyboard closed. setText fires this watcher again, but the
                    // restored text passes, so it does not loop. With no earlier accepted text,
                    // the longer input is kept.
                    if (i > 5) {
                        if (ExtractActivity.this.ss != null && !ExtractActivity.this.ss.isEmpty()) {
                            etNum.setText(ExtractActivity.this.ss);
                            etNum.setSelection(ExtractActivity.this.ss.length());
                            KeyBoardUtils.closeKeybord(etNum, getContext());
                        }
                    }

                    // Saved only when the text has a dot, so whole numbers are never stored as a
                    // fallback.
                    ExtractActivity.this.ss = etNum.getText().toString();
                }
            }

            @Override
            public void afterTextChanged(Editable edit) {

            }
        });

    }

    /**
     * The minimum withdrawal parsed as an int, and the balance as a double; both come from the
     * configuration.
     */
    int minSHL = 0;
    double mSHL = 0.0;
    @Override
    protected void initData() {
        extractConfigurationPresenter = new ExtractConfigurationPresenterImpl(this);
        withdrawPresenter = new WithdrawPresenterImpl(this);
        extractConfigurationPresenter.findBalanceWalle();
        // moveUpToKeyboard(false) keeps the loading popup in place while the keyboard is open.
        xPopup = new XPopup.Builder(getContext())
                .moveUpToKeyboard(false)
                .asCustom(new LoadPopup(getContext()));
    }

    @Override
    protected int initTitle() {
        return 0;
    }

    BasePopupView xPopup;
    @Override
    protected void initWidget() {
    }

    @Override
    protected boolean initWhiteBarColor() {
        return true;
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_extract;
    }


    @OnClick({R.id.fl_back, R.id.tvAll, R.id.tvConfig})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvAll:
                // Fills in the whole balance through double-to-string, so a balance of 12 appears
                // as 12.0.
                etNum.setText(mSHL + "");
                break;
            case R.id.fl_back:
                finish();
                break;
            case R.id.tvConfig:
                // With withdrawalAfterNum at 0, the button reads as unavailable until next week
                // and a tap does nothing. The minimum is only shown as a hint, and the amount is
                // sent as typed.
                if(extractConfiguration == null || extractConfiguration.getWithdrawalAfterNum() == 0){
                    return;
                }
                if(TextUtils.isEmpty(etNum.getText().toString())){
                    Toast.makeText(this, "请输入金额", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (xPopup!=null){
                    xPopup.show();
                }
                withdrawPresenter.withdraw(etNum.getText().toString());
                break;
        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void onFindBalanceWalleSuccess(ExtractConfiguration extractConfiguration) {
        this.extractConfiguration = extractConfiguration;
        mSHL = extractConfiguration.getRewardStar();
        tvYu.setText(  "当前余额" + extractConfiguration.getRewardStar()+" SHL");
        // An empty minimum counts as 0 and disables the watcher's check; any other value must be
        // an integer string, or Integer.valueOf throws NumberFormatException.
        minSHL = Integer.valueOf(TextHelp.isNull(extractConfiguration.getMinWithdrawalNum())?"0":extractConfiguration.getMinWithdrawalNum()) ;

        tvMin.setText("最少要提取" + extractConfiguration.getMinWithdrawalNum());
        tvMsg.setText(extractConfiguration.getExplain());
        tvConfig.setText((extractConfiguration.getWithdrawalAfterNum() == 0 ? "下周才可以取现啦" : "确认"));
    }

    @Override
    public void onEventMainThread(Object event) {
    }

    @Override
    public void onFindBalanceWalleFailed(String msg) {
        toast(msg);
    }

    @Override
    public void onWithdrawSuccess() {
        if (xPopup!=null&&xPopup.isShow()){
            xPopup.dismiss();
        }
        extractConfigurationPresenter.findBalanceWalle();
        toast("提取成功");
        finish();
        skipActivity(BalanceWalletActiviy.class);
    }

    @Override
    public void onWithdrawFailed(String msg) {
        if (xPopup!=null&&xPopup.isShow()){
            xPopup.dismiss();
        }
        toast(msg);
    }
}
