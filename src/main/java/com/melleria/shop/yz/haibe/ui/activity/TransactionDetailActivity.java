/*
 * Shows one balance record passed in the intent as the serializable extra "balanceBean": a
 * direction label plus five text fields. Without the extra, the layout's own text stays in place.
 */
package com.melleria.shop.yz.haibe.ui.activity;

import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;

import com.melleria.shop.yz.R;
import com.melleria.shop.yz.haibe.bean.WelleBean;
import com.melleria.shop.yz.haibe.ui.BaseActivity;
import com.melleria.shop.yz.util.DateUtils;
import com.melleria.shop.yz.util.NullUtil;

import java.util.ArrayList;
import java.util.List;

public class TransactionDetailActivity extends BaseActivity {
    @BindView(R.id.tv_type_bb)
    TextView tvTypeBb;
    /**
     * Index order is serial number, title, amount, date and order line; initData writes by index,
     * so this order must match the ids.
     */
    @BindViews({
            R.id.tv_sno,
            R.id.tv_type,
            R.id.tv_getnum,
            R.id.tv_date,
            R.id.tv_dese
    })
    List<TextView> textViews = new ArrayList<>();

    @Override
    protected int setLayout() {
        return R.layout.activity_transaction_detail;
    }

    @Override
    protected void initData() {
        WelleBean.DataBean.UserBalanceListBean userBalanceList = (WelleBean.DataBean.UserBalanceListBean) getIntent().getSerializableExtra("balanceBean");
        if(userBalanceList==null){
            return;
        }
        // Only type "add" shows the income label; any other type shows the expense label.
        tvTypeBb.setText(userBalanceList.getType().equals("add")?"收入":"支出");
        textViews.get(0).setText(NullUtil.getString(userBalanceList.getSno()));
        textViews.get(1).setText(NullUtil.getString(userBalanceList.getChangeTitle()));
        textViews.get(2).setText(""+userBalanceList.getBalance());
        // The creation date is turned into a string before DateUtils formats it.
        textViews.get(3).setText(DateUtils.formatStr(""+userBalanceList.getCreateDate()));
        // An empty or null order number shows the fallback text; otherwise the number is wrapped
        // in the labelled brackets.
        textViews.get(4).setText(!TextUtils.isEmpty(userBalanceList.getOrderNo())?"订单号【"+userBalanceList.getOrderNo()+"】":"无");

    }

    @Override
    protected void initWidget() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected int initTitle() {
        return R.string.transaction_detail_title;
    }

    @Override
    public void onEventMainThread(Object event) {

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
    protected boolean initWhiteBarColor() {
        return true;
    }
}
