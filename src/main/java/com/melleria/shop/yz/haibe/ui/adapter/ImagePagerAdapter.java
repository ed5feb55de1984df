/*
 * Pages through article images in a ViewPager, creating one image view per ContentBean, loading it
 * with Glide, and reporting taps by page position. When there is more than one image, it
 * auto-advances. A single-thread scheduler runs ViewPagerTask every 5 seconds off the main thread,
 * and the task works out the next index and posts a message so the handler moves the pager. The
 * pager's attach and detach events stop the scheduler when the pager leaves the window and start
 * it again when the pager returns.
 */
package com.melleria.shop.yz.haibe.ui.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.melleria.shop.yz.haibe.bean.ArticleBean;
import com.melleria.shop.yz.haibe.ui.wieght.NiceImageView;
import com.melleria.shop.yz.util.TextHelp;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class ImagePagerAdapter extends PagerAdapter {
    int currentItem ;
    List<ArticleBean.DataBean.ContentBean> dataBeans=new ArrayList<>();
    Context context;
    ViewPager pager;
  

    private onClickItemListener listener;
    public interface onClickItemListener{
        void onLikeItemClick(int pos);
    }
    public void setOnClickItemListener(onClickItemListener listener){
        this.listener=listener;
    }
    public ImagePagerAdapter(Context context,  List<ArticleBean.DataBean.ContentBean> dataBeans, ViewPager pager) {
       this.context=context;
        this.dataBeans=dataBeans;
        this.pager=pager;
        // Field initializers have already run here, so handler exists. scheduledExecutorService
        // has no initializer and is still null, so only the size test decides whether auto-advance
        // starts.
        if (dataBeans != null && scheduledExecutorService == null) {
            if(dataBeans.size() > 1){
                scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
                //每隔5秒钟切换一张图片
                scheduledExecutorService.scheduleWithFixedDelay(new ViewPagerTask(),5,5, TimeUnit.SECONDS);
            }
        }
        pager.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (ImagePagerAdapter.this.dataBeans != null && scheduledExecutorService == null
                        && ImagePagerAdapter.this.dataBeans.size() > 1 && pager.getAdapter() == ImagePagerAdapter.this) {
                    scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
                    scheduledExecutorService.scheduleWithFixedDelay(new ViewPagerTask(),5,5, TimeUnit.SECONDS);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                if (scheduledExecutorService != null) {
                    scheduledExecutorService.shutdownNow();
                    scheduledExecutorService = null;
                }
                // Drops any advance message that was posted but not yet handled, so the pager does
                // not move after it is detached.
                handler.removeCallbacksAndMessages(null);
            }
        });

    }

    @Override
    public int getCount() {
        return dataBeans.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view==o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        NiceImageView imageView = new NiceImageView(container.getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        container.addView(imageView);
        // All image URLs are collected on every page creation, and only the one at position is
        // loaded. position must be below dataBeans.size().
        List<String> images=new ArrayList<>();
        for (ArticleBean.DataBean.ContentBean dataBean : dataBeans) {
            images.add(TextHelp.getString(dataBean.getImage()));
        }
        Glide.with(context).load(images.get(position)).into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener!=null){
                    listener.onLikeItemClick(position);
                }
            }
        });
        // The image view itself is the page key. That is why isViewFromObject compares by identity
        // and destroyItem removes the key directly.
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View)object);
    }

    private class ViewPagerTask implements Runnable{
        @Override
        public void run() {
            // Wraps to the first page after the last. With 3 images and current page 2, (2+1)%3
            // gives 0. Only the index is computed here because the pager must be changed on the
            // handler's thread.
            currentItem = (pager.getCurrentItem()+1)%dataBeans.size();
            handler.obtainMessage().sendToTarget();
        }
    }

    /**
     * Created without a Looper, so it is tied to the thread that constructs the adapter. That
     * thread must have a Looper, normally the main thread.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {

            pager.setCurrentItem(currentItem);

        }
    };

    private ScheduledExecutorService scheduledExecutorService;
}
