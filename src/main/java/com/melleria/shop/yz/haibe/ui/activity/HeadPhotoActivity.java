/*
 * Shows the user's head image in an area as tall as the screen is wide and lets the user replace
 * it with a gallery picture. A click on tv_modity checks storage permissions and opens the picker.
 * onActivityResult turns the returned Uri into a file path and hands the file to
 * uploadFilePresenter. The upload callbacks post to mHandler, which on success asks
 * uploadUserHeadPresenter to change the head to the returned URL; onChangeSuccess then posts to
 * the head handler, which reloads headUrl into ivHead. headUrl and uploadtype carry state across
 * these steps, and initData must run first because it creates the three presenters.
 */
package com.melleria.shop.yz.haibe.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.melleria.shop.yz.R;
import com.melleria.shop.yz.haibe.bean.ModityUserBean;
import com.melleria.shop.yz.haibe.presenter.ModityUserPresenter;
import com.melleria.shop.yz.haibe.presenter.UploadUserHeadPresenter;
import com.melleria.shop.yz.haibe.presenter.impl.ModityUserPresenterImpl;
import com.melleria.shop.yz.haibe.presenter.impl.UploadUserHeadPresenterImpl;
import com.melleria.shop.yz.haibe.ui.BaseActivity;
import com.melleria.shop.yz.haibe.ui.dialog.DialogShow;
import com.melleria.shop.yz.presenter.UploadFilePresenter;
import com.melleria.shop.yz.presenter.impl.UploadFilePresenterImpl;
import com.melleria.shop.yz.util.NullUtil;
import com.melleria.shop.yz.util.ScreenUtils;
import com.melleria.shop.yz.util.SystemUtils;
import com.melleria.shop.yz.util.permission.PermissionManage;

import java.io.File;

