/*
 * Draws its image clipped to a rounded rectangle with 12 px corners, using the size captured at
 * the last layout.
 */
package com.melleria.shop.yz.haibe.ui.wieght;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.os.Build;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.View;

public class NiceImageView extends AppCompatImageView {
    float width,height;
    public NiceImageView(Context context) {
        this(context,null);
        init(context,null);
    }

    public NiceImageView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
        init(context,attrs);
    }

    public NiceImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs);

    }
    private void init(Context context, AttributeSet attrs){
      //4.3以下版本使用软件绘制层
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            // This is needed because Canvas.clipPath is not supported on hardware-accelerated
            // canvases before API 18.
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }


    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
       // These fields are cached for onDraw; they stay 0 until the first layout, so nothing is
       // clipped before then.
       width = getWidth();
       height = getHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        //裁剪为圆角矩形
        if (width>=12&&height> 12) {
            // Each corner is a quadratic curve with its control point at the true corner. For a
            // 100×60 view, the path goes (12,0)→(88,0), curves to (100,12), runs down to (100,48),
            // curves to (88,60), and so on back to (12,0).
            Path pathRect = new Path();
            pathRect.moveTo(12, 0);
            pathRect.lineTo(width - 12, 0);
            pathRect.quadTo(width, 0, width, 12);
            pathRect.lineTo(width, height - 12);
            pathRect.quadTo(width, height, width - 12, height);
            pathRect.lineTo(12, height);
            pathRect.quadTo(0, height, 0, height - 12);
            pathRect.lineTo(0, 12);
            pathRect.quadTo(0, 0, 12, 0);
            canvas.clipPath(pathRect);
        }
        // The clip is applied before super.onDraw, so the image is drawn inside it.
        super.onDraw(canvas);
    }
}
