/*
 * Sends address-change requests for the signed-in user and reports the outcome to the view.
 * putDefault posts a parameter object as JSON, and del issues a DELETE with the id in the path.
 * Both share the same result hooks, so success and failure reach the view the same way whichever
 * request was sent.
 */
package com.melleria.shop.yz.presenter.impl;

import com.melleria.shop.yz.base.BasePresenter;
import com.melleria.shop.yz.model.UpdateDefaultAddressParam;
import com.melleria.shop.yz.presenter.ChangeAddressPresenter;

import okhttp3.Request;
import okhttp3.RequestBody;

public class ChangeAddressPresenterImpl extends BasePresenter implements ChangeAddressPresenter {
    View view;

    public ChangeAddressPresenterImpl(View view) {
        this.view = view;
    }

    @Override
    protected boolean addToken() {
        return true;
    }

    @Override
    protected void onRequestSuccess(String json) {
        // Reports 1 for either request; the response text is not read.
        view.onChangeSuccess(1);
    }

    @Override
    protected void onRequestFlied(int code, String error) {
        view.onChangeFailed(error);
    }

    @Override
    protected void onRequestAfter(int tag) {

    }

    @Override
    protected void onRequestError(Exception e) {
        view.onChangeFailed("网络错误");
    }

    @Override
    public void putDefault(UpdateDefaultAddressParam param) {
        String json=toJson(param);
        build(new Request.Builder().url("http://shop-api.example/api/app/receiverAddress/updateDefaultAddress")
                .post(RequestBody.create(getMediaType(),json)));
    }

    @Override
    public void del(int id) {
        build(new Request.Builder().delete().url("http://shop-api.example/api/app/receiverAddress/deleteAddress/"+id));
    }
}
