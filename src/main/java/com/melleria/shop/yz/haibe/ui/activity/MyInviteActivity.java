/*
 * Shows the user's invite code, a QR image of an app URL and reward text, and lets the user copy a
 * code. initData sends one invite-code request, one user request and three config requests. Each
 * success callback stores its reply in a field and posts a message to the main-looper handler
 * mInvite, and only the handler updates views. The invite-code reply (message 2) fills the code
 * text and starts the single AsyncTaskQr. That task encodes the reply's app URL into a bitmap off
 * the main thread and puts it in ivCode.
 */
package com.melleria.shop.yz.haibe.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.melleria.shop.yz.R;
import com.melleria.shop.yz.haibe.bean.ConfigBean;
import com.melleria.shop.yz.haibe.bean.InviteHistory;
import com.melleria.shop.yz.haibe.bean.UserBean;
import com.melleria.shop.yz.haibe.even.InviteCodeBean;
import com.melleria.shop.yz.haibe.presenter.ConfigPresenter;
import com.melleria.shop.yz.haibe.presenter.InviteCodePresenter;
import com.melleria.shop.yz.haibe.presenter.UserPresenter;
import com.melleria.shop.yz.haibe.presenter.impl.ConfigPresenterImpl;
import com.melleria.shop.yz.haibe.presenter.impl.InviteCodePresenterImpl;
import com.melleria.shop.yz.haibe.presenter.impl.UserPresenterImpl;
import com.melleria.shop.yz.haibe.ui.BaseActivity;
import com.melleria.shop.yz.haibe.ui.dialog.DialogShow;
import com.melleria.shop.yz.util.NullUtil;
import com.melleria.shop.yz.util.ScreenUtils;

import java.util.Hashtable;

/**
 * 我的邀请码
 */

public class MyInviteActivity extends BaseActivity implements UserPresenter.View, ConfigPresenter.View, InviteCodePresenter.View {


    /**
     * All three are created in initData with this activity passed as their view.
     */
    UserPresenter userPresenter;
    ConfigPresenter configPresenter;
    InviteCodePresenter inviteCodePresenter;
    @BindView(R.id.iv_code)
    ImageView ivCode;
    @BindView(R.id.tv_invite_code)
    TextView tvInviteCode;
    @BindView(R.id.tv_hel)
    TextView tvHel;
    @BindView(R.id.rl_toobar)
    RelativeLayout rlToobar;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    /**
     * Holds only the latest config reply. The three config requests in initData all overwrite it,
     * and handler case 1 reads the reply carried by its own message.
     */
    ConfigBean bulletinBean;
    /**
     * Stored with each config reply, but the handler switches on the reply's own config key.
     */
    String key;

    /**
     * Read from the "bean" extra; MyInviteActivity2 sends it when the real-name status is SUCCESS,
     * and it is null without that extra.
     */
    InviteHistory inviteHistory;

    /**
     * Created once at the end of initData and run from handler case 2; an AsyncTask instance can
     * be executed only once.
     */
    AsyncTaskQr asyncTaskQr;

    /**
     * Set by onFindUserSuccess; the copy click reads its invitation code and does nothing while
     * this is null.
     */
    UserBean.DataBean userBean;

    /**
     * Assigned before message 2 is posted, so handler case 2 reads a filled value on the main
     * thread.
     */
    InviteCodeBean.DataBean dataBean;

    @Override
    protected int setLayout() {
        return R.layout.activity_invite_code;
    }

