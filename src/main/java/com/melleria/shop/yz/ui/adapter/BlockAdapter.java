/*
 * Renders home-page blocks, one item for each BlocksBean, and picks the layout from the block's
 * type string. A "banner" block becomes a ViewPager of thumbnails with a row of dots, and a "menu"
 * block becomes a five-column grid filled by GridAdapter. Any other type gets an empty
 * placeholder. getItemViewType returns the position, so onCreateViewHolder can find each block's
 * type by index. Taps in the banner or the grid are resolved back to the block's contents and sent
 * to itemClick. itemClick parses a "type/id" path and starts the matching activity. The rid
 * background shows only behind the first item.
 */
package com.melleria.shop.yz.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.melleria.shop.yz.R;
import com.melleria.shop.yz.entity.Block;
import com.melleria.shop.yz.ui.activity.CommodityDetailsActivity;
import com.melleria.shop.yz.ui.activity.CommoditysActivity;
import com.melleria.shop.yz.ui.widget.itemDecorations.GridItemDecoration;
import com.melleria.shop.yz.util.DensityUtils;
import com.melleria.shop.yz.util.TextHelp;

import java.util.ArrayList;
import java.util.List;

public class BlockAdapter extends RecyclerView.Adapter {
    private static final String BANNER = "banner";
    private static final String MENU = "menu";
    private static final String GOODS = "goods";
    /**
     * Background drawable for the first block; 0 selects card_home_head_bg instead.
     */
    int rid;

    public BlockAdapter(Context context, List<Block.DataBean.BlocksBean> dataBeans, int rid) {
        this.context = context;
        this.dataBeans = dataBeans;
        this.rid = rid;
    }

    Context context;
    List<Block.DataBean.BlocksBean> dataBeans = new ArrayList<>();

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The view type passed in is the position, because getItemViewType returns it, so this
        // indexes dataBeans directly.
        switch (dataBeans.get(i).getType()) {
            case BANNER:
                return new BannerViewHolder(View.inflate(context, R.layout.item_home_block_banner, null));
            case MENU:
                return new GridViewHolder(View.inflate(context, R.layout.item_home_block_grid, null));
            default:
                return new OtherViewHolder(View.inflate(context, R.layout.item_home_block_other, null));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int i) {
        final Block.DataBean.BlocksBean dataBean = dataBeans.get(i);
        switch (dataBean.getType()) {
            case BANNER:
                BannerViewHolder bannerViewHolder = (BannerViewHolder) viewHolder;
                bannerViewHolder.rlBg.setBackgroundResource(rid == 0 ? R.drawable.card_home_head_bg : rid);
                // Only the block at position 0 shows the header background; later banner or menu
                // blocks hide it.
                bannerViewHolder.rlBg.setVisibility(i == 0 ? View.VISIBLE : View.GONE);

                initBanner(bannerViewHolder, dataBean);
                break;
            case MENU:
                GridViewHolder gridViewHolder = (GridViewHolder) viewHolder;
                gridViewHolder.rlBgg.setBackgroundResource(rid == 0 ? R.drawable.card_home_head_bg : rid);
                gridViewHolder.rlBgg.setVisibility(i == 0 ? View.VISIBLE : View.GONE);

                initGrid(gridViewHolder, dataBean);

                break;
            default:
                break;
        }


    }

