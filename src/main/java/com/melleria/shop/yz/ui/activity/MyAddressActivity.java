/*
 * Lists the user's saved addresses and handles picking, deleting, choosing a default and opening
 * the editor. AddressPresenter loads the list: onResume asks for it, and onFindAddressSuccess
 * refills contentBeans, which the adapter shares, and then notifies the adapter.
 * ChangeAddressPresenter handles deletes and default changes, and each success reloads the list.
 * When the "from" extra is "confirmOrder", tapping a row returns that address as the result.
 */
package com.melleria.shop.yz.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.melleria.shop.yz.R;
import com.melleria.shop.yz.base.BaseActivity;
import com.melleria.shop.yz.entity.UserAddress;
import com.melleria.shop.yz.model.UpdateDefaultAddressParam;
import com.melleria.shop.yz.presenter.AddressPresenter;
import com.melleria.shop.yz.presenter.ChangeAddressPresenter;
import com.melleria.shop.yz.presenter.impl.AddressPresenterImpl;
import com.melleria.shop.yz.presenter.impl.ChangeAddressPresenterImpl;
import com.melleria.shop.yz.ui.adapter.AddressAdapter;
import com.melleria.shop.yz.ui.widget.DialogUtil;
import com.melleria.shop.yz.util.CustomToast;
import com.melleria.shop.yz.util.TextHelp;

import java.util.ArrayList;
import java.util.List;

public class MyAddressActivity extends BaseActivity implements AddressPresenter.View, ChangeAddressPresenter.View {
    @BindView(R.id.rcvAddress)
    RecyclerView rcvAddress;

    AddressAdapter addressAdapter;
    /**
     * The adapter gets this same list instance, so it must be changed in place (clear/addAll) and
     * never reassigned, or the adapter keeps showing the old list.
     */
    List<UserAddress> contentBeans = new ArrayList<UserAddress>();

    AddressPresenter addRessPresenter;

    ChangeAddressPresenter changeAddressPresenter;

    /**
     * Read in initData; the only value checked is "confirmOrder".
     */
    private String from = "";

    @Override
    protected int getViewId() {
        return R.layout.address_activity;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume shows additions and edits made in AddAddressActivity once the
        // user comes back here.
        addRessPresenter.findAddress(getUserId_2());

    }

    @Override
    protected void initData() {
        from = getIntent().getStringExtra("from");
        addRessPresenter = new AddressPresenterImpl(this);
        changeAddressPresenter = new ChangeAddressPresenterImpl(this);
        addressAdapter = new AddressAdapter(this, contentBeans);
        rcvAddress.setAdapter(addressAdapter);
        rcvAddress.setLayoutManager(new LinearLayoutManager(this));

    }

    @Override
    protected void initWidget() {

    }

    @Override
    protected void initListener() {
        addressAdapter.setAddressListener(new AddressAdapter.AddressListener() {
            @Override
            public void onItemClick(int position) {
                // With any other "from", including none, a row tap does nothing.
                if ("confirmOrder".equals(TextHelp.getString(from))) {
                    Intent intent = new Intent();
                    // The UserAddress goes into the result intent as an extra, so the caller reads
                    // it under the "address" key.
                    intent.putExtra("address", contentBeans.get(position));
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }

            @Override
            public void onDelete(final int id) {
                // The delete request is sent only after the user confirms in the dialog.
                DialogUtil.normalDialog(MyAddressActivity.this, "删除地址", "确认删除", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        changeAddressPresenter.del(id);
                    }
                });

            }

            @Override
            public void onCheckDefault(int id) {
                UpdateDefaultAddressParam updateDefaultAddressParam = new UpdateDefaultAddressParam();
                updateDefaultAddressParam.setId(id);
                updateDefaultAddressParam.setDefaultAddress(true);
                // Only the chosen id is marked default; the reload in onChangeSuccess then
                // refreshes every row.
                changeAddressPresenter.putDefault(updateDefaultAddressParam);
            }

            @Override
            public void onModify(UserAddress userAddress) {

                Intent intent = new Intent();
                intent.setClass(MyAddressActivity.this, AddAddressActivity.class);
                intent.putExtra("bean", userAddress);
                // "bean" is put even when null, but "addressId" only when there is an address.
                if (userAddress != null) {
                    intent.putExtra("addressId", userAddress.getId());
                }
                skipActivity(intent);
            }
        });

    }

    @OnClick({R.id.rlBack, R.id.tvAdd})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlBack:
                finish();
                break;
            case R.id.tvAdd:
                Intent intent = new Intent();
                intent.setClass(this, AddAddressActivity.class);
                // -1 marks a new address, unlike onModify, which passes the real id.
                intent.putExtra("addressId", -1);
                skipActivity(intent);
                break;
        }
    }

    @Override
    public void onFindAddressSuccess(List<UserAddress> list) {
        contentBeans.clear();
        contentBeans.addAll(list);
        // notifyDataSetChanged redraws the whole list, which suits a full replacement.
        addressAdapter.notifyDataSetChanged();

    }

    @Override
    public void onFindAddressFailed(String msg) {
        CustomToast.makeText(msg);

    }

    @Override
    public void onChangeSuccess(int id) {
        // The id argument is not used; the whole list is fetched again after any delete or default
        // change.
        addRessPresenter.findAddress(getUserId_2());

        CustomToast.makeText("操作成功");
    }

    @Override
    public void onChangeFailed(String msg) {
        CustomToast.makeText(msg);

    }
}
