package com.melleria.shop.yz.ui.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.lxj.xpopup.interfaces.XPopupImageLoader;
import com.melleria.shop.yz.R;

import java.io.File;

/**
 * Glide loader for xpopup's image viewer, shared by the screens that show images full size; the
 * same loader as the nested ones in WriteCommentActivity and ImagePagerAdapter. Items may be URLs
 * or Uris.
 */
public class ImageLoader implements XPopupImageLoader {

    @Override
    public void loadImage(int position, @NonNull Object url, @NonNull ImageView imageView) {
        Glide.with(imageView).load(url).apply(new RequestOptions().placeholder(R.drawable.loadimage).override(Target.SIZE_ORIGINAL)).into(imageView);
    }

    @Override
    public File getImageFile(@NonNull Context context, @NonNull Object uri) {
        try {
            // Blocks until Glide has the file. Any failure returns null.
            return Glide.with(context).downloadOnly().load(uri).submit().get();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
