/*
 * Static entry points that open the app's dialogs, either by starting one of the BaseDialog
 * activities with extras and an entry animation, or by building a plain Dialog in place. The
 * activity-based helpers pass data through intent extras that the dialog reads in initData. Those
 * started for a result return it to the calling activity's onActivityResult under the request
 * code. The plain Dialog helpers are non-cancelable, so only their buttons close them.
 */
package com.melleria.shop.yz.haibe.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melleria.shop.yz.R;
import com.melleria.shop.yz.haibe.bean.EngrgyBean;
import com.melleria.shop.yz.util.NullUtil;

public class DialogShow {
    public static void payDialog(Activity activity, String orderNo, String price) {

        // A null order number opens nothing, in the same way that PayDialog skips its setup when
        // orderNo is null.
        if(orderNo == null ){
            return;
        }

        Intent intent = new Intent(activity, PayDialog.class);
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("price", price);
        activity.startActivity(intent);
        // Called right after startActivity, so the dialog enters with in_out and the caller gets
        // no exit animation (0).
        activity.overridePendingTransition(R.anim.in_out,0);
    }

    public static void pwdDialog(Activity activity, String key) {
        Intent intent = new Intent(activity, PwdDialog.class);
        intent.putExtra("key", key);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.in_out,0);
    }

    /**
     * ViewDialog's answer comes back to the caller's onActivityResult under requestCode.
     */
    public static void dialog(Activity activity, String content, String cancel, String define, int requestCode) {
        Intent intent = new Intent(activity, ViewDialog.class);
        intent.putExtra("content", content);
        intent.putExtra("cancel", cancel);
        intent.putExtra("define", define);
        activity.startActivityForResult(intent, requestCode);
        activity.overridePendingTransition(R.anim.in_out,0);
    }

    /**
     * The confirm button runs negativeClick, when given, before dismissing; the cancel button only
     * dismisses. Both buttons keep the texts from the layout.
     */
    public static void normalDialog(Context activity, String content, final View.OnClickListener negativeClick) {
        final Dialog dialog = new Dialog(activity, R.style.dialog_style);
        dialog.setContentView(R.layout.dialog_normal2);
        dialog.getWindow().setGravity(Gravity.CENTER);
        TextView tv_content = (TextView) dialog.findViewById(R.id.tv_content);
        tv_content.setText(content);
        dialog.findViewById(R.id.btn_define).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (negativeClick != null)
                    negativeClick.onClick(v);
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // With both flags set, back presses and outside taps are ignored, so the dialog closes
        // only through one of its two buttons.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }

    public static void normalDialog(Context activity, String content, String cancelText, String defineText, final View.OnClickListener dismissClick, final View.OnClickListener negativeClick) {
        final Dialog dialog = new Dialog(activity, R.style.dialog_style);
        dialog.setContentView(R.layout.dialog_normal2);
        dialog.getWindow().setGravity(Gravity.CENTER);
        TextView tv_content = (TextView) dialog.findViewById(R.id.tv_content);
        // content and defineText pass through NullUtil.getString, while cancelText is set exactly
        // as given.
        tv_content.setText(NullUtil.getString(content));

        TextView tv_id_define = (TextView) dialog.findViewById(R.id.btn_define);
        tv_id_define.setText(NullUtil.getString(defineText));
        tv_id_define.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (negativeClick != null)
                    negativeClick.onClick(v);
                dialog.dismiss();
            }
        });

        TextView tv_id_cancel = (TextView) dialog.findViewById(R.id.btn_cancel);
        tv_id_cancel.setText(cancelText);
        tv_id_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each callback runs before dismiss, so it is called while the dialog is still
                // showing.
                if (dismissClick != null)
                    dismissClick.onClick(v);
                dialog.dismiss();
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }


    /**
     * Returns the dialog without showing it. The caller must call show and later dismiss, because
     * back presses and outside taps cannot close it.
     */
    public static Dialog loadingDialog(Context context) {
        Dialog dialog = new Dialog(context, R.style.dialog_style);
        dialog.setContentView(R.layout.dialog_wk_loading);
        dialog.getWindow().setGravity(Gravity.CENTER);
        ImageView iv_loading = (ImageView) dialog.findViewById(R.id.iv_loading);
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.rotate);
        iv_loading.setAnimation(animation);
        iv_loading.startAnimation(animation);
        RelativeLayout rl_bg = (RelativeLayout) dialog.findViewById(R.id.rl_bg);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        return dialog;
    }

    public static void buyDialog(Activity activity,EngrgyBean.DataBean.ContentBean bean) {
        Intent intent = new Intent(activity, BuyEnergyDialog.class);
        intent.putExtra("data",bean);
        // BuyEnergyDialog's RESULT_OK, carrying payType "ALI", arrives in the caller's
        // onActivityResult with request code 957.
        activity.startActivityForResult(intent,957);
        activity.overridePendingTransition(R.anim.in_out,0);
    }

    public static void menuDialog(Activity activity,int requestCode) {
        Intent intent = new Intent(activity, BottomMenuDialog.class);
        // BottomMenuDialog's result carries the chosen option under "index" for this requestCode.
        activity.startActivityForResult(intent,requestCode);
        activity.overridePendingTransition(R.anim.inuptodown,0);
        activity.overridePendingTransition(R.anim.in_out,0);
    }


    public static void loadDialog(Activity activity) {
        // LoadDialog stays open until its DialogEvent handler receives an event with id 1.
        Intent intent = new Intent(activity, LoadDialog.class);
        activity.startActivity(intent);
    }
}
