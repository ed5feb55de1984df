/*
 * Shows a list of image URLs as ViewPager pages and, when there are at least two, advances the
 * page automatically every five seconds. A single-thread scheduled executor runs ViewPagerTask,
 * which computes the next index off the main thread and posts a message to a Handler that moves
 * the pager. The executor is created in the constructor or on reattach, and is shut down when the
 * pager leaves the window. Each live page's ImageView is kept in a sparse array by position, so
 * the full-screen viewer opened on a tap can animate back to the matching page.
 */
package com.melleria.shop.yz.ui.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.lxj.xpopup.interfaces.XPopupImageLoader;
import com.melleria.shop.yz.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class ImagePagerAdapter extends PagerAdapter {
    List<String> list = new ArrayList<>();
    Context context;
    ViewPager pager;
    /**
     * Written by the scheduler thread in ViewPagerTask and read by the handler, which applies it
     * to the pager.
     */
    int currentItem;//图片索引
    /**
     * 使用ScheduledExecutorService执行周期性任务
     */
    private ScheduledExecutorService scheduledExecutorService;
    private onClickItemListener listener;
    /**
     * Holds only the pages currently instantiated: entries are added in instantiateItem and
     * removed in destroyItem, so a lookup for a page outside the pager's cached range returns
     * null.
     */
    private SparseArray<ImageView> views = new SparseArray<>();

    public ImagePagerAdapter(Context context, List<String> list, ViewPager pager) {
        this.context = context;
        this.list = list;
        this.pager = pager;
        // With zero or one image there is nothing to rotate, so no executor is created.
        if (list != null && scheduledExecutorService == null && list.size() > 1) {
            scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
            //当Activity显示出来时，每5秒钟切换一次图片
            scheduledExecutorService.scheduleWithFixedDelay(new ViewPagerTask(), 5, 5, TimeUnit.SECONDS);
        }
        pager.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (ImagePagerAdapter.this.list != null && scheduledExecutorService == null && ImagePagerAdapter.this.list.size() > 1
                        && pager.getAdapter() == ImagePagerAdapter.this) {
                    scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
                    scheduledExecutorService.scheduleWithFixedDelay(new ViewPagerTask(), 5, 5, TimeUnit.SECONDS);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                if (scheduledExecutorService != null) {
                    // shutdownNow drops the scheduled rotation, and clearing the field lets the
                    // attach listener create a fresh executor next time.
                    scheduledExecutorService.shutdownNow();
                    scheduledExecutorService = null;
                }
            }
        });
    }

    @Override
    public int getCount() {
        return list.size();
    }


    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        final ImageView imageView = new ImageView(container.getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        container.addView(imageView);
        views.put(position, imageView);
        // A copy of the URLs is handed to the image viewer as its list of sources.
        List<Object> objects = new ArrayList<>();
        objects.addAll(list);
        Glide.with(imageView).load(list.get(position)).apply(new RequestOptions().placeholder(R.drawable.loadimage).override(Target.SIZE_ORIGINAL)).into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a tap opens XPopup's image viewer starting at this page;
                // with a listener set, the tap is only reported by position.
                if (listener == null) {
                    new XPopup.Builder(context)
                            .asImageViewer(imageView, position, objects, true, -1, -1, -1, false, new OnSrcViewUpdateListener() {
                                @Override
                                public void onSrcViewUpdate(ImageViewerPopupView popupView, int position) {
                                    // Keeps the pager on the page the viewer shows, so closing
                                    // animates back to the right image. The view is looked up by
                                    // its page index.
                                    pager.setCurrentItem(position, false);
                                    popupView.updateSrcView(views.get(position));
                                }
                            }, new ImagePagerAdapter.ImageLoader())
                            .show();
                } else {
                    listener.onLikeItemClick(position);
                }

            }
        });
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
        views.remove(position);
    }

    class ImageLoader implements XPopupImageLoader {
        @Override
        public void loadImage(int position, @NonNull Object url, @NonNull ImageView imageView) {

            // Uses the same placeholder and full-size loading as the pager pages, so the viewer
            // matches what was shown.
            Glide.with(imageView).load(url).apply(new RequestOptions().placeholder(R.drawable.loadimage).override(Target.SIZE_ORIGINAL)).into(imageView);
        }

        @Override
        public File getImageFile(@NonNull Context context, @NonNull Object uri) {
            try {
                // Blocks until Glide has downloaded the file; any failure is printed and the
                // method returns null.
                return Glide.with(context).downloadOnly().load(uri).submit().get();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    public void setOnClickItemListener(onClickItemListener listener) {
        this.listener = listener;
    }

    public interface onClickItemListener {
        /**
         * 商品点击事件
         *
         * @param position
         */
        void onLikeItemClick(int position);
    }


    private class ViewPagerTask implements Runnable {

        @Override
        public void run() {
            // Wraps to the first page after the last: with 3 images and page 2 showing, (2 + 1) %
            // 3 gives 0.
            currentItem = (pager.getCurrentItem() + 1) % list.size();
            //更新界面
            handler.obtainMessage().sendToTarget();
        }
    }

    /**
     * Created without a Looper argument, so it handles messages on the thread that constructs the
     * adapter; setCurrentItem therefore runs there rather than on the scheduler thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            pager.setCurrentItem(currentItem);
        }
    };
}
