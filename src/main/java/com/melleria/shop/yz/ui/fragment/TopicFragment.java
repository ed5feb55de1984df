/*
 * Shows a paged list of topics under three filter tabs (all, reduce, promotion) and opens a
 * topic's goods when it is tapped. Tab clicks and the load-more gesture put parameters into map
 * and call the TopicPresenter, whose callbacks onFindTopicSuccess and onFindTopicFailed update the
 * shared topics list, the paging counter and the empty-state view. The inherited fields mCurPage
 * and mTotalPages hold the paging state, with mCurPage being the next page index to request.
 * initListener uses the adapter that initData creates, so initData must run first.
 */
package com.melleria.shop.yz.ui.fragment;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.melleria.shop.yz.R;
import com.melleria.shop.yz.base.BaseLoadingFragment;
import com.melleria.shop.yz.entity.Topic;
import com.melleria.shop.yz.entity.TopicBean;
import com.melleria.shop.yz.presenter.TopicPresenter;
import com.melleria.shop.yz.presenter.impl.TopicPresenterImpl;
import com.melleria.shop.yz.ui.activity.CommoditysActivity;
import com.melleria.shop.yz.ui.adapter.TopicAdapter;
import com.melleria.shop.yz.ui.widget.itemDecorations.ItemDecoration;
import com.melleria.shop.yz.util.CustomToast;
import com.melleria.shop.yz.util.TextHelp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TopicFragment extends BaseLoadingFragment implements TopicPresenter.View {

    @BindView(R.id.tvPromotion)
    TextView tvPromotion;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.tvReduce)
    TextView tvReduce;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.view3)
    View view3;
    @BindView(R.id.tvAll)
    TextView tvAll;
    @BindView(R.id.rcvTopic)
    RecyclerView rcvTopic;
    @BindView(R.id.srLayout)
    SmartRefreshLayout srLayout;
    @BindView(R.id.llNoData)
    public LinearLayout llNoData;

    /**
     * tv and view hold the currently highlighted tab label and its underline, so that setView can
     * undo the previous highlight before applying a new one.
     */
    TextView tv;

    TopicPresenter topicPresenter;

    TopicAdapter topicAdapter;

    /**
     * This same list instance is handed to TopicAdapter, so it is always changed in place and
     * followed by notifyDataSetChanged, never replaced.
     */
    List<Topic> topics = new ArrayList<>();
    /**
     * Request parameters reused across calls: "page" is set on every tab or load-more request,
     * while "topicType" is present only while a filtered tab is active.
     */
    Map<String, String> map = new HashMap<>();

    View view;

    @OnClick({R.id.rlAll, R.id.rlReduce, R.id.rlPromotion})
    public void onClick(View view) {
        // Switching tabs restarts paging at page 0 and turns load-more back on, because the
        // load-more listener switches it off once the last page is reached.
        mCurPage = 0;
        map.put("page", mCurPage + "");
        srLayout.setEnableLoadMore(true);
        switch (view.getId()) {
            case R.id.rlAll:
                setView(0);
                map.remove("topicType");
                topicPresenter.findTopic(map);
                break;
            case R.id.rlReduce:
                setView(1);
                map.put("topicType", "reduce");
                topicPresenter.findTopic(map);
                break;
            case R.id.rlPromotion:
                setView(2);
                map.put("topicType", "promotion");
                topicPresenter.findTopic(map);
                break;
        }
    }

    /**
     * Positions 0, 1 and 2 stand for the all, reduce and promotion tabs; any other value only
     * clears the old highlight.
     */
    private void setView(int position) {
        if (view != null) {
            view.setVisibility(View.GONE);
        }

        // getResources throws while the fragment is not attached, hence the isAdded guards; the
        // underline still switches when detached, but tv is updated only while attached.
        if (tv != null && isAdded()) {
            tv.setTextColor(getResources().getColor(R.color.text_color_000000));
        }

        switch (position) {
            case 0:
                if (isAdded()) {
                    tvAll.setTextColor(getResources().getColor(R.color.meun_color_f5222d));
                    tv = tvAll;
                }
                view1.setVisibility(View.VISIBLE);
                view = view1;
                break;
            case 1:
                if (isAdded()) {
                    tvReduce.setTextColor(getResources().getColor(R.color.meun_color_f5222d));
                    tv = tvReduce;
                }
                view2.setVisibility(View.VISIBLE);
                view = view2;
                break;
            case 2:
                if (isAdded()) {
                    tvPromotion.setTextColor(getResources().getColor(R.color.meun_color_f5222d));
                    tv = tvPromotion;
                }
                view3.setVisibility(View.VISIBLE);
                view = view3;
                break;
        }
    }

    @Override
    public void initData() {
        setView(0);
        topicPresenter = new TopicPresenterImpl(this);
        // The first request passes null instead of map, so it carries neither a page nor a
        // topicType parameter.
        topicPresenter.findTopic(null);
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The adapter receives the screen width in pixels, read from the default display just
        // above.
        rcvTopic.setAdapter(topicAdapter = new TopicAdapter(getContext(), dm.widthPixels, topics));
        rcvTopic.setLayoutManager(new LinearLayoutManager(getContext()));
        rcvTopic.addItemDecoration(new ItemDecoration(40,30));

    }



    @Override
    public int bindLayout() {
        return R.layout.fragment_topic;
    }

    @Override
    public void initWidget() {
    }

    @Override
    public void onFindTopicSuccess(TopicBean data, boolean isLoadMore) {
        // Worked example: a refresh sets mCurPage to 1 because page 0 was just loaded, and each
        // load-more success then adds one, so mCurPage always names the page still to fetch.
        mTotalPages = data.getTotalPages();
        if(isLoadMore){
            srLayout.finishLoadMore();
            mCurPage++;
        }else {
            srLayout.finishRefresh();
            mCurPage = 1;
            topics.clear();
        }
        topics.addAll(data.getContent());
        topicAdapter.notifyDataSetChanged();
        // The empty-state view is shown when TextHelp.isNull(topics) holds and hidden otherwise.
        llNoData.setVisibility(TextHelp.isNull(topics)?View.VISIBLE:View.GONE);
    }

    @Override
    public void onFindTopicFailed(String msg) {
        CustomToast.makeText(msg);
        // Only the load-more animation is finished here, and topics keeps whatever was loaded
        // before the failure.
        srLayout.finishLoadMore();
        llNoData.setVisibility(TextHelp.isNull(topics)?View.VISIBLE:View.GONE);
    }

    @Override
    protected void initListener() {
        srLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // With mTotalPages 3: the first load leaves mCurPage at 1, load-more requests
                // pages 1 and 2 and raises it to 3, then 3 <= 2 fails and load-more is disabled
                // until a tab click re-enables it.
                if(mCurPage<=mTotalPages-1){
                    map.put("page", mCurPage + "");
                    topicPresenter.findTopic(map, true);
                }else {
                    refreshlayout.finishLoadMore();
                    refreshlayout.setEnableLoadMore(false);
                    CustomToast.makeText("已无更多数据");
                }
            }
        });
        topicAdapter.setOnItemClick(new TopicAdapter.OnItemClick() {
            @Override
            public void onItemClick(int pos) {
                // pos indexes the same topics list the adapter displays, so the tapped row and the
                // topic read here match.
                Topic topic=topics.get(pos);
                Intent intent = new Intent(getContext(), CommoditysActivity.class);
                intent.putExtra("topicId", topic.getId());
                intent.putExtra("titleName", TextHelp.getString(topic.getTopicName()));
                startActivity(intent);
            }
        });
    }
}
