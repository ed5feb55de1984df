/*
 * Lists goods in a two-column grid, filtered by the category, topic, search word or news flag
 * passed in as Intent extras, and refined by sort tabs and a filter panel. Every query parameter
 * collects in the map field, which is handed to CommoditysPresenter.findGoods. Results come back
 * through onFindCommoditysSuccess or onFindCommoditysFailed. The sortType map keeps an on/off
 * toggle per clicked view id, and that toggle drives sort direction, panel visibility and check
 * marks. Paging uses mCurPage and mTotalPages: a fresh search resets to page 1 and replaces the
 * list, while load-more appends to it.
 */
package com.melleria.shop.yz.ui.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.melleria.shop.yz.R;
import com.melleria.shop.yz.base.BaseActivity;
import com.melleria.shop.yz.entity.Commodity;
import com.melleria.shop.yz.entity.Goods;
import com.melleria.shop.yz.presenter.CommoditysPresenter;
import com.melleria.shop.yz.presenter.impl.CommoditysPresenterImpl;
import com.melleria.shop.yz.ui.adapter.GoodsAdapter;
import com.melleria.shop.yz.ui.widget.itemDecorations.SpaceItemDecoration;
import com.melleria.shop.yz.util.CustomToast;
import com.melleria.shop.yz.util.TextHelp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommoditysActivity extends BaseActivity implements CommoditysPresenter.View{

    @BindView(R.id.item1)
    TextView item1;
    @BindView(R.id.item2)
    TextView item2;
    /**
     * item3 holds the label found by R.id.tvPrice, while clicks are routed by R.id.item3;
     * initSelectTab recolours this label for the price tab.
     */
    @BindView(R.id.tvPrice)
    TextView item3;
    @BindView(R.id.item4)
    RelativeLayout item4;
    @BindView(R.id.tvTitleName)
    TextView      tvTitleName;
    @BindView(R.id.rcvGoods)
    RecyclerView  rcvGoods;
    @BindView(R.id.srLayout)
    SmartRefreshLayout srLayout;
    @BindView(R.id.ivPrice)
    ImageView     ivPrice;
    @BindView(R.id.llFilter)
    LinearLayout  llFilter;
    @BindView(R.id.ivCheck)
    ImageView     ivCheck;
    @BindView(R.id.ivCheck2)
    ImageView     ivCheck2;
    @BindView(R.id.llNoData)
    LinearLayout  llNoData;

    GoodsAdapter             goodsAdapter;
    List<Commodity>          commodities = new ArrayList<>();
    /**
     * Toggle state per view id. An id has no entry until its view is first clicked, so reads for
     * ids that may be unclicked need a null check before unboxing.
     */
    Map<Integer, Boolean>    sortType    = new HashMap<>();
    /**
     * Query parameters for findGoods. Entries set in initData, by the filter panel and by the sort
     * tabs persist across requests until removed or cleared by reset.
     */
    Map<String, String>      map         = new HashMap<>();
    CommoditysPresenter commoditysPresenter;
    /**
     * The tab currently drawn in the highlight colour, so initSelectTab can restore it to black.
     */
    TextView             tv;
    String                   name        = "";
    String                   titleName   = "";
    String                   type        = "";
    /**
     * -1 means the extra was absent, and no category or topic filter is sent.
     */
    int                      cateId      = -1;
    int                      topicId     = -1;


    @Override
    protected int getViewId() {
        return R.layout.activity_commoditys;
    }

    @Override
    protected void initWidget() {

    }

    @Override
    protected void initData() {
        // getStringExtra returns null for a missing extra, so name, titleName and type can be null
        // and are only used behind the checks below.
        name = getIntent().getStringExtra("name");
        titleName = getIntent().getStringExtra("titleName");
        cateId = getIntent().getIntExtra("cateId", -1);
        topicId = getIntent().getIntExtra("topicId", -1);
        type = getIntent().getStringExtra("type");

        if (!TextHelp.isNull(name)) {
            tvTitleName.setText(name);
        }

        // Checked after name, so a titleName extra replaces the name as the title.
        if (!TextHelp.isNull(titleName)) {
            tvTitleName.setText(titleName);
        }

        if (!TextHelp.isNull(type) && "news".equals(type)) {
            map.put("isNew", "true");
        }

        // A topic or category id also sets the title to titleName, overriding the name set above.
        if (topicId != -1) {
            map.put("topicId", topicId + "");
            tvTitleName.setText(titleName);
        }

        if (cateId != -1) {
            map.put("cateId", cateId + "");
            tvTitleName.setText(titleName);
        }

        // Highlights the first tab before any request is sent.
        initSelectTab(0);

        rcvGoods.setAdapter(goodsAdapter = new GoodsAdapter(this, commodities));
        rcvGoods.setLayoutManager(new GridLayoutManager(this, 2));
        rcvGoods.addItemDecoration(new SpaceItemDecoration(30));
        commoditysPresenter = new CommoditysPresenterImpl(this);

        // The search word from the name extra goes out as the key parameter, alongside any
        // category, topic or news filter set above.
        if (!TextUtils.isEmpty(name)) {
            map.put("key", name);
        }
        commoditysPresenter.findGoods(map);

    }

    @Override
    protected void initListener() {
        // Requires goodsAdapter, which initData creates.
        goodsAdapter.setOnClickItemListener(new GoodsAdapter.onClickItemListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(getContext(), CommodityDetailsActivity.class);
                // Opens the details screen with the id of the tapped entry in commodities.
                intent.putExtra("commodityId", commodities.get(position).getId());
                skipActivity(intent);
            }

            @Override
            public void onItemDelClick(int position) {

            }
        });

        srLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Pages are requested while mCurPage is below mTotalPages. For example, with 3
                // pages the first load sets mCurPage to 1, so load-more sends page 1 and then 2;
                // at mCurPage 3 it stops with a toast.
                if (mCurPage <= mTotalPages - 1) {
                    map.put("page", mCurPage + "");
                    commoditysPresenter.findGoods(map, true);
                } else {
                    // Ends the load-more spinner here, since no request will complete it.
                    refreshLayout.finishLoadMore();
                    CustomToast.makeText("已无更多数据");
                }
            }
        });
    }

    @OnClick({R.id.item1, R.id.item2, R.id.item3, R.id.item4, R.id.viewdm, R.id.rlBack, R.id.rlSearch, R.id.llPromotion, R.id.llReduce,R.id.tvReset, R.id.tvConfirm})
    public void onClick(View view) {
        // Every click drops the page parameter so a new search starts from the first page; only
        // load-more sets it.
        map.remove("page");
        // Each click toggles the stored state of the clicked view
        if (sortType.get(view.getId()) == null) {
            sortType.put(view.getId(), true);
        } else {
            sortType.put(view.getId(), !sortType.get(view.getId()));
        }
        // The first click on a view stores true and later clicks flip it, so clicking item1 twice
        // gives true and then false.
        switch (view.getId()) {
            case R.id.rlSearch:
                skipActivity(SearchActivity.class);
                break;
            case R.id.item4:
                // Shows the filter panel when item4's toggle is now true and hides it when false.
                llFilter.setVisibility(sortType.get(R.id.item4) ? View.VISIBLE : View.GONE);
                break;
            case R.id.rlBack:
                finish();
                break;
            case R.id.viewdm:
                // viewdm flips item4's state the same way item4 itself does, so both views open
                // and close one panel; the null check covers item4 never having been clicked.
                if (sortType.get(item4.getId()) == null) {
                    sortType.put(item4.getId(), true);
                    llFilter.setVisibility(sortType.get(R.id.item4) ? View.VISIBLE : View.GONE);
                } else {
                    sortType.put(item4.getId(), !sortType.get(item4.getId()));
                    llFilter.setVisibility(sortType.get(R.id.item4) ? View.VISIBLE : View.GONE);
                }
                break;
            case R.id.llReduce:
                // The toggle for this id was just written above, so unboxing cannot meet null
                // here.
                ivCheck.setSelected(sortType.get(R.id.llReduce));
                // Switching on adds isReduce as true and switching off removes the key; no request
                // is sent until Confirm or Reset.
                if (sortType.get(R.id.llReduce)) {
                    map.put("isReduce", sortType.get(R.id.llReduce) ? "true" : "falese");
                } else {
                    map.remove("isReduce");
                }
                break;
            case R.id.llPromotion:
                ivCheck2.setSelected(sortType.get(R.id.llPromotion));
                // Follows the same rule as llReduce, for the isPromotion parameter.
                if (sortType.get(R.id.llPromotion)) {
                    map.put("isPromotion", sortType.get(R.id.llPromotion) ? "true" : "falese");
                } else {
                    map.remove("isPromotion");
                }
                break;
            case R.id.tvReset:
                // Clearing map also drops sortType, the search key and any cateId, topicId or
                // isNew filter set in initData, so the reloaded list carries none of them.
                map.clear();
                ivPriceModel(0);
                // The panel and both check marks are reset so their toggles agree with the cleared
                // map.
                sortType.put(R.id.item4,false);
                llFilter.setVisibility(View.GONE);
                ivCheck.setSelected(false);
                ivCheck2.setSelected(false);
                sortType.put(R.id.llReduce, false);
                sortType.put(R.id.llPromotion, false);
                commoditysPresenter.findGoods(map);
                break;
            case R.id.tvConfirm:
                // Marking item4 off closes the panel and lets later sort-tab clicks pass the check
                // below.
                sortType.put(R.id.item4,false);
                llFilter.setVisibility(View.GONE);
                commoditysPresenter.findGoods(map);
                break;
        }

        // Sorting is ignored while the filter panel is open
        if(sortType.get(R.id.item4)!=null&&sortType.get(R.id.item4)){
            // The sort tab's toggle was already flipped above, so a click skipped here still
            // changes the direction the next click will request.
            return;
        }
        switch (view.getId()) {
            case R.id.item1:
                // true sends the plain key and false the _desc key; for example, the first item1
                // click sends sort_time and the second sends sort_time_desc.
                map.put("sortType", sortType.get(R.id.item1) ? "sort_time" : "sort_time_desc");
                commoditysPresenter.findGoods(map);
                initSelectTab(0);
                ivPriceModel(0);
                break;
            case R.id.item2:
                map.put("sortType", sortType.get(R.id.item2) ? "sort_sale" : "sort_sale_desc");
                commoditysPresenter.findGoods(map);
                initSelectTab(1);
                ivPriceModel(0);
                break;
            case R.id.item3:
                // Price direction also sets the icon: true shows sort_asc (model 1) and false
                // shows sort_desc (model 2). The other tabs reset it to the neutral icon.
                map.put("sortType", sortType.get(R.id.item3) ? "sort_price" : "sort_price_desc");
                initSelectTab(2);
                ivPriceModel(sortType.get(R.id.item3) ? 1 : 2);
                commoditysPresenter.findGoods(map);
                break;
        }
    }

    /**
     * Returns the previously highlighted tab to black, then colours the chosen tab and remembers
     * it in tv. An index outside 0 to 2 leaves no tab highlighted.
     */
    private void initSelectTab(int index) {
        if (tv != null) {
            tv.setTextColor(getResources().getColor(R.color.text_color_000000));
        }

        switch (index) {
            case 0:
                item1.setTextColor(getResources().getColor(R.color.meun_color_f5222d));
                tv = item1;
                break;
            case 1:
                item2.setTextColor(getResources().getColor(R.color.meun_color_f5222d));
                tv = item2;
                break;
            case 2:
                item3.setTextColor(getResources().getColor(R.color.meun_color_f5222d));
                tv = item3;
                break;
        }
    }

    /**
     * Sets the price sort icon: 0 is neutral, 1 is sort_asc and 2 is sort_desc; any other value
     * leaves it unchanged.
     */
    public void ivPriceModel(int model){
        switch (model){
            case 0:
                ivPrice.setImageDrawable(getResources().getDrawable(R.drawable.sort));
                break;
            case 1:
                ivPrice.setImageDrawable(getResources().getDrawable(R.drawable.sort_asc));
                break;
            case 2:
                ivPrice.setImageDrawable(getResources().getDrawable(R.drawable.sort_desc));
                break;
        }
    }

    @Override
    public void onFindCommoditysSuccess(Goods goods, boolean loadMore) {
        // srLayout is null once unbind has run, so a late result does not throw here.
        if (srLayout != null) {
            srLayout.finishLoadMore();
        }
        // A load-more success advances mCurPage; a fresh search resets it to 1 and clears the
        // list, so new results replace the old ones instead of being appended.
        mTotalPages = goods.getTotalPages();
        if (loadMore) {
            mCurPage++;
        } else {
            mCurPage = 1;
            commodities.clear();
        }
        commodities.addAll(goods.getCommodityList());
        // Shows the no-data layout when TextHelp.isNull reports the accumulated list empty.
        llNoData.setVisibility(TextHelp.isNull(commodities)?View.VISIBLE:View.GONE);
        goodsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFindCommoditysFailed(String message) {
        // Stops the spinner on failure too. mCurPage is left unchanged, so the next load-more asks
        // for the same page again.
        if (srLayout != null) {
            srLayout.finishLoadMore();
        }
        CustomToast.makeText(message);
    }
}
