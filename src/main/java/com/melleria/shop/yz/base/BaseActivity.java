/*
 * Base for the app's activities: it fixes the order of lifecycle setup and offers helpers for
 * images, navigation and values stored through SPUtils. onCreate sets the layout from getViewId,
 * locks portrait, binds views with ButterKnife, registers the activity with ActivityManagerUtils,
 * then calls initData, initWidget and initListener in that order; onDestroy calls finishActivity
 * for it. The stored user id, token and client id use MyApplication's key constants, shared with
 * BasePresenter. mCurPage and mTotalPages hold paging state that BaseRecyclerActivity reads.
 */
package com.melleria.shop.yz.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.melleria.shop.yz.MyApplication;
import com.melleria.shop.yz.R;
import com.melleria.shop.yz.util.ActivityManagerUtils;
import com.melleria.shop.yz.util.BlankUtil;
import com.melleria.shop.yz.util.SPUtils;
import com.melleria.shop.yz.util.TextHelp;

public abstract class BaseActivity<T> extends AppCompatActivity {

    public String TAG = this.getClass().getName();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind, which looks the bound views up in
        // it; the init hooks run after binding so they can use bound fields.
        setContentView(getViewId());
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ButterKnife.bind(this);
        ActivityManagerUtils.getInstance().addActivity(this);
        initData();
        initWidget();
        initListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 获取布局id
     */
    protected abstract int getViewId();

    /**
     * 初始化数据
     */
    protected abstract void initData();

    /**
     * 初始化控件
     */
    protected abstract void initWidget();

    protected abstract void initListener();
    /**
     * 加载图片
     */
    public void loadImage(String url , ImageView imageView) {
        // The same drawable shows while loading and when the load fails; the url goes through
        // BlankUtil.getString first.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.loadimage)
                .error(R.drawable.loadimage);
        Glide.with(getContext())
                .load(BlankUtil.getString(url))
                .apply(requestOptions)
                .into(imageView);
    }
    //加页数
    public int mCurPage = 0;
    //数据总页数
    public int mTotalPages;

    public String getString(String... str) {
        return TextHelp.getStrings(str);
    }

    public boolean getLoginStatus() {
        return SPUtils.getLoginStatus(this.getContext());
    }

    public void setShowWhenLocked(boolean showWhenLocked) {
        super.setShowWhenLocked(showWhenLocked);
    }


    public void setUserId(Integer user_id) {
        SPUtils.put(getContext(), MyApplication.USER_ID, user_id);
    }

    public Integer getUserId_2() {
        // Returns -1 when no user id is stored; the cast expects the stored value to be an
        // Integer.
        return (Integer) SPUtils.get(getContext(), MyApplication.USER_ID, -1);
    }

    public void setToken(String token) {
        SPUtils.put(getContext(), MyApplication.ACCESS_TOKEN, token);
    }

    public String getToken() {
        // Always starts with "bearer "; with no token stored the default gives "bearer 1", unlike
        // BasePresenter.getToken, which gives "bearer " alone.
        return "bearer " + SPUtils.get(getContext(), MyApplication.ACCESS_TOKEN, "1");
    }

    public void setClientId(String token) {
        SPUtils.put(getContext(), MyApplication.CLIENT_ID, token);
    }

    public String getCLientId() {
        // Empty string when no client id has been stored.
        return (String) SPUtils.get(getContext(), MyApplication.CLIENT_ID, "");
    }

    /**
     * 获取上下文对象
     */
    public Context getContext() {
        // The activity is its own context, so the helpers above pass it to SPUtils and Glide.
        return this;
    }

    /**
     * 跳转Activity
     */
    public void skipActivity(Class act) {
        startActivity(new Intent(this, act));
    }

    /**
     * 跳转Activity
     */
    public void skipActivity(Intent intent) {
        startActivity(intent);
    }

    public void skipActivityForResult(Class act, int code) {
        startActivityForResult(new Intent(this, act), code);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the addActivity call in onCreate.
        ActivityManagerUtils.getInstance().finishActivity(this);
    }
}
