/*
 * Shows a paged, pull-to-refresh list of merchant cards filtered by one of four sort tabs and an
 * optional merchant type. Every request sends the shared mapParam map through
 * MerchantCardPresenter, and findMerchantCardSuccess either replaces or appends rows in
 * contentBeans. Coordinates come from a JSON value cached in SPUtils or, when that is absent, from
 * a location lookup whose callback saves them and reloads the list. The merchant types fill a
 * popup whose selection sets or clears the type filter. Both presenters must exist before setTab
 * runs, because setTab sends a request immediately.
 */
package com.melleria.shop.yz.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupPosition;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.melleria.shop.yz.R;
import com.melleria.shop.yz.base.BaseRecyclerNoToolActivity;
import com.melleria.shop.yz.base.BaseView;
import com.melleria.shop.yz.entity.CardTrickBean;
import com.melleria.shop.yz.entity.MerchantBean;
import com.melleria.shop.yz.entity.MerchantCard;
import com.melleria.shop.yz.entity.MerchantType;
import com.melleria.shop.yz.other.CardHomeEvent;
import com.melleria.shop.yz.presenter.MerchantCardPresenter;
import com.melleria.shop.yz.presenter.MerchantTypePresenter;
import com.melleria.shop.yz.presenter.impl.MerchantCardPresenterImpl;
import com.melleria.shop.yz.presenter.impl.MerchantTypePresenterImpl;
import com.melleria.shop.yz.ui.adapter.MerchantAdapter;
import com.melleria.shop.yz.ui.popup.TypeWindow;
import com.melleria.shop.yz.ui.widget.itemDecorations.HomeSpaceItemDecoration;
import com.melleria.shop.yz.util.CustomToast;
import com.melleria.shop.yz.util.LocationHelper;
import com.melleria.shop.yz.util.SPUtils;
import com.melleria.shop.yz.util.TextHelp;
import com.melleria.shop.yz.util.permission.PermissionManage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class CardTricksActivity extends BaseRecyclerNoToolActivity
    implements MerchantCardPresenter.View, AMapLocationListener,
    BaseView, MerchantTypePresenter.View, TypeWindow.onClickItemListener {
  @BindView(R.id.llTab)
  LinearLayout llTab;
  /**
   * The order tvItem1 to tvItem4 matches setTab positions 0 to 3.
   */
  @BindViews({R.id.tvItem1, R.id.tvItem2, R.id.tvItem3, R.id.tvItem4})
  List<TextView> tvItems;
  @BindView(R.id.tvTitle)
  TextView tvTitle;
  /**
   * Only created when there are no cached coordinates, which is why onDestroy checks it for null.
   */
  private LocationHelper mapHelper;
  TypeWindow typeWindow;
  MerchantTypePresenter merchantTypePresenter;
  MerchantAdapter merchantAdapter;
  MerchantCardPresenter merchantCardPresenter;
  /**
   * The tab that is currently highlighted; it is null until the first setTab call.
   */
  TextView tvItem;
  /**
   * Query parameters shared by all list requests (page, cardTypeSort, and optionally
   * merchantTypeId, longitude and latitude); each handler edits the map in place and sends all of
   * it.
   */
  Map<String, String> mapParam = new HashMap<>();
  /**
   * When it is not empty, index 0 is always the added all-types entry, so the server's types start
   * at index 1.
   */
  List<MerchantType.DataBean> dataBeans = new ArrayList<>();
  List<CardTrickBean> contentBeans = new ArrayList<>();
  /**
   * Built on the first title tap and reused for every later tap.
   */
  BasePopupView basePopupView = null;

  @Override
  protected void initData() {
    super.initData();
    // Both presenters are created before setTab below, because setTab sends a list request at
    // once.
    merchantCardPresenter = new MerchantCardPresenterImpl(this);
    merchantTypePresenter = new MerchantTypePresenterImpl(this);
    // Holds coordinates saved by onLocationChanged; when they are present, no location lookup is
    // started and mapHelper stays null.
    String title = (String) SPUtils.get(this, "itudeJson", "");
    if (!TextHelp.isNull(title)) {
      MerchantBean bean=   new Gson().fromJson(title,MerchantBean.class);
      mapParam.put("longitude", "" + bean.getLongitude());
      mapParam.put("latitude", "" + bean.getLatitude());
    } else {
      mapHelper = new LocationHelper(this, this, this);
      // If the permission check fails, list requests carry no coordinates.
      if (PermissionManage.hasPermission(this, "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")) {
        Log.d(TAG, "initData: 启动定位");
        mapHelper.init();
      } else {
        Log.d(TAG, "initData: 无定位权限");
      }
    }
    merchantTypePresenter.findType();
    // The starting tab comes from the launching intent and defaults to 0; this call also sends the
    // first list request.
    setTab(getIntent().getIntExtra("index", 0));
    merchantAdapter = new MerchantAdapter(getContext(), contentBeans);
    rcvList.setAdapter(merchantAdapter);
    rcvList.addItemDecoration(new HomeSpaceItemDecoration(20, 30));
    rcvList.setLayoutManager(new LinearLayoutManager(getContext()));
  }

  @Override
  protected void initWidget() {
    super.initWidget();
    srLayout.setEnableLoadMore(true);
    srLayout.setEnableRefresh(true);
  }

  @Override
  protected void initListener() {
    super.initListener();
    merchantAdapter.setOnItemClickListener(new MerchantAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(int position) {
        // Positions index contentBeans directly, the same list object the adapter was built with.
        CardTrickBean bean = contentBeans.get(position);
        Intent intent = new Intent(getContext(), MerchantDetailsActivity.class);
        intent.putExtra("merchantId", bean.getMerchantId());
        startActivity(intent);
      }

      @Override
      public void onItemCardFaceClick(int position, CardTrickBean.CardFaceListBean faceListBean) {
        CardTrickBean bean = contentBeans.get(position);
        Intent intent = new Intent(getContext(), CardDetailsActivity.class);
        // The details screen gets the card id, the id of the tapped face, and the from value
        // "merchant".
        intent.putExtra("cardId", bean.getId());
        intent.putExtra("from", "merchant");
        intent.putExtra("faceId", faceListBean.getId());
        startActivity(intent);

      }
    });
  }

  @Override
  protected int getViewId() {
    return R.layout.activity_card_tricks;
  }


  @Override
  public void refreshListener(@NonNull RefreshLayout refreshLayout) {
    super.refreshListener(refreshLayout);
    // Page numbers sent to the server start at 0, so a refresh always asks for page 0.
    mCurPage = 0;
    mapParam.put("page", "" + mCurPage);
    merchantCardPresenter.findMerchantCard(mapParam, 1);
  }

  @Override
  public void loadMoreListener(@NonNull RefreshLayout refreshLayout) {
    super.loadMoreListener(refreshLayout);
    // Here mCurPage is the next page to fetch, as advanced by findMerchantCardSuccess.
    mapParam.put("page", "" + mCurPage);
    // The only call that passes the extra true; every other call asks for a fresh first page.
    merchantCardPresenter.findMerchantCard(mapParam, 1, true);
  }

  @OnClick({R.id.rlItem1, R.id.rlItem2, R.id.rlItem3, R.id.rlItem4, R.id.rlBack, R.id.rlTitleName,R.id.rlSearch})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.rlItem1:
        setTab(0);
        break;
      case R.id.rlItem2:
        setTab(1);
        break;
      case R.id.rlItem3:
        setTab(2);
        break;
      case R.id.rlItem4:
        setTab(3);
        break;
      case R.id.rlBack:
        finish();
        break;
      case R.id.rlTitleName:
        // dataBeans stays empty until the type request succeeds, and typeWindow is created in that
        // same callback, so passing this check also means typeWindow exists.
        if(TextHelp.isNull(dataBeans)){
          CustomToast.makeText("无法获取到商家分类");
          return;
        }

        // Anchored at llTab and opened below it; it is built only once and shown again on later
        // taps.
        if (basePopupView==null){
          basePopupView = new XPopup.Builder(getContext())
              .popupPosition(PopupPosition.Bottom)
              .atView(llTab)
              .asCustom(typeWindow);
        }

        basePopupView.show();
        break;
      case R.id.rlSearch:
        Intent intent= new Intent(getContext(),SearchActivity.class);
        intent.putExtra("from","card");
        startActivity(intent);
        break;
    }
  }

  @Override
  public void onFindMErchantFailed(String msg) {

  }

  @Override
  public void findMerchantCardFailed(String msg) {
    // Both finishes are called because the failure may belong to either a refresh or a load-more.
    srLayout.finishRefresh();
    srLayout.finishLoadMore();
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
  public void onLikeItemClick(int position) {
    // Choosing a type restarts at page 0 and keeps the current cardTypeSort.
    mCurPage = 0;
    mapParam.put("page", "" + mCurPage);
    MerchantType.DataBean bean = dataBeans.get(position);
    // Position 0 is the all-types entry, so the type filter is removed instead of set.
    if (position == 0) {
      mapParam.remove("merchantTypeId");
    } else {
      mapParam.put("merchantTypeId", "" + bean.getId());
    }
    tvTitle.setText(TextHelp.getString(bean.getName()));
    merchantCardPresenter.findMerchantCard(mapParam, 1);
  }


  private void setTab(int position) {
    // tvItem is null only before the first call, so there is no earlier tab to reset.
    if (tvItem != null) {
      tvItem.setTextColor(getResources().getColor(R.color.text_color_000000));
    }
    tvItems.get(position).setTextColor(getResources().getColor(R.color.meun_color_f5222d));
    tvItem = tvItems.get(position);
    mCurPage = 0;
    mapParam.put("page", "" + mCurPage);
    // Only the sort key changes; coordinates and any merchantTypeId already in mapParam stay in
    // place.
    switch (position) {
      case 0://最新
        mapParam.put("cardTypeSort", "news");
        break;
      case 1://推荐
        mapParam.put("cardTypeSort", "isRecommend");
        break;
      case 2://折扣
        mapParam.put("cardTypeSort", "discount");
        break;
      case 3://热销
        mapParam.put("cardTypeSort", "hot");
        break;
    }
    merchantCardPresenter.findMerchantCard(mapParam, 1);
  }

  @Override
  public void findMerchantCardSuccess(MerchantCard merchantCard, int pageSize, boolean isMore) {
    // mCurPage ends up as the next page to request: a fresh result for page 0 sets it to 1, and a
    // following load-more for page 1 raises it to 2.
    mTotalPages = merchantCard.getTotalPages();
    if (isMore) {
      srLayout.finishLoadMore();
      mCurPage++;
    } else {
      srLayout.finishRefresh();
      this.mCurPage = 1;
      // Old rows are dropped only for a fresh first page; a load-more result is appended.
      contentBeans.clear();
    }
    contentBeans.addAll(merchantCard.getContent());
    merchantAdapter.notifyDataSetChanged();
    // The no-data view is shown when the list has no rows after this response.
    llNoData.setVisibility(TextHelp.isNull(contentBeans) ? View.VISIBLE : View.GONE);
  }


  @Override
  public void onLocationChanged(final AMapLocation amapLocation) {
    try {
      // The fix is handed to a Handler and handled in handleMessage, which saves it, posts an
      // event and reloads the list.
      Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
          super.handleMessage(msg);
          AMapLocation mapLocation = (AMapLocation) msg.obj;
          // An error code of 0 means a successful fix; any other code only logs the error.
          if (mapLocation.getErrorCode() == 0) {
            double itude = mapLocation.getLatitude();
            double etude = mapLocation.getLongitude();
            String address = mapLocation.getDistrict();
            MerchantBean titleBean = new MerchantBean();
            titleBean.setLatitude(itude);
            titleBean.setLongitude(etude);
            titleBean.setTitle(address);
            // Saved as JSON under itudeJson, which initData reads on a later launch so that it can
            // skip the location lookup.
            SPUtils.put(CardTricksActivity.this, "itudeJson", new Gson().toJson(titleBean));
            Log.e(TAG, "handleMessage: " + titleBean.toString());
            EventBus.getDefault().post(CardHomeEvent.getInstance(30001));
            // The list is fetched again from page 0 with the new coordinates.
            mapParam.put("longitude", "" + titleBean.getLongitude());
            mapParam.put("latitude", "" + titleBean.getLatitude());
            mCurPage = 0;
            mapParam.put("page", "" + mCurPage);
            merchantCardPresenter.findMerchantCard(mapParam, 1);
          } else {
            //定位错误时所显示的信息，方便找到原因。
            Log.e("AmapError", "location Error, ErrCode:"
                + mapLocation.getErrorCode() + ", errInfo:"
                + mapLocation.getErrorInfo());
          }
        }
      };
      Message msg = new Message();
      msg.obj = amapLocation;
      mHandler.sendMessage(msg);
    } catch (Exception e) {
      e.printStackTrace();
    }


  }

  @Override
  public void onFindMerchantTypeSuccess(MerchantType merchantType) {
    dataBeans.clear();
    // This added first entry is what lets onLikeItemClick treat position 0 as no type filter.
    dataBeans.add(new MerchantType.DataBean("全部卡券"));
    dataBeans.addAll(merchantType.getData());
    // The window is created once with this list object; later results refill that same list
    // without making a new window.
    if (typeWindow == null) {
      typeWindow = new TypeWindow(getContext(), dataBeans, this);
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // mapHelper exists only when initData started a location lookup.
    if (mapHelper != null) mapHelper.destroy();
  }

}
