/*
 * Runs an identity-verification screen where the user picks a front and a back image from the
 * gallery, enters a name and a number, and submits. initData builds three presenters and requests
 * a real-auth token. For each picked image, the file path is resolved from the returned URI and
 * passed to the upload presenter. The upload callbacks post to mHandler, which replaces the stored
 * local path with the returned URL and shows the image. uploadtype, shared with the handler,
 * records which side each upload reply belongs to. The send button hands both stored values to the
 * authentication presenter, and its onSuccess finishes the activity.
 */
package com.melleria.shop.yz.haibe.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.melleria.shop.yz.R;
import com.melleria.shop.yz.haibe.bean.VerifiedReal;
import com.melleria.shop.yz.haibe.even.DialogEvent;
import com.melleria.shop.yz.haibe.presenter.AuthenticationPresenter;
import com.melleria.shop.yz.haibe.presenter.RealAuthPresenter;
import com.melleria.shop.yz.haibe.presenter.impl.AuthenticationPresenterImpl;
import com.melleria.shop.yz.haibe.presenter.impl.RealAuthPresenterImpl;
import com.melleria.shop.yz.haibe.ui.BaseActivity;
import com.melleria.shop.yz.haibe.ui.dialog.DialogShow;
import com.melleria.shop.yz.haibe.ui.dialog.LoadDialog;
import com.melleria.shop.yz.presenter.UploadFilePresenter;
import com.melleria.shop.yz.presenter.impl.UploadFilePresenterImpl;
import com.melleria.shop.yz.util.ActivityManagerUtils;
import com.melleria.shop.yz.util.SystemUtils;
import com.melleria.shop.yz.util.permission.PermissionManage;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class VerifiedActivity extends BaseActivity implements UploadFilePresenter.View, AuthenticationPresenter.View, RealAuthPresenter.View {
    UploadFilePresenter uploadFilePresenter;
    AuthenticationPresenter authenticationPresenter;
    RealAuthPresenter realAuthPresenter;
    VerifiedReal verifiedReal;
    
    @BindView(R.id.iv_positive)
    ImageView iv_positive;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_no)
    EditText et_no;
    /**
     * POSITIVE and BACK serve both as startActivityForResult request codes and as uploadtype
     * values, so they must stay distinct.
     */
    private final static int POSITIVE = 1;
    private final static int BACK = 2;
    /**
     * -1 means no upload has started; the handler's switch then matches neither case and only
     * shows the toast.
     */
    private int uploadtype = -1;
    /**
     * Holds the picked local path until the upload reply arrives, then the remote URL, or null
     * after a failed upload; tv_send submits whatever it holds at that moment.
     */
    private String positiveUrl = "";
    private String backUrl = "";
    private Dialog mLoadingDialog;
    @Override
    protected int setLayout() {
        return R.layout.activity_verified;
    }


    @Override
    protected void initWidget() {

    }

    @Override
    protected void initData() {
        uploadFilePresenter = new UploadFilePresenterImpl(this, this);
        authenticationPresenter = new AuthenticationPresenterImpl(this);
        realAuthPresenter = new RealAuthPresenterImpl(this);
        // The reply comes back through onGetTokenSuccess or onGetTokenFailed.
        realAuthPresenter.getRealAuthToken();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected int initTitle() {
        return R.string.verified_title;
    }

    @Override
    protected boolean initWhiteBarColor() {
        return true;
    }

    /**
     * VerifiedActivity_ViewBinding routes clicks on these three ids here; the switch tells them
     * apart by view id.
     */
    @OnClick({R.id.rl_imag1, R.id.rl_imag2, R.id.tv_send})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_imag1:
                // The permission is only checked, never requested, so without the grant the user
                // just sees a toast.
                if (PermissionManage.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    photoForSystem(POSITIVE);
                } else {
                    makeText(getString(R.string.string_persission_image));
                }
                break;
            case R.id.rl_imag2:
                if (PermissionManage.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    photoForSystem(BACK);
                } else {
                    makeText(getString(R.string.string_persission_image));

                }
                break;
            case R.id.tv_send:
                // No checks here: empty fields and whatever the URL fields hold go straight to
                // onVerified.
                String certNo=et_no.getText().toString();
                String realName= et_name.getText().toString();

                authenticationPresenter.onVerified(certNo, realName, positiveUrl, backUrl);
                break;
        }
    }

    /**
     * type becomes the request code, so onActivityResult can tell which side the picked image
     * belongs to.
     */
    public void photoForSystem(int type) {
        // ACTION_PICK on the external images URI opens a gallery picker, and the chosen image
        // comes back as a URI in the result Intent.
        Intent photoIntent = new Intent(Intent.ACTION_PICK, null);
        photoIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(photoIntent, type);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the earlier path and uploadtype unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case POSITIVE:
                case BACK:
                    String picPath = "";
                    if (data != null) {
                        Uri mImageCaptureUri = data.getData();
                        // MIUI gets its own resolver that also accepts file URIs; other systems go
                        // through a DATA-column query on the content URI.
                        if (SystemUtils.isMIUI()) {
                            picPath = setPhotoForMiuiSystem(data);
                        } else {
                            String[] proj = {MediaStore.Images.Media.DATA};
                            // managedQuery ties the cursor to the activity's lifecycle, which is
                            // why it is not closed here.
                            Cursor cursor = managedQuery(mImageCaptureUri, proj, null, null, null);
                            int column_index = cursor == null ? -1 : cursor
                                    .getColumnIndex(MediaStore.Images.Media.DATA);
                            // If the column is missing or the cursor is empty, picPath stays the
                            // empty string.
                            if (column_index >= 0 && cursor.moveToFirst()) {
                                picPath = cursor.getString(column_index);
                            }
                        }
                        // The local path is stored first; the upload reply later overwrites it
                        // with the URL or with null.
                        if (requestCode == POSITIVE) {
                            positiveUrl = picPath;
                            uploadtype = POSITIVE;
                            uploadFilePresenter.uploadFile(new File(positiveUrl));
                        } else {
                            backUrl = picPath;
                            uploadtype = BACK;
                            uploadFilePresenter.uploadFile(new File(backUrl));
                        }
                    }
                    break;
            }
        }
    }

    private String setPhotoForMiuiSystem(Intent data) {
        Uri uri = data.getData();
        String scheme = uri.getScheme();
        String photoPath = "";
        if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            String[] filePathColumn = {MediaStore.Images.Media.DATA};
            Cursor cursor = getContentResolver().query(uri, filePathColumn, null, null, null);
            if (cursor != null) {
                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                if (columnIndex >= 0 && cursor.moveToFirst()) {
                    photoPath = cursor.getString(columnIndex);
                }
                // Unlike managedQuery, a ContentResolver query is not tracked by the activity, so
                // it must be closed here.
                cursor.close();
            }
        } else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            photoPath = uri.getPath();
        }
        return photoPath;
    }

    /**
     * Created with the no-argument constructor during activity construction, so it is bound to the
     * main looper and runs Glide and the view updates on the UI thread.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            if (mLoadingDialog != null)
                mLoadingDialog.dismiss();
            Bundle dataBundle;
            String pathurl = "";
            // what == 1: upload succeeded, anything else: upload failed
            if (msg.what == 1) {
                dataBundle = msg.getData();
                // Reads the "url" key that onUploadSuccess put into the Bundle.
                pathurl = dataBundle.getString("url");
                makeText("上传成功");
                // uploadtype chooses which preview ImageView and which URL field receive the
                // result.
                switch (uploadtype) {
                    case POSITIVE:
                        Glide.with(getContext()).load(pathurl).into(iv_positive);
                        positiveUrl = pathurl;
                        Log.d("wbl","positiveUrl = "+positiveUrl);
                        break;
                    case BACK:
                        Glide.with(getContext()).load(pathurl).into(iv_back);
                        backUrl =  pathurl;
                        Log.d("wbl","negativeUrl = "+backUrl);
                        break;
                }
            } else {
                makeText("上传失败");
                // On failure, the URL field of the side in flight is set to null.
                switch (uploadtype) {
                    case POSITIVE:
                        positiveUrl = null;
                        break;
                    case BACK:
                        backUrl = null;
                        break;
                }
            }
        };
    };

    @Override
    public void onUploadSuccess(String imageUrl) {
        // Routing through mHandler moves the UI work onto the main thread, whichever thread calls
        // this callback.
        Message msg = Message.obtain();
        msg.what = 1;
        Bundle bl = new Bundle();
        bl.putString("url", imageUrl);
        msg.setData(bl);
        mHandler.sendMessage(msg);
    }

    @Override
    public void onUploadFailed(String msg) {
        // Any what other than 1 is handled as a failure; the failure text itself is not passed on.
        mHandler.sendEmptyMessage(2);
    }

    @Override
    public void showProgress() {
        DialogShow.loadDialog(getActivity());
    }

    /**
     * Hides the loading UI by posting a DialogEvent and finishing any LoadDialog activity through
     * ActivityManagerUtils.
     */
    @Override
    public void hideProgress() {
        EventBus.getDefault().post(DialogEvent.getInstance(1));
        ActivityManagerUtils.getInstance().finishActivityclass(LoadDialog.class);
    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void onEventMainThread(Object msg) {

    }

    @Override
    public void onSuccess() {
        // A successful submission closes the screen.
        makeText("操作成功");
        finish();
    }

    @Override
    public void onFailed(String msg) {
        makeText(msg);
    }

    Handler mainHandler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            int what = msg.what;
            super.handleMessage(msg);
        }
    };
    @Override
    public void onGetTokenSuccess(VerifiedReal verifiedReal) {
        // The token is kept in verifiedReal, and a message with what=1 is posted to mainHandler on
        // the main looper.
        this.verifiedReal =verifiedReal;
        Message message= new Message();
        message.what=1;
        mainHandler.sendMessage(message);
    }

    @Override
    public void onGetTokenFailed(String message) {

    }


}
