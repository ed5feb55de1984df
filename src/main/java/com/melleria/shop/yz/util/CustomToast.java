/*
 * Shows a centered toast from any thread by running the show step on the main looper, cancelling
 * any earlier toast first so only the newest one stays visible.
 */
package com.melleria.shop.yz.util;

import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Toast;

import com.melleria.shop.yz.MyApplication;

/**
 * 居中显示的 Toast，可在任意线程调用；新的提示替换旧的。
 */
public class CustomToast {
    private static Toast toast;

    /**
     * Null or empty text shows nothing. duration[0] is Toast.LENGTH_SHORT (default) or LENGTH_LONG.
     */
    public static void makeText(final String text, final int... duration) {
        if (TextHelp.isNull(text)) return;
        Runnable show = () -> {
            // The shared static field is read and written only inside this step, which runs on the
            // main thread.
            if (toast != null) toast.cancel();
            // Duration values after the first are ignored.
            toast = Toast.makeText(MyApplication.getInstance(), text, duration.length > 0 ? duration[0] : Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        };
        if (Looper.myLooper() == Looper.getMainLooper()) show.run();
        else new Handler(Looper.getMainLooper()).post(show);
    }
}
