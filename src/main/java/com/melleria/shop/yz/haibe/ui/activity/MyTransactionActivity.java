/*
 * Shows one trade order, picked by the "orderNo" intent extra, and drives its buyer or seller
 * actions. The find-order presenter loads the order, and its callbacks post Handler messages that
 * fill the views on the main thread. The signed-in user's id decides whether this screen acts as
 * seller or buyer, and the order status decides which panels show. Button taps open confirm
 * dialogs whose results return through onActivityResult, or password dialogs whose result returns
 * as a PayEvent. Each successful check or cancel call reloads the order through the same Handler.
 */
package com.melleria.shop.yz.haibe.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.melleria.shop.yz.R;
import com.melleria.shop.yz.haibe.bean.ConfigBean;
import com.melleria.shop.yz.haibe.bean.KeyPBean;
import com.melleria.shop.yz.haibe.bean.StarOrderBean;
import com.melleria.shop.yz.haibe.even.DialogEvent;
import com.melleria.shop.yz.haibe.even.PayEvent;
import com.melleria.shop.yz.haibe.presenter.ConfigPresenter;
import com.melleria.shop.yz.haibe.presenter.TradeCheckPresenter;
import com.melleria.shop.yz.haibe.presenter.TradeFindOrderPresenter;
import com.melleria.shop.yz.haibe.presenter.impl.ConfigPresenterImpl;
import com.melleria.shop.yz.haibe.presenter.impl.TradeCheckPresenterImpl;
import com.melleria.shop.yz.haibe.presenter.impl.TradeFindOrderPresenterImpl;
import com.melleria.shop.yz.haibe.ui.BaseActivity;
import com.melleria.shop.yz.haibe.ui.dialog.DialogShow;
import com.melleria.shop.yz.util.CustomToast;
import com.melleria.shop.yz.util.DateUtils;
import com.melleria.shop.yz.util.DensityUtils;
import com.melleria.shop.yz.util.KeyBoardUtils;
import com.melleria.shop.yz.util.LogUtil;
import com.melleria.shop.yz.util.NullUtil;
import com.melleria.shop.yz.util.SPUtils;
import com.melleria.shop.yz.util.ScreenUtils;
import com.melleria.shop.yz.util.TextHelp;
import com.melleria.shop.yz.util.permission.PermissionListener;
import com.melleria.shop.yz.util.permission.PermissionManage;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements three presenter views, so the trade-check, find-order and config presenters all
 * report back here; progress and message callbacks do nothing.
 */
