package com.melleria.shop.yz.util;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.WindowManager;
import android.widget.TextView;

/**
 * 屏幕与状态栏尺寸。
 */
public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Status bar height in pixels, 0 when the system does not define it.
     */
    public static int getStatusHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * Width in pixels of the view's text in its current paint.
     */
    public static int getTxtViewLength(TextView textView) {
        return (int) textView.getPaint().measureText(textView.getText().toString());
    }

    /**
     * On Android P and later lets the window draw into the display cutout (notch).
     */
    public static boolean isAndroidP(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return false;
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        activity.getWindow().setAttributes(lp);
        return true;
    }
}
