/*
 * Screen for withdrawing profit share. It shows the usable balance, a paged list of past
 * withdrawals, and a form with holder name, bank name, card number and amount. Three presenters
 * report back through the View callbacks here: the user-info presenter fills the balance, the list
 * presenter fills contentBeanList page by page, and the withdrawal presenter submits the form.
 * Bank fields are saved per user in preferences and filled in again on the next visit. After a
 * successful withdrawal, the list reloads from the first page and the balance is fetched again.
 */
package com.melleria.shop.yz.ui.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.melleria.shop.yz.R;
import com.melleria.shop.yz.base.BaseHeadToolActivity;
import com.melleria.shop.yz.entity.TixianBean;
import com.melleria.shop.yz.entity.UserBean;
import com.melleria.shop.yz.presenter.TixianListPresenter;
import com.melleria.shop.yz.presenter.TixianPresenter;
import com.melleria.shop.yz.presenter.UserInfoPresenter;
import com.melleria.shop.yz.presenter.impl.TixianListPresenterImpl;
import com.melleria.shop.yz.presenter.impl.TixianPresenterImpl;
import com.melleria.shop.yz.presenter.impl.UserInfoPresenterImpl;
import com.melleria.shop.yz.ui.adapter.TixianAdapter;
import com.melleria.shop.yz.ui.widget.MoneyTextWatcher;
import com.melleria.shop.yz.util.CustomToast;
import com.melleria.shop.yz.util.SPUtils;
import com.melleria.shop.yz.util.TextHelp;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 分润提现
 */
public class TixianActivity extends BaseHeadToolActivity implements TixianPresenter.View, TixianListPresenter.View, UserInfoPresenter.View {

    /**
     * Prefix of the preference key; the value of getUserId_2 is appended, so each user keeps
     * separate bank details.
     */
    private static final String KEY = "bank_config";
    @BindView(R.id.etItem1)
    EditText etItem1;
    @BindView(R.id.etItem2)
    EditText etItem2;
    @BindView(R.id.etItem3)
    EditText etItem3;
    @BindView(R.id.etItem4)
    EditText etItem4;
    @BindView(R.id.rcvList)
    RecyclerView rcvList;
    @BindView(R.id.srLayout)
    SmartRefreshLayout srLayout;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    TixianPresenter tixianPresenter;
    TixianAdapter tixianAdapter;
    TixianListPresenter tixianListPresenter;
    UserInfoPresenter userInfoPresenter;
    /**
     * Backing list shared with tixianAdapter; it is changed in place and the adapter notified,
     * never replaced, so the adapter keeps reading the same object.
     */
    List<TixianBean.ContentBean> contentBeanList = new ArrayList<>();

    @Override
    protected int getViewId() {
        return R.layout.activity_tixian;
    }