    /**
     * Splits the path at the first slash into a type and a numeric id. For example, "goods/12"
     * opens CommodityDetailsActivity for 12, and "cate/5" opens CommoditysActivity with cateId 5
     * and the given title as titleName. Other types do nothing. A path with no slash makes
     * substring(0, -1) throw, and a non-numeric id makes Integer.valueOf throw. Both are caught
     * and only printed.
     */
    private void itemClick(String path, String title) {
        try {
            if (TextHelp.isNull(path)) {
                return;
            }
            String type = path.substring(0, path.indexOf("/"));
            int id = Integer.valueOf(path.substring(path.indexOf("/") + 1));
            switch (type) {
                case "goods":
                    CommodityDetailsActivity.startCommodityActivity(context, id);
                    break;
                case "cate":
                    Intent intent = new Intent(context, CommoditysActivity.class);
                    intent.putExtra("cateId", id);
                    intent.putExtra("titleName", title);
                    context.startActivity(intent);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initBanner(BannerViewHolder bannerViewHolder, final Block.DataBean.BlocksBean dataBean) {
        // One URL per content entry, in order, so a pager page index is also an index into
        // getContents(), which the click handler relies on.
        final List<String> mImageUrls = new ArrayList<>();
        for (Block.DataBean.BlocksBean.ContentsBean contentsBean : dataBean.getContents()) {
            mImageUrls.add(contentsBean.getThumbnail());
        }

        ViewPager mPager = bannerViewHolder.viewPager;
        ImagePagerAdapter adapter = new ImagePagerAdapter(context, mImageUrls, bannerViewHolder.viewPager);
        mPager.setAdapter(adapter);
        adapter.setOnClickItemListener(new ImagePagerAdapter.onClickItemListener() {
            @Override
            public void onLikeItemClick(int position) {
                Block.DataBean.BlocksBean.ContentsBean contentsBean = dataBean.getContents().get(position);
                String path = TextHelp.getString(contentsBean.getPath());
                itemClick(path, contentsBean.getTitle());
            }
        });
        if (mImageUrls.size() > 0) {
            // Resets a recycled pager to the first page so it matches the dark first dot drawn
            // below.
            bannerViewHolder.viewPager.setCurrentItem(0);
        }
        final List<ImageView> mBannerDots = new ArrayList<>();
        // The holder may be bound again, so old dots are cleared; otherwise every rebind would add
        // another set.
        bannerViewHolder.mDotContainer.removeAllViews();
        for (int i = 0; i < mImageUrls.size(); i++) {
            ImageView iv = new ImageView(context);
            // Each dot is 7dp square, and every dot after the first gets a 10-pixel left margin.
            // Only the first dot starts dark, matching page 0.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(DensityUtils.dp2px(context, 7), DensityUtils.dp2px(context, 7));
            if (i != 0) {
                lp.setMargins(10, 0, 0, 0);
                iv.setImageResource(R.drawable.shape_white_dot);
            } else {
                iv.setImageResource(R.drawable.shape_dark_dot);
            }
            iv.setLayoutParams(lp);
            bannerViewHolder.mDotContainer.addView(iv);
            mBannerDots.add(iv);
        }
        // With exactly one image the indicator is hidden.
        if (mImageUrls.size() == 1) {
            bannerViewHolder.mDotContainer.setVisibility(View.GONE);
        }
        // Drops the listener from an earlier bind, which points at a dot list that is no longer
        // shown, before adding one for the new dots.
        if (bannerViewHolder.pageListener != null) {
            bannerViewHolder.viewPager.removeOnPageChangeListener(bannerViewHolder.pageListener);
        }
        bannerViewHolder.pageListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                //切换指示点
                for (int i = 0; i < mBannerDots.size(); i++) {
                    // Darkens the dot whose index equals the selected page and whitens the rest;
                    // for example, selecting page 2 of 4 leaves only the third dot dark.
                    mBannerDots.get(i).setImageResource(i == position ? R.drawable.shape_dark_dot : R.drawable.shape_white_dot);

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
        bannerViewHolder.viewPager.addOnPageChangeListener(bannerViewHolder.pageListener);
    }

    /**
     * A new GridAdapter is made on each bind, and its click positions index the same getContents()
     * list it was given.
     */
    private void initGrid(GridViewHolder girdViewHolder, final Block.DataBean.BlocksBean dataBean) {
        RecyclerView rcvGrid = girdViewHolder.rcvGrid;
        GridAdapter adapter = new GridAdapter(context, dataBean.getContents());
        rcvGrid.setAdapter(adapter);
        adapter.setOnClickItemListener(new GridAdapter.onClickItemListener() {
            @Override
            public void onLikeItemClick(int position) {
                Block.DataBean.BlocksBean.ContentsBean contentsBean = dataBean.getContents().get(position);
                String path = TextHelp.getString(contentsBean.getPath());
                itemClick(path, contentsBean.getTitle());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero blocks.
        return null == dataBeans ? 0 : dataBeans.size();
    }

    class BannerViewHolder extends RecyclerView.ViewHolder {


        ViewPager viewPager;
        LinearLayout mDotContainer;
        RelativeLayout rlBg;
        ViewPager.OnPageChangeListener pageListener;

        public BannerViewHolder(@NonNull View itemView) {
            super(itemView);
            viewPager = itemView.findViewById(R.id.pager);
            mDotContainer = itemView.findViewById(R.id.dot_container);
            rlBg = itemView.findViewById(R.id.rlBg);
        }
    }

    /**
     * The layout manager and the spacing decoration are set once per holder in its constructor, so
     * rebinding does not stack decorations. Both decoration arguments are 10dp.
     */
    class GridViewHolder extends RecyclerView.ViewHolder {
        public GridViewHolder(@NonNull View itemView) {
            super(itemView);
            rcvGrid = itemView.findViewById(R.id.rcvGrid);
            rlBgg = itemView.findViewById(R.id.rlBgg);
            rcvGrid.setLayoutManager(new GridLayoutManager(context, 5));
            rcvGrid.addItemDecoration(new GridItemDecoration(DensityUtils.dp2px(context, 10), DensityUtils.dp2px(context, 10)));
        }

        RecyclerView rcvGrid;
        RelativeLayout rlBgg;

    }

    /**
     * Used for "goods" and any unknown type; nothing is bound onto it.
     */
    class OtherViewHolder extends RecyclerView.ViewHolder {

        public OtherViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    onClickItemListener listener;

    public void setOnClickItemListener(onClickItemListener listener) {
        this.listener = listener;
    }


    @Override
    public int getItemViewType(int position) {
        // Giving each position its own view type means a holder is reused only for the same
        // position.
        return position;
    }

    public interface onClickItemListener {
        void onLikeItemClick(int position);
    }
}
