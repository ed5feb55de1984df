/* Stand-in for XPopup's ImageViewerPopupView (com.lxj.xpopup), written for this project: a black
 * full-window pager over the images, loaded by the app's XPopupImageLoader; a tap closes it. */
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

import java.util.List;

public class ImageViewerPopupView extends BasePopupView {

    /** The image on the calling screen that the current page stands for. */
    ImageView srcView;

    /** With infinite paging the pager has 1000 rounds of the list and starts in the middle one. */
    public ImageViewerPopupView(Context context, ImageView srcView, int position, List<Object> urls, boolean infinite,
                                OnSrcViewUpdateListener listener, XPopupImageLoader loader) {
        super(context);
        this.srcView = srcView;
        setBackgroundColor(Color.BLACK);
        contentParams().width = LayoutParams.MATCH_PARENT;
        contentParams().height = LayoutParams.MATCH_PARENT;
        int n = urls.size(), rounds = infinite ? 1000 : 1;
        ViewPager pager = new ViewPager(context);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return n * rounds;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int item) {
                ImageView iv = new ImageView(container.getContext());
                if (item % n == position && ImageViewerPopupView.this.srcView != null) {
                    iv.setImageDrawable(ImageViewerPopupView.this.srcView.getDrawable());
                }
                loader.loadImage(item % n, urls.get(item % n), iv);
                // A tap closes the viewer at once; this stub has no drag-down close and no zoom
                // between srcView and the page, both of which XPopup's viewer has.
                iv.setOnClickListener(v -> dismiss());
                container.addView(iv);
                return iv;
            }

            @Override
            public void destroyItem(ViewGroup container, int item, Object object) {
                container.removeView((View) object);
            }
        });
        pager.setCurrentItem(n * (rounds / 2) + position, false);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int item) {
                if (listener != null) listener.onSrcViewUpdate(ImageViewerPopupView.this, item % n);
            }
        });
        ((ViewGroup) content).addView(pager);
    }

    public void updateSrcView(ImageView srcView) {
        this.srcView = srcView;
    }
}
