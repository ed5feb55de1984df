/*
 * Shows a list of product reviews, one row per review, with the reviewer's avatar and nickname,
 * the chosen spec, a star rating, the review text and a nested four-column grid of review photos.
 * Each bind builds a new CommentPhotoAdapter from that row's image URLs and forwards its photo
 * taps to the CommentListener set through setListener. The tapped index is passed along with the
 * full URL list of that review. The list given to the constructor is kept by reference, so rows
 * show whatever it holds when they are bound.
 */
package com.melleria.shop.yz.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melleria.shop.yz.R;
import com.melleria.shop.yz.entity.Comment;
import com.melleria.shop.yz.ui.widget.StarController;
import com.melleria.shop.yz.ui.widget.itemDecorations.ItemDecoration;
import com.melleria.shop.yz.util.BlankUtil;
import com.melleria.shop.yz.util.TextHelp;

import java.util.ArrayList;
import java.util.List;

public class EvaluationAdapter extends RecyclerView.Adapter<EvaluationAdapter.ViewHolder> {
    Context context;
    List<Comment.ContentBean> contentBeans = new ArrayList<>();
    /**
     * Holds the photo adapter of the row bound most recently; each bind replaces it.
     */
    CommentPhotoAdapter commentPhotoAdapter;
    /**
     * May be null; photo taps are dropped until setListener is called.
     */
    CommentListener listener;

    public EvaluationAdapter(Context context, List<Comment.ContentBean> contentBeans) {
        this.context = context;
        this.contentBeans = contentBeans;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = View.inflate(context, R.layout.item_comment, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int position) {
        Comment.ContentBean contentBean = contentBeans.get(position);
        Glide.with(context).load(BlankUtil.getString(contentBean.getUserImage())).into(viewHolder.ivHead);
        viewHolder.tvNickName.setText(TextHelp.getString(contentBean.getUserNice()));
        viewHolder.tvSp.setText(TextHelp.getString(contentBean.getSpecName()));
        viewHolder.starController.showStarNum(contentBean.getStar());
        viewHolder.tvComment.setText(TextHelp.getString(contentBean.getContent(),"对方没有填写评语"));
        // The URL list is built fresh on each bind and captured by the click callback, so a tap
        // reports the photos of this row and not those of whichever row was bound last.
        final List<Object> urls = new ArrayList<>();
        for (Comment.ContentBean.EvaluateImagesBean evaluateImagesBean:contentBean.getEvaluateImages()) {
            urls.add(TextHelp.getString(evaluateImagesBean.getUrl()));
        }
        // A new photo adapter on each bind keeps each row's grid tied to its own URLs when holders
        // are recycled.
        commentPhotoAdapter = new CommentPhotoAdapter(context,urls);
        viewHolder.rcvComment.setAdapter(commentPhotoAdapter);
        commentPhotoAdapter.setListener(new CommentPhotoAdapter.onItemClickListener() {
            @Override
            public void onItemClickListener(ImageView imageView, int index) {
                if(listener != null){
                    // The index is a position within urls, so the receiver can open the tapped
                    // photo and page through the rest of this review's images.
                    listener.onPhotoClick(imageView, index, urls);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return contentBeans.size();
    }
    class ViewHolder extends RecyclerView.ViewHolder{
        ImageView ivHead;
        TextView tvNickName;
        TextView tvComment;
        TextView tvSp;
        StarController starController;
        RecyclerView rcvComment;
        public ViewHolder(@NonNull View view) {
            super(view);
            ivHead = view.findViewById(R.id.ivClientImage);
            tvNickName = view.findViewById(R.id.tvClientName);
            tvSp = view.findViewById(R.id.tvBySp);
            tvComment = view.findViewById(R.id.tvComment);
            starController = view.findViewById(R.id.starController);
            rcvComment = view.findViewById(R.id.rcvPhoto);
            // The layout manager and spacing decoration are set once when the holder is created;
            // adding the decoration on every bind would stack more spacing each time the holder is
            // reused.
            rcvComment.setLayoutManager(new GridLayoutManager(context, 4));
            rcvComment.addItemDecoration(new ItemDecoration(10, 20));
        }
    }

    public void setListener(CommentListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks for the owning screen; onPhotoClick is the one this adapter calls.
     */
    public interface CommentListener{
        void onClickItem(int position);
        void onPhotoClick(ImageView imageView, int index, List<Object> imageUrl);
    }

}
