/*
 * Fetches one configuration entry by key and returns it to the view together with that key.
 * onGetBlletin appends the key to the config URL and stores it in a field. onRequestSuccess then
 * uses that field to tell the view which entry the parsed ConfigBean belongs to.
 */
package com.melleria.shop.yz.haibe.presenter.impl;

import com.google.gson.Gson;
import com.melleria.shop.yz.base.BasePresenter;
import com.melleria.shop.yz.haibe.bean.ConfigBean;
import com.melleria.shop.yz.haibe.presenter.ConfigPresenter;

import okhttp3.Request;

public class ConfigPresenterImpl extends BasePresenter implements ConfigPresenter {

    View view;

    public ConfigPresenterImpl(View view) {
        this.view = view;
    }

    /**
     * Holds the last requested key; a new call made before the previous reply arrives replaces it.
     */
    String key;
    @Override
    public void onGetBlletin(String key) {
        this.key = key;
        build(new Request.Builder().url("http://api.backend.example/api/app/haibe/config/" + key));
    }

    @Override
    protected boolean addToken() {
        return true;
    }

    @Override
    protected void onRequestSuccess(String t) {
        ConfigBean configBean = new Gson().fromJson(t, ConfigBean.class);
        view.onFindBulletinSuccess(configBean, key);
    }

    @Override
    protected void onRequestFlied(int code, String msg) {
        view.onFindBulletinFailed(msg);
    }

    @Override
    protected void onRequestAfter(int code) {

    }

    @Override
    protected void onRequestError(Exception e) {
        view.onFindBulletinFailed("网络错误");
    }
}
