/*
 * Drives the shop's home screen, which is one RecyclerView whose adapter gets four sections from
 * separate presenters, plus an unread-notice badge. initData builds the adapter and the
 * presenters, each of which calls back into this fragment, and reset then starts every request.
 * Each success callback copies its result into a list field, hands it to the adapter and refreshes
 * one fixed adapter position (0 blocks, 1 cards, 2 new arrivals, 3 liked items). The item click
 * handlers index into those same lists. The liked-items list pages through mCurPage and
 * mTotalPages, and the badge is fetched again whenever the fragment becomes visible to a logged-in
 * user.
 */
package com.melleria.shop.yz.ui.fragment;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.melleria.shop.yz.R;
import com.melleria.shop.yz.base.BaseLoadingFragment;
import com.melleria.shop.yz.entity.Block;
import com.melleria.shop.yz.entity.CardBean;
import com.melleria.shop.yz.entity.Commodity;
import com.melleria.shop.yz.entity.LikeCommodity;
import com.melleria.shop.yz.entity.NoticesBean;
import com.melleria.shop.yz.presenter.BlockPresenter;
import com.melleria.shop.yz.presenter.CanReceivePresenter;
import com.melleria.shop.yz.presenter.FindLikePresenter;
import com.melleria.shop.yz.presenter.NewSendPresenter;
import com.melleria.shop.yz.presenter.NoticePresenter;
import com.melleria.shop.yz.presenter.impl.BlockPresenterImpl;
import com.melleria.shop.yz.presenter.impl.CanReceiveImpl;
import com.melleria.shop.yz.presenter.impl.FindLikePresenterImpl;
import com.melleria.shop.yz.presenter.impl.NewSendPresenterImpl;
import com.melleria.shop.yz.presenter.impl.NoticePresenterImpl;
import com.melleria.shop.yz.ui.activity.CardActivity;
import com.melleria.shop.yz.ui.activity.CardDetailsActivity;
import com.melleria.shop.yz.ui.activity.CommodityDetailsActivity;
import com.melleria.shop.yz.ui.activity.CommoditysActivity;
import com.melleria.shop.yz.ui.activity.NoticeActivity;
import com.melleria.shop.yz.ui.activity.SearchActivity;
import com.melleria.shop.yz.ui.activity.TypeActivity;
import com.melleria.shop.yz.ui.activity.WelcomeActivity;
import com.melleria.shop.yz.ui.adapter.HomeAdapter;
import com.melleria.shop.yz.ui.widget.itemDecorations.HomeSpaceItemDecoration;
import com.melleria.shop.yz.util.BlankUtil;
import com.melleria.shop.yz.util.CustomToast;
import com.melleria.shop.yz.util.DensityUtils;
import com.melleria.shop.yz.util.TextHelp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Passed as the callback to all five presenters, so every result arrives through the methods
 * below.
 */
public class HomeFragment extends BaseLoadingFragment implements BlockPresenter.View, FindLikePresenter.View, NewSendPresenter.View, CanReceivePresenter.View, NoticePresenter.View {

    @BindView(R.id.rcvHome)
    RecyclerView rcvHome;

    @BindView(R.id.tvNoticDotfr2)
    TextView tvNoticDotfr2;

    @BindView(R.id.srLayout)
    SmartRefreshLayout srLayout;

    BlockPresenter blockPresenter;

    List<Block.DataBean.BlocksBean> homeBlock = new ArrayList<>(); //首页模块

    HomeAdapter homeAdapter;

    FindLikePresenter findLikePresenter; //猜你喜欢

    List<Commodity> commodityList = new ArrayList<>(); //猜你喜欢list

    NewSendPresenter newSendPresenter; //新品首发

    CanReceivePresenter canReceivePresenter; //优惠券

    List<Commodity> newsend = new ArrayList<>(); //新品首发list

    /**
     * Cards from the receivable-coupon query; onCardsItemClick reads the adapter's item index
     * straight from this list.
     */
    List<CardBean> cardBeans = new ArrayList<>();

    /**
     * Query for unread notices. Only getTotalElements is read from the result, so one item per
     * page is enough for the badge.
     */
    Map<String, String> noticeMap = new HashMap<>();

