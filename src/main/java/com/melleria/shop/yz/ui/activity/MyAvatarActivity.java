/*
 * On start it asks for the user's record so the current avatar can be shown, and the pick button
 * opens the gallery. A picked image is copied to a cache file, shown at once and uploaded. The
 * uploaded address is then sent with the user id as a modify request. Only a successful modify
 * closes the screen; upload and modify failures show their message and keep the screen open. Calls
 * that touch views or start the next request from a presenter callback are posted with
 * runOnUiThread.
 */
package com.melleria.shop.yz.ui.activity;

import android.content.Intent;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.melleria.shop.yz.R;
import com.melleria.shop.yz.base.BaseHeadToolActivity;
import com.melleria.shop.yz.entity.UserBean;
import com.melleria.shop.yz.presenter.ModifyUserPresenter;
import com.melleria.shop.yz.presenter.UploadFilePresenter;
import com.melleria.shop.yz.presenter.UserInfoPresenter;
import com.melleria.shop.yz.presenter.impl.ModifyUserPresenterImpl;
import com.melleria.shop.yz.presenter.impl.UploadFilePresenterImpl;
import com.melleria.shop.yz.presenter.impl.UserInfoPresenterImpl;
import com.melleria.shop.yz.util.CustomToast;
import com.melleria.shop.yz.util.FileUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Shows the user's avatar and replaces it: a gallery image is uploaded, and the returned address
 * is saved as the user's userImage.
 */
public class MyAvatarActivity extends BaseHeadToolActivity implements UploadFilePresenter.View, ModifyUserPresenter.View, UserInfoPresenter.View {

    /**
     * Request code for the gallery pick. onActivityResult ignores results that carry any other
     * code.
     */
    private static final int GALLERY = 121;
    ImageView ivAvatar;
    BasePopupView loadingPopup;
    UploadFilePresenter uploadFilePresenter;
    ModifyUserPresenter modifyUserPresenter;

    @Override
    protected int getViewId() {
        return R.layout.activity_my_avatar;
    }

    @Override
    protected void initData() {
        setTitleName("个人头像");
        ivAvatar = findViewById(R.id.ivAvatar);
        // Built before any presenter is created, because showProgress and hideProgress use this
        // popup.
        loadingPopup = new XPopup.Builder(getContext()).asLoading("正在上传图片");
        uploadFilePresenter = new UploadFilePresenterImpl(this, this);
        modifyUserPresenter = new ModifyUserPresenterImpl(this);
        // No reference is kept. Its answer arrives in onFindByUserIdSuccess or
        // onFindByUserIdFailed.
        new UserInfoPresenterImpl(this).findByUserId();
        findViewById(R.id.tvPick).setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_PICK, null);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            startActivityForResult(intent, GALLERY);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelling, another request code or a result with no Uri ends here silently.
        if (requestCode != GALLERY || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        // The same name, avatar.jpg, is passed for every pick. A null result means the copy
        // failed.
        File file = FileUtils.copyToCache(this, data.getData(), "avatar.jpg");
        if (file == null) {
            CustomToast.makeText("选择图片发生错误");
            return;
        }
        // The local file is shown before the upload finishes, so the preview does not wait on the
        // network.
        loadImage(file.getPath(), ivAvatar);
        uploadFilePresenter.uploadFile(file.getPath());
    }

    @Override
    public void onUploadSuccess(String url) {
        // The map's keys, "id" and "userImage", are the fields the modify request carries.
        runOnUiThread(() -> {
            Map<String, Object> map = new HashMap<>();
            map.put("id", getUserId_2());
            map.put("userImage", url);
            modifyUserPresenter.modifyUser(map);
        });
    }

    @Override
    public void onUploadFailed(String msg) {
        showMessage(msg);
    }

    @Override
    public void onModifySuccess() {
        CustomToast.makeText("修改成功");
        // Closes only after the server has accepted the new image.
        finish();
    }

    @Override
    public void onModifyFailed(String msg) {
        CustomToast.makeText(msg);
    }

    @Override
    public void onFindByUserIdSuccess(UserBean userBean) {
        // A null record leaves the view as it is.
        if (userBean != null) {
            // The loadimage drawable is shown while loading. If the load fails, for example
            // because the image field is empty or unreachable, the avatar drawable is shown
            // instead.
            Glide.with(getContext()).load(userBean.getUserImage())
                    .apply(new RequestOptions().placeholder(R.drawable.loadimage).error(R.drawable.avatar))
                    .into(ivAvatar);
        }
    }

    @Override
    public void onFindByUserIdFailed(String msg) {
        CustomToast.makeText(msg);
    }

    @Override
    public void showProgress() {
        runOnUiThread(loadingPopup::show);
    }

    @Override
    public void hideProgress() {
        runOnUiThread(loadingPopup::dismiss);
    }

    @Override
    public void showMessage(String message) {
        runOnUiThread(() -> CustomToast.makeText(message));
    }
}
