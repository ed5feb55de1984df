/*
 * Shows the user's favourited commodities or browsing trail in a two-column grid, chosen by the
 * boolean intent extra "isCollection", which defaults to true. Every load goes through
 * FindCollectionPresenter with the shared query map. A plain load replaces the list and a
 * load-more appends to it, and both arrive in onFindCollectionSuccess. The favourite toggle on an
 * item goes through CollectionPresenter, and its onSuccess reloads the first page. The presenters
 * and the adapter are created in initData, and onResume, the listeners and the callbacks all use
 * them.
 */
package com.melleria.shop.yz.ui.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.melleria.shop.yz.base.BaseRecyclerActivity;
import com.melleria.shop.yz.entity.CollectionBean;
import com.melleria.shop.yz.entity.Commodity;
import com.melleria.shop.yz.presenter.CollectionPresenter;
import com.melleria.shop.yz.presenter.FindCollectionPresenter;
import com.melleria.shop.yz.presenter.impl.CollectionPresenterImpl;
import com.melleria.shop.yz.presenter.impl.FindCollectionPresenterImpl;
import com.melleria.shop.yz.ui.adapter.GoodsAdapter;
import com.melleria.shop.yz.ui.widget.itemDecorations.SpaceItemDecoration;
import com.melleria.shop.yz.util.CustomToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的商品 (收藏或足迹)
 */

public class MyCommodityActivity extends BaseRecyclerActivity implements FindCollectionPresenter.View, CollectionPresenter.View {
    FindCollectionPresenter findCollectionPresenter;
    CollectionPresenter collectionPresenter;
    GoodsAdapter goodsAdapter;
    /**
     * Backing list handed to GoodsAdapter; it is cleared or appended in place and
     * notifyDataSetChanged follows each change, so positions reported by the adapter index it
     * directly.
     */
    List<Commodity> commodities = new ArrayList<>();
    Map<String, String> map = new HashMap<>();
    /**
     * Picks both the presenter call, findCollection or findTrace, and which commodity each
     * ContentBean yields: getDto for favourites, getCommodityInfoDto for the trail.
     */
    private boolean isCollection = true;//true:收藏,false:足迹

    @Override
    protected void initData() {
        isCollection = getIntent().getBooleanExtra("isCollection", true);
        setTitleName(isCollection ? "我的收藏" : "我的足迹");
        findCollectionPresenter = new FindCollectionPresenterImpl(this);
        collectionPresenter = new CollectionPresenterImpl(this);
        goodsAdapter = new GoodsAdapter(getContext(), commodities);
        rcvList.setAdapter(goodsAdapter);
        rcvList.setLayoutManager(new GridLayoutManager(getContext(), 2));
        rcvList.addItemDecoration(new SpaceItemDecoration(30));
        // This map is shared by every request from this screen. A "page" value put by refresh or
        // load-more stays in it until the onResume and onSuccess reloads drop it.
        map.put("sort", "createDate,desc");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the first page each time the screen resumes, so changes made on another screen
        // show up; removing "page" keeps a page value left by an earlier refresh or load-more from
        // being sent.
        map.remove("page");
        if (isCollection) {
            findCollectionPresenter.findCollection(map);
        } else {
            findCollectionPresenter.findTrace(map);
        }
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
        goodsAdapter.setOnClickItemListener(new GoodsAdapter.onClickItemListener() {
            @Override
            public void onItemClick(int pos) {
                Intent intent = new Intent(getContext(), CommodityDetailsActivity.class);
                intent.putExtra("commodityId", commodities.get(pos).getId());
                skipActivity(intent);
            }

            @Override
            public void onItemDelClick(int pos) {
                // Toggles the favourite state of the tapped commodity by id; the list is not
                // edited here, because onSuccess fetches it again instead.
                collectionPresenter.addOrCancel(commodities.get(pos).getId());
            }
        });
    }

    @Override
    public void refreshListener(@NonNull RefreshLayout refreshLayout) {
        super.refreshListener(refreshLayout);
        // Sends the page counter as it stands after the base refresh handling; the result comes
        // back with isLoadMore false and replaces the list.
        map.put("page", mCurPage + "");
        if (isCollection) {
            findCollectionPresenter.findCollection(map);
        } else {
            findCollectionPresenter.findTrace(map);
        }
    }

    @Override
    public void loadMoreListener(@NonNull RefreshLayout refreshLayout) {
        super.loadMoreListener(refreshLayout);
        map.put("page", mCurPage + "");
        if (isCollection) {
            // The true flag routes the result to the append branch of onFindCollectionSuccess.
            findCollectionPresenter.findCollection(map, true);
        } else {
            findCollectionPresenter.findTrace(map, true);
        }
    }

    @Override
    public void onFindCollectionSuccess(CollectionBean collectionBean, boolean isLoadMore) {
        mTotalPages = collectionBean.getTotalPages();
        // A load-more advances the page counter and appends, so mCurPage 1 becomes 2 once the next
        // page lands; any other load resets it to 1 and clears the list first.
        if (isLoadMore) {
            srLayout.finishLoadMore();
            mCurPage++;
        } else {
            srLayout.finishRefresh();
            mCurPage = 1;
            commodities.clear();
        }
        for (CollectionBean.ContentBean contentBean : collectionBean.getContent()) {
            if (isCollection) {
                commodities.add(contentBean.getDto());
            } else {
                commodities.add(contentBean.getCommodityInfoDto());
            }
        }
        // The empty-state view shows only when no commodities remain after the merge.
        llNoData.setVisibility(commodities.size() > 0 ? View.GONE : View.VISIBLE);
        goodsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFindCollectionFailed(String message) {
        // Both indicators are stopped because this callback does not say which kind of request
        // failed; the current list is kept as it was.
        srLayout.finishRefresh();
        srLayout.finishLoadMore();
        llNoData.setVisibility(commodities.size() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onSuccess() {
        // Runs after a favourite toggle succeeds; dropping "page" reloads the first page, so an
        // item that was removed disappears from the grid.
        map.remove("page");
        if (isCollection) {
            findCollectionPresenter.findCollection(map);
        } else {
            findCollectionPresenter.findTrace(map);
        }
    }

    @Override
    public void onFailed(String message) {
        CustomToast.makeText(message);
    }
}
