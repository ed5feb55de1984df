/*
 * Screen for listing SHL for sale: the user enters a quantity and a unit price, picks Alipay,
 * WeChat or both, and confirms with a trade password. Presenters created in initData report back
 * through the View callbacks here. User and token results are stored in fields and applied on the
 * main looper through mHandler, while config results are applied directly. Two text watchers keep
 * the fee and CNY total in step with the inputs. Release runs regeix and opens the password
 * dialog, and onEventMainThread creates the order when a PayEvent with id 2 carries the password.
 */
package com.melleria.shop.yz.haibe.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.melleria.shop.yz.R;
import com.melleria.shop.yz.haibe.bean.ConfigBean;
import com.melleria.shop.yz.haibe.bean.KeyPBean;
import com.melleria.shop.yz.haibe.bean.TradeReportBean;
import com.melleria.shop.yz.haibe.bean.UserBean;
import com.melleria.shop.yz.haibe.bean.VerifiedReal;
import com.melleria.shop.yz.haibe.even.DialogEvent;
import com.melleria.shop.yz.haibe.even.PayEvent;
import com.melleria.shop.yz.haibe.presenter.ConfigPresenter;
import com.melleria.shop.yz.haibe.presenter.RealAuthPresenter;
import com.melleria.shop.yz.haibe.presenter.RealAuthStatusPersenter;
import com.melleria.shop.yz.haibe.presenter.TradeCreateOrderPrensetner;
import com.melleria.shop.yz.haibe.presenter.TradeReportPresenter;
import com.melleria.shop.yz.haibe.presenter.UserPresenter;
import com.melleria.shop.yz.haibe.presenter.impl.ConfigPresenterImpl;
import com.melleria.shop.yz.haibe.presenter.impl.RealAuthPresenterImpl;
import com.melleria.shop.yz.haibe.presenter.impl.RealAuthStatusPersenterImpl;
import com.melleria.shop.yz.haibe.presenter.impl.TradeCreateOrderPrensetnerImpl;
import com.melleria.shop.yz.haibe.presenter.impl.TradeReportPresenterImpl;
import com.melleria.shop.yz.haibe.presenter.impl.UserPresenterImpl;
import com.melleria.shop.yz.haibe.ui.BaseActivity;
import com.melleria.shop.yz.haibe.ui.dialog.DialogShow;
import com.melleria.shop.yz.ui.widget.MoneyTextWatcher;
import com.melleria.shop.yz.util.LogUtil;
import com.melleria.shop.yz.util.TextHelp;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReleaseActivity extends BaseActivity<PayEvent> implements UserPresenter.View, TradeCreateOrderPrensetner.View, TradeReportPresenter.View, ConfigPresenter.View, RealAuthPresenter.View, RealAuthStatusPersenter.View {

    /**
     * Each presenter is created once in initData and answers through the matching View interface
     * this class implements.
     */
    UserPresenter userPresenter;
    TradeCreateOrderPrensetner tradeCreateOrderPrensetner;
    TradeReportPresenter tradeReportPresenter;
    ConfigPresenter configPresenter;
    RealAuthPresenter realAuthPresenter;
    RealAuthStatusPersenter realAuthStatusPersenter;
    /**
     * Null until the first findUser succeeds; onClick ignores payment-row taps until then.
     */
    UserBean.DataBean userBean;
    @BindView(R.id.et_star_unit_price)
    EditText etStarUnitPrice;
    @BindView(R.id.et_starNum)
    EditText etStarNum;
    @BindView(R.id.iv_ali)
    ImageView ivAli;
    @BindView(R.id.iv_wechat)
    ImageView ivWechat;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_CNY)
    TextView tvCNY;
    @BindView(R.id.tv_handling)
    TextView tvHandling;
    @BindView(R.id.tv_suggest)
    TextView tvSuggest;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    /**
     * Last config response of either key; every onFindBulletinSuccess call overwrites it.
     */
    ConfigBean bulletinBean;
    /**
     * Fee percentage as text, null until user_star_transaction_fee arrives; the quantity watcher
     * divides it by 100.
     */
    String handling;
    String key;
    VerifiedReal verifiedReal;
    @BindView(R.id.tvMinBalance)
    TextView tvMinBalance;
    /**
     * Stays 0 until create_order_min_star_num arrives, so the minimum-quantity check in regeix
     * passes any non-negative quantity before then.
     */
    double minSHL = 0;

    @Override
    protected void initData() {
        userPresenter = new UserPresenterImpl(this);
        tradeCreateOrderPrensetner = new TradeCreateOrderPrensetnerImpl(this);
        tradeReportPresenter = new TradeReportPresenterImpl(this);
        configPresenter = new ConfigPresenterImpl(this);
        realAuthPresenter = new RealAuthPresenterImpl(this);
        realAuthStatusPersenter = new RealAuthStatusPersenterImpl(this);
        // Only the first entry of this report is used, in onSuccess, for the suggested price.
        tradeReportPresenter.onFindReport(0, 1, "createDate,desc");
        etStarUnitPrice.addTextChangedListener(new MoneyTextWatcher(etStarUnitPrice));
        etStarNum.addTextChangedListener(new MoneyTextWatcher(etStarNum).setDigits(5));

        isCheck = false;
        // The token result leads, through mHandler message 2, to the verification prompt.
        realAuthPresenter.getRealAuthToken();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from the QR-code or password screens reloads the user
        // and, through message 3, resets balance and payment selections.
        userPresenter.findUser();
        // The two keys are fetched separately; each reply arrives on its own in
        // onFindBulletinSuccess.
        configPresenter.onGetBlletin("user_star_transaction_fee");
        configPresenter.onGetBlletin("create_order_min_star_num");

    }

    @Override
    protected void initWidget() {

    }

    @Override
    protected void initListener() {
        etStarUnitPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Recomputes the CNY total when the price changes; both fields must be non-empty.
                // Example: 200 × 3.456 = 691.200, rounded HALF_UP to "691.20CNY". A partial entry
                // such as "." fails BigDecimal parsing, the exception is printed and the old total
                // stays.
                try {
                    String starNum = etStarNum.getText().toString();
                    if (TextUtils.isEmpty(starNum)) {
                        return;
                    }
                    if (TextUtils.isEmpty(s)) {
                        return;
                    }
                    BigDecimal num = new BigDecimal(starNum);
                    BigDecimal un = new BigDecimal(etStarUnitPrice.getText().toString());
                    tvCNY.setText(num.multiply(un).setScale(2, RoundingMode.HALF_UP).toString() + "CNY");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etStarNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The price is read first but only checked after the fee block, so the fee updates
                // even when just the quantity is filled.
                String unitP = etStarUnitPrice.getText().toString();
                if (TextUtils.isEmpty(s)) {
                    return;
                }
                // Fee for the entered quantity
                try {
                    String num = etStarNum.getText().toString();
                    BigDecimal bigDecimal = new BigDecimal(num);
                    // Turns the percentage into a rate: "0.5" / 100 = 0.005, shown as 0.00500.
                    // While handling is still null the BigDecimal constructor throws, the catch
                    // prints it and the fee text is left unchanged.
                    String division = new BigDecimal(handling).divide(new BigDecimal("100")).setScale(5, RoundingMode.HALF_UP).toString();
                    LogUtil.e("handling:  ___" + division);
                    // 200 × 0.00500 = "1.00000 SHL". A product with non-zero digits past five
                    // decimals is rounded HALF_UP to five decimals.
                    tvHandling.setText(bigDecimal.multiply(new BigDecimal(division)).setScale(5, RoundingMode.HALF_UP).toString() + " SHL");

                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Total price in CNY
                try {
                    // An empty price returns here after the fee was already updated, so the fee
                    // shows without a total.
                    if (TextUtils.isEmpty(unitP)) {
                        return;
                    }
                    BigDecimal sb = new BigDecimal(s.toString());
                    BigDecimal sbc = new BigDecimal(unitP);
                    tvCNY.setText(sb.multiply(sbc).setScale(2, RoundingMode.HALF_UP).toString() + " CNY");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    /**
     * Sticky subscription delivered on the posting thread; only event id 2 is acted on.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.POSTING, sticky = true)
    public void onEventMainThread(PayEvent startEvent) {
        switch (startEvent.getEventId()) {
            case 2:
                if (!isActive()) {
                    return;
                }
                // DialogEvent 1 is posted before the payload checks, so it goes out even when the
                // password turns out to be missing.
                EventBus.getDefault().post(DialogEvent.getInstance(1));
                KeyPBean bean = (KeyPBean) startEvent.getData();
                if (bean == null) {
                    return;
                }
                if (TextUtils.isEmpty(bean.getPwd())) {
                    return;
                }
                String starNum = etStarNum.getText().toString();
                String up = etStarUnitPrice.getText().toString();
                // regeix has already refused release with neither method selected; both selected
                // sends "ALL", otherwise the one selected method.
                if (ivWechat.isSelected() && ivAli.isSelected()) {
                    tradeCreateOrderPrensetner.createOrder("ALL", starNum, up, bean.getPwd());
                } else {
                    tradeCreateOrderPrensetner.createOrder(ivWechat.isSelected() ? "WECHAT" : "ALIPAY", starNum, up, bean.getPwd());
                }
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.rl_ali, R.id.rl_wechat, R.id.tv_release})
    public void onClick(View view) {
        switch (view.getId()) {
            // A payment row toggles only once the user has loaded and has the matching QR URL;
            // otherwise request code 23 lets onActivityResult open MyQRCodeActivity.
            case R.id.rl_ali:
                if (userBean == null) {
                    return;
                }
                if (TextUtils.isEmpty(userBean.getAlipayUrl())) {
                    DialogShow.dialog(getActivity(), "你未设置支付宝二维码", "取消", "去设置", 23);
                    return;
                }
                ivAli.setSelected(!ivAli.isSelected());
                break;
            case R.id.rl_wechat:
                if (userBean == null) {
                    return;
                }
                if (TextUtils.isEmpty(userBean.getWxUrl())) {
                    DialogShow.dialog(getActivity(), "你未设置微信二维码", "取消", "去设置", 23);
                    return;
                }
                ivWechat.setSelected(!ivWechat.isSelected());
                break;
            case R.id.tv_release:
                // The password dialog appears only after every check in regeix passes.
                if (!regeix()) {
                    return;
                }
                DialogShow.pwdDialog(getActivity(), "releasePwd");
                break;
            default:
                break;
        }

    }

    /**
     * Checks in order: a payment method, a trade password (request code 24), a parsable quantity,
     * a total of at least 1 CNY, and quantity not below minSHL. The first failure shows its
     * message and returns false.
     */
    private boolean regeix() {
        if (!ivWechat.isSelected() && !ivAli.isSelected()) {
            toast("至少选取一种交易方式");
            return false;

        }
        if (!userBean.isHasChargePwd()) {
            DialogShow.dialog(getActivity(), "您还未设置交易密码", "取消", "去设置", 24);
            return false;
        }
        String starNum = etStarNum.getText().toString();
        BigDecimal num;
        try {
            // An empty or malformed quantity throws NumberFormatException and gets the
            // minimum-quantity message.
            num = new BigDecimal(starNum);
        } catch (NumberFormatException e) {
            toast("不能低于最低挂卖数量");
            return false;
        }
        //判定金额
        try {

            String up = etStarUnitPrice.getText().toString();
            BigDecimal un = new BigDecimal(up);
            // 0.5 × 1.5 = 0.75 CNY is rejected; exactly 1.00 passes because only a total below 1
            // fails. An unparsable price is caught below, which skips this check and goes on to
            // the minimum test.
            BigDecimal cny = num.multiply(un).setScale(2, RoundingMode.HALF_UP);
            BigDecimal minCny = new BigDecimal(1);
            if (minCny.compareTo(cny)>0) {
                Toast.makeText(this, "总金额必须大于1", Toast.LENGTH_SHORT).show();
                return false;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


        // Compares against minSHL, which reflects the last create_order_min_star_num value
        // received.
        if (num.compareTo(BigDecimal.valueOf(minSHL)) < 0) {
            toast("不能低于最低挂卖数量");
            return false;
        }
        return true;
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showMessage(String message) {

    }


    @Override
    protected int initTitle() {
        return R.string.release_title;
    }

    @Override
    protected boolean initWhiteBarColor() {
        return true;
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_release;
    }

    @Override
    public void onFailed(String message, int code) {

    }

    @Override
    public void createSuccess() {
        finish();
        toast("发布交易成功");
    }

    @Override
    public void createFailed(String msg, int code) {
        toast(msg);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are handled; the "click" extra says whether the user chose to go
        // on from the dialog.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // Code 23 keeps this screen open after opening the QR-code screen; codes 24, 21 and 22
            // finish it whether or not the user chose to go on.
            case 23:

                if (data.getBooleanExtra("click", false)) {
                    skipActivity(MyQRCodeActivity.class);
                }
                break;
            case 24:

                if (data.getBooleanExtra("click", false)) {
                    skipActivity(TrActionPwdActivity.class);
                }
                finish();
                break;

            case 21:
                if (data.getBooleanExtra("click", false)) {
                    skipActivity(VerifiedActivity.class);
                }
                finish();
                break;
            case 22:
                if (data.getBooleanExtra("click", false)) {
                    skipActivity(MyQRCodeActivity.class);
                }
                finish();
                break;

            default:
                break;
        }
    }

    @Override
    public void onFindUserSuccess(UserBean.DataBean userBean) {
        // A null user stores nothing, so the previous userBean and its views stay.
        if (userBean == null) {
            return;
        }
        this.userBean = userBean;
        // The view update itself is done in mHandler case 3 on the main looper.
        Message msg = new Message();
        msg.what = 3;
        mHandler.sendMessage(msg);

    }

    @Override
    public void onFindUserFailed(String msg) {
        toast(msg);
    }

    @Override
    public void onSuccess(TradeReportBean.DataBean bean) {
        // A null content list returns before copying, and an empty one leaves the suggestion
        // unchanged; only the first entry's average price is shown.
        List<TradeReportBean.DataBean.ContentBean> content = new ArrayList<>();
        if (bean.getContent() == null) {
            return;
        }
        content.addAll(bean.getContent());
        if (content.size() == 0) {
            return;
        }
        tvSuggest.setText("1SHL =" + content.get(0).getAveragePrice() + "CNY");
    }

    @Override
    public void onFindBulletinSuccess(ConfigBean configBean, String key) {
        bulletinBean = configBean;
        this.key = key;
        if (configBean.getData() == null) {
            return;
        }
        try {
            switch (configBean.getData().getConfigKey()) {
                case "user_star_transaction_fee":

                    handling = configBean.getData().getConfigValue();
                    String tip = "注意: 每一笔交易平台会收取" + handling + "%的手续费，根据交易总价进行计算，如果交易最终取消会原路退回。";
                    tvTip.setText(tip);
                    BigDecimal ha = new BigDecimal(handling);
                    BigDecimal bas = new BigDecimal("100");
                    // Example: handling "0.5" gives 100.50; divided by 100 that is 1.005 (1.00500
                    // at five places), times 100 rounded to 100.50, so the tip says ¥100.50 is
                    // needed for a ¥100 trade.
                    BigDecimal has = new BigDecimal(bas.add(ha).setScale(2, RoundingMode.HALF_UP).toString());
                    tip = tip + "  假如交易总价是" + Html.fromHtml("&yen") + "100, 那么账户里面必须有价值" + Html.fromHtml("&yen") + bas.multiply(has.divide(bas).setScale(5, RoundingMode.HALF_UP)).setScale(2, RoundingMode.HALF_UP).toString() + "的海贝才能发布成功。";
                    tvTip.setText(tip);
                    break;
                case "create_order_min_star_num":
                    tvMinBalance.setText("最低挂卖数量 " + configBean.getData().getConfigValue());
                    // A non-numeric value throws, is caught, and minSHL keeps its previous value
                    // while the label already shows the new text.
                    minSHL = Double.valueOf(configBean.getData().getConfigValue());
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFindBulletinFailed(String msg) {
        toast(msg);
    }

    @Override
    public void onGetTokenSuccess(VerifiedReal verifiedReal) {
        this.verifiedReal = verifiedReal;
        // Message 2 makes mHandler prompt for verification when the returned status is not
        // SUCCESS.
        Message msg = new Message();
        msg.what = 2;
        mHandler.sendMessage(msg);
    }

    @Override
    public void onGetTokenFailed(String msg) {
        toast(msg);
    }

    @Override
    public void onAuthSuccess() {

    }

    @Override
    public void onAuthFailed(String msg) {
        toast(msg);
    }

    private boolean isCheck = false;
    /**
     * Runs on the main looper. Message 1 re-applies bulletinBean, 2 reads verifiedReal and 3 reads
     * userBean; the callbacks store those fields before sending.
     */
    Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Same handling as onFindBulletinSuccess, applied from the stored
                    // bulletinBean.
                    if (bulletinBean.getData() == null) {
                        return;
                    }
                    try {
                        switch (bulletinBean.getData().getConfigKey()) {
                            case "user_star_transaction_fee":

                                handling = bulletinBean.getData().getConfigValue();
                                String tip = "注意: 每一笔交易平台会收取" + handling + "%的手续费，根据交易总价进行计算，如果交易最终取消会原路退回。";
                                tvTip.setText(tip);
                                BigDecimal ha = new BigDecimal(handling);
                                BigDecimal bas = new BigDecimal("100");
                                BigDecimal has = new BigDecimal(bas.add(ha).setScale(2, RoundingMode.HALF_UP).toString());
                                tip = tip + "  假如交易总价是" + Html.fromHtml("&yen") + "100, 那么账户里面必须有价值" + Html.fromHtml("&yen") + bas.multiply(has.divide(bas).setScale(5, RoundingMode.HALF_UP)).setScale(2, RoundingMode.HALF_UP).toString() + "的海贝才能发布成功。";
                                tvTip.setText(tip);
                                break;
                            case "create_order_min_star_num":
                                tvMinBalance.setText("最低挂卖数量 " + bulletinBean.getData().getConfigValue());
                                minSHL = Double.valueOf(bulletinBean.getData().getConfigValue());
                                break;
                            default:
                                break;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 2:
                    // Not verified yet: offer the manual verification that request code 21 opens.
                    if (verifiedReal.getData() != null && !"SUCCESS".equals(verifiedReal.getData().getStatus())) {
                        DialogShow.dialog(getActivity(), "您还未实名认证", "取消", "去认证", 21);
                    }
                    break;
                case 3:
                    // Balance goes through TextHelp.getBDNum with 5 places. Each payment icon's
                    // selection is reset from TextHelp.isNull on its QR URL, replacing earlier
                    // toggles on every user reload.
                    tvBalance.setText(TextHelp.getBDNum(userBean.getBalance(), 5) + "SHL");
                    ivAli.setSelected(!TextHelp.isNull(userBean.getAlipayUrl()));
                    ivWechat.setSelected(!TextHelp.isNull(userBean.getWxUrl()));
                default:
                    break;
            }
        }
    };
}
