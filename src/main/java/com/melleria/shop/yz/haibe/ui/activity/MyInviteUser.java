/*
 * Shows a list of user entries fetched through a presenter, with an empty-state view when the list
 * has nothing in it. initData creates the presenter, asks it for page 0 as a fresh load, and
 * attaches an adapter backed by contentBeanList. The presenter reports back through
 * onFindDownUserSuccess, which fills that same list in place and refreshes the adapter. On
 * failure, onFindDownUserFailed shows the message as a toast.
 */
package com.melleria.shop.yz.haibe.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.melleria.shop.yz.R;
import com.melleria.shop.yz.haibe.bean.DownUser;
import com.melleria.shop.yz.haibe.presenter.DownUserPresenter;
import com.melleria.shop.yz.haibe.presenter.impl.DownUserPresenterImpl;
import com.melleria.shop.yz.haibe.ui.BaseActivity;
import com.melleria.shop.yz.haibe.ui.adapter.MyInviteUserAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyInviteUser extends BaseActivity implements DownUserPresenter.View {

    @BindView(R.id.rcvInvites)
    RecyclerView rcvInvites;
    MyInviteUserAdapter myInviteUserAdapter;
    /**
     * The adapter gets this list instance, so the success callback has to mutate it in place
     * rather than replace it, or the adapter would keep showing the old list.
     */
    List<DownUser.ContentBean> contentBeanList = new ArrayList<>();
    DownUserPresenter downUserPresenter;
    /**
     * The page number sent with the request; initData uses it as the starting page.
     */
    int page = 0;

    @BindView(R.id.ll_nodata)
    View noData;

    @Override
    protected int initTitle() {
        return R.string.my_invite_title;
    }

    @Override
    protected int setLayout() {
        return R.layout.haibe_activity_my_invite_user;
    }

    @Override
    protected void initWidget() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        downUserPresenter = new DownUserPresenterImpl(this);
        downUserPresenter.findUser(page, false);
        myInviteUserAdapter = new MyInviteUserAdapter(getContext(), contentBeanList);
        rcvInvites.setAdapter(myInviteUserAdapter);
        rcvInvites.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public void onEventMainThread(Object o) {

    }

    @Override
    protected boolean initWhiteBarColor() {
        return true;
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
    public void onFindDownUserSuccess(DownUser obj, boolean loadMore) {
        // When loadMore is false the result replaces the list, otherwise it is appended: with 10
        // rows shown, a fresh result of 3 leaves 3 rows, while a load-more result of 3 gives 13.
        if (!loadMore) contentBeanList.clear();
        contentBeanList.addAll(obj.getContent());
        myInviteUserAdapter.notifyDataSetChanged();
        // The empty-state view is checked against the merged list, not the latest response, so an
        // empty load-more page keeps existing rows and stays hidden.
        noData.setVisibility(contentBeanList.size() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onFindDownUserFailed(String s) {
        // Only the message is shown; the current list and empty-state view are left as they were.
        toast(s);
    }
}
