/*
 * Lists the user's invite history and gates entry to the invite-code screen behind real-name
 * verification. initData requests the history; the reply is stored and posted as message 1 to the
 * main-looper handler mInvite, which fills InviteAdapter. Tapping the adapter's user entry
 * requests a verification token, whose reply arrives as message 2. There isCheck decides whether
 * the handler opens MyInviteActivity with the stored history, shows a dialog, or starts RPSDK
 * verification and reports its outcome through realAuthStatusPersenter.
 */
package com.melleria.shop.yz.haibe.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.security.rp.RPSDK;
import com.melleria.shop.yz.R;
import com.melleria.shop.yz.haibe.bean.InviteHistory;
import com.melleria.shop.yz.haibe.bean.VerifiedReal;
import com.melleria.shop.yz.haibe.presenter.InviteHistoryPresenter;
import com.melleria.shop.yz.haibe.presenter.RealAuthPresenter;
import com.melleria.shop.yz.haibe.presenter.RealAuthStatusPersenter;
import com.melleria.shop.yz.haibe.presenter.impl.InviteHistoryPresenterImpl;
import com.melleria.shop.yz.haibe.presenter.impl.RealAuthPresenterImpl;
import com.melleria.shop.yz.haibe.presenter.impl.RealAuthStatusPersenterImpl;
import com.melleria.shop.yz.haibe.ui.BaseActivity;
import com.melleria.shop.yz.haibe.ui.adapter.InviteAdapter;
import com.melleria.shop.yz.ui.widget.DialogUtil;
import com.melleria.shop.yz.ui.widget.itemDecorations.RCVItemDecoration;
import com.melleria.shop.yz.util.CustomToast;
import com.melleria.shop.yz.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class MyInviteActivity2 extends BaseActivity implements InviteHistoryPresenter.View, RealAuthPresenter.View, RealAuthStatusPersenter.View {

    @BindView(R.id.rcvInvites)
    RecyclerView rcvInvites;
    /**
     * Created in initData; initListener dereferences it, so initListener must run after initData.
     */
    InviteAdapter inviteAdapter;

    List<InviteHistory.DataBean.InviteUserListBean> list = new ArrayList<>();


    InviteHistoryPresenter inviteHistoryPresenter;
    RealAuthPresenter realAuthPresenter;
    RealAuthStatusPersenter realAuthStatusPersenter;

    InviteHistory inviteHistory;
    VerifiedReal verifiedReal;
    /**
     * False means the next token reply only checks the status; true means it starts RPSDK
     * verification. The dialog button sets it true and the adapter's user callback sets it false.
     */
    private boolean isCheck = false;

    @Override
    protected int setLayout() {
        return R.layout.activity_invite_code2;
    }

    @Override
    protected int initTitle() {
        return R.string.my_invite_code2;
    }

    @Override
    protected void initListener() {

        inviteAdapter.setOnClickItemListener(new InviteAdapter.OnClickItemListener() {
            @Override
            public void onInviteClickListener() {
                skipActivity(MyInviteUser.class);
            }

            @Override
            public void onMyUserListener() {
                isCheck = false;
                // Each tap requests a fresh token; the result is handled in handler case 2.
                realAuthPresenter.getRealAuthToken();


            }
        });

    }

    @Override
    protected boolean initWhiteBarColor() {
        return false;
    }

    @Override
    protected void initData() {

        inviteHistoryPresenter = new InviteHistoryPresenterImpl(this);
        realAuthPresenter = new RealAuthPresenterImpl(this);
        realAuthStatusPersenter = new RealAuthStatusPersenterImpl(this);

        // The reply also becomes the extra passed to MyInviteActivity, so opening that screen
        // before it arrives passes null.
        inviteHistoryPresenter.findHistory(0, 1000);

        inviteAdapter = new InviteAdapter(getContext());
        rcvInvites.setAdapter(inviteAdapter);
        rcvInvites.setLayoutManager(new LinearLayoutManager(getContext()));
        // Item spacing of 20, 18, 18 and 0 dp, converted to pixels for the current density.
        rcvInvites.addItemDecoration(new RCVItemDecoration(DensityUtils.dp2px(getContext(), 20), DensityUtils.dp2px(getContext(), 18), DensityUtils.dp2px(getContext(), 18), 0));


    }


    @Override
    protected void initWidget() {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void showProgress() {

    }


    @Override
    public void hideProgress() {

    }

    @Override
    public void onEventMainThread(Object event) {

    }

    @Override
    public void onFindInviteHistorySuccess(InviteHistory bean) {
        // Kept for both the adapter and the intent extra; the handler reads it back on the main
        // thread.
        this.inviteHistory = bean;
        Message msg = new Message();
        msg.what = 1;
        mInvite.sendMessage(msg);
    }

    @Override
    public void onFindInviteHistoryFailed(String message) {
        // On failure only a toast appears and the adapter keeps what it had.
        CustomToast.makeText(message);
    }

    @Override
    public void onGetTokenSuccess(VerifiedReal verifiedReal) {
        // The token reply goes through message 2 so dialogs and RPSDK start on the main thread.
        this.verifiedReal = verifiedReal;
        Message msg = new Message();
        msg.what = 2;
        mInvite.sendMessage(msg);
    }

    @Override
    public void onGetTokenFailed(String message) {

    }

    @Override
    public void onAuthSuccess() {

    }

    @Override
    public void onAuthFailed(String message) {

    }

    @OnClick(R.id.tvMyInvite)
    public void onClick(View view) {
        if (view.getId() == R.id.tvMyInvite) {
            skipActivity(InviteHistorysActivity.class);
        }
    }

    Handler mInvite = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    inviteAdapter.setInviteHistory(inviteHistory.getData());
                    break;
                case 2:
                    // A token reply with null data is ignored.
                    VerifiedReal.DataBean dataBean = verifiedReal.getData();
                    if (dataBean != null) {
                        if (!isCheck) {
                            // With isCheck false the status alone decides: SUCCESS opens
                            // MyInviteActivity with the history as "bean". Any other status shows
                            // a dialog whose button sets isCheck and asks for a new token, so that
                            // reply falls through to RPSDK.
                            if ("SUCCESS".equals(dataBean.getStatus())) {
                                Intent intent = new Intent(getContext(), MyInviteActivity.class);
                                intent.putExtra("bean", inviteHistory);
                                skipActivity(intent);
                            } else {
                                DialogUtil.normalDialog(getContext(), "实名认证后可以邀请用户", "去认证", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        isCheck = true;
                                        realAuthPresenter.getRealAuthToken();
                                    }
                                });
                            }
                            // Returns before super.handleMessage, whose default Handler
                            // implementation does nothing.
                            return;
                        }
                        // Reached only for the token requested from the dialog button, when
                        // isCheck is true.
                        RPSDK.start(dataBean.getMessage(), getContext(), new RPSDK.RPCompletedListener() {
                            @Override
                            public void onAuditResult(RPSDK.AUDIT audit, String s) {
                                // Outcomes map to uploaded codes: pass 1, fail 3, not verified -1;
                                // any other AUDIT value uploads nothing.
                                if (audit == RPSDK.AUDIT.AUDIT_PASS) {
                                    //认证通过
                                    realAuthStatusPersenter.uploadStatus(1);
                                } else if (audit == RPSDK.AUDIT.AUDIT_FAIL) {  //认证不通过
                                    realAuthStatusPersenter.uploadStatus(3);
                                } else if (audit == RPSDK.AUDIT.AUDIT_NOT) {   //未认证
                                    realAuthStatusPersenter.uploadStatus(-1);
                                }
                            }
                        });
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };

}
