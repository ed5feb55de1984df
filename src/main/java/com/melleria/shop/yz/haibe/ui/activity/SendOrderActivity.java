/*
 * Confirms and pays for a single-commodity order. The commodity, the quantity and an energy text
 * arrive as intent extras, and the delivery address comes back from AddressManageActivity.
 * initData fills the summary and starts a user lookup; choosing an address sets receive. A pay
 * click asks CreateOrderPresenter for an order, onCreateSuccess stores orderNo and opens the pay
 * dialog, and a PayEvent carrying the password makes PayOrderPresneter pay that orderNo. The
 * fields dataBean, receive, orderNo and total carry state between these steps, and regex holds
 * back the pay click until both the user and an address are known.
 */
package com.melleria.shop.yz.haibe.ui.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.melleria.shop.yz.R;
import com.melleria.shop.yz.haibe.bean.CreateOrderParam;
import com.melleria.shop.yz.haibe.bean.GoodBean;
import com.melleria.shop.yz.haibe.bean.KeyPBean;
import com.melleria.shop.yz.haibe.bean.ReceiveBean;
import com.melleria.shop.yz.haibe.bean.UserBean;
import com.melleria.shop.yz.haibe.even.DialogEvent;
import com.melleria.shop.yz.haibe.even.PayEvent;
import com.melleria.shop.yz.haibe.presenter.CreateOrderPresenter;
import com.melleria.shop.yz.haibe.presenter.PayOrderPresneter;
import com.melleria.shop.yz.haibe.presenter.UserPresenter;
import com.melleria.shop.yz.haibe.presenter.impl.CreateOrderPresenterImpl;
import com.melleria.shop.yz.haibe.presenter.impl.PayOrderPresneterImpl;
import com.melleria.shop.yz.haibe.presenter.impl.UserPresenterImpl;
import com.melleria.shop.yz.haibe.ui.BaseActivity;
import com.melleria.shop.yz.haibe.ui.dialog.DialogShow;
import com.melleria.shop.yz.haibe.ui.dialog.PwdDialog;
import com.melleria.shop.yz.util.ActivityManagerUtils;
import com.melleria.shop.yz.util.NullUtil;
import com.melleria.shop.yz.util.SPUtils;

import java.math.BigDecimal;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the view for three presenters at once, so all their success, failure and progress
 * callbacks land in this one activity.
 */
public class SendOrderActivity extends BaseActivity<PayEvent> implements UserPresenter.View, CreateOrderPresenter.View, PayOrderPresneter.View {


    /**
     * Current user from findUser; null until onFindUserSuccess runs, and regex refuses payment
     * while it is null.
     */
    UserBean.DataBean dataBean;
    @Override
    protected int initTitle() {
        return R.string.sendorder_title;
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_sendorder;
    }

    @Override
    protected boolean initWhiteBarColor() {
        return true;
    }

    @Override
    protected void initWidget() {

    }

    UserPresenter userPresenter;
    CreateOrderPresenter createOrderPresenter;
    PayOrderPresneter payOrderPresneter;

    @BindView(R.id.tv_add_userName)
    TextView tv_add_userName;
    @BindView(R.id.tv_add_userPhone)
    TextView tv_add_userPhone;
    @BindView(R.id.tv_add_description)
    TextView tv_add_description;
    @BindView(R.id.rl_address_bg)
    RelativeLayout rl_address_bg;
    @BindView(R.id.rl_no_address)
    RelativeLayout rl_no_address;