    @Override
    protected int initTitle() {
        return R.string.my_invite_code;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected boolean initWhiteBarColor() {
        return false;
    }

    @Override
    protected void initData() {
        // The translucent-status flag exists from API 19; with it the layout runs under the status
        // bar, hence the toolbar top margin below.
        if (Build.VERSION.SDK_INT >= 19) {
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        inviteHistory = (InviteHistory) getIntent().getSerializableExtra("bean");

        if (inviteHistory != null) {
            tvHel.setText(inviteHistory.getData().getRewardExplain());
        }


        // Resets every system UI visibility flag on the decor view to the default.
        getActivity().getWindow().getDecorView()
                .setSystemUiVisibility(0);


        Toolbar.LayoutParams params1 = (Toolbar.LayoutParams) rlToobar.getLayoutParams();   //下面两行就是去改变toolbar的params，将top到父的距离设为状态栏的高度
        params1.topMargin = ScreenUtils.getStatusHeight(getContext());
        rlToobar.setLayoutParams(params1);   //最后将params赋值回去


        userPresenter = new UserPresenterImpl(this);
        configPresenter = new ConfigPresenterImpl(this);
        inviteCodePresenter = new InviteCodePresenterImpl(this);
        // Nothing here orders the replies; each callback only stores data and posts, and the
        // handler acts on whichever message arrives.
        inviteCodePresenter.findMyInviteCode();
        userPresenter.findUser();
        // Each key gets its own onFindBulletinSuccess call; the handler acts only on replies keyed
        // "invite_reward_star" or "app_url".
        configPresenter.onGetBlletin("app_url");
        configPresenter.onGetBlletin("invite_reward_star");
        configPresenter.onGetBlletin("InvitationCode_atte_reward");


        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llTop.getLayoutParams();

        // A 15 by 15 ARGB bitmap gets a circle of radius 15 centred at x 0 and y equal to llTop's
        // layout height, so only the part of the circle inside the square lands in it.
        int w = 15;
        Bitmap output = Bitmap.createBitmap(w, w, Bitmap.Config.ARGB_8888);//用于输出bitmap


        Paint paint = new Paint();//画笔工具
        Canvas canvas = new Canvas(output);//画布工具
        //画圆

        canvas.drawCircle(0, layoutParams.height, w, paint);


        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));//取两层相交部分

        canvas.drawBitmap(output, 0, 0, paint);//开始绘制

        // Built on the main thread here so its constructor can create the loading dialog from this
        // activity's context.
        asyncTaskQr = new AsyncTaskQr();

    }

    @Override
    protected void onDestroy() {
        if (asyncTaskQr != null) {
            // After cancel(true) onPostExecute does not run, so the task's loading dialog is
            // dismissed here directly.
            asyncTaskQr.cancel(true);
            asyncTaskQr.dialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Crops to the dark modules: getEnclosingRectangle gives left, top, width and height, and each
     * bit is copied to the same offset in a new matrix one column and one row larger. For example
     * {10, 10, 100, 100} gives a 101 by 101 matrix copying source columns and rows 10 to 110.
     */
    private static BitMatrix deleteWhite(BitMatrix matrix) {
        int[] rec = matrix.getEnclosingRectangle();
        int resWidth = rec[2] + 1;
        int resHeight = rec[3] + 1;

        BitMatrix resMatrix = new BitMatrix(resWidth, resHeight);
        resMatrix.clear();
        for (int i = 0; i < resWidth; i++) {
            for (int j = 0; j < resHeight; j++) {
                if (matrix.get(i + rec[0], j + rec[1]))
                    resMatrix.set(i, j);
            }
        }
        return resMatrix;
    }


    @OnClick(R.id.tv_copy)
    public void onClick(View view) {
        // Copies the code from the user reply, not the one shown from the invite-code reply; it
        // returns silently while that reply is missing or its code is empty.
        if (view.getId() == R.id.tv_copy) {
            if (userBean == null) {
                return;
            }
            if (TextUtils.isEmpty(userBean.getInvitationCode())) {
                return;
            }
            // 得到剪贴板管理器
            ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setText(userBean.getInvitationCode());
            toast("复制成功");
        }
    }

    @Override
    protected void initWidget() {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void onEventMainThread(Object event) {

    }

    @Override
    public void onFindUserSuccess(UserBean.DataBean userBean) {
        this.userBean = userBean;

    }

    @Override
    public void onFindUserFailed(String message) {

    }

    @Override
    public void onFindBulletinSuccess(ConfigBean bulletinBean, String key) {

        // Posting through mInvite moves the view work onto the main looper whatever thread the
        // presenter calls back on.
        this.bulletinBean = bulletinBean;
        this.key = key;
        Message msg = new Message();
        msg.what = 1;
        msg.obj = bulletinBean;
        mInvite.sendMessage(msg);
    }

    @Override
    public void onFindBulletinFailed(String message) {

    }

    @Override
    public void onFindInviteCodeSuccess(InviteCodeBean.DataBean dataBean) {

        this.dataBean = dataBean;
        // Message 2 carries no object; the handler reads dataBean instead.
        Message msg = new Message();
        msg.what = 2;
        mInvite.sendMessage(msg);
    }

    /**
     * Runs on the main looper, so views are touched only here and in AsyncTaskQr's main-thread
     * callbacks.
     */
    Handler mInvite = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    ConfigBean reply = (ConfigBean) msg.obj;
                    if (reply == null) {
                        return;
                    }
                    ConfigBean.DataBean bean1 = reply.getData();
                    // Keys other than the two cases leave the views unchanged.
                    switch (bean1.getConfigKey()) {
                        case "invite_reward_star":

                            // Overwrites the reward explanation that initData set from the intent
                            // extra.
                            tvHel.setText("a). " + bean1.getDescription());
                            break;
                        case "app_url":
                            if (TextUtils.isEmpty(bean1.getConfigValue())) {
                                return;
                            }

                            break;

                    }
                    break;
                case 2:
                    // The QR below encodes this reply's app URL, not the config "app_url" value.
                    tvInviteCode.setText(NullUtil.getString(dataBean.getInviteCode()));
                    // Encoding runs off the main thread; the loading dialog stays up until
                    // onPostExecute or onDestroy.
                    asyncTaskQr.execute(dataBean.getAppUrl());
                    break;
            }

        }
    };

