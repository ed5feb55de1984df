/*
 * Shows a list of review images with Glide and reports a tap with the tapped ImageView and its
 * position. Entries are Objects, so each can be anything Glide's load accepts, such as a URL
 * string or a Uri. The shared photo layout's delete badge is hidden and no delete action is wired
 * here.
 */
package com.melleria.shop.yz.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.melleria.shop.yz.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论图片
 */
public class CommentPhotoAdapter extends RecyclerView.Adapter<CommentPhotoAdapter.ViewHolder> {
    /**
     * Taken from the caller as is; its size is the item count, and changes show only after the
     * caller notifies this adapter.
     */
    List<Object> url = new ArrayList<>();
    private Context context;
    onItemClickListener listener;

    public CommentPhotoAdapter(Context context, List<Object> url) {
        this.context = context;
        this.url = url;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(View.inflate(context, R.layout.item_photo, null));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int position) {
        Glide.with(context).load(url.get(position)).into(viewHolder.ivPhoto);
        viewHolder.ivPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The tapped view is passed along with the position, so the caller gets the
                    // on-screen image as well as its index.
                    listener.onItemClickListener(viewHolder.ivPhoto, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return url.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivPhoto;
        RelativeLayout rlDel;

        public ViewHolder(@NonNull View view) {
            super(view);
            ivPhoto = view.findViewById(R.id.ivPhoto);
            rlDel = view.findViewById(R.id.rlDel);
            // Hidden once per holder in the constructor; nothing here shows it again, so no tile
            // ever has a badge.
            rlDel.setVisibility(View.GONE);
        }
    }

    public void setListener(onItemClickListener listener) {
        this.listener = listener;
    }

    public interface onItemClickListener {
        void onItemClickListener(ImageView imageView, int position);
    }
}
