/*
 * Uploads one local file as a multipart form and reports progress and the result to its view.
 * Neither uploadFile overload calls build. Each one makes its own OkHttp request with getToken in
 * the Authorization header and sends it asynchronously with a 300-second read timeout. Every view
 * update is posted through the inherited mHandler, because OkHttp runs enqueue callbacks on a
 * worker thread. The path overload compresses large images and caps other files, while the File
 * overload caps every file at 2 MB.
 */
package com.melleria.shop.yz.presenter.impl;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.melleria.shop.yz.base.BasePresenter;
import com.melleria.shop.yz.base.BaseResult;
import com.melleria.shop.yz.presenter.UploadFilePresenter;
import com.melleria.shop.yz.util.FileUtils;
import com.melleria.shop.yz.util.ImageUtils;
import com.melleria.shop.yz.util.LogUtil;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class UploadFilePresenterImpl extends BasePresenter implements UploadFilePresenter {

    private Context mContext;
    private UploadFilePresenter.View mView;

    public UploadFilePresenterImpl(Context context, View view) {
        this.mContext = context;
        this.mView = view;
    }

    /**
     * These four base callbacks stay empty because neither upload goes through build.
     */
    @Override
    protected void onRequestSuccess(String response) {

    }

    @Override
    protected void onRequestFlied(int code, String message) {

    }

    @Override
    protected void onRequestAfter(int code) {

    }

    @Override
    protected void onRequestError(Exception e) {

    }

    @Override
    protected boolean addToken() {
        return true;
    }

    @Override
    public void uploadFile(String path) {
        File file = new File(path);
        // length() returns 0 for a path that does not exist, so such a path passes both size
        // checks below.
        long fileSize = file.length();
        LogUtil.d("wbl", "文件大小：" + fileSize);
        if (ImageUtils.isImage(path)) {
            // An image above 3,145,728 bytes (3 × 1024 × 1024) is recompressed into a new path
            // from FileUtils, and the copy is sent instead. If compressBitmapToFile returns false,
            // the original is sent at full size. Images have no upper size limit in this overload.
            if (fileSize > 1024 * 1024 * 3) { //如果是图片超过3M压缩一下
            	Bitmap bitmap = ImageUtils.getBitmap(file);
            	String generateImagePath = FileUtils.generateImagePath();
            	File compressed = new File(generateImagePath);
            	if (ImageUtils.compressBitmapToFile(bitmap, compressed)) file = compressed;
            }
        } else if (fileSize >= (1024* 1024 * 10)) {
            mView.showMessage("文件大小不能超过10M");
            return;
        }
        mView.showProgress();
        LogUtil.d("wbl", "上传文件地址参数 ：" + path);
        OkHttpClient client = new OkHttpClient();
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        RequestBody fileBody = RequestBody.create(MediaType.parse("image/*"), file);
        builder.addFormDataPart("file", file.getName(), fileBody);
        LogUtil.d("wbl", "上传文件请求地址：http://shop-api.example/api/app/upload/");
        Request request = new Request.Builder()
                .addHeader("Authorization", getToken())
                .url("http://shop-api.example/api/app/upload/")
                .post(builder.build())
                .build();
        // newBuilder derives a client with a 300-second read timeout for this call only. Its other
        // settings come from the fresh OkHttpClient above.
        client.newBuilder().readTimeout(300, TimeUnit.SECONDS)
                .build()
                .newCall(request)
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        mHandler.post(() -> mView.hideProgress());
                        e.printStackTrace();
                        mHandler.post(() -> mView.onUploadFailed("上传失败"));
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        try {
                            // Progress is hidden first in every response outcome, including the
                            // -100 and -101 codes that post nothing else.
                            mHandler.post(() -> mView.hideProgress());
                            // string() reads and closes the body. A null body throws here, and the
                            // catch below turns that into the generic failure.
                            String result = response.body().string();
                            if (TextUtils.isEmpty(result)) {
                            	mHandler.post(() -> mView.onUploadFailed("上传失败"));
                            	return;
                            }
                            LogUtil.d("wbl", "上传文件结果:" + result);
                            BaseResult bResult = new Gson().
                                    fromJson(result, BaseResult.class);
                            // The HTTP status is not checked, so the code field of the JSON
                            // envelope alone decides the branch.
                            int code = bResult.getCode();
                            switch (code) {
                                case 0:
                                    mHandler.post(() -> mView.onUploadSuccess((String) bResult.getData()));
                                    break;
                                case -100:
                                // These two codes end the request silently: progress is already
                                // hidden, and the view gets neither success nor failure.
                                case -101:
                                    // 这两种状态码不提示
                                    break;
                                default:
                                    mHandler.post(() -> mView.onUploadFailed(bResult.getMessage()));
                                    break;
                            }
                        } catch (Exception e) {
                        	// A body that is not JSON, a null envelope or a null body all end here
                        	// with the generic upload failure.
                        	mHandler.post(() -> mView.onUploadFailed("上传失败"));
                        }
                    }
                });
    }

    @Override
    public void uploadFile(File file) {
    	 // Progress is shown before the size check, so the rejection branch must hide it again.
    	 mView.showProgress();
         long fileSize = file.length();
         // Every file, image or not, is refused at 2,097,152 bytes or more, and nothing is
         // compressed. A 3 MB photo that the path overload would shrink is rejected here.
         if (fileSize >= (1024* 1024 * 2)) {
             mView.hideProgress();
             mView.showMessage("文件大小不能超过2M");
             return;
         }
         LogUtil.d(TAG, "上传文件地址参数 ：" + file.getPath());
         OkHttpClient client = new OkHttpClient();
         MultipartBody.Builder builder = new MultipartBody.Builder()
                 .setType(MultipartBody.FORM);
         RequestBody fileBody = RequestBody.create(MediaType.parse("image/*"), file);
         builder.addFormDataPart("file", file.getName(), fileBody);
         // This extra form field is the only difference in the request from the path overload, and
         // the response handling below is the same.
         builder.addFormDataPart("serviceType", "furniture");
         LogUtil.d(TAG, "上传文件请求地址：http://shop-api.example/api/app/upload/");
         Request request = new Request.Builder()
                 .addHeader("Authorization", getToken())
                 .url("http://shop-api.example/api/app/upload/")
                 .post(builder.build())
                 .build();
         client.newBuilder().readTimeout(300, TimeUnit.SECONDS)
                 .build()
                 .newCall(request)
                 .enqueue(new Callback() {
                     @Override
                     public void onFailure(Call call, IOException e) {
                         mHandler.post(() -> mView.hideProgress());
                         e.printStackTrace();
                         mHandler.post(() -> mView.onUploadFailed("上传失败"));
                     }

                     @Override
                     public void onResponse(Call call, Response response) throws IOException {
                         try {
                             mHandler.post(() -> mView.hideProgress());
                             String result = response.body().string();
                             if (TextUtils.isEmpty(result)) {
                             	mHandler.post(() -> mView.onUploadFailed("上传失败"));
                             	return;
                             }
                             LogUtil.d(TAG, "上传文件结果:" + result);
                             BaseResult bResult = new Gson().
                                     fromJson(result, BaseResult.class);
                             int code = bResult.getCode();
                             switch (code) {
                                 case 0:
                                     mHandler.post(() -> mView.onUploadSuccess((String) bResult.getData()));
                                     break;
                                 case -100:
                                 case -101:
                                     // 这两种状态码不提示
                                     break;
                                 default:
                                     mHandler.post(() -> mView.onUploadFailed(bResult.getMessage()));
                                     break;
                             }
                         } catch (Exception e) {
                         	mHandler.post(() -> mView.onUploadFailed("上传失败"));
                         }
                     }
                 });
    }
}
