package com.melleria.shop.yz.ui.widget;

import android.content.Context;
import android.view.View;

import com.melleria.shop.yz.haibe.ui.dialog.DialogShow;

/**
 * 确认对话框：提示文字、确认按钮文字和确认回调，另有“取消”按钮。
 */
public class DialogUtil {

    /**
     * Shown through DialogShow's two-button dialog; only the confirm button runs onConfirm.
     */
    public static void normalDialog(Context context, String message, String buttonText, View.OnClickListener onConfirm) {
        DialogShow.normalDialog(context, message, "取消", buttonText, null, onConfirm);
    }
}
