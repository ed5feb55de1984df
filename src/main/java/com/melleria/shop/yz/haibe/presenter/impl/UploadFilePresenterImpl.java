/*
 * Uploads a local file as a multipart form and reports progress and the result to a view.
 * uploadFile passes the file through uplad to toUpload. toUpload shows progress and compresses
 * images over 3 MB into a new file, or rejects non-image files of 10 MB or more. It then posts the
 * file with a fixed serviceType field using its own OkHttpClient instead of the inherited build,
 * so the base-class hooks below are left empty.
 */
package com.melleria.shop.yz.haibe.presenter.impl;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.melleria.shop.yz.base.BasePresenter;
import com.melleria.shop.yz.haibe.bean.SimpleBean;
import com.melleria.shop.yz.haibe.presenter.UploadFilePresenter;
import com.melleria.shop.yz.util.FileUtils;
import com.melleria.shop.yz.util.ImageUtils;
import com.melleria.shop.yz.util.LogUtil;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public  class UploadFilePresenterImpl extends BasePresenter implements UploadFilePresenter {
    private  UploadFilePresenter.View mView;
    private  Context mContext;

    public UploadFilePresenterImpl(Context context, UploadFilePresenter.View view) {
        mContext = context;
        mView = view;
    }

    public  void uplad(File file) {
        toUpload(file);
    }

    @Override
    public void uploadFile(File file) {
        uplad(file);
    }

    private  void toUpload(File file) {
        mView.showProgress();
        // The size is read once from the original file. Worked example: a 5 MB image exceeds 3 *
        // 1024 * 1024 = 3,145,728 bytes and is compressed. A 12 MB non-image file reaches the
        // 10,485,760-byte limit, so the method hides progress and returns early.
        final long fileSize = file.length();
        if (ImageUtils.isImage(file)) {
            // 图片超过3M时先在本地压缩
            if (fileSize > 1024 * 1024 * 3) {
                Bitmap bitmap = ImageUtils.getBitmap(file);
                String path = FileUtils.generateImagePath();
                File compressedFile = new File(path);
                // When compression returns false, the original large image is uploaded unchanged.
                if (ImageUtils.compressBitmapToFile(bitmap, compressedFile))
                    file = compressedFile;
            }
        } else {
            if (fileSize >= 1024 * 1024 * 10) {
                mView.showMessage("文件大小不能超过10M");
                mView.hideProgress();
                return;
            }
        }
        LogUtil.d(TAG, "上传文件地址参数 ："+file.getPath());
        OkHttpClient client = new OkHttpClient();
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        RequestBody rb = RequestBody.create(MediaType.parse("image/*"), file);
        builder.addFormDataPart("file", file.getName(), rb);
        builder.addFormDataPart("serviceType","furniture");
        LogUtil.d(TAG, "上传文件请求地址：http://api.shop.example/api/app/haibe/upload/");

        // The token from getToken() is added here by hand because this request does not go through
        // build; addToken below returns false.
        Request request = new Request.Builder().addHeader("Authorization",getToken())
                .url("http://api.shop.example/api/app/haibe/upload/").post(builder.build()).build();

        // The derived client allows 300 seconds for reads instead of OkHttp's default of 10
        // seconds.
        OkHttpClient httpClient = client.newBuilder()
                .readTimeout(300, TimeUnit.SECONDS).build();
        // OkHttp runs these callbacks on a background thread, so the view methods are called off
        // the main thread. Each path hides progress before it reports.
        httpClient.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mView.hideProgress();
                e.printStackTrace();
                mView.onUploadFailed("上传失败");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    mView.hideProgress();
                    String json = response.body().string();
                    if (TextUtils.isEmpty(json)) {
                        mView.onUploadFailed("上传失败");
                        return;
                    }
                    LogUtil.d(TAG, "上传文件结果:" + json);
                    SimpleBean result = new Gson().fromJson(json, SimpleBean.class);
                    // Only code 0 counts as success; any other code sends the server's message to
                    // the view. Errors from reading, parsing or a null result fall to the catch,
                    // which reports a generic failure.
                    if (result.getCode() != 0) {
                        mView.onUploadFailed(result.getMessage());
                        return;
                    }
                    mView.onUploadSuccess(String.valueOf(result.getData()));

                } catch (Exception e) {
                    mView.onUploadFailed("上传失败");
                }

            }
        });
    }

    @Override
    protected void onRequestSuccess(String response) {

    }

    @Override
    protected void onRequestFlied(int code, String msg) {

    }

    @Override
    protected void onRequestError(Exception e) {

    }

    @Override
    protected boolean addToken() {
        return false;
    }

    @Override
    protected void onRequestAfter(int code) {

    }
}
