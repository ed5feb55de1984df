/*
 * Screen for topping up a phone number or an oil card. The user types or picks a number, taps a
 * price tile and chooses a payment method, and the order then passes through presenters to WeChat
 * or to heilPayPresenter. Once the phone field holds eleven characters, a number lookup runs. Its
 * result in querySuccess or queryFailed toggles tvArea's selected state, and that state gates the
 * phone price tiles. A phone tile shows a PayWindow whose choice is stored in payType;
 * createRechargeSuccess later reads payType to route the order number. The last phone number used
 * is kept in shared preferences and restored on start.
 */
package com.melleria.shop.yz.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.melleria.shop.yz.R;
import com.melleria.shop.yz.base.BaseActivity;
import com.melleria.shop.yz.entity.RechargeBean;
import com.melleria.shop.yz.entity.WxPayBean;
import com.melleria.shop.yz.presenter.CheckPhonePresenter;
import com.melleria.shop.yz.presenter.HeilPayPresenter;
import com.melleria.shop.yz.presenter.RechargePresenter;
import com.melleria.shop.yz.presenter.WxPayPresenter;
import com.melleria.shop.yz.presenter.impl.CheckPhonePresenterImpl;
import com.melleria.shop.yz.presenter.impl.HeilPayPresenterImpl;
import com.melleria.shop.yz.presenter.impl.RechargePresenterImpl;
import com.melleria.shop.yz.presenter.impl.WxPayPresenterImpl;
import com.melleria.shop.yz.ui.adapter.OilPriceAdapter;
import com.melleria.shop.yz.ui.adapter.PhonePriceAdapter;
import com.melleria.shop.yz.ui.popup.PayWindow;
import com.melleria.shop.yz.ui.widget.itemDecorations.RechargeItemDecoration;
import com.melleria.shop.yz.util.CustomToast;
import com.melleria.shop.yz.util.DensityUtils;
import com.melleria.shop.yz.util.IPUtil;
import com.melleria.shop.yz.util.LogUtil;
import com.melleria.shop.yz.util.SPUtils;
import com.melleria.shop.yz.util.TextHelp;
import com.melleria.shop.yz.util.permission.PermissionListener;
import com.melleria.shop.yz.util.permission.PermissionManage;
import com.melleria.shop.yz.wxapi.WXPayEntryActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements four presenter View interfaces, and initData builds each presenter with this as its
 * callback target.
 */
