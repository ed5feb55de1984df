/*
 * Base for the app's fragments, running the same init order as BaseActivity once the host activity
 * exists. onCreate keeps the host activity in mContext, onCreateView inflates bindLayout(), and
 * onActivityCreated binds views to that root before calling initData, initWidget and initListener.
 * isLogin reads the stored token, and the skipActivity overloads start activities from the
 * fragment.
 */
package com.melleria.shop.yz.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.melleria.shop.yz.MyApplication;
import com.melleria.shop.yz.util.SPUtils;
import com.melleria.shop.yz.util.TextHelp;

public abstract class BaseFragment extends Fragment {

    public final String TAG = this.getClass().getName();
    protected Context mContext;
    protected Unbinder unbinder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Captured once here; skipActivity(Class) builds its intent from it.
        mContext = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the root's layout_ attributes have no parent layout to apply
        // to.
        return LayoutInflater.from(getActivity()).inflate(bindLayout(), null);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Binds against the root returned by onCreateView; the returned Unbinder is kept in
        // unbinder.
        unbinder = ButterKnife.bind(this, getView());
        initData();
        initWidget();
        initListener();
    }

    public boolean isLogin() {
        // Logged in means a non-empty access token is stored, as judged by TextHelp.isNull.
        String accessToken = (String) SPUtils.get(getContext(), MyApplication.ACCESS_TOKEN, "");
        return !TextHelp.isNull(accessToken);
    }

    protected abstract void initListener();

    /**
     * 绑定Layout
     */
    public abstract int bindLayout();

    /**
     * 初始化数据
     */
    public abstract void initData();

    /**
     * 初始化控件
     */
    public abstract void initWidget();

    public void logout() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }


    public void skipActivity(Intent intent) {
        startActivity(intent);
    }

    public void skipActivity(Class act) {
        startActivity(new Intent(mContext, act));
    }
}