    NoticePresenter noticePresenter;

    /**
     * Parameters for the receivable-coupon request, filled once in initData.
     */
    Map<String, String> map = new HashMap<>();

    @Override
    public int bindLayout() {
        return R.layout.fragment_home;
    }

    @Override
    public void initData() {
        noticePresenter = new NoticePresenterImpl(this);
        homeAdapter = new HomeAdapter(getContext());
        rcvHome.setLayoutManager(new LinearLayoutManager(getContext()));
        rcvHome.setAdapter(homeAdapter);
        // The 10 dp spacing is converted to pixels for the current screen density before the
        // decoration uses it.
        rcvHome.addItemDecoration(new HomeSpaceItemDecoration(DensityUtils.dp2px(getContext(), 10), 0, false));

        // Each presenter receives this fragment and must exist before reset issues its requests.
        blockPresenter = new BlockPresenterImpl(this);
        canReceivePresenter = new CanReceiveImpl(this);
        newSendPresenter = new NewSendPresenterImpl(this);
        findLikePresenter = new FindLikePresenterImpl(this);

        map.put("size", "3");
        map.put("placement", "true");

        noticeMap.put("status", "Unread");
        noticeMap.put("page", "0");
        noticeMap.put("size", "1");
        // All requests start here. Results arrive later through the callbacks, which assume
        // homeAdapter already exists.
        reset();
    }

    @Override
    public void initWidget() {
        // Both gestures start off; the refresh handler in initListener is the only place in this
        // class that turns load-more back on.
        srLayout.setEnableRefresh(false);
        srLayout.setEnableLoadMore(false);
    }