public class RechargeCentreActivity extends BaseActivity implements CheckPhonePresenter.View, WxPayPresenter.View, RechargePresenter.View, HeilPayPresenter.View {
    /**
     * The generated binding class assigns these views; the fields with suffix 2 serve the oil-card
     * section and the others the phone section.
     */
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.rcvPhonePrice)
    RecyclerView rcvPhonePrice;
    @BindView(R.id.tvArea)
    TextView tvArea;
    @BindView(R.id.etPhone2)
    EditText etPhone2;
    @BindView(R.id.tvPhone2)
    TextView tvPhone2;
    @BindView(R.id.rcvPhonePrice2)
    RecyclerView rcvPhonePrice2;
    @BindView(R.id.scrollView)
    ScrollView scrollView;

    /**
     * Both adapters are created in initWidget, and initListener attaches click handlers to them,
     * so initWidget has to have run before initListener.
     */
    PhonePriceAdapter phonePriceAdapter;
    OilPriceAdapter oilPriceAdapter;

    CheckPhonePresenter checkPhonePresenter;
    @Override
    protected int getViewId() {
        return R.layout.activity_recharge_centre;
    }
    /**
     * Request code for the contacts permission prompt; the answer comes back through
     * onRequestPermissionsResult to listener.
     */
    private final int WHAT_PERMISSION = 0x0100;
    @Override
    protected void initData() {
        // Asks for READ_CONTACTS only when it is not already granted.
        boolean b =  PermissionManage.hasPermission(this,Manifest.permission.READ_CONTACTS);
        if(!b){
            PermissionManage.with(this).requestCode(WHAT_PERMISSION)
                    .permission(Manifest.permission.READ_CONTACTS).send();
        }
        // api is registered here and is used later by onWxPaySuccess to send the PayReq.
        api = WXAPIFactory.createWXAPI(getContext(), null);
        api.registerApp("YOUR_WECHAT_APP_ID");
        // Fetches an IP address off the main thread; mIpAddress keeps its initial value until this
        // finishes, and createRechargeSuccess sends whatever it holds at that moment.
        new Thread(new Runnable() {
            @Override
            public void run() {
                mIpAddress = IPUtil.GetNetIp();
            }
        }).start();
        // The presenters must exist before the restore below, because toPhone calls
        // checkPhonePresenter.query for an eleven-character number.
        checkPhonePresenter = new CheckPhonePresenterImpl(this);
        wxPayPresenter = new WxPayPresenterImpl(this);
        rechargePresenter = new RechargePresenterImpl(this);
        heilPayPresenter = new HeilPayPresenterImpl(this);
        // Restores the number saved at the last phone payment choice; if it has eleven characters,
        // toPhone starts the lookup at once.
        String photo = (String)SPUtils.get(getContext(),RECHARGE_PHONE,"");
        if(!TextHelp.isNull(photo)){
            etPhone.setText(photo);
            tvPhone.setText(toPhone(photo));
        }
    }
    /**
     * Shared-preferences key for the last phone number, written in the pay window callback and
     * read in initData.
     */
    private final String RECHARGE_PHONE = "rechargePhone";
    @Override
    protected void initWidget() {
        // Both grids show three tiles per row, with 10dp spacing converted to pixels.
        rcvPhonePrice.setLayoutManager(new GridLayoutManager(getContext(),3));
        rcvPhonePrice.setAdapter(phonePriceAdapter = new PhonePriceAdapter(getContext()));
        rcvPhonePrice.addItemDecoration(new RechargeItemDecoration(DensityUtils.dp2px(getContext(),10)));
        rcvPhonePrice2.setLayoutManager(new GridLayoutManager(getContext(),3));
        rcvPhonePrice2.setAdapter(oilPriceAdapter = new OilPriceAdapter(getContext()));
        rcvPhonePrice2.addItemDecoration(new RechargeItemDecoration(DensityUtils.dp2px(getContext(),10)));
    }

    @Override
    protected void initListener() {
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                LogUtil.e(charSequence+"--"+i+"--"+i1+"--"+i2);
                // i is the start offset of the edit, so this is true for any edit that begins at
                // index 10, such as typing or deleting the eleventh character. Every other edit
                // hides the area label and disables the tiles.
                tvArea.setVisibility(i == 10 ? View.VISIBLE : View.GONE);
                if (phonePriceAdapter != null){
                    phonePriceAdapter.setClick(i == 10);
                }
                // Refreshes the spaced copy on every edit; toPhone also fires the lookup when the
                // raw text reaches exactly eleven characters.
                tvPhone.setText(toPhone(charSequence.toString()));
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        etPhone2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The oil-card number is mirrored as typed, with no spacing and no lookup.
                tvPhone2.setText(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        etPhone2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
            }
        });
        phonePriceAdapter.setOnItemClick(new PhonePriceAdapter.OnItemClick() {
            @Override
            public void onItemClick(final String tag,final String id) {
                final String no = etPhone.getText().toString();
                // tvArea is selected only after querySuccess and until queryFailed, so a tile
                // click is silently ignored when the number is empty or the last lookup failed.
                if (!TextHelp.isNull(no) && tvArea.isSelected()){
                    // Length is checked separately, so a selected label with a number that is not
                    // eleven characters long still gives the format toast.
                    if(no.length()== 11){
                        basePopupView = new XPopup.Builder(getContext())
                                .asCustom(new PayWindow(getContext(), tag, new PayWindow.OnItemClick() {
                                    @Override
                                    public void onItemClick(int i) {
                                        // Stores the window's choice for createRechargeSuccess,
                                        // where 1 means WeChat and any other value means
                                        // heilPayPresenter. The number is saved before the order
                                        // is created.
                                        payType = i;
                                        SPUtils.put(getContext(),RECHARGE_PHONE,no);
                                        rechargePresenter.createPhoneBill(no,tag,id);
                                    }
                                })).show();
                        }else{
                        CustomToast.makeText("手机号格式不正确");
                    }
                }
            }
        });
        oilPriceAdapter.setOnItemClick(new OilPriceAdapter.OnItemClick() {
            @Override
            public void onItemClick(String tag, String id) {
                // Oil orders need only a non-empty number and open no pay window, so payType keeps
                // the last phone choice, or 0 when there was none, which routes to
                // heilPayPresenter.
                String no = etPhone2.getText().toString();
                if (!TextHelp.isNull(no)){
                    rechargePresenter.createOilBill(no,tag,id);
                }
            }
        });
    }
    /**
     * Holds the most recent pay window so that onPaySuccess can dismiss it.
     */
    BasePopupView basePopupView;
    /**
     * The binding class wires these ids through debounced listeners.
     */
    @OnClick({R.id.ivContent, R.id.rlBack,R.id.tvPhone,R.id.tvPhone2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlBack:
                finish();
                break;
            case R.id.ivContent:
                // Opens the system contact picker for phone entries; onActivityResult matches
                // request code 48.
                Intent intent = new Intent();
                intent.setAction("android.intent.action.PICK");
                intent.addCategory("android.intent.category.DEFAULT");
                intent.setType("vnd.android.cursor.dir/phone_v2");
                startActivityForResult(intent, 48);
                break;
            case R.id.tvPhone:
                // Clearing the field fires the text watcher, which hides the area label and
                // disables the tiles. The oil field below keeps its text.
                etPhone.setText("");
                etPhone.setFocusable(true);
                etPhone.setFocusableInTouchMode(true);
                etPhone.requestFocus();
                // requestFocus alone does not open the soft keyboard, so it is asked for
                // explicitly.
                InputMethodManager imm1 = (InputMethodManager) etPhone.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm1.showSoftInput(etPhone,0);
                break;
            case R.id.tvPhone2:
                etPhone2.setFocusable(true);
                etPhone2.setFocusableInTouchMode(true);
                etPhone2.requestFocus();
                InputMethodManager imm2 = (InputMethodManager) etPhone2.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm2.showSoftInput(etPhone2,0);
                break;
        }
    }

    /**
     * Inserts spaces after the third and seventh characters; the second insert is at 8 because the
     * first space shifted the rest. For example, 13812345678 becomes 138 1234 5678 and 1381
     * becomes 138 1. As a side effect it starts the lookup whenever the unspaced input has exactly
     * 11 characters.
     */
    private String toPhone(String s){
        StringBuffer e = new StringBuffer(s);
        if(e.length()>3)e.insert(3, " ");
        if(e.length()>8)e.insert(8, " ");
        //满11位时查询号码信息
        String pao =s;
        if(pao.length()==11){
            checkPhonePresenter.query(pao);
        }
        return e.toString();
    }

    /**
     * Payment method from the last pay window choice, read by createRechargeSuccess.
     */
    int payType = 0;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only the contact picker result; a pick that returns no Intent is ignored.
        if (requestCode == 48 && data != null) {
            String phone = null;
            Uri contactData = data.getData();
            if (contactData != null) {
                Cursor cursor = getContentResolver().query(
                        contactData,
                        new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                        null,
                        null,
                        null);
                // If the query yields several rows, the loop keeps the number from the last one.
                while (cursor.moveToNext()) {
                    cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                    phone = cursor.getString(cursor
                            .getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                }
                cursor.close();
                if (phone != null) {
                // Dashes and spaces are stripped and the result is cut to 11 characters, so
                // 138-1234-5678 becomes 13812345678.
                phone = phone.replaceAll("-", " ").replaceAll(" ", "");
                if(phone.length()>11)
                phone = phone.substring(0,11);
                }
            }
            if (phone != null) {
            etPhone.setText(phone);   //在主界面显示所选联系人的号码
            tvPhone.setText(toPhone(phone));
            }
        }
    }

    /**
     * Receives permission results forwarded from onRequestPermissionsResult; a grant needs no
     * action and a denial shows a toast.
     */
    private PermissionListener listener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {

        }
        @Override
        public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
            CustomToast.makeText(getString(R.string.string_permission_all));
            if (PermissionManage.hasAlwaysDeniedPermission(RechargeCentreActivity.this, deniedPermissions)) {
                CustomToast.makeText(getString(R.string.string_permission_all));
            }
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // PermissionManage dispatches the raw result to listener.
        PermissionManage.onRequestPermissionsResult(requestCode, permissions, grantResults, listener);
    }

    /**
     * Created and registered in initData; within this class only onWxPaySuccess uses it.
     */
    IWXAPI api = null;
    WxPayPresenter wxPayPresenter;
    /**
     * Written by the background thread started in initData and read in createRechargeSuccess.
     */
    String mIpAddress="";
    @Override
    public void querySuccess(String data) {
        // A successful lookup enables the phone tiles and selects tvArea, the flag that the tile
        // click checks.
        tvArea.setVisibility(View.VISIBLE);
        if (phonePriceAdapter != null){
            phonePriceAdapter.setClick(true);
        }
        tvArea.setSelected(true);
        tvArea.setText(TextHelp.getString(data));
        tvArea.setTextColor(getResources().getColor(R.color.text_color_000000));
    }

    @Override
    public void queryFailed(String msg) {
        CustomToast.makeText(msg);
        // A failed lookup disables the tiles and deselects tvArea, so phone tile clicks are
        // ignored until a later lookup succeeds.
        tvArea.setVisibility(View.VISIBLE);
        if (phonePriceAdapter != null){
            phonePriceAdapter.setClick(false);
        }
        tvArea.setSelected(false);
        tvArea.setText("手机号有误");
        tvArea.setTextColor(getResources().getColor(R.color.meun_color_50f5222d));
    }

    @Override
    public void onWxPaySuccess(WxPayBean data) {
        // Copies the signed fields returned by the presenter into a PayReq, which goes out through
        // api, registered in initData with the same app ID.
        WxPayBean.SignRequest wxPayBean = data.getData();
        PayReq request = new PayReq();
        request.appId = "YOUR_WECHAT_APP_ID";
        request.partnerId = wxPayBean.getPartnerid();
        request.prepayId = wxPayBean.getPrepayid();
        request.packageValue = wxPayBean.getWxPackage();
        request.nonceStr = wxPayBean.getNoncestr();
        request.timeStamp = wxPayBean.getTimestamp();
        request.sign = wxPayBean.getSign();
        api.sendReq(request);
    }
    @Override
    public void onWxPayFailed(String msg) {
        // isAction is a static flag shared with WXPayEntryActivity; createRechargeSuccess clears
        // it before a WeChat request, and a failure sets it again.
        WXPayEntryActivity.isAction = true;
        CustomToast.makeText(msg);
    }
    RechargePresenter rechargePresenter;

    HeilPayPresenter heilPayPresenter;
    @Override
    public void createRechargeSuccess(RechargeBean bean) {
        // Routes the created order by the pay window choice: 1 asks wxPayPresenter for signed
        // WeChat parameters, answered in onWxPaySuccess, and any other value goes to
        // heilPayPresenter.
        if(payType == 1) {
            Map<String, Object> map = new HashMap<>();
            WXPayEntryActivity.isAction = false;
            // The IP is whatever the background lookup has produced by this point.
            map.put("ip", mIpAddress);
            map.put("orderNo", bean.getOrderNo());//商户订单号
            map.put("orderType", "charge");
            wxPayPresenter.toPay(map);
        }else{

            heilPayPresenter.onPay(bean.getOrderNo(),"charge");
        }
    }

    @Override
    public void createRechargeFailed(String msg) {
        CustomToast.makeText(msg);
    }


    @Override
    public void onPaySuccess() {
        // basePopupView stays null until a phone tile has opened a pay window, for example after
        // an oil order only.
        if(basePopupView != null){
            basePopupView.dismiss();
        }
        CustomToast.makeText("支付成功");
    }

    @Override
    public void onPayFailed(String msg) {
        CustomToast.makeText(msg);
    }

}
