/*
 * Builds the review form for an order, with one row per purchased commodity showing its picture,
 * name, price and spec, a star rating, a text box and a grid of picked photos. Stars and text for
 * each row are kept in contextMap, keyed by row position, and callers read them through
 * getContextMap. Photo URIs come from a map the caller owns, holding one list per row position.
 * The nested PhotoAdapter shows those photos plus an add tile, and passes add and delete taps up
 * with the row position so the caller can change that map and call photoNotifyDataSetChanged.
 */
package com.melleria.shop.yz.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melleria.shop.yz.R;
import com.melleria.shop.yz.entity.OrderBean;
import com.melleria.shop.yz.model.CommentParam;
import com.melleria.shop.yz.ui.widget.itemDecorations.ItemDecoration;
import com.melleria.shop.yz.util.BlankUtil;
import com.melleria.shop.yz.util.TextHelp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 发表评论
 */
public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.ViewHolder> {
    Context context;
    List<OrderBean.CommoditiesBean> commoditiesBeans = new ArrayList<>();
    onItemClickListener listener;
    PhotoAdapter photoAdapter;
    /**
     * Photo lists per commodity row, owned by the caller; a row with no entry gets a null list,
     * which PhotoAdapter shows as a lone add tile.
     */
    Map<Integer, List<Uri>> map = new HashMap<>();
    /**
     * Review draft per row position, created on the row's first bind; rows never scrolled into
     * view have no entry.
     */
    Map<Integer, CommentParam.CommodityEvaluatesBean> contextMap = new HashMap<>();

    public CommentAdapter(Context context, List<OrderBean.CommoditiesBean> commoditiesBeans, Map<Integer, List<Uri>> map) {
        this.context = context;
        this.commoditiesBeans = commoditiesBeans;
        this.map = map;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(View.inflate(context, R.layout.item_to_comment, null));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int position) {
        OrderBean.CommoditiesBean bean = commoditiesBeans.get(position);
        Glide.with(context).load(BlankUtil.getString(bean.getPicture())).into(viewHolder.ivCommodityImg);
        viewHolder.tvName.setText(TextHelp.getString(bean.getName()));
        viewHolder.tvPrice.setText(TextHelp.RMB + bean.getSalePrice());
        viewHolder.tvSp.setText(TextHelp.getString(bean.getCommoditySpecName()));
        // A new PhotoAdapter is made on every bind, and the field keeps only the most recently
        // created one, which is the one photoNotifyDataSetChanged refreshes.
        viewHolder.rcvPhoto.setAdapter(photoAdapter = new PhotoAdapter(context, map.get(position)));
        // Default draft of 5 stars with the commodity id, created only once so that later rebinds
        // keep what the user chose.
        if (contextMap.get(position) == null) {
            CommentParam.CommodityEvaluatesBean bean1 = new CommentParam.CommodityEvaluatesBean();
            bean1.setStar(5);
            bean1.setId(bean.getId());
            contextMap.put(position, bean1);
        }
        // Adds the row position to each photo callback; for example, tapping the add tile in row 2
        // when it has two photos arrives as (2, 2, true, tile).
        photoAdapter.setListener(new PhotoAdapter.onItemClickListener() {
            @Override
            public void setAddItemClickListener(int pos, boolean isAdd, ImageView iv) {
                if (listener != null) {
                    listener.setAddItemClickListener(position, pos, isAdd, iv);
                }
            }

            @Override
            public void setItemClickListener(int pos, boolean isDel) {
                if (listener != null) {
                    listener.setItemClickListener(position, pos, isDel);
                }
            }
        });
        // Attached before the rating is set further down, so that setRating also runs this
        // listener and fills tvLevel for the row's stored stars.
        viewHolder.ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                if (contextMap.get(position) != null) {
                    CommentParam.CommodityEvaluatesBean bean1 = contextMap.get(position);
                    // The cast drops any fraction, so a rating of 3.5 would be stored as 3.
                    bean1.setStar((int) rating);
                    contextMap.put(position, bean1);
                }
                // A rating below 1 matches no case and leaves tvLevel with its earlier text.
                switch ((int) rating) {
                    case 1:
                        viewHolder.tvLevel.setText("非常差");
                        break;
                    case 2:
                        viewHolder.tvLevel.setText("比较差");
                        break;
                    case 3:
                        viewHolder.tvLevel.setText("一般");
                        break;
                    case 4:
                        viewHolder.tvLevel.setText("还可以");
                        break;
                    case 5:
                        viewHolder.tvLevel.setText("非常好");
                        break;
                }
                // Not while binding below, which sets the row's own stars.
                if (fromUser) notifyDataSetChanged();
            }
        });
        // A recycled holder shows this row's stars and text, not the previous row's.
        viewHolder.ratingBar.setRating(contextMap.get(position).getStar());
        // The old watcher must be removed before setText; otherwise setting this row's text would
        // fire the previous row's watcher, overwrite that row's draft, and leave one more watcher
        // attached on every rebind.
        if (viewHolder.watcher != null) {
            viewHolder.etContext.removeTextChangedListener(viewHolder.watcher);
        }
        String content = TextHelp.getString(contextMap.get(position).getContent());
        // Left as is when it already matches, so a rebind keeps the cursor where the user types.
        if (!content.contentEquals(viewHolder.etContext.getText()))
            viewHolder.etContext.setText(content);
        // The holder keeps the new watcher so that the next bind can detach it before reusing the
        // box.
        viewHolder.etContext.addTextChangedListener(viewHolder.watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (contextMap.get(position) != null) {
                    CommentParam.CommodityEvaluatesBean bean = contextMap.get(position);
                    // Stores the box's full current text, not only the changed span, so the draft
                    // always matches what is shown.
                    bean.setContent(viewHolder.etContext.getText().toString());
                    contextMap.put(position, bean);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Refreshes only the grid held in photoAdapter, the one from the row bound last.
     */
    public void photoNotifyDataSetChanged() {
        if (photoAdapter != null) {
            photoAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return commoditiesBeans.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivCommodityImg;
        TextView tvName, tvLevel, tvPrice, tvSp;
        RatingBar ratingBar;
        EditText etContext;
        RecyclerView rcvPhoto;
        TextWatcher watcher;

        public ViewHolder(@NonNull View view) {
            super(view);
            rcvPhoto = view.findViewById(R.id.rcvPhoto);
            rcvPhoto.setLayoutManager(new GridLayoutManager(context, 4));
            rcvPhoto.addItemDecoration(new ItemDecoration(10, 20));
            ivCommodityImg = view.findViewById(R.id.ivCommodityImg);
            tvName = view.findViewById(R.id.tvName);
            tvLevel = view.findViewById(R.id.tvLevel);
            tvPrice = view.findViewById(R.id.tvGoodsPrice);
            tvSp = view.findViewById(R.id.tvSp);
            ratingBar = view.findViewById(R.id.ratingBar);
            etContext = view.findViewById(R.id.etContext);
        }
    }

    /**
     * Grid for one row of up to 8 picked photos, followed by an add tile while fewer than 8 are
     * picked.
     */
    static class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.ViewHolder> {
        List<Uri> uris = new ArrayList<>();
        private Context context;
        onItemClickListener listener;

        public PhotoAdapter(Context context, List<Uri> uris) {
            this.context = context;
            this.uris = uris;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(View.inflate(context, R.layout.item_photo, null));
        }

        @Override
        public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int position) {
            try {
                // The delete badge starts visible and is hidden only on the add tile, because a
                // holder may be reused between photo tiles and the add tile.
                viewHolder.rlDel.setVisibility(View.VISIBLE);
                if (uris != null) {
                    // With 8 photos there is no add tile, so every position maps to a photo.
                    if (uris.size() == 8) {
                        Glide.with(context).load(uris.get(position)).into(viewHolder.ivPhoto);
                    } else {
                        // The slot right after the last photo is the add tile; with 3 photos,
                        // position 3 shows the placeholder.
                        if (uris.size() == position) {
                            viewHolder.rlDel.setVisibility(View.GONE);
                            viewHolder.ivPhoto.setImageResource(R.drawable.photo);
                        } else {
                            Glide.with(context).load(uris.get(position)).into(viewHolder.ivPhoto);
                        }
                    }
                } else {
                    viewHolder.rlDel.setVisibility(View.GONE);
                    viewHolder.ivPhoto.setImageResource(R.drawable.photo);
                }
                viewHolder.ivPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            // isAdd is true on the add tile, or whenever the list is null, so the
                            // caller can tell the add tile apart from a photo tile.
                            listener.setAddItemClickListener(position, uris == null ? true : uris.size() == position, viewHolder.ivPhoto);
                        }
                    }
                });
                viewHolder.rlDel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            // Only photo tiles show the badge, so a delete always refers to an
                            // existing photo and isDel is always true.
                            listener.setItemClickListener(position, true);
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public int getItemCount() {
            // A null list gives 1 tile (add only), 8 photos give 8 (no add tile), and any other
            // count gives photos plus one; for example, 5 photos give 6 tiles.
            return uris == null ? 1 : uris.size() == 8 ? 8 : uris.size() + 1;
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            ImageView ivPhoto;
            RelativeLayout rlDel;

            public ViewHolder(@NonNull View view) {
                super(view);
                ivPhoto = view.findViewById(R.id.ivPhoto);
                rlDel = view.findViewById(R.id.rlDel);
            }
        }

        public void setListener(onItemClickListener listener) {
            this.listener = listener;
        }

        public interface onItemClickListener {
            void setAddItemClickListener(int position, boolean isAdd, ImageView imageView);

            void setItemClickListener(int position, boolean isDel);
        }
    }

    /**
     * Returns the live map, not a copy, keyed by row position.
     */
    public Map<Integer, CommentParam.CommodityEvaluatesBean> getContextMap() {
        return contextMap;
    }

    public void setListener(onItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * commodityPosition is the row in this adapter, and pos is the tile inside that row's photo
     * grid.
     */
    public interface onItemClickListener {
        void setAddItemClickListener(int commodityPosition, int pos, boolean isAdd, ImageView iv);

        void setItemClickListener(int commodityPosition, int pos, boolean isDel);
    }
}