    /**
     * Calling show or hide on a fragment does not trigger onResume, so the badge count is
     * refreshed here when the fragment is shown again.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (isLogin())
                noticePresenter.findUserNotice(noticeMap);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A hidden fragment still resumes along with its activity; skipping it avoids fetching a
        // badge nobody sees.
        if (!isHidden()) {
            if (isLogin())
                noticePresenter.findUserNotice(noticeMap);
        }
    }

    private void reset() {
        blockPresenter.find(18);
        canReceivePresenter.onFindCanReceive(map);
        findLikePresenter.findLike();
        newSendPresenter.find();
        // Notices are per user, so the request is skipped when logged out, leaving the badge as it
        // was.
        if (isLogin()) noticePresenter.findUserNotice(noticeMap);
    }

    @Override
    protected void initListener() {
        // homeAdapter is created in initData, so this method depends on initData having run first.
        // Each index comes from the adapter and is used directly on the matching list, so those
        // lists must be the ones last passed to the adapter; an index out of range throws.
        homeAdapter.setOnClickItemListener(new HomeAdapter.onClickItemListener() {
            @Override
            public void onCardsTitleClick() {
                skipActivity(CardActivity.class);
            }

            @Override
            public void onCardsItemClick(int i) {
                CardBean payCardBean = cardBeans.get(i);
                Intent intent = new Intent(getContext(), CardDetailsActivity.class);
                intent.putExtra("cardId", payCardBean.getId());
                startActivity(intent);
            }

            @Override
            public void onNewCommodityClick() {
                Intent intent = new Intent(getContext(), CommoditysActivity.class);
                intent.putExtra("type", "news");
                intent.putExtra("titleName", "新品首发");
                startActivity(intent);
            }

            @Override
            public void onLikeItemClick(int i) {
                Commodity commodity = commodityList.get(i);
                CommodityDetailsActivity.startCommodityActivity(getActivity(), commodity.getId());
            }

            @Override
            public void onNewSendClickListener(int i) {
                Commodity commodity = newsend.get(i);
                CommodityDetailsActivity.startCommodityActivity(getActivity(), commodity.getId());
            }
        });

        srLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.setEnableLoadMore(true);
                refreshLayout.finishRefresh();
            }
        });

        srLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // mCurPage counts the pages already loaded, so this asks for more while mCurPage <
                // mTotalPages. With mTotalPages 3, the first load sets mCurPage to 1, and
                // load-more then asks for page 1 and page 2, raising it to 3. The next pull stops,
                // disables load-more and shows a toast.
                if (mCurPage <= mTotalPages - 1) {
                    // A true flag makes onFindLikeSuccess append and advance mCurPage instead of
                    // replacing the list.
                    findLikePresenter.findLike(mCurPage, true);
                } else {
                    refreshLayout.finishLoadMore();
                    refreshLayout.setEnableLoadMore(false);
                    CustomToast.makeText("已无更多数据");
                }
            }
        });
    }

    @OnClick({R.id.rlNotice, R.id.rlHomeSearch, R.id.rlType})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlNotice: {
                // Logged-out users go to WelcomeActivity instead of the notice list.
                if (!getLoginStatus()) {
                    skipActivity(WelcomeActivity.class);
                    return;
                }
                skipActivity(NoticeActivity.class);
            }
            break;
            case R.id.rlHomeSearch: {
                Intent intent = new Intent(getContext(), SearchActivity.class);
                intent.putExtra("from", "home");
                startActivity(intent);
            }
            break;
            case R.id.rlType:
                skipActivity(TypeActivity.class);
                break;
        }
    }

    @Override
    public void findBlockSuccess(Block.DataBean pageBlock) {
        // Clears first, so an empty or null block list empties this section. The new-arrival and
        // card callbacks differ: they keep their old data when the result is empty.
        homeBlock.clear();
        if (!TextHelp.isNull(pageBlock.getBlocks()))
            homeBlock.addAll(pageBlock.getBlocks());
        homeAdapter.setDataBeans(homeBlock);
        homeAdapter.notifyItemChanged(0);
    }

    @Override
    public void findBlockFailed(String msg) {
        CustomToast.makeText(msg);
    }

    @Override
    public void onFindLikeSuccess(LikeCommodity likeCommodity, boolean flag) {
        // The view can already be unbound when a late response arrives, and unbind sets srLayout
        // to null.
        if (srLayout != null) {
            srLayout.finishLoadMore();
        }
        // An empty page ends loading but leaves the list and both page counters unchanged.
        if (BlankUtil.arrayIsNull(likeCommodity.getContent())) return;

        mTotalPages = likeCommodity.getTotalPages();
        // An append moves on to the next page; a fresh load restarts the count at one page and
        // drops the old items.
        if (flag)
            mCurPage = mCurPage + 1;
        else {
            mCurPage = 1;
            commodityList.clear();
        }

        commodityList.addAll(likeCommodity.getContent());
        homeAdapter.setCommodityList(commodityList);
        homeAdapter.notifyItemChanged(3);
    }

    @Override
    public void onFindLikeFailed(String msg) {
        if (srLayout != null) {
            srLayout.finishLoadMore();
        }
        CustomToast.makeText(msg);
    }

    @Override
    public void onFindNewSendSuccess(List<Commodity> list) {
        if (BlankUtil.arrayIsNull(list)) return;
        newsend.clear();
        newsend.addAll(list);
        homeAdapter.setNewsend(newsend);
        homeAdapter.notifyItemChanged(2);
    }

    @Override
    public void onFindNewSendFailed(String msg) {
        CustomToast.makeText(msg);
    }

    @Override
    public void findNoticesSuccess(NoticesBean objBean, boolean flag) {
        // A count of 0 hides the badge; a count of 5 shows it with the text 5.
        tvNoticDotfr2.setVisibility(objBean.getTotalElements() == 0 ? View.GONE : View.VISIBLE);
        // Concatenating with an empty string passes text, because setText with a bare int would
        // look it up as a string resource id.
        tvNoticDotfr2.setText(objBean.getTotalElements() + "");
    }

    @Override
    public void findNoticesFailed(String msg) {
        // On failure the badge is hidden rather than left showing a stale count.
        tvNoticDotfr2.setVisibility(View.GONE);
    }

    @Override
    public void onFindCardReceiveSuccess(List<CardBean> cardList) {
        if (BlankUtil.arrayIsNull(cardList)) return;
        cardBeans.clear();
        cardBeans.addAll(cardList);
        homeAdapter.setCards(cardBeans);
        homeAdapter.notifyItemChanged(1);
    }

    @Override
    public void onFindCardReceiveFailed(String msg) {
        CustomToast.makeText(msg);
    }
}