    @Override
    protected void initData() {
        setTitleName("分润提现");

        tixianAdapter = new TixianAdapter(getContext(), contentBeanList);
        tixianPresenter = new TixianPresenterImpl(this);
        userInfoPresenter = new UserInfoPresenterImpl(this);
        userInfoPresenter.findByUserId();
        tixianListPresenter = new TixianListPresenterImpl(this);
        // Requests page 0 as a fresh load, which clears the list when it succeeds.
        tixianListPresenter.findList(mCurPage, false);
        String bankConfig = (String) SPUtils.get(getContext(), KEY + getUserId_2(), "");
        Log.e(TAG, "initData: " + (TextHelp.isNull(bankConfig) ? "empty" : "present"));
        if (!TextHelp.isNull(bankConfig)) {
            // The saved text is parsed with Gson into a raw HashMap, and each value is turned into
            // text by string concatenation.
            Map map=new Gson().fromJson(bankConfig, HashMap.class);
            etItem1.setText(map.get("bankUserName") + "");
            etItem2.setText(map.get("bankName") + "");
            try {
                // The card value passes through BigDecimal; a missing or non-numeric value throws,
                // the exception is caught, and the card field stays empty while the two name
                // fields are already filled.
                String cardText = new BigDecimal(map.get("bankCard").toString()).toString();
                etItem3.setText(cardText);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        rcvList.setAdapter(tixianAdapter);
        rcvList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Pull-to-refresh is off; the list grows only through load-more and reloads only after a
        // successful withdrawal.
        srLayout.setEnableRefresh(false);
    }

    @Override
    protected void initWidget() {
        etItem4.addTextChangedListener(new MoneyTextWatcher(etItem4).setDigits(2));
    }

    @Override
    protected void initListener() {
        srLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // mCurPage holds the next zero-based page to fetch, so this tests mCurPage <
                // mTotalPages; with 3 total pages the first load leaves 1, load-more fetches pages
                // 1 and 2, and at 3 loading stops and is disabled.
                if (mCurPage <= mTotalPages - 1) {
                    tixianListPresenter.findList(mCurPage, true);
                } else {
                    refreshLayout.finishLoadMore();
                    refreshLayout.setEnableLoadMore(false);
                    CustomToast.makeText("已无更多数据");
                }
            }
        });
    }

    @OnClick({R.id.tvConfig, R.id.rlBack})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvConfig:
                String item1 = etItem1.getText().toString();
                String item2 = etItem2.getText().toString();
                String item3 = etItem3.getText().toString();
                String item4 = etItem4.getText().toString();

                // If any field is reported blank or the amount is only ".", nothing is sent and no
                // message is shown.
                if (TextHelp.isNull(item1, item2, item3, item4) || ".".equals(item4)) {
                    return;
                }
                // The lone dot was rejected above because BigDecimal cannot parse it; here amounts
                // such as 0 or 0.00 compare equal to zero and are refused with a toast.
                if (new BigDecimal(item4).compareTo(new BigDecimal(BigInteger.ZERO)) <= 0) {
                    CustomToast.makeText("金额不能为0");
                    return;
                }

                Map map = new HashMap<>();
                map.put("bankUserName", item1);
                map.put("bankName", item2);
                map.put("bankCard", item3);
                // Bank details are saved before the request is sent, so they are filled in next
                // time even if the withdrawal fails; the amount is put into the map only after
                // this call.
                SPUtils.put(getContext(), KEY + getUserId_2(), map);

                map.put("withdrawalAmout", item4);
                tixianPresenter.tixian(map);
                break;
            case R.id.rlBack:
                finish();
                break;
        }
    }

    @Override
    public void onTSuccess() {
        // Going back to page 0 with a fresh load replaces the old rows, and the balance is fetched
        // again to reflect the withdrawal.
        mCurPage = 0;
        tixianListPresenter.findList(mCurPage, false);
        userInfoPresenter.findByUserId();
        CustomToast.makeText("操作成功");
    }

    @Override
    public void onTFailed(String message) {
        CustomToast.makeText(message);
    }

    @Override
    public void onFindSuccess(TixianBean tixianBean, boolean isLoadMore) {
        // A load-more result moves the counter on by one; a fresh load clears the rows and sets
        // the counter to 1, because page 0 has just arrived.
        if (isLoadMore) {
            srLayout.finishLoadMore();
            mCurPage++;
        } else {
            contentBeanList.clear();
            mCurPage = 1;
        }

        // The total is taken from every response, so the load-more check uses the latest count.
        mTotalPages = tixianBean.getTotalPages();
        contentBeanList.addAll(tixianBean.getContent());
        tixianAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFindFailed(String message) {
        // Stops the load-more spinner but leaves the page counter unchanged, so the next pull asks
        // for the same page again.
        srLayout.finishLoadMore();
        CustomToast.makeText(message);
    }

    @Override
    public void onFindByUserIdSuccess(UserBean userBean) {
        tvPrice.setText(TextHelp.getNum(userBean.getUsableDivideTotalAmount(), 2));
    }

    @Override
    public void onFindByUserIdFailed(String message) {

    }

}
