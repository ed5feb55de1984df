/*
 * Shows the reviews of one commodity: a summary with stars and the positive rating, plus a paged
 * comment list with an all tab and a with-images tab. Two presenters serve it.
 * FindCommdityPresenter fills the summary, and CommentPresenter returns comment pages into
 * onCommentSuccess. Every comment request reuses the shared query map. Refresh, load-more and tab
 * clicks all go through that map, and the isLoadMore flag decides whether a page replaces or
 * extends contentBeanList.
 */
package com.melleria.shop.yz.ui.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.melleria.shop.yz.R;
import com.melleria.shop.yz.base.BaseRecyclerActivity;
import com.melleria.shop.yz.entity.Comment;
import com.melleria.shop.yz.entity.Commodity;
import com.melleria.shop.yz.presenter.CommentPresenter;
import com.melleria.shop.yz.presenter.FindCommdityPresenter;
import com.melleria.shop.yz.presenter.impl.CommentPresenterImpl;
import com.melleria.shop.yz.presenter.impl.FindCommdityPresenterImpl;
import com.melleria.shop.yz.ui.adapter.EvaluationAdapter;
import com.melleria.shop.yz.ui.widget.ImageLoader;
import com.melleria.shop.yz.ui.widget.StarController;
import com.melleria.shop.yz.util.CustomToast;
import com.melleria.shop.yz.util.TextHelp;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommentsActivity extends BaseRecyclerActivity implements CommentPresenter.View, FindCommdityPresenter.View {
    @BindView(R.id.starController)
    StarController starController;
    @BindView(R.id.tvFavourable)
    TextView tvFavourable;
    @BindView(R.id.tvAll)
    TextView tvAll;
    @BindView(R.id.tvImage)
    TextView tvImage;
    /**
     * Also held by the adapter, so it is changed in place before each notifyDataSetChanged.
     */
    List<Comment.ContentBean> contentBeanList = new ArrayList<>();
    EvaluationAdapter evaluationAdapter;
    /**
     * These are the query parameters shared by every comment request. A key stays set for later
     * requests until it is overwritten, so sort, commodityId and isImage carry over; a tab switch
     * drops page.
     */
    Map<String, String> map = new HashMap<>();
    CommentPresenter commentPresenter;
    FindCommdityPresenter findCommdityPresenter;
    int commodityId = 0;
    /**
     * A running count of loaded comments that have images. It is reset on a replacing result and
     * grows with each appended page.
     */
    int count = 0;

    @Override
    protected int getViewId() {
        return R.layout.activity_comments;
    }

    @Override
    protected void initData() {
        super.initData();
        setTitleName("商品评价");
        commodityId = getIntent().getIntExtra("commodityId", 0);
        // The adapter is attached before the commodityId check, so initListener always has an
        // adapter to set a listener on.
        rcvList.setAdapter(evaluationAdapter = new EvaluationAdapter(getContext(), contentBeanList));
        rcvList.setLayoutManager(new LinearLayoutManager(this));
        if (commodityId == 0)
            return;
        // The all tab starts selected, to match a first request that has no isImage key.
        tvAll.setSelected(true);
        commentPresenter = new CommentPresenterImpl(this);
        findCommdityPresenter = new FindCommdityPresenterImpl(this);
        findCommdityPresenter.findByCommdityById(commodityId);
        map.put("commodityId", commodityId + "");
        map.put("sort", "createDate,desc");

        // The first request has no page key and is not a load-more, so its result replaces the
        // list.
        commentPresenter.findByCommodityId(map);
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
        evaluationAdapter.setListener(new EvaluationAdapter.CommentListener() {
            @Override
            public void onClickItem(int position) {

            }

            @Override
            public void onPhotoClick(ImageView img, int position, List<Object> images) {
                // Opens a full-screen viewer over the tapped image at its index among the
                // comment's images, with ImageLoader fetching them.
                new XPopup.Builder(CommentsActivity.this.getContext())
                        .asImageViewer(img, position, images, true, -1, -1, -1,
                                false, new OnSrcViewUpdateListener() {
                                    @Override
                                    public void onSrcViewUpdate(ImageViewerPopupView popupView, int position) {

                                    }
                                }, new ImageLoader())
                        .show();
            }
        });

    }

    @Override
    public void onCommentSuccess(Comment comment, boolean isLoadMore) {
        // The total page count from the response is stored in mTotalPages.
        mTotalPages = comment.getTotalPages();
        // A load-more result advances the page, for example from 2 to 3, and appends. Any other
        // result resets the page to 1 and clears the list and the image count first.
        if (isLoadMore) {
            srLayout.finishLoadMore();
            mCurPage++;
        } else {
            srLayout.finishRefresh();
            mCurPage = 1;
            contentBeanList.clear();
            count = 0;
        }
        contentBeanList.addAll(comment.getContent());
        evaluationAdapter.notifyDataSetChanged();
        // Only this response's comments are counted, on top of the running total. For example, 3
        // of 10 with images plus a prior count of 2 makes 5.
        for (Comment.ContentBean content : comment.getContent()) {
            if (!TextHelp.isNull(content.getEvaluateImages()))
                ++count;
        }
        tvImage.setText("有图" + "(" + count + ")");
    }

    @Override
    public void onCommentFailed(String errorMsg) {
        // Both are finished because a failure can follow either a refresh or a load-more request.
        srLayout.finishRefresh();
        srLayout.finishLoadMore();
        CustomToast.makeText(errorMsg);
    }

    @OnClick({R.id.tvAll, R.id.tvImage})
    public void onClick(View view) {
        // Either tab starts over from the first page; sort and commodityId are sent unchanged.
        map.remove("page");
        switch (view.getId()) {
            case R.id.tvAll:
                map.put("isImage", "false");
                commentPresenter.findByCommodityId(map);
                tvAll.setSelected(true);
                tvImage.setSelected(false);
                break;
            case R.id.tvImage:
                map.put("isImage", "true");
                commentPresenter.findByCommodityId(map);
                tvAll.setSelected(false);
                tvImage.setSelected(true);
                break;
        }
    }


    @Override
    public void onFindSuccess(Commodity commodity) {
        starController.showStarNum(commodity.getSaleSum());
        // intValue drops the fraction, so 97.8 shows as 97.
        BigDecimal bigDecimal = new BigDecimal(commodity.getFavourable());
        tvFavourable.setText(bigDecimal.intValue() + "% 好评");//好评率

    }

    @Override
    public void onFindFailed(String errorMsg) {
        CustomToast.makeText(errorMsg);
    }

    @Override
    public void loadMoreListener(@NonNull RefreshLayout refreshLayout) {
        super.loadMoreListener(refreshLayout);
        // The page number sent is mCurPage as it stands after the base call. onCommentSuccess then
        // advances mCurPage once the page arrives.
        map.put("page", mCurPage + "");
        commentPresenter.findByCommodityId(map, true);
    }

    @Override
    public void refreshListener(@NonNull RefreshLayout refreshLayout) {
        super.refreshListener(refreshLayout);
        // Refresh also sends mCurPage, but its result is handled as a replacing load.
        map.put("page", mCurPage + "");
        commentPresenter.findByCommodityId(map);
    }
}
