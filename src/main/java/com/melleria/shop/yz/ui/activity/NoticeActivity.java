/*
 * Lists the user's notifications newest first, in pages fetched through NoticePresenter with a
 * shared query map holding "sort" and, after a refresh or load-more, "page". The first page is
 * requested once in initData. Refresh and load-more reuse the same map, and findNoticesSuccess
 * either replaces or extends dataBeanList, which the adapter displays. After each successful fetch
 * the ids of the notices just received are passed to readNotice. Tapping a notice opens a screen
 * picked from its msgType and title.
 */
package com.melleria.shop.yz.ui.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.melleria.shop.yz.R;
import com.melleria.shop.yz.base.BaseRecyclerActivity;
import com.melleria.shop.yz.entity.NoticesBean;
import com.melleria.shop.yz.presenter.NoticePresenter;
import com.melleria.shop.yz.presenter.impl.NoticePresenterImpl;
import com.melleria.shop.yz.ui.adapter.NoticeAdapter;
import com.melleria.shop.yz.ui.widget.itemDecorations.ItemDecoration;
import com.melleria.shop.yz.util.CustomToast;
import com.melleria.shop.yz.util.TextHelp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 消息通知
 */
public class NoticeActivity extends BaseRecyclerActivity implements NoticePresenter.View {
    NoticePresenter noticePresenter;
    NoticeAdapter noticeAdapter;
    /**
     * Shared with NoticeAdapter and changed in place, so tap positions index it directly.
     */
    List<NoticesBean.ContentBean> dataBeanList = new ArrayList<>();
    Map<String, String> map = new HashMap<>();

    @Override
    protected void initData() {
        super.initData();
        setTitleName("消息通知");
        rlRoot.setBackgroundColor(getResources().getColor(R.color.background_color_efefef));
        noticePresenter = new NoticePresenterImpl(this);
        noticeAdapter = new NoticeAdapter(getContext(), dataBeanList);
        rcvList.setAdapter(noticeAdapter);
        rcvList.setLayoutManager(new LinearLayoutManager(getContext()));
        rcvList.addItemDecoration(new ItemDecoration(30, 34));
        map.put("sort", "createDate,desc");
        // The first page is loaded once here; later reloads come only from pull-to-refresh or
        // load-more.
        noticePresenter.findUserNotice(map);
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
        noticeAdapter.setOnItemClick(new NoticeAdapter.OnItemClick() {
            @Override
            public void onItemClick(int pos) {
                NoticesBean.ContentBean contentBean = dataBeanList.get(pos);
                // Message types other than "order" and "card" match no case, so tapping them opens
                // nothing.
                switch (TextHelp.getString(contentBean.getMsgType())) {
                    case "order":
                        //跳转到订单详情
                        if (!TextHelp.isNull(contentBean.getOrderNo())) {
                            Intent intent = new Intent(getContext(), OrderDetailsActivity.class);
                            intent.putExtra("orderNo", contentBean.getOrderNo());
                            skipActivity(intent);
                        }
                        break;
                    case "card":
                        // Card messages are told apart by their exact title text; a title matching
                        // neither branch opens nothing.
                        if ("卡券核销".equals(contentBean.getTitle())) {
                            Intent intent = new Intent(getContext(), PaySuccessActivity.class);
                            intent.putExtra("orderNo", contentBean.getOrderNo());
                            skipActivity(intent);
                        } else if ("购物卡即将过期".equals(contentBean.getTitle())) {
                            //跳转到购物卡详情
                            try {
                                Intent intent = new Intent(getContext(), UserCardActivity.class);
                                // For expiring-card notices the orderNo field carries the card id;
                                // if it does not parse as an integer, Integer.valueOf throws, the
                                // catch prints the trace and no screen opens.
                                intent.putExtra("cardId", Integer.valueOf(contentBean.getOrderNo()));
                                startActivity(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void refreshListener(@NonNull RefreshLayout refreshLayout) {
        super.refreshListener(refreshLayout);
        map.put("page", mCurPage + "");
        noticePresenter.findUserNotice(map);
    }

    @Override
    public void loadMoreListener(@NonNull RefreshLayout refreshLayout) {
        super.loadMoreListener(refreshLayout);
        map.put("page", mCurPage + "");
        // The true flag marks this fetch as a load-more, so the result is appended instead of
        // replacing the list.
        noticePresenter.findUserNotice(map, true);
    }

    @Override
    public void findNoticesSuccess(NoticesBean noticesBean, boolean isLoadMore) {
        mTotalPages = noticesBean.getTotalPages();
        // A load-more bumps mCurPage, for example from 2 to 3, while any other load sets it back
        // to 1 and clears the list before adding.
        if (isLoadMore) {
            mCurPage++;
            srLayout.finishLoadMore();
        } else {
            mCurPage = 1;
            srLayout.finishRefresh();
            dataBeanList.clear();
        }
        dataBeanList.addAll(noticesBean.getContent());
        noticeAdapter.notifyDataSetChanged();
        // Only the ids from this response are collected, so each page is passed to readNotice as
        // it arrives; the call is skipped when TextHelp.isNull reports the list empty.
        List<Integer> list = new ArrayList<>();
        for (NoticesBean.ContentBean contentBean : noticesBean.getContent()) {
            list.add(contentBean.getId());
        }
        if (!TextHelp.isNull(list)) {
            noticePresenter.readNotice(list);
        }
        // The empty view follows the whole accumulated list, not just the page that just arrived.
        llNoData.setVisibility(dataBeanList.size() == 0 ? View.VISIBLE : View.GONE);

    }

    @Override
    public void findNoticesFailed(String message) {
        // The message is toasted and both indicators are stopped, since the callback does not say
        // whether a refresh or a load-more failed.
        CustomToast.makeText(message);
        srLayout.finishRefresh();
        srLayout.finishLoadMore();
        llNoData.setVisibility(dataBeanList.size() == 0 ? View.VISIBLE : View.GONE);
    }
}
