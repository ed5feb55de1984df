/*
 * Shows a QR code for the URL passed in the "url" intent extra, with a payment-type label chosen
 * from that URL. initData recolours the status bar on API 21+, makes the image square at the
 * screen width minus 74dp, and starts AsyncTaskQr. The task encodes the URL on a background
 * thread, crops the blank border with deleteWhite and renders black and white pixels into a Bitmap
 * set on ivQr. A loading dialog covers the work; it is dismissed when the task finishes, or in
 * onDestroy, which also cancels the task.
 */
package com.melleria.shop.yz.haibe.ui.activity;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.melleria.shop.yz.R;
import com.melleria.shop.yz.haibe.ui.BaseActivity;
import com.melleria.shop.yz.haibe.ui.dialog.DialogShow;
import com.melleria.shop.yz.util.DensityUtils;
import com.melleria.shop.yz.util.ScreenUtils;

import java.util.Hashtable;

public class ShowQRCodeActivity extends BaseActivity {

    @BindView(R.id.tv_payType)
    TextView tvPayType;
    @BindView(R.id.iv_qr)
    ImageView ivQr;
    @Override
    protected int initTitle() {
        return R.string.my_qrcode_title;
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_pay_qrcode;
    }

    @Override
    protected boolean initWhiteBarColor() {
        return false;
    }

    @Override
    protected void initWidget() {

    }

    @Override
    protected void initListener() {

    }
    AsyncTaskQr asyncTaskQr;
    int screenWidth=0;


    @Override
    protected void initData() {
        // setStatusBarColor exists only from API 21, hence the version check.
        if(Build.VERSION.SDK_INT >= 21){
            getWindow().setStatusBarColor(getResources().getColor(R.color.qr_bg));
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }
        String url=getIntent().getStringExtra("url");
        screenWidth=ScreenUtils.getScreenWidth(getContext());
        RelativeLayout.LayoutParams params= (RelativeLayout.LayoutParams) ivQr.getLayoutParams();
        // Worked: a 1080px-wide screen at density 3 gives 1080 - 222 = 858px for both width and
        // height.
        params.height=screenWidth- DensityUtils.dp2px(getContext(),74);
        params.width=screenWidth- DensityUtils.dp2px(getContext(),74);
        ivQr.setLayoutParams(params);
        // The URL is lower-cased before the substring test so the host matches in any case; any
        // other URL gets the second label.
        tvPayType.setText(url.toLowerCase().contains("alipay.com")?"支付宝":"微信支付");
        asyncTaskQr=new AsyncTaskQr();
        asyncTaskQr.execute(url);
    }

    @Override
    protected void onDestroy() {
        // After cancel(true), onPostExecute no longer runs, so the loading dialog is dismissed
        // here to keep it from outliving the activity.
        if(asyncTaskQr!=null){
            asyncTaskQr.cancel(true);
            asyncTaskQr.dialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Event callback required by BaseActivity; this screen handles no events.
     */
    @Override
    public void onEventMainThread(Object m) {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showMessage(String message) {

    }

    /**
     * Does the same encoding as AsyncTaskQr.doInBackground, but on the calling thread, and sets
     * the image directly; a null or empty URL returns without touching ivQr.
     */
    public  void createQRcodeImage(String url){
        Bitmap bitmap = null;
        try{
            if (url == null || "".equals(url) || url.length() < 1) {
                return;
            }
            Hashtable<EncodeHintType, Object> hints = new Hashtable<EncodeHintType, Object>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");// 设置字符集编码类型
            // H	30%	最高
            //     Q	25%	较高
            //     M	15%	一般
            //     L	7%	最低
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            hints.put(EncodeHintType.MARGIN, 1);
            QRCodeWriter writer = new QRCodeWriter();
            // 3700x3700 is the requested size; deleteWhite then trims the border, so the final
            // bitmap is smaller than this.
            BitMatrix bitMatrix = writer.encode(url, BarcodeFormat.QR_CODE, 3700, 3700, hints);
            bitMatrix=deleteWhite(bitMatrix);
            int width = bitMatrix.getWidth();
            int height = bitMatrix.getHeight();
            // Row-major ARGB array: pixel (x, y) sits at y*width + x, so x=1, y=2 in a 4-wide
            // matrix lands at index 9; set modules become opaque black, all others opaque white.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (bitMatrix.get(x, y)) {
                        pixels[y * width + x] = 0xff000000;
                    } else {
                        pixels[y * width + x] = 0xffffffff;
                    }
                }
            }
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            ivQr.setImageBitmap(bitmap);
        }catch (WriterException e){
            e.printStackTrace();
        }

    }

    /**
     * Copies the part of matrix inside its enclosing rectangle (rec holds left, top, width,
     * height) into a new matrix whose origin is that rectangle's top-left corner, dropping the
     * surrounding blank margin. Worked: left 20, top 20, width 100 gives a 101-wide result that
     * reads source columns 20 to 120.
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

    /**
     * An inner, non-static class so it can reach getContext and ivQr; its loading dialog is
     * created when the task object is built in initData.
     */
    public class AsyncTaskQr extends AsyncTask<String,Integer,Bitmap> {
        Dialog dialog=DialogShow.loadingDialog(getContext());
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog.show();
        }

        @Override
        protected Bitmap doInBackground(String[] urls) {
            // Returns null when there are no arguments, when the URL is null or empty, or when
            // encoding fails; onPostExecute then only dismisses the dialog and leaves ivQr
            // unchanged.
            if(urls.length==0){
                return null;
            }
            String url=urls[0];
            Bitmap bitmap = null;
            try{
                if (url == null || "".equals(url) || url.length() < 1) {
                    return bitmap;
                }
                Hashtable<EncodeHintType, Object> hints = new Hashtable<EncodeHintType, Object>();
                hints.put(EncodeHintType.CHARACTER_SET, "utf-8");// 设置字符集编码类型
                // H	30%	最高
                //     Q	25%	较高
                //     M	15%	一般
                //     L	7%	最低
                hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);

                hints.put(EncodeHintType.MARGIN, 1);
                QRCodeWriter writer = new QRCodeWriter();
                BitMatrix bitMatrix = writer.encode(url, BarcodeFormat.QR_CODE, 3700, 3700, hints);
                bitMatrix=deleteWhite(bitMatrix);
                int width = bitMatrix.getWidth();
                int height = bitMatrix.getHeight();
                int[] pixels = new int[width * height];
                for (int y = 0; y < height; y++) {
                    for (int x = 0; x < width; x++) {
                        if (bitMatrix.get(x, y)) {
                            pixels[y * width + x] = 0xff000000;
                        } else {
                            pixels[y * width + x] = 0xffffffff;
                        }
                    }
                }
                bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
                return bitmap;
            }catch (WriterException e){
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            if(bitmap==null){
                dialog.dismiss();
                return;
            }
            ivQr.setImageBitmap(bitmap);
            dialog.dismiss();
        }
    }


}