public class MyTransactionActivity extends BaseActivity<PayEvent> implements
        TradeCheckPresenter.View, TradeFindOrderPresenter.View, ConfigPresenter.View {

    /**
     * Permission request codes that onRequestPermissionsResult passes on to the listener: 21 for
     * calling the counterpart, 22 for calling customer service.
     */
    private static final int WHAT_CALL1 = 21;
    private static final int WHAT_CALL2 = 22;
    /**
     * Read once in initData and used only to size the QR image square.
     */
    int screenWidth;
    @BindView(R.id.iv_qr)
    ImageView iv_qr;

    /**
     * Index order follows the id list: 0 order number, 1 order time, 2 unit price, 3 total, 4 pay
     * type, 5 status text, 6 quantity.
     */
    @BindViews({R.id.tv_order_no,R.id.tv_order_time,R.id.tv_order_unit_price,R.id.tv_order_total,
            R.id.tv_order_pay_type,R.id.tv_order_status,R.id.tv_order_num})
    List<TextView> orders = new ArrayList<>();

    /**
     * Index 0 is the pay time and index 1 is the message the buyer left.
     */
    @BindViews({R.id.tv_pay_time,R.id.tv_pay_desc})
    List<TextView> pays =new ArrayList<>();

    /**
     * Index 0 is a name and index 1 a phone number, both of the other party, so the call buttons
     * always dial whoever is on the opposite side.
     */
    @BindViews({R.id.tv_seller_name,R.id.tv_seller_phone})
    List<TextView> seller =new ArrayList<>();

    @BindView(R.id.ll_qr_code)
    LinearLayout ll_qr_code;

    @BindView(R.id.rl_btn)
    RelativeLayout rl_btn;

    @BindView(R.id.ll_tip_title)
    LinearLayout ll_tip_title;

    @BindView(R.id.tv_tip_title_context)
    TextView tv_tip;

    @BindView(R.id.tv_call_kefu)
    TextView tv_callKefu;

    @BindView(R.id.rl_pay)
    RelativeLayout rl_pay;

    @BindView(R.id.rl_buy_paid)
    RelativeLayout rl_buy_paid;

    @BindView(R.id.view_bg)
    View view_bg;

    @BindView(R.id.ll_buy)
    LinearLayout ll_buy;

    @BindView(R.id.et_msg)
    EditText et_msg;

    @BindView(R.id.smLayout)
    SmartRefreshLayout smLayout;

    @BindView(R.id.seller_message)
    TextView seller_message;

    @BindView(R.id.tv_in_name)
    TextView tv_in_name;

    @BindView(R.id.tv_qrtip)
    TextView tv_qrtip;

    @BindView(R.id.ll_shell_time)
    LinearLayout ll_shell_time;

    @BindView(R.id.tv_over_time)
    TextView tv_overTime;

    @BindView(R.id.tv_over_time2)
    TextView tv_overTime2;

    /**
     * Every click, refresh and check call depends on this; when it is empty, onClick and the
     * password event do nothing.
     */
    String orderNo;
    Bitmap bitmap;
    TradeCheckPresenter tradeCheckPresenter;
    TradeFindOrderPresenter tradeFindOrderPresenter;
    /**
     * Set by onFindSuccess and unpacked into dataBean only once the Handler runs WHAT_START.
     */
    StarOrderBean starOrderBean;
    StarOrderBean.DataBean dataBean;
    /**
     * Reset on each load; true when the stored user id matches the order's user id.
     */
    boolean isSheller;
    ConfigPresenter configPresenter;
    /**
     * Holds the customer service number fetched through the config presenter.
     */
    String phone = "";

    @Override
    protected int setLayout() {
        return R.layout.haibe_activity_my_transaction;
    }

    @Override
    protected int initTitle() {
        return R.string.transaction_detail_title;
    }

    @Override
    protected boolean initWhiteBarColor() {
        return false;
    }

    @Override
    protected void initWidget() {

    }

    /**
     * The QR view height is set to screen width minus 54dp; on a 1080px-wide screen at density 3
     * that is 1080 - 162 = 918px.
     */
    @Override
    protected void initData() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.qr_bg));
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.VISIBLE);
        }

        // May be null; the find request below is still sent with it.
        orderNo=getIntent().getStringExtra("orderNo");
        screenWidth = ScreenUtils.getScreenWidth(this);
        // The presenters must exist before findOrder is called, since they are created just below
        // and the reply arrives through this activity's view callbacks.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) iv_qr.getLayoutParams();
        int dp54 = DensityUtils.dp2px(getContext(), 54);
        params.height = screenWidth - dp54;
        iv_qr.setLayoutParams(params);

        tradeCheckPresenter =new TradeCheckPresenterImpl(this);
        tradeFindOrderPresenter =new TradeFindOrderPresenterImpl(this);
        configPresenter =new ConfigPresenterImpl(this);

        // The first load; later loads come from pull-to-refresh and from the Handler after check
        // or cancel calls succeed.
        tradeFindOrderPresenter.findOrder(orderNo);


    }

    @Override
    protected void initListener() {
        // Pull-to-refresh reloads the same order; the spinner stops in WHAT_START or in
        // onFindFailed.
        smLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                tradeFindOrderPresenter.findOrder(orderNo);
            }
        });
    }

    /**
     * Despite the name, POSTING delivers on the thread that posted the event. As a sticky
     * subscriber it also gets the last sticky PayEvent when it is registered.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.POSTING,sticky = true)
    public void onEventMainThread(PayEvent event) {
        // Only event id 2 is handled, and its data must be a KeyPBean with a non-empty password.
        // DialogEvent 1 is posted before orderNo and the password are checked.
        if (event.getEventId() == 2) {
            if (!isActive()) {
                return;
            }
            EventBus.getDefault().post(DialogEvent.getInstance(1));
            if(TextUtils.isEmpty(orderNo)){
                return;
            }
            KeyPBean data = (KeyPBean) event.getData();
            if(data==null){
                return;
            }
            if(TextUtils.isEmpty(data.getPwd())){
               return;
            }
            // The seller path confirms receipt with the password only. The buyer path also sends
            // the text from et_msg as the payment message.
            if(isSheller){//卖币
                tradeCheckPresenter.checkShell(orderNo,data.getPwd());
            }else{
                String msg=et_msg.getText().toString();
                tradeCheckPresenter.checkPay(orderNo,msg,data.getPwd());
            }

        }
    }


    /**
     * Dialog numbers 45 to 48 passed to DialogShow.dialog are the same codes onActivityResult
     * switches on.
     */
    @OnClick({R.id.rl_call_phone,R.id.tv_checkPay,R.id.tv_close_order,R.id.rl_pay_QRCode,
            R.id.tv_buy,R.id.tv_save_qr,R.id.view_bg,R.id.tv_payCheck,R.id.tv_call_kefu,R.id.tv_call_kefu2})
    public void onClick(View view) {
        // All buttons are ignored until an order number is known.
        if(TextUtils.isEmpty(orderNo)){
            return;
        }
        switch (view.getId()) {
            case R.id.rl_call_phone:
                // Without the permission, the request goes out with WHAT_CALL1 and the grant
                // callback dials at once. With it already granted, a confirm dialog (code 46) asks
                // first.
                if (!PermissionManage.hasPermission(getContext(), Manifest.permission.CALL_PHONE)) {
                    PermissionManage.with(getContext()).requestCode(WHAT_CALL1).permission(Manifest.permission.CALL_PHONE).send();
                } else {
                    DialogShow.dialog(getActivity(),"呼叫"+(!isSheller?" 卖家 ":" 买家 ")+ seller.get(1).getText().toString(),"取消","确认", 46);
                }
                break;
            case R.id.tv_checkPay:  //确认收款
                DialogShow.dialog(getActivity(),"您确认已经收到买家款项了吗","取消","确认", 45);
                break;
            case R.id.tv_close_order: //取消订单
                DialogShow.dialog(getActivity(), "随意取消订单会影响您的信誉值，你确认要取消吗?  ", "否", "是",47);
                break;
            // Passes the order's pay URL to ShowQRCodeActivity under the "url" extra; dataBean is
            // set only after a successful load.
            case R.id.rl_pay_QRCode:
                Intent intent=new Intent(getContext(),ShowQRCodeActivity.class);
                intent.putExtra("url",dataBean.getPayUrl());
                startActivity(intent);
                break;
            // Opens the buyer's payment panel with a dimmed background; tapping view_bg or
            // tv_payCheck closes it again.
            case R.id.tv_buy: //确认付款
                ll_buy.setVisibility(View.VISIBLE);
                view_bg.setVisibility(View.VISIBLE);
                Animation animation = AnimationUtils.loadAnimation(this, R.anim.inuptodown);
                ll_buy.setAnimation(animation);
                ll_buy.startAnimation(animation);
                break;
            // Writes the bitmap kept by createQRcodeImage to the media store, titled with the
            // order number, then shows a saved toast.
            case R.id.tv_save_qr:
                MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "订单"+orderNo+"支付二维码", "支付");
                toast("已保存到图库");
                break;
            case R.id.view_bg:
                KeyBoardUtils.closeKeybord(et_msg, getContext());
                ll_buy.setVisibility(View.GONE);
                view_bg.setVisibility(View.GONE);
                Animation animation2 = AnimationUtils.loadAnimation(this, R.anim.outdowntoup2);
                ll_buy.setAnimation(animation2);
                ll_buy.startAnimation(animation2);
                break;
            // Closes the panel and keyboard before opening the password dialog tagged "payCheck";
            // the password then comes back as PayEvent id 2.
            case R.id.tv_payCheck: //买家付款
                KeyBoardUtils.closeKeybord(et_msg, getContext());
                ll_buy.setVisibility(View.GONE);
                view_bg.setVisibility(View.GONE);
                DialogShow.pwdDialog(getActivity(),"payCheck");
                break;
            // Both customer service buttons share this path, using WHAT_CALL2 when the permission
            // is missing and dialog 48 when it is granted.
            case R.id.tv_call_kefu:
            case R.id.tv_call_kefu2:
                if (!PermissionManage.hasPermission(getContext(), Manifest.permission.CALL_PHONE)) {
                    PermissionManage.with(getContext()).requestCode(WHAT_CALL2).permission(Manifest.permission.CALL_PHONE).send();
                } else {
                    DialogShow.dialog(getActivity(), "联系客服","取消","呼叫",48);

                }
                break;
        }
    }


    /**
     * Only RESULT_OK is handled, and each case acts only when the "click" extra is true, which
     * defaults to false when absent.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(resultCode==RESULT_OK){
            switch (requestCode){
                case 45://确认收款
                    // Confirming receipt takes two steps: this confirm dialog, then a password
                    // dialog tagged "checkPay" whose result goes to checkShell because isSheller
                    // is true.
                    if(data.getBooleanExtra("click",false)){
                       DialogShow.pwdDialog(getActivity(),"checkPay");
                    }
                    break;
                case 46:
                    if(data.getBooleanExtra("click",false)){
                        callPhone(seller.get(1).getText().toString());
                    }
                    break;
                case 47:
                    if(data.getBooleanExtra("click",false)){
                       tradeCheckPresenter.cancelOrder(orderNo,true);
                    }
                    break;
                case 48://联系客服
                    if(data.getBooleanExtra("click",false)){
                        // The number is fetched from config under "service_phone";
                        // onFindBulletinSuccess dials it.
                        configPresenter.onGetBlletin("service_phone");
                    }
                    break;
            }
        }


    }

    /**
     * ACTION_CALL dials without a second prompt, so the method returns silently unless CALL_PHONE
     * is granted.
     */
    private void callPhone(String phone){
        // 用intent启动拨打电话
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
        if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }else {
            skipActivity(intent);
        }
    }


    /**
     * Gets the permission outcome from onRequestPermissionsResult through PermissionManage.
     */
    private PermissionListener listener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
            // The counterpart button requests the permission with WHAT_CALL1, so that grant dials
            // the counterpart number in seller.get(1). The customer service buttons use WHAT_CALL2.
            if (requestCode == WHAT_CALL1) {
                callPhone(seller.get(1).getText().toString());
            } else if (requestCode == WHAT_CALL2) {
                DialogShow.dialog(getActivity(), "联系客服","取消","呼叫",48);
            }
        }

        // The same toast is shown once for any denial and a second time when the permission is
        // always denied.
        @Override
        public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
            CustomToast.makeText("拒绝拨打电话权限，无法自动拨打电话，请您手动拨打！", new int[0]);
            if (PermissionManage.hasAlwaysDeniedPermission(getActivity(), deniedPermissions)) {
                CustomToast.makeText("拒绝拨打电话权限，无法自动拨打电话，请您手动拨打！", new int[0]);
            }
        }
    };


    /**
     * Passes results to PermissionManage, which calls listener with the matching request code.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManage.onRequestPermissionsResult(requestCode, permissions, grantResults, listener);
    }

    /**
     * Encodes the text as a UTF-8 QR code into a 2700x2700 bitmap, keeps it in the bitmap field
     * for saving, and shows it in iv_qr. Null or empty text leaves the previous image in place.
     */
    public void createQRcodeImage(String content) {
        try {
            if (content == null || "".equals(content)) {
                return;
            }
            if (content.length() < 1) {
                return;
            }
            //配置参数
            Hashtable hst = new Hashtable();
            hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
            //生成二维码矩阵信息
            QRCodeWriter writer = new QRCodeWriter();
            // Asking for a 2700x2700 matrix makes ZXing scale the modules to fill that size, so
            // each matrix cell maps to one output pixel.
            BitMatrix matrix = writer.encode(content, BarcodeFormat.QR_CODE, 2700, 2700, hst);
            //定义数组长度为矩阵高度*矩阵宽度，用于记录矩阵中像素信息
            int[] pixels = new int[2700 * 2700];
            for (int y = 0; y < 2700; y++) {
                for (int x = 0; x < 2700; x++) {
                    // Row-major index: pixel x=10, y=2 lands at 2 * 2700 + 10 = 5410. Set cells
                    // become opaque black and clear cells opaque white.
                    if (matrix.get(x, y)) {
                        pixels[y * 2700 + x] = 0xff000000;
                    } else {
                        pixels[y * 2700 + x] = 0xffffffff;
                    }
                }
            }
            //生成二维码图片，采用ARGB_8888图片格式
            Bitmap bitmap = Bitmap.createBitmap(2700, 2700,
                    Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, 2700, 0, 0, 2700, 2700);

            // Only a successful encode replaces the stored bitmap; a WriterException keeps the old
            // one.
            this.bitmap=bitmap;
            iv_qr.setImageBitmap(bitmap);
        } catch (WriterException e) {
            e.printStackTrace();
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

    /**
     * Presenter callbacks post their result to mHandler, so the view work runs on the main thread:
     * 3 is WHAT_PAID, 2 is WHAT_CHECK.
     */
    @Override
    public void onCheckPaySuccess() {
        toast("确认付款成功");
        Message msg=new Message();
        msg.what=3;
        mHandler.sendMessage(msg);
    }

    @Override
    public void onShllCheckSuccess() {
        toast("确认收款成功");
        Message msg=new Message();
        msg.what=2;
        mHandler.sendMessage(msg);
    }

    /**
     * A cancel reloads the order like a seller check does, and the status branch then shows the
     * cancelled layout.
     */
    @Override
    public void onCancelOrderSuccess() {
        toast("取消交易成功");
        Message msg=new Message();
        msg.what=2;
        mHandler.sendMessage(msg);
    }

    /**
     * Every check or cancel failure only shows the message; aClass does not change the result.
     */
    @Override
    public void onFailed(String msg, int code, int aClass) {
        toast(msg);
        switch (aClass){
            default:
                break;
        }

    }

    /**
     * Stores the order, then lets WHAT_START (1) bind it on the main thread.
     */
    @Override
    public void onFindSuccess(StarOrderBean data) {
       starOrderBean=data;
       Message msg=new Message();
       msg.what=1;
       mHandler.sendMessage(msg);
    }

    /**
     * Stops the refresh spinner here, because WHAT_START, which stops it on success, never runs.
     */
    @Override
    public void onFindFailed(String msg, int code) {
       toast(msg);
       smLayout.finishRefresh();
    }

    /**
     * Dials only when config data and a non-empty value are present; otherwise nothing happens.
     */
    @Override
    public void onFindBulletinSuccess(ConfigBean data, String tag) {
        if(data.getData()==null){
            return;
        }
        phone=data.getData().getConfigValue();
        if(TextUtils.isEmpty(phone)){
            return;
        }
        callPhone(phone);
    }

    @Override
    public void onFindBulletinFailed(String msg) {
    }

    /**
     * Cancels the countdown so its ticks stop updating views after the activity is gone.
     */
    @Override
    protected void onDestroy() {
        if (mTimer != null) {
            mTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Only one countdown runs at a time; each WHAT_START in status "get" cancels the old one
     * first.
     */
    private CountDownTimer mTimer;
    private static final int WHAT_CHECK=2;
    private static final int WHAT_START=1;
    private static final int WHAT_PAID=3;
    /**
     * Bound to the main looper, so every case can touch views whichever thread sent the message.
     */
    Handler mHandler=new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case WHAT_START:
                    // A missing data body stops the spinner and leaves all views as they were.
                    dataBean=starOrderBean.getData();
                    if(dataBean==null){
                        smLayout.finishRefresh();
                        return;
                    }
                    // The stored id is compared as text, with -1 when none is saved. For example
                    // 15 and 15 both give "15", so isSheller is true and the buyer's details fill
                    // the seller fields.
                    int userId= (int) SPUtils.get(getContext(),"userId",-1);
                    isSheller=(userId+"").equals(dataBean.getUserId()+"");
                    orders.get(0).setText(NullUtil.getString(dataBean.getOrderNo()));
                    orders.get(1).setText(DateUtils.formatStr(NullUtil.getString(dataBean.getGetDate())));
                    // Prices get a "CNY" suffix, with "0.00" given as the fallback when a value is
                    // missing.
                    orders.get(2).setText(NullUtil.getString(dataBean.getUnitPrice(),"0.00")+"CNY");
                    orders.get(3).setText(NullUtil.getString(dataBean.getTotalPrice(),"0.00")+"CNY");
                    // Only "ALIPAY" shows the Alipay label; any other pay type shows WeChat Pay.
                    // The QR tip below is chosen the same way.
                    orders.get(4).setText(
                            (NullUtil.getString(dataBean.getPayType(), "ALIPAY").equals("ALIPAY"))?"支付宝":"微信支付"
                    );

                    // The quantity is formatted by TextHelp.getBDNum with 5 as its second
                    // argument, then the "SHL" suffix is added.
                    orders.get(6).setText(TextHelp.getBDNum(dataBean.getStarSum(),5)+"SHL");

                    tv_qrtip.setText(
                            (NullUtil.getString(dataBean.getPayType(), "ALIPAY").equals("ALIPAY"))?"保存到相册后使用支付宝扫一扫识别图片二维码即可转账付款":"保存到相册后，使用微信扫一扫识别图片二维码"
                            );

                    pays.get(0).setText(DateUtils.formatStr(NullUtil.getString(dataBean.getPayDate())));
                    pays.get(1).setText(NullUtil.getString(dataBean.getMessage()));
                    seller_message.setText(!isSheller?"卖家信息":"买家信息");
                    tv_in_name.setText(isSheller?"买家姓名":"卖家姓名");
                    // The seller sees the buyer's name and phone with no QR or pay button. The
                    // buyer sees the seller's details, the payment QR and the buttons.
                    if(isSheller){
                        seller.get(0).setText(NullUtil.getString(dataBean.getBuyName()));
                        seller.get(1).setText(NullUtil.getString(dataBean.getBuyPhone()));
                        ll_qr_code.setVisibility(View.GONE);
                        rl_btn.setVisibility(View.GONE);
                    }else{
                        seller.get(0).setText(NullUtil.getString(dataBean.getSellName()));
                        seller.get(1).setText(NullUtil.getString(dataBean.getSellPhone()));
                        ll_qr_code.setVisibility(View.VISIBLE);
                        rl_btn.setVisibility(View.VISIBLE);
                    }

                    // Resets the shared panels to a base state before the status switch below
                    // changes the ones its status needs.
                    rl_pay.setVisibility(View.VISIBLE);
                    ll_tip_title.setVisibility(View.GONE);
                    tv_callKefu.setVisibility(View.GONE);
                    rl_buy_paid.setVisibility(View.GONE);
                    ll_shell_time.setVisibility(View.GONE);


                    // Maps the status text to a case number; any text not listed keeps -1 and
                    // falls into the default branch with "up".
                    int status=-1;
                    switch (NullUtil.getString(dataBean.getStatus())){
                        case "get":// 挂单
                            status=0;
                            break;
                        case "buy_paid": //买家付款
                            status=1;
                            break;
                        case "cancel": //取消
                            status=4;
                            break;
                        case "sell_chk": //卖家确认
                            status=2;
                            break;
                        case "done": //完成
                            status=3;
                            break;
                        case "up": //已经撤销
                            status=5;
                            break;
                    }
                    switch (status){
                        case 0: //挂单
                            orders.get(5).setText("等待付款");
                            rl_pay.setVisibility(View.GONE);
                            rl_buy_paid.setVisibility(View.GONE);
                            tv_callKefu.setVisibility(View.GONE);
                            // In the listed state, only the seller sees the timeout row; the QR is
                            // built from the pay URL for both sides.
                            ll_shell_time.setVisibility(isSheller?View.VISIBLE:View.GONE);
                            createQRcodeImage(NullUtil.getString(dataBean.getPayUrl()));
                            //计算超时
                            long now= System.currentTimeMillis();
                            // The remaining time is the order's over time minus the current time
                            // in milliseconds.
                            long over=Long.valueOf(dataBean.getOverTimeDate());
                            long ret=over-now;
                            LogUtil.d(" now:"+now+"  over:"+over+"     data: "+ret);
                            // Capped at 900000 ms, which is 15 minutes. A time already passed
                            // gives a negative value, and the timer then finishes at once with the
                            // timeout text.
                            if(ret>900000){
                                ret=900000;
                            }
                            // A refresh would otherwise leave an older timer writing to the same
                            // two labels.
                            if (mTimer != null) {
                                mTimer.cancel();
                            }
                            // Ticks every 500 ms and writes the same text to both timeout labels.
                            mTimer=new CountDownTimer(ret,500) {
                                @Override
                                public void onTick(long millisUntilFinished) {
                                    // Despite its name, min holds whole seconds left. 754 becomes
                                    // "12:34", 605 becomes "10:05", and 7 becomes "00:07".
                                    int min= (int) (millisUntilFinished/1000);
                                    String text="";
                                    // Minutes are zero-padded below 10, and the seconds part is
                                    // padded the same way.
                                    if(min>=60){//分钟表示
                                        int a= min/60;
                                        StringBuilder builder=new StringBuilder();
                                        builder.append(a>=10?a:"0"+a);
                                        builder.append(":");
                                        a=(min%60);
                                        builder.append(a>9?a:"0"+a);
                                        text=builder.toString();
                                    }else {//秒表示
                                        StringBuilder builder=new StringBuilder();
                                        builder.append("00:");
                                        builder.append(min>9?min:"0"+min);
                                        text=builder.toString();
                                    }
                                    tv_overTime.setText(text);
                                    tv_overTime2.setText(text);
                                }

                                // At zero both labels switch to the timeout text; the order itself
                                // is not reloaded here.
                                @Override
                                public void onFinish() {
                                    tv_overTime.setText("超时");
                                    tv_overTime2.setText("超时");

                                }
                            }.start();

                            break;
                        case 1: //买家付款
                                orders.get(5).setText("买家已付款");
                                if(isSheller){
                                    ll_tip_title.setVisibility(View.VISIBLE);
                                    rl_buy_paid.setVisibility(View.VISIBLE);
                                    tv_tip.setText("买家确认付款后长时间不确认已付款会影响信誉值，如果未收到买家的款项建议直接和买家联系沟通, 或者可以联系客服介入");
                                    rl_btn.setVisibility(View.GONE);
                                    ll_qr_code.setVisibility(View.GONE);
                                }else{
                                    tv_tip.setText("付款后如果卖家长时间不确认交易，可以尝试和卖家联系沟通。如果卖家无法联系到，可以直接拨打平台的客服热线");
                                    ll_tip_title.setVisibility(View.VISIBLE);
                                    tv_callKefu.setVisibility(View.VISIBLE);
                                    rl_btn.setVisibility(View.GONE);
                                    ll_qr_code.setVisibility(View.GONE);
                                }
                                break;
                        // Seller-confirmed and done show the same completed text, and
                        // pull-to-refresh is turned off for good on this screen.
                        case 2: //卖家确认
                        case 3://完成
                                orders.get(5).setText("订单完成");
                            ll_qr_code.setVisibility(View.GONE);
                            smLayout.setEnableRefresh(false);
                            rl_btn.setVisibility(View.GONE);
                            break;
                        case 4: //取消
                                orders.get(5).setText("交易取消");
                                rl_pay.setVisibility(View.GONE);
                                ll_tip_title.setVisibility(View.VISIBLE);
                                tv_callKefu.setVisibility(View.VISIBLE);
                                rl_btn.setVisibility(View.GONE);
                                ll_qr_code.setVisibility(View.GONE);
                                rl_buy_paid.setVisibility(View.GONE);
                                tv_tip.setText("交易已取消，如有任何疑问或者纠纷请联系客服沟通解决");
                                break;
                        // Covers "up" and any unknown status: it shows the listed-order label and
                        // hides the pay area and QR.
                        default: //撤销
                            ll_qr_code.setVisibility(View.GONE);
                            rl_btn.setVisibility(View.GONE);
                            orders.get(5).setText("挂单");
                            rl_pay.setVisibility(View.GONE);
                            break;

                    }
                    // Runs for every status, including the timer case, so the spinner always stops
                    // after a successful bind.
                    smLayout.finishRefresh();
                    break;
                // Sent after a seller confirmation or a cancel succeeds; it only reloads, and
                // WHAT_START redraws the screen.
                case WHAT_CHECK:
                    tradeFindOrderPresenter.findOrder(orderNo);
                    break;
                // Sent after the buyer's payment check succeeds: it reloads the order, then closes
                // the keyboard and the payment panel with its exit animation.
                case WHAT_PAID:
                    tradeFindOrderPresenter.findOrder(orderNo);
                    KeyBoardUtils.closeKeybord(et_msg, getContext());
                    ll_buy.setVisibility(View.GONE);
                    view_bg.setVisibility(View.GONE);
                    Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.outdowntoup2);
                    ll_buy.setAnimation(animation);
                    ll_buy.startAnimation(animation);
                    break;
            }

        }
    };
}