    @BindView(R.id.iv_commodity)
    ImageView iv_commodity;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_spec)
    TextView tv_spec;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_star)
    TextView tv_star;
    @BindView(R.id.tv_old_price)
    TextView tv_old_price;
    @BindView(R.id.tv_total_price)
    TextView tv_total_price;
    @BindView(R.id.tv_price)
    TextView tv_price;

    @BindView(R.id.et_tip_description)
    EditText et_tip_description;

    @BindView(R.id.tv_energy)
    TextView tv_energy;

    GoodBean.DataBean goodData;
    /**
     * Quantity from the intent, 0 when the "num" extra is absent.
     */
    int num;
    /**
     * Becomes true only when an address comes back from the address screen, and onFindUserFailed
     * resets it; regex blocks payment while it is false.
     */
    private boolean receive=false;
    /**
     * Empty until an order is created; once set, later pay clicks reopen the pay dialog for this
     * order instead of creating a new one.
     */
    String orderNo="";
    /**
     * Sale price times quantity as a five-decimal string; stays null if that computation throws.
     */
    String total;
    String  energy="";
    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // When goodData is missing, none of the summary views are filled, but the presenters are
        // still created and the user lookup still runs.
        goodData= (GoodBean.DataBean) getIntent().getSerializableExtra("goodData");
        num=getIntent().getIntExtra("num",0);
        energy=getIntent().getStringExtra("energy");
        if(goodData!=null){
            Glide.with(getContext()).load(NullUtil.getString(goodData.getMainUrl())).into(iv_commodity);
            tv_name.setText(NullUtil.getString(goodData.getCommodityName()));
            tv_spec.setText(NullUtil.getString(goodData.getCateName()));
            tv_num.setText(NullUtil.getString("x"+num));
            tv_star.setText(NullUtil.getString(goodData.getPriceSale()));
            tv_old_price.setText(NullUtil.getString(goodData.getPriceOriginal()));
            // setFlags replaces all paint flags with these two, striking through the original
            // price while keeping anti-aliasing.
            tv_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            tv_energy.setText(NullUtil.getString(energy));
            try {
                // Worked: priceSale "1.5" and num 2 give 3.0, and setScale(5) pads it to
                // "3.00000", shown as "3.00000NSD". A null or non-numeric price, or one with more
                // than five decimals (setScale without a rounding mode cannot drop digits), throws
                // and is caught below, and total stays unset.
                total=""+new BigDecimal(goodData.getPriceSale()).multiply(new BigDecimal(num)).setScale(5).toString();
                tv_total_price.setText(total+"NSD");
                tv_price.setText(total+"NSD");
            }catch (Exception e){
                e.printStackTrace();
            }


        }
        // The presenters are built after the views are filled; the result of findUser comes back
        // through onFindUserSuccess or onFindUserFailed.
        userPresenter=new UserPresenterImpl(this);
        createOrderPresenter=new CreateOrderPresenterImpl(this);
        payOrderPresneter=new PayOrderPresneterImpl(this);
        userPresenter.findUser();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * With a sticky subscription in POSTING mode, this runs on whichever thread posts the event,
     * and it also receives the last sticky PayEvent when registered. Id 1 opens the password
     * dialog in "setPWD" mode, id 2 carries the entered password and id 3 re-fetches the user;
     * other ids are ignored.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.POSTING, sticky = true)
    public void onEventMainThread(PayEvent event) {
        switch (event.getEventId()) {
            case 1:
                DialogShow.pwdDialog(getActivity(),"setPWD");
                break;
            case 2:
                if (!isActive()) return;
                // Posted before the password is checked, so it goes out even when the password
                // turns out to be empty or the data null.
                EventBus.getDefault().post(DialogEvent.getInstance(1));
                KeyPBean data = (KeyPBean) event.getData();
                if (data != null) {
                    if (TextUtils.isEmpty(data.getPwd())){
                        return;
                    }
                    // Pays the orderNo stored by onCreateSuccess with the entered password, then
                    // closes the password dialog activity.
                    payOrderPresneter.toPay(orderNo,data.getPwd());
                    ActivityManagerUtils.getInstance().finishActivityclass(PwdDialog.class);
                }
                break;

            case 3:
                userPresenter.findUser();
                break;
        }
    }

    @OnClick({R.id.tv_nowpay,R.id.rl_address_bg,R.id.rl_no_address})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_nowpay:
                // regex may itself start a user lookup, so a tap made before the user has loaded
                // only triggers the fetch, and the user must tap again.
                if(!regex()){
                    return;
                }
                // After the first successful create, taps reopen the pay dialog for the same order
                // rather than creating another.
                if(!TextUtils.isEmpty(orderNo)){
                    DialogShow.payDialog(getActivity(),orderNo,""+total);
                    return;
                }
                // Builds the order request from the user id, express "0", order type "integral",
                // the consignee text currently shown in the address card, the commodity, quantity,
                // category and user, and the buyer's note.
                CreateOrderParam createOrderParam=new CreateOrderParam();
                createOrderParam.setUserId(dataBean.getId());
                createOrderParam.setUserId((Integer) SPUtils.get(getContext(),"userId",-1));
                createOrderParam.setExpress("0");
                createOrderParam.setOrderType("integral");
                String userName=tv_add_userName.getText().toString();
                String userPhone=tv_add_userPhone.getText().toString();
                String addResss=tv_add_description.getText().toString();
                CreateOrderParam.ConsumerInfoBean  consumerInfoBean=new CreateOrderParam.ConsumerInfoBean(userName,userPhone, addResss);
                createOrderParam.setConsumerInfo(consumerInfoBean);

                CreateOrderParam.BuyCommodityInfoBean infoBean=new CreateOrderParam.BuyCommodityInfoBean(goodData.getId(),num,goodData.getCateId(),dataBean.getId());
                createOrderParam.setBuyCommodityInfo(infoBean);
                createOrderParam.setOrderMessage(et_tip_description.getText().toString());
                createOrderPresenter.create(createOrderParam);
                break;

            case R.id.rl_address_bg:
            case R.id.rl_no_address:
                // Both address areas open the address manager with isFromOrder set; the chosen
                // address returns in onActivityResult under request code 1.
                Intent intent=new Intent(getContext(),AddressManageActivity.class);
                intent.putExtra("isFromOrder",true);
                startActivityForResult(intent,1);
                break;
        }
    }

    /**
     * Returns whether payment may proceed. An address must have been chosen, otherwise a toast
     * asks for one; the user must be loaded, otherwise a new findUser starts.
     */
    private boolean regex() {
        if(!receive){
            toast("请选择地址");
            return false;
        }
        if(dataBean==null){
            userPresenter.findUser();
            return false;
        }
        return true;

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data){
        // Only RESULT_OK results are handled; other result codes leave the screen unchanged.
        if(resultCode==RESULT_OK){
            switch (requestCode){
                case 1:
                    // The address arrives as the Serializable extra "address"; area and detailed
                    // address are joined with no separator, and only a non-null address sets
                    // receive.
                    ReceiveBean.DataBean address= (ReceiveBean.DataBean) data.getSerializableExtra("address");
                    if(address!=null){
                        tv_add_userName.setText(NullUtil.getString(address.getUserName()));
                        tv_add_userPhone.setText(NullUtil.getString(address.getUserPhone()));
                        tv_add_description.setText(NullUtil.getString(address.getArea())+NullUtil.getString(address.getDetailedAddress()));

                        rl_address_bg.setVisibility(View.VISIBLE);
                        rl_no_address.setVisibility(View.GONE);
                        receive=true;
                    }else {
                        // With no address returned, the user is fetched again and receive keeps
                        // its previous value.
                        userPresenter.findUser();;
                    }

                    break;
                // Request code 529 reads the boolean "click" extra and opens TrActionPwdActivity
                // only when it is true.
                case 529:
                    boolean click=data.getBooleanExtra("click",false);
                    if(click){
                        skipActivity(TrActionPwdActivity.class);
                    }

                    break;
            }
        }
    }

    @Override
    public void onFindUserSuccess(UserBean.DataBean bean) {
        dataBean =bean;
    }

    @Override
    public void onFindUserFailed(String error) {
        // A failed lookup hides the address card, shows the empty-address area and clears receive,
        // so payment stays blocked until an address is chosen again; dataBean keeps its earlier
        // value.
        rl_address_bg.setVisibility(View.GONE);
        rl_no_address.setVisibility(View.VISIBLE);
        toast(error);
        receive=false;
    }

    @Override
    public void onCreateSuccess(String orderNo,boolean isPwd) {
        // Stored so that later pay clicks and the password event work on this same order.
        this.orderNo=orderNo;

        DialogShow.payDialog(getActivity(),orderNo,""+total);
    }

    @Override
    public void onCreateFailed(String error) {
        toast(error);
    }

    @Override
    public void onPaySuccess() {
        toast("支付成功");
        // On success, closes the password dialog activity as well as this screen.
        ActivityManagerUtils.getInstance().finishActivityclass(PwdDialog.class);
        finish();
    }

    @Override
    public void onPayFailed(String error) {
        toast(error);
    }

    /**
     * Progress and message callbacks from the presenters do nothing on this screen.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showMessage(String message) {

    }
}
