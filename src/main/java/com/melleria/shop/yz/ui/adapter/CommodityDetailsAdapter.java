/*
 * Builds a product-details list of exactly three rows: position 0 is the image pager with price,
 * promotion, freight and option rows, position 1 shows up to two reviews, and position 2 renders
 * the HTML description in a WebView. The host passes data through the setters, which only store it
 * in fields. Nothing is drawn until a row is bound, so the setters must run before the list is
 * shown or be followed by a notify call on the adapter. Binding reads those shared fields, and
 * every tap is forwarded to the CommodityListener, which is looked up at click time so it may be
 * set after binding.
 */
package com.melleria.shop.yz.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melleria.shop.yz.R;
import com.melleria.shop.yz.entity.Comment;
import com.melleria.shop.yz.entity.Commodity;
import com.melleria.shop.yz.entity.FreightBean;
import com.melleria.shop.yz.entity.Topic;
import com.melleria.shop.yz.ui.widget.StarController;
import com.melleria.shop.yz.ui.widget.itemDecorations.ItemDecoration;
import com.melleria.shop.yz.util.BlankUtil;
import com.melleria.shop.yz.util.TextHelp;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 商品详情adapter
 */
public class CommodityDetailsAdapter extends RecyclerView.Adapter {
    /**
     * View types double as row positions, because getItemViewType returns the position unchanged;
     * changing these values changes which row appears where.
     */
    public static final int VIEW_COMMODITY_BANNER = 0;
    public static final int VIEW_COMMODITY_COMMENT = 1;
    public static final int VIEW_COMMODITY_DESC = 2;
    private static final String TAG = "CommodityDetailsAdapter";
    CommodityListener listener;
    Activity activity;
    Context context;
    Commodity commodity;
    Comment comment;
    Topic topic;
    FreightBean freightBean;
    /**
     * Label for the spec row until setSpName supplies the chosen spec; it is copied into tvSp on
     * each banner bind.
     */
    String spName = "选择商品属性\\规格";
    /**
     * 0.00 marks that no spec price has been chosen, so the banner falls back to the commodity's
     * own sale price.
     */
    double priceSale = 0.00;
    /**
     * Rebuilt on each comment bind, one for each of the two review slots.
     */
    CommentPhotoAdapter photoAdapter, photoAdapter2;
    /**
     * Last description read from the commodity; once filled it stays set, so the description row
     * keeps its HTML even if the commodity is later cleared.
     */
    private String mComment;

