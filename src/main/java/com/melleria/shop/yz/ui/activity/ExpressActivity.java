/*
 * Shows tracking entries for one express number passed in the launching intent.
 * startExpressActivity builds that intent. initData checks the number, sets up the list, shows a
 * loading popup and queries the presenter, whose success or failure callback fills the list and
 * closes the popup. Tapping a phone number in a row opens a confirmation dialog and then the
 * dialer with that number.
 */
package com.melleria.shop.yz.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.melleria.shop.yz.base.BaseRecyclerActivity;
import com.melleria.shop.yz.entity.Express;
import com.melleria.shop.yz.presenter.ExpressPresenter;
import com.melleria.shop.yz.presenter.impl.ExpressPresenterImpl;
import com.melleria.shop.yz.ui.adapter.ExpressAdapter;
import com.melleria.shop.yz.ui.widget.DialogUtil;
import com.melleria.shop.yz.ui.widget.itemDecorations.OnlyTopItemDecoration;
import com.melleria.shop.yz.util.CustomToast;
import com.melleria.shop.yz.util.LogUtil;
import com.melleria.shop.yz.util.TextHelp;

import java.util.ArrayList;
import java.util.List;

public class ExpressActivity extends BaseRecyclerActivity implements ExpressPresenter.View {

    /**
     * Shared with ExpressAdapter; filled once by the success callback.
     */
    List<Express.ListBean> resultBeans = new ArrayList<>();
    ExpressAdapter expressAdapter;
    ExpressPresenter expressPresenter;
    BasePopupView loadingPopup;

    /**
     * The extra key "expressNo" must match the key that initData reads.
     */
    public static void startExpressActivity(Context context, String expressNo) {
        Intent intent = new Intent(context, ExpressActivity.class);
        intent.putExtra("expressNo", expressNo);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        super.initData();
        setTitleName("物流查询");
        String expressNo = getIntent().getStringExtra("expressNo");
        // When TextHelp.isNull reports no number, the method returns before the adapter, popup and
        // presenter are created, leaving the list empty.
        if (TextHelp.isNull(expressNo)) return;
        rcvList.setAdapter(expressAdapter = new ExpressAdapter(getContext(), resultBeans));
        rcvList.setLayoutManager(new LinearLayoutManager(getContext()));
        rcvList.addItemDecoration(new OnlyTopItemDecoration(30));
        // The popup stays open until one of the presenter callbacks dismisses it.
        loadingPopup = new XPopup.Builder(getContext())
                .asLoading("加载中")
                .show();
        expressPresenter = new ExpressPresenterImpl(this);
        expressPresenter.findMyOrderExpress(expressNo);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // The adapter is null when initData returned early, and in that case no phone listener is
        // attached.
        if (expressAdapter == null) return;
        expressAdapter.setCallPhoneListener(new ExpressAdapter.CallPhoneListener() {
            @Override
            public void onCallPhone(String phone) {
                // The dialer opens only after the user confirms in this dialog.
                DialogUtil.normalDialog(getContext(), "拨打电话", "确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callPhone(phone);
                    }
                });
            }


        });
    }


    public void callPhone(String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in and places no call, so no
        // call permission is required.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }


    @Override
    public void findOrderExpressSuccess(Express express) {
        LogUtil.e(express.getLogo() + "");
        resultBeans.addAll(express.getList());
        expressAdapter.notifyDataSetChanged();
        // The popup is closed 100 ms later via a post on its own view, and the success toast
        // appears at the same moment.
        loadingPopup.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadingPopup.dismiss();
                CustomToast.makeText("加载成功");
            }
        }, 100);

    }

    @Override
    public void findOrderExpressFailed(String err) {
        CustomToast.makeText(err);
        // On failure the error toast shows at once and the popup closes 100 ms later.
        loadingPopup.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadingPopup.dismiss();
            }
        }, 100);
    }
}
