/*
 * Lists the user's delivery addresses from ReceivePresenter and allows deleting one, making one
 * the default, or opening AddressEditorActivity to add one. A response arrives in onSuccess and is
 * passed to a main-looper Handler, which refills contentBeans and refreshes the adapter. isLoading
 * blocks a second delete or default request until a refresh or a presenter callback clears it.
 * When opened with isFromOrder, tapping a row returns that address as the activity result.
 */
package com.melleria.shop.yz.haibe.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melleria.shop.yz.R;
import com.melleria.shop.yz.haibe.bean.ReceiveBean;
import com.melleria.shop.yz.haibe.even.BaseEvent;
import com.melleria.shop.yz.haibe.presenter.ModityaddressPresenter;
import com.melleria.shop.yz.haibe.presenter.ReceivePresenter;
import com.melleria.shop.yz.haibe.presenter.impl.ModityaddressPresenterImpl;
import com.melleria.shop.yz.haibe.presenter.impl.ReceivePresenterImpl;
import com.melleria.shop.yz.haibe.ui.BaseActivity;
import com.melleria.shop.yz.haibe.ui.adapter.AddressAdapter;
import com.melleria.shop.yz.haibe.ui.dialog.DialogShow;

import java.util.ArrayList;
import java.util.List;

public class AddressManageActivity extends BaseActivity<BaseEvent> implements ReceivePresenter.View,
                                                                              ModityaddressPresenter.View {
  AddressAdapter       addressAdapter;
  @BindView(R.id.ll_nodata)
  LinearLayout         llNodata;
  ReceivePresenter     receivePresenter;
  ModityaddressPresenter     modityaddressPresenter;
  /**
   * The adapter's backing list; it is refilled in place so the adapter keeps the same reference.
   */
  List<ReceiveBean.DataBean> contentBeans = new ArrayList<>();
  @BindView(R.id.rcv_address)
  RecyclerView         rcvAddress;
  @BindView(R.id.tv_nodata)
  TextView             tvNodata;
  /**
   * The latest response, read by mHandler when it refreshes the list.
   */
  ReceiveBean    dataBean;
  private boolean isFromOrder = false;
  /**
   * The id of the address waiting for delete confirmation, taken from the clicked view's tag.
   */
  String delID = "";

  @Override
  protected int initTitle() {
    return R.string.address_manage;
  }

  @Override
  protected void initWidget() {

  }

  @Override
  protected boolean initWhiteBarColor() {
    return true;
  }

  @Override
  protected int setLayout() {
    return R.layout.activity_address_manage;
  }

  @Override
  protected void initListener() {
    addressAdapter.setOnItemClickListener(new AddressAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(int position) {
        // Row taps do nothing unless the screen was opened to pick an address; then the chosen
        // bean goes back under "address".
        if (isFromOrder) {
          ReceiveBean.DataBean dataBean = contentBeans.get(position);
          Intent intent = new Intent();
          intent.putExtra("address", dataBean);
          setResult(RESULT_OK, intent);
          finish();
        }
      }
    });
  }

  @Override
  public void onEventMainThread(BaseEvent event) {
    // Any event with id 321 reloads the list.
    if (event.getEventId() == 321) {
      receivePresenter.getReceiveAddress();
    }
  }

  @Override
  public void showMessage(String message) {

  }

  @Override
  public void showProgress() {

  }

  @Override
  public void hideProgress() {

  }

  @OnClick({ R.id.tv_add })
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.tv_add:

        skipActivity(AddressEditorActivity.class);
        break;
    }
  }

  @Override
  protected void initData() {
    tvNodata.setText("暂无地址数据");
    isFromOrder = getIntent().getBooleanExtra("isFromOrder", false);
    receivePresenter = new ReceivePresenterImpl(this);
    modityaddressPresenter = new ModityaddressPresenterImpl(this);
    // The first listener handles delete and the second handles set-default; each reads the address
    // id from the view tag.
    addressAdapter = new AddressAdapter(this, contentBeans, new View.OnClickListener() {
      @Override
      public void onClick(View v) {//删除
        if(isLoading) return;
        isLoading = true;
        // The dialog is shown with 29, the request code that onActivityResult checks for.
        DialogShow.dialog(getActivity(),"确定删除","取消","删除", 29);
        delID = v.getTag()+"";
      }
    }, new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if(isLoading) return;
        isLoading = true;
        modityaddressPresenter.modityDefault(v.getTag()+"");

      }
    });
    rcvAddress.setAdapter(addressAdapter);
    rcvAddress.setLayoutManager(new LinearLayoutManager(getContext()));
    receivePresenter.getReceiveAddress();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // The delete runs only when the result carries "click" true; delID is cleared whether or not
    // it ran.
    if (resultCode==RESULT_OK&&requestCode==29) {
      if(data.getBooleanExtra("click",false)){
        modityaddressPresenter.del(delID);
      }
      delID = "";
    }
  }


  @Override
  protected void onResume() {
    super.onResume();
    // The list reloads on every resume, so an address added in the editor appears on return.
    receivePresenter.getReceiveAddress();
  }

  @Override
  public void onBackPressed() {
    // Back always returns RESULT_OK with an empty intent.
    Intent intent = new Intent();
    setResult(RESULT_OK, intent);
    finish();
  }

  @Override
  public void finishActivity(boolean isFinish) {
    super.finishActivity(isFinish);
    if (isFinish) {
      Intent intent = new Intent();
      setResult(RESULT_OK, intent);
      finish();
    }
  }

  @Override
  public void onSuccess(ReceiveBean dataBean) {
    // Stores the response and posts message 1 so the list and adapter change on the main looper.
    this.dataBean = dataBean;
    Message msg = new Message();
    msg.what = 1;
    mHandler.sendMessage(msg);
  }

  @Override
  public void onFailed(String msg) {
    isLoading = false;
    makeText(msg);
    // The empty view appears only when no addresses are held, so a failed reload keeps any earlier
    // list on screen.
    llNodata.setVisibility(contentBeans.size() == 0 ? View.VISIBLE : View.GONE);
  }

  @Override
  public void onModitySuccess() {
    makeText("操作成功");
    isLoading = false;
    // A successful delete or set-default triggers a reload of the list.
    receivePresenter.getReceiveAddress();
  }

  @Override
  public void onModityFailed(String msg) {
    isLoading = false;
    makeText(msg);

  }

  /**
   * Built on the main looper, so list and view updates happen there whichever thread onSuccess
   * runs on.
   */
  Handler mHandler = new Handler(Looper.getMainLooper()) {
    @Override
    public void handleMessage(Message msg) {
      if (msg.what == 1) {
        contentBeans.clear();
        contentBeans.addAll(dataBean.getData());
        addressAdapter.notifyDataSetChanged();
        isLoading = false;
        llNodata.setVisibility(contentBeans.size() == 0 ? View.VISIBLE : View.GONE);
      }
    }
  };

  /**
   * Set by the delete and default clicks, and cleared by the refresh, onFailed, onModitySuccess
   * and onModityFailed.
   */
  private boolean isLoading = false;

}