    /**
     * The activity supplies the window's display metrics and the Glide scope; the context inflates
     * rows and builds the photo grids.
     */
    public CommodityDetailsAdapter(Activity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // getItemViewType only yields 0 to 2, so the null return is not reached for this adapter's
        // own positions. Rows are inflated without a parent, so the root element's layout
        // attributes in the XML are not applied.
        switch (i) {
            case VIEW_COMMODITY_BANNER:
                View bannerView = LayoutInflater.from(context).inflate(R.layout.item_commodity_details_banner, null);
                return new ViewCommodityBanner(bannerView);
            case VIEW_COMMODITY_COMMENT:
                View view = LayoutInflater.from(context).inflate(R.layout.item_commodity_details_comment, null);
                return new ViewCommodityComment(view);
            case VIEW_COMMODITY_DESC:
                View descView = LayoutInflater.from(context).inflate(R.layout.item_commodity_details_desc, null);
                return new ViewCommodityDesc(descView);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // Switching on the position works only because each position equals its view type, so each
        // cast matches the holder created for that row.
        switch (i) {
            case VIEW_COMMODITY_BANNER:
                initCommoidty((ViewCommodityBanner) viewHolder);
                break;
            case VIEW_COMMODITY_COMMENT:
                initComment((ViewCommodityComment) viewHolder);
                break;
            case VIEW_COMMODITY_DESC:
                initDetail((ViewCommodityDesc) viewHolder);
                break;
            default:
                break;
        }
    }

    /**
     * 商品主要信息
     *
     * @param commodity
     */
    public void setCommodity(Commodity commodity) {
        // Only stores the value; the banner and description rows pick it up on their next bind.
        this.commodity = commodity;
    }

    /**
     * Fills the banner row; commodity fields are shown only when a commodity is set, while freight
     * text and the three option-row click handlers are set regardless.
     */
    private void initCommoidty(ViewCommodityBanner holder) {
        if(commodity != null) {

            // 获取屏幕的宽度,以此为高度


            DisplayMetrics dm = new DisplayMetrics();
            // The pager is made nearly square: its height is the screen width minus 50 pixels, so
            // a 1080-pixel-wide screen gives a 1030-pixel-high pager. The cast requires the
            // pager's parent to be a RelativeLayout.
            activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
            int width = dm.widthPixels;

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.pager.getLayoutParams();
            layoutParams.height = width - 50;
            holder.pager.setLayoutParams(layoutParams);

            // 折扣(满减/折扣都不属于..)
            if (!commodity.isReduce() && (!commodity.isPromotion() || !commodity.isTopicOnLineIf())) {
                // The promotion strip shows for a full-reduction offer, or for a discount
                // promotion whose topic is online; for example isReduce false, isPromotion true
                // and isTopicOnLineIf false keeps it hidden.
                holder.llPreferential.setVisibility(View.GONE);
            } else {
                holder.llPreferential.setVisibility(View.VISIBLE);
            }
            // The topic id always comes from the commodity; the name is sent as an empty string
            // when no topic has been set.
            holder.llPreferential.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        String string = topic != null ? TextHelp.getString(topic.getTopicName()) : "";
                        listener.onClickTopicItem(commodity.getTopicId(), string);
                    }
                }
            });
            if (this.topic != null) {
                // Any topic type other than promotion, including ordinary, is labelled as a
                // full-reduction offer.
                holder.tvTopicName.setText(TextHelp.getString(this.topic.getTopicType()).equals("promotion")?"促销活动":"满减活动");
                holder.tvTopicType.setText(TextHelp.getString(this.topic.getTopicName()));
                // 优惠价格
                switch (TextHelp.getString(this.topic.getTopicType())) {
                    // Both amounts are truncated to whole numbers by intValue, so a limit of 99.9
                    // with a reduction of 10 shows as 满99减10. A type not listed here leaves the
                    // price text as it was.
                    case "reduce":
                        BigDecimal fullLimite = new BigDecimal(this.topic.getFullLimite());
                        BigDecimal reduce = new BigDecimal(this.topic.getReduce());
                        holder.tvTopicPrice.setText("满" + fullLimite.intValue() + "减" + reduce.intValue());
                        break;
                    case "promotion":
                        holder.tvTopicPrice.setText(this.topic.getDiscount() + "折优惠");
                        break;
                    case "ordinary":
                        holder.tvTopicPrice.setText(this.topic.getDiscount() + "折优惠");
                        break;
                }
                // 优惠结束时间
                if (this.topic.getTopicOffLineDate() != 0) {
                    // A zero off-line date means no end time; otherwise the value is formatted as
                    // epoch milliseconds, which SimpleDateFormat.format accepts as a Number,
                    // giving month-day hour:minute followed by 结束.
                    SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm");
                    holder.tvTopicTime.setText(dateFormat.format(this.topic.getTopicOffLineDate()) + "结束");
                } else {
                    holder.tvTopicTime.setText("活动进行中");
                }
            }
            String listUrl = BlankUtil.getString(commodity.getListUrl());
            // Image URLs arrive as one semicolon-separated string, so a.jpg;b.jpg gives two pages;
            // an empty string still splits into one empty entry.
            String[] split = listUrl.split(";");


            // Keeping as many offscreen pages as there are images holds every page in memory, so
            // swiping back does not rebuild a page.
            holder.pager.setOffscreenPageLimit(split.length);

            // A new pager adapter is created on each bind, so rebinding starts the pager again at
            // the first image.
            ImagePagerAdapter adapter = new ImagePagerAdapter(context, Arrays.asList(split), holder.pager);
            holder.pager.setAdapter(adapter);
            if (split.length > 0) {
                holder.pager.setCurrentItem(0);
            }

            // Exact comparison with 0.00: any nonzero price from setPriceSale, such as 59.9,
            // replaces the commodity's sale price.
            if (0.00 == priceSale)
                holder.tvGoodsPrice.setText(TextHelp.RMB + " " + commodity.getPriceSale());
            else
                holder.tvGoodsPrice.setText(TextHelp.RMB + " " + priceSale);

            holder.tvGoodsName.setText(BlankUtil.getString(commodity.getCommodityName()));
            // 折扣
            holder.tvDiscountRatio.setVisibility(commodity.getDiscount() == 10.0? View.GONE:View.VISIBLE);
            // A discount of 10.0 means full price, so the badge is hidden; 8.5 would show as 8.5折.
            if(commodity.getDiscount() != 10.0){
                holder.tvDiscountRatio.setText(commodity.getDiscount() + "折");
            }

            holder.tvOriginalPrice.setText(TextHelp.RMB + commodity.getPriceOriginal());
            // The strike-through marks the original price as replaced by the sale price shown
            // above it.
            holder.tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

            holder.tvSp.setText(spName);
        }
        // Freight is filled outside the commodity check, so it appears once setFreightBean has
        // been called; a null bean leaves the layout's own text.
        if(freightBean != null)
        holder.tvFreight.setText(freightBean.getGuDingFreight() +"元 "+
                "满" +
                freightBean.getManJian() + "包邮 " +
                "个别地区除外");
        // 选则商品触发事件
        holder.rlItem1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Handlers are reattached on every bind; checking the listener at click time means
                // taps before setCommodityListener are ignored.
                if (listener != null)
                    listener.onClickSPItem();
            }
        });
        // 会员价
        holder.rlItem2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onClickCardItem();
            }
        });
        holder.rlItem3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null)
                    listener.onCLickFareItem();
            }
        });
    }

    /**
     * 活动动
     *
     * @param topic
     */
    public void setTopic(Topic topic) {
        // Read by the banner bind for the promotion strip and by the strip's click handler.
        this.topic = topic;
    }

    /**
     * 商品评论
     *
     * @param comment
     */
    public void setComment(Comment comment) {
        // Only stored; the review row reads it on its next bind.
        this.comment = comment;
    }

    /**
     * 运费信息
     *
     * @param freightBean
     */
    public void setFreightBean(FreightBean freightBean) {
        // Only stored; supplies the fixed fee and free-shipping threshold in the banner's freight
        // text.
        this.freightBean = freightBean;
    }

    /**
     * sp所选规格信息
     *
     * @param spName
     */
    public void setSpName(String spName) {
        // Replaces the spec label shown on the banner's spec row at its next bind.
        this.spName = spName;
    }

    /**
     * Price of the selected spec; passing 0.00 restores the commodity's own sale price on the next
     * bind.
     */
    public void setPriceSale(double price) {
        priceSale = price;
    }

    /**
     * Fills the review row from the stored Comment, showing at most the first two entries in fixed
     * slots; nothing is changed when no Comment has been set.
     */
    private void initComment(ViewCommodityComment viewHolder) {
        if (comment != null) {
            // The count in the header comes from getNumberOfElements, not from the size of the
            // content list.
            viewHolder.tvCommentCount.setText("商品评价(" + comment.getNumberOfElements() + ")");
            List<Comment.ContentBean> content = comment.getContent();

            // Both slots are hidden first so a rebind with fewer reviews does not leave an old
            // slot visible; the loop below reveals only the slots it fills.
            viewHolder.rlClient1.setVisibility(View.GONE);
            viewHolder.rlClient2.setVisibility(View.GONE);
            viewHolder.rlItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null)
                        listener.onClickCommentItem();
                }
            });

            viewHolder.tvMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (listener != null)
                        listener.onClickCommentItem();
                }
            });

            // With no reviews the more link and divider are hidden and both slots stay hidden.
            if (BlankUtil.arrayIsNull(content)) {
                viewHolder.tvMore.setVisibility(View.GONE);
                viewHolder.viewC.setVisibility(View.GONE);
                return;
            }

            // Indexes above 1 fall to default and are ignored, so a list of five reviews still
            // shows two.
            for (int i = 0; i < content.size(); i++) {
                Comment.ContentBean contentBean = content.get(i);
                switch (i) {
                    case 0:
                        viewHolder.rlClient1.setVisibility(View.VISIBLE);
                        Glide.with(activity)
                                .load(BlankUtil.getString(contentBean.getUserImage()))
                                .into(viewHolder.ivUserImage1);
                        viewHolder.tvUserName1.setText(BlankUtil.getString(contentBean.getUserNice()));
                        viewHolder.tvCommoditySP1.setText(TextHelp.getString(contentBean.getSpecName()));
                        viewHolder.tvCommodityContent1.setText(BlankUtil.getString(contentBean.getContent(), "对方没有填写评语"));

                        // The URL list is captured by the click callback, so onPhotoClick receives
                        // this review's whole image list along with the tapped index.
                        List<Object> urls = new ArrayList<>();
                        List<Comment.ContentBean.EvaluateImagesBean> urlList = contentBean.getEvaluateImages();
                        for (Comment.ContentBean.EvaluateImagesBean url : urlList) {
                            urls.add(TextHelp.getString(url.getUrl()));
                        }

                        // With no images the grid's adapter is cleared, so a recycled row does not
                        // keep photos from an earlier bind.
                        if (!TextHelp.isNull(urls)) {
                            photoAdapter = new CommentPhotoAdapter(context, urls);
                            viewHolder.rcvPhoto.setAdapter(photoAdapter);
                            photoAdapter.setListener(new CommentPhotoAdapter.onItemClickListener() {
                                @Override
                                public void onItemClickListener(ImageView itemView, int pos) {
                                    if (listener != null)
                                        listener.onPhotoClick(itemView, pos, urls);
                                }
                            });
                        } else {
                            viewHolder.rcvPhoto.setAdapter(null);
                        }
                        viewHolder.starController.showStarNum(contentBean.getStar());
                        break;
                    case 1:
                        viewHolder.rlClient2.setVisibility(View.VISIBLE);
                        Glide.with(activity)
                                .load(BlankUtil.getString(contentBean.getUserImage()))
                                .into(viewHolder.ivUserImage2);
                        viewHolder.tvCommoditySP2.setText(TextHelp.getString(contentBean.getSpecName()));
                        viewHolder.tvUserName2.setText(BlankUtil.getString(contentBean.getUserNice()));
                        viewHolder.tvCommodityContent2.setText(BlankUtil.getString(contentBean.getContent(), "对方没有填写评语"));

                        // Same steps as the first slot, except that URLs are added as returned,
                        // without passing through TextHelp.getString.
                        List<Object> urls2 = new ArrayList<>();
                        List<Comment.ContentBean.EvaluateImagesBean> urlList2 = contentBean.getEvaluateImages();
                        for (Comment.ContentBean.EvaluateImagesBean url : urlList2) {
                            urls2.add(url.getUrl());
                        }
                        if (!TextHelp.isNull(urls2)) {
                            photoAdapter2 = new CommentPhotoAdapter(context, urls2);
                            viewHolder.rcvPhoto2.setAdapter(photoAdapter2);
                            photoAdapter2.setListener(new CommentPhotoAdapter.onItemClickListener() {
                                @Override
                                public void onItemClickListener(ImageView itemView, int pos) {
                                    if (listener != null)
                                        listener.onPhotoClick(itemView, pos, urls2);
                                }
                            });
                        } else {
                            viewHolder.rcvPhoto2.setAdapter(null);
                        }
                        viewHolder.starController2.showStarNum(contentBean.getStar());
                        break;
                    default:
                        break;
                }
            }
            // The more link and divider appear only with two or more reviews; a single review
            // hides both.
            viewHolder.tvMore.setVisibility(content.size() >= 2 ? View.VISIBLE : View.GONE);
            viewHolder.viewC.setVisibility(content.size() >= 2 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Loads the commodity description into the WebView as an HTML string.
     */
    private void initDetail(ViewCommodityDesc holder) {
        if (commodity != null) {
            mComment = TextHelp.getString(commodity.getDescription());
        }
        // Skips the WebView entirely while no description has been read.
        if (mComment == null) return;

        WebView mBrowser = holder.webView;
        mBrowser.getSettings().setJavaScriptEnabled(true);
        // 图片宽度自适应屏幕
        String html = mComment.replaceAll("<img", "<img style='max-width:100%;height:auto;'");
        // Each <img tag gets an inline style that caps its width at the page width and keeps its
        // aspect ratio, so wide images do not force horizontal scrolling. The HTML is loaded with
        // no base URL.
        mBrowser.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);

        mBrowser.setWebChromeClient(new WebChromeClient());
    }

    public void setCommodityListener(CommodityListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // Always three rows, even before any data is set; each row's bind skips the parts whose
        // data is missing.
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes each of the three rows its own view type, which
        // onBindViewHolder relies on.
        return position;
    }

    /**
     * *************************商品详情描述信息*******************************
     */
    class ViewCommodityDesc extends RecyclerView.ViewHolder {
        WebView webView;

        /**
         * Finds the WebView that initDetail loads the description into.
         */
        public ViewCommodityDesc(@NonNull View itemView) {
            super(itemView);
            webView = itemView.findViewById(R.id.webView);
        }
    }

    /**
     * *************************商品详情评论部分*******************************
     */
    class ViewCommodityComment extends RecyclerView.ViewHolder {
        RelativeLayout rlItem;
        TextView tvCommentCount;
        RelativeLayout rlClient1;
        ImageView ivUserImage1;
        TextView tvUserName1;
        TextView tvCommoditySP1;
        TextView tvCommodityContent1;
        RelativeLayout rlClient2;
        ImageView ivUserImage2;
        TextView tvUserName2;
        TextView tvCommoditySP2;
        TextView tvCommodityContent2;
        RecyclerView rcvPhoto;
        RecyclerView rcvPhoto2;
        StarController starController, starController2;
        View viewC;
        TextView tvMore;

        /**
         * An inner, non-static holder, so it can use the adapter's context. Grids and their
         * decorations are set up once here; if done at bind time, each rebind would add another
         * decoration.
         */
        public ViewCommodityComment(@NonNull View itemView) {
            super(itemView);
            rlItem = itemView.findViewById(R.id.rlItem);
            viewC =  itemView.findViewById(R.id.viewC);
            tvCommentCount = itemView.findViewById(R.id.tvCommentCount);
            tvMore = itemView.findViewById(R.id.tvMore);
            // The first review slot uses the unsuffixed ids and the second slot the ids ending in
            // 2.
            rlClient1 = itemView.findViewById(R.id.rlClient);
            ivUserImage1 = itemView.findViewById(R.id.ivClientImage);
            tvUserName1 = itemView.findViewById(R.id.tvClientName);
            tvCommoditySP1 = itemView.findViewById(R.id.tvBySp);
            tvCommodityContent1 = itemView.findViewById(R.id.tvComment);
            rlClient2 = itemView.findViewById(R.id.rlClient2);
            ivUserImage2 = itemView.findViewById(R.id.ivClientImage2);
            tvUserName2 = itemView.findViewById(R.id.tvClientName2);
            tvCommoditySP2 = itemView.findViewById(R.id.tvBySp2);
            tvCommodityContent2 = itemView.findViewById(R.id.tvComment2);
            rcvPhoto = itemView.findViewById(R.id.rcvPhoto);
            rcvPhoto2 = itemView.findViewById(R.id.rcvPhoto2);
            // Both photo grids lay out four images per row.
            rcvPhoto.setLayoutManager(new GridLayoutManager(context, 4));
            rcvPhoto.addItemDecoration(new ItemDecoration(10, 20));
            rcvPhoto2.setLayoutManager(new GridLayoutManager(context, 4));
            rcvPhoto2.addItemDecoration(new ItemDecoration(10, 20));
            starController = itemView.findViewById(R.id.starController);
            starController2 = itemView.findViewById(R.id.starController2);
        }
    }

    /**
     * *********************** banner****************************
     */
    class ViewCommodityBanner extends RecyclerView.ViewHolder {
        ViewPager pager;
        TextView tvSp;
        TextView tvGoodsName;
        TextView tvGoodsPrice;
        TextView tvDiscountRatio;
        TextView tvFreight;
        TextView tvOriginalPrice;
        RelativeLayout rlItem1, rlItem2 ,rlItem3;
        LinearLayout llPreferential;
        TextView tvTopicName, tvTopicType, tvTopicPrice, tvTopicTime;

        /**
         * Looks up every banner view once; the rows rlItem1, rlItem2 and rlItem3 lead to
         * onClickSPItem, onClickCardItem and onCLickFareItem in that order.
         */
        public ViewCommodityBanner(@NonNull View itemView) {
            super(itemView);
            pager = itemView.findViewById(R.id.pager);
            tvSp = itemView.findViewById(R.id.tvSp);
            tvGoodsName = itemView.findViewById(R.id.tvGoodsName);
            tvGoodsPrice = itemView.findViewById(R.id.tvGoodsPrice);
            tvFreight = itemView.findViewById(R.id.tvFreight);
            tvDiscountRatio = itemView.findViewById(R.id.tvDiscountRatio);
            tvOriginalPrice = itemView.findViewById(R.id.tvOriginalPrice);
            rlItem1 = itemView.findViewById(R.id.rlItem1);
            rlItem2 = itemView.findViewById(R.id.rlItem2);
            rlItem3 = itemView.findViewById(R.id.rlItem3);
            llPreferential = itemView.findViewById(R.id.llPreferential);
            tvTopicName = itemView.findViewById(R.id.tvTopicName);
            tvTopicType = itemView.findViewById(R.id.tvTopicType);
            tvTopicPrice = itemView.findViewById(R.id.tvTopicPrice);
            tvTopicTime = itemView.findViewById(R.id.tvTopicTime);
        }
    }


    /**
     * Callbacks for taps in the rows; none fire until setCommodityListener supplies an
     * implementation.
     */
    public interface CommodityListener {
        void onClickSPItem();

        void onClickCardItem();

        /**
         * topicId comes from the commodity and topicName from the current topic, or empty when
         * none is set.
         */
        void onClickTopicItem(int topicId, String topicName);

        void onClickCommentItem();

        /**
         * imgUrl is the whole image list of the tapped review and pos the tapped index within it.
         */
        void onPhotoClick(ImageView view, int pos, List<Object> imgUrl);

        void onCLickFareItem();
    }
}