    @Override
    public void onFindInviteCodeFailed(String message) {

    }

    /**
     * Inner class so it can reach ivCode and getContext; takes the URL and returns the QR bitmap,
     * or null on empty input or encoding failure.
     */
    public class AsyncTaskQr extends AsyncTask<String, Integer, Bitmap> {
        Dialog dialog;

        public AsyncTaskQr() {
            // Made at construction and shown only in onPreExecute, so onDestroy can dismiss it
            // whether or not the task ran.
            dialog = DialogShow.loadingDialog(getContext());

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog.show();
        }

        @Override
        protected Bitmap doInBackground(String... strings) {
            // No argument, a null URL or an empty URL gives a null bitmap, which onPostExecute
            // skips after closing the dialog.
            if (strings.length == 0) {
                return null;
            }
            String url = strings[0];
            if (url == null || url.length() == 0) {
                return null;
            }

            try {
                if (url == null || "".equals(url) || url.length() < 1) {
                    return null;
                }
                Hashtable<EncodeHintType, Object> hints = new Hashtable<>();
                hints.put(EncodeHintType.CHARACTER_SET, "utf-8"); // 字符编码
                hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);  //容错级别
                // One-module quiet zone; deleteWhite trims the padding anyway.
                hints.put(EncodeHintType.MARGIN, 1);
                // ZXing scales modules by a whole factor to fit 800 and pads the rest with white,
                // which deleteWhite crops, so the final size depends on the URL's length.
                BitMatrix bitMatrix = new QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, 800, 800, hints);
                bitMatrix = deleteWhite(bitMatrix);    //删除白边

                int width = bitMatrix.getWidth();
                int height = bitMatrix.getHeight();
                // Row-major pixels: (x, y) sits at y * width + x, so in a 700-wide image (3, 2) is
                // index 1403; dark modules become opaque black, others opaque white.
                int[] pixels = new int[width * height];    //通过像素数组生成bitmap

                for (int y = 0; y < height; y++) {
                    for (int x = 0; x < width; x++) {
                        if (bitMatrix.get(x, y)) {
                            pixels[y * width + x] = 0xff000000;
                        } else {

                            pixels[y * width + x] = 0xffffffff;
                        }
                    }
                }
                Bitmap bitmap;
                // ARGB_4444 uses half the memory of ARGB_8888, and pure black and white survive
                // its reduced precision.
                bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
                bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
                return bitmap;
            } catch (WriterException e) {
                // An encoding failure is only logged and falls through to null.
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            // Closed before the null check so the dialog also closes when nothing was drawn.
            dialog.dismiss();
            if (bitmap == null) {
                return;
            }
            ivCode.setImageBitmap(bitmap);
        }
    }

}