public class HeadPhotoActivity extends BaseActivity implements UploadFilePresenter.View, ModityUserPresenter.View, UploadUserHeadPresenter.View {
    @BindView(R.id.iv_head)
    ImageView ivHead;
    /**
     * Created by showProgress on its first call and reused after that; mHandler and hideProgress
     * dismiss it only when it exists.
     */
    private Dialog mLoadingDialog;
    /**
     * Set to 1 (HEAD_URL) when a picked image is sent for upload; mHandler changes headUrl only
     * while it holds that value.
     */
    private int uploadtype = -1; // 当前上传类型，用于多张图片上传后，看是哪个图片
    private static final int HEAD_URL = 1;
    private String headUrl = "";
    /**
     * Every message first dismisses the loading dialog. A what of HEAD_URL carries the uploaded
     * URL under the "url" key and starts the head change; any other what, such as the 2 sent by
     * onUploadFailed, takes the failure branch.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (mLoadingDialog != null)
                mLoadingDialog.dismiss();
            if (msg.what == HEAD_URL) {
                Bundle bundle = msg.getData();
                String url = bundle.getString("url");
                ModityUserBean modityUserBean = new ModityUserBean();
                uploadUserHeadPresenter.changeHead(url);
                // Because onActivityResult sets uploadtype to 1, a successful upload replaces the
                // local file path held in headUrl with the URL returned by the upload.
                if (uploadtype == HEAD_URL) {
                    headUrl = url;
                    Log.d("wbl", "positiveUrl = " + headUrl);
                }
            } else {
                makeText("上传失败");
                if (uploadtype == HEAD_URL) {
                    headUrl = null;
                }
            }

        }
    };
    int screenWidth;
    /**
     * Bound to the main looper, so the Glide load into ivHead runs on the UI thread; only what 1,
     * sent by onChangeSuccess, triggers a reload of headUrl.
     */
    Handler head = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            if (msg.what==1){
                Glide.with(getContext()).load(headUrl).into(ivHead);
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected void initWidget() {

    }

    @Override
    protected int initTitle() {
        return R.string.my_head_title;
    }

    @Override
    protected void initData() {
        // setStatusBarColor exists only from API 21, so older devices keep their default status
        // bar color.
        if (Build.VERSION.SDK_INT >= 21)
            this.getWindow().setStatusBarColor(getResources().getColor(R.color.title_head));
        this.getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        String url = getIntent().getStringExtra("headUrl");
        screenWidth=ScreenUtils.getScreenWidth(this);
        Glide.with(getContext()).load(NullUtil.getString(url)).into(ivHead);
        // The cast requires ivHead's parent to be a RelativeLayout; setting the height to the
        // screen width, for example 1080 px on a 1080 px wide screen, gives the image a square
        // area when it also spans the full width.
        RelativeLayout.LayoutParams layoutParams= (RelativeLayout.LayoutParams) ivHead.getLayoutParams();
        layoutParams.height=screenWidth;
        ivHead.setLayoutParams(layoutParams);
        // onClick, onActivityResult and the handlers all call these presenters, so they must be
        // created here before any of those run.
        uploadFilePresenter = new UploadFilePresenterImpl(this, this);
        uploadUserHeadPresenter=new UploadUserHeadPresenterImpl(this);
        modityUserPresenter = new ModityUserPresenterImpl(this);
    }

    @Override
    protected void initListener() {

    }

    UploadFilePresenter uploadFilePresenter;
    UploadUserHeadPresenter uploadUserHeadPresenter;
    ModityUserPresenter modityUserPresenter;

    @OnClick(R.id.tv_modity)
    public void onClick(View view) {
        if (view.getId() == R.id.tv_modity) {
            // Without both storage permissions the user only sees a message; no permission request
            // is made here and the picker does not open.
            if (!PermissionManage.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                makeText(getString(R.string.string_persission_image));
            } else {
                photoForSystem(1);
            }
        }
    }

    public void photoForSystem(int key) {
        // The request code key (1 from onClick) is passed along, but onActivityResult does not
        // check it and handles any successful result.
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, key);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled pick or a result without data leaves headUrl and uploadtype unchanged and
        // starts no upload.
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // 从相册里面取相片的返回结果
                final Uri uri = data.getData();
                String url = "";
                // On MIUI the path is resolved by setPhotoForMiuiSystem; elsewhere the Uri is
                // queried for the MediaStore DATA column.
                if (SystemUtils.isMIUI()) {
                    url = setPhotoForMiuiSystem(data);
                } else {
                    Cursor cursor = managedQuery(uri, new String[]{MediaStore.Images.Media.DATA}, null,
                            null, null);
                    // column_index is -1 when the query returns no cursor or lacks the column, and
                    // moveToFirst is false on an empty cursor; in either case url stays the empty
                    // string and that empty path is what gets wrapped in the File.
                    int column_index = cursor == null ? -1 : cursor
                            .getColumnIndex(MediaStore.Images.Media.DATA);
                    if (column_index >= 0 && cursor.moveToFirst()) {
                        url = cursor.getString(column_index);
                    }
                }
                // headUrl briefly holds the local path; mHandler replaces it with the uploaded URL
                // on success or sets it to null on failure.
                headUrl = url;
                uploadtype = 1;
                    File file = new File(headUrl);
                    uploadFilePresenter.uploadFile(file);
            }
        }

    }

    @Override
    protected boolean initWhiteBarColor() {
        return false;
    }


    // 小米系统：从图库返回的 Uri 中取图片路径
    private String setPhotoForMiuiSystem(Intent data) {
        // Content Uris are queried for the DATA column and the cursor is closed after reading;
        // file Uris give their path directly. Any other scheme, or a query with no row, returns
        // the empty string.
        String fileStr = "";
        Uri uri = data.getData();
        String scheme = uri.getScheme();
        if (ContentResolver.SCHEME_CONTENT
                .equals(scheme)) {
            String[] filePathColumn = {MediaStore.Images.Media.DATA};
            Cursor cursor = getContentResolver().query(uri,
                    filePathColumn, null, null, null);
            if (cursor != null) {
                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                if (columnIndex >= 0 && cursor.moveToFirst()) {
                    fileStr = cursor.getString(columnIndex);
                }
                cursor.close();
            }
        } else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            fileStr = uri.getPath();

        }
        return fileStr;
    }

    @Override
    public void onEventMainThread(Object o) {

    }

    @Override
    public void onUploadSuccess(String url) {
        // Message.obtain takes a message from the shared pool; the URL travels in a Bundle under
        // "url", the key mHandler reads.
        Message message = Message.obtain();
        message.what = HEAD_URL;
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        message.setData(bundle);
        mHandler.sendMessage(message);
    }

    @Override
    public void onUploadFailed(String msg) {
        // Any what other than HEAD_URL takes mHandler's failure branch; the failure text in msg is
        // not shown.
        mHandler.sendEmptyMessage(2);
    }

    @Override
    public void showProgress() {
        // The dialog is built only on the first call and shown again on later calls.
        if (mLoadingDialog != null) {
            mLoadingDialog.show();
        } else {
            mLoadingDialog = DialogShow.loadingDialog(getContext());
            mLoadingDialog.show();
        }
    }

    @Override
    public void hideProgress() {
        if (mLoadingDialog != null)
            mLoadingDialog.dismiss();
    }

    @Override
    public void showMessage(String msg) {
        makeText(msg);
    }

    @Override
    public void onModitySuccess() {
        makeText("修改成功");
        // Reloads whatever headUrl holds when the modify call succeeds.
        Glide.with(getContext()).load(headUrl).into(ivHead);
    }

    @Override
    public void onModityFailed(String msg) {
        makeText(msg);
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_myhead;
    }


    @Override
    public void onChangeSuccess() {
        // what 1 is the only value the head handler acts on.
        Message message=new Message();
        message.what=1;
        head.sendMessage(message);
    }

    @Override
    public void onChangeFailed(String msg) {

    }
}
