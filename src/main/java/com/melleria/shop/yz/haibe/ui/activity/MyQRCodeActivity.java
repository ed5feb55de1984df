/*
 * Ties three presenters to a two-page image pager: the user presenter fills the pages, the upload
 * presenter turns a picked image into a url, and the QR presenter saves that url. After a save the
 * profile is fetched again, so the page redraws. The page index stands for the pay type, 0 for
 * Alipay and 1 for WeChat, both when images are loaded and when a url is saved. The pages list is
 * shared by the adapter and the image loads, so initData must build it before the pager asks for
 * its count.
 */
package com.melleria.shop.yz.haibe.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lxj.xpopup.XPopup;
import com.melleria.shop.yz.R;
import com.melleria.shop.yz.haibe.bean.UserBean;
import com.melleria.shop.yz.haibe.even.PayEvent;
import com.melleria.shop.yz.haibe.presenter.SettingQRCodePresenter;
import com.melleria.shop.yz.haibe.presenter.UploadFilePresenter;
import com.melleria.shop.yz.haibe.presenter.UserPresenter;
import com.melleria.shop.yz.haibe.presenter.impl.SettingQRCodePresenterImpl;
import com.melleria.shop.yz.haibe.presenter.impl.UploadFilePresenterImpl;
import com.melleria.shop.yz.haibe.presenter.impl.UserPresenterImpl;
import com.melleria.shop.yz.haibe.ui.BaseActivity;
import com.melleria.shop.yz.haibe.ui.dialog.DialogShow;
import com.melleria.shop.yz.haibe.ui.popup.PwdPopup;
import com.melleria.shop.yz.util.FileUtils;

import java.io.File;
import java.util.Arrays;
import java.util.List;

/**
 * The receiving QR codes buyers pay a seller with: page 0 Alipay, page 1 WeChat. Upload picks an
 * image for the shown page, uploads it, asks for the trade password and saves the address as
 * that pay type's QR.
 */
public class MyQRCodeActivity extends BaseActivity<PayEvent> implements UserPresenter.View, UploadFilePresenter.View, SettingQRCodePresenter.View {

    /**
     * This request code is matched in onActivityResult, so results for other requests are ignored.
     */
    private static final int GALLERY = 121;
    private static final String PWD_KEY = "qrcodePwd";

    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tv_upload)
    TextView tvUpload;
    @BindView(R.id.rlTab)
    RelativeLayout rlTab;
    @BindView(R.id.rlTab2)
    RelativeLayout rlTab2;

    /**
     * Two image views created once in initData: index 0 shows the Alipay QR and index 1 the WeChat
     * QR, matching the pager positions.
     */
    List<ImageView> pages;
    UserPresenter userPresenter;
    UploadFilePresenter uploadFilePresenter;
    SettingQRCodePresenter settingQRCodePresenter;
    Dialog loadingDialog;

    @Override
    protected int setLayout() {
        return R.layout.activity_my_qrcode;
    }

    @Override
    protected int initTitle() {
        return R.string.my_qrcode_title;
    }

    @Override
    protected boolean initWhiteBarColor() {
        return true;
    }

    @Override
    protected void initData() {
        pages = Arrays.asList(new ImageView(this), new ImageView(this));
        userPresenter = new UserPresenterImpl(this);
        uploadFilePresenter = new UploadFilePresenterImpl(this, this);
        settingQRCodePresenter = new SettingQRCodePresenterImpl(this);
        loadingDialog = DialogShow.loadingDialog(this);
        // Fetches the profile at once so the pages show the saved QR images; the result arrives in
        // onFindUserSuccess.
        userPresenter.findUser();
    }

    @Override
    protected void initWidget() {
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                container.addView(pages.get(position));
                return pages.get(position);
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
    }

    @Override
    protected void initListener() {
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Each tab row is drawn with its own page selected.
                rlTab.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
                rlTab2.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
            }
        });
    }

    @OnClick({R.id.tv_upload, R.id.tv_ali, R.id.tv_wechat, R.id.tv_ali2, R.id.tv_wechat2})
    public void onClick(View view) {
        // Either Alipay tab id goes to page 0. The default branch catches both WeChat ids, so any
        // id added to the annotation without its own case also lands on page 1.
        switch (view.getId()) {
            case R.id.tv_upload:
                // ACTION_PICK on the external images uri asks a gallery app for one image, and its
                // answer comes back through onActivityResult under the GALLERY code.
                Intent intent = new Intent(Intent.ACTION_PICK, null);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(intent, GALLERY);
                break;
            case R.id.tv_ali:
            case R.id.tv_ali2:
                viewPager.setCurrentItem(0);
                break;
            default:
                viewPager.setCurrentItem(1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, cancelled picks and empty results stop here without a message.
        if (requestCode != GALLERY || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        // The upload presenter takes a File, so the picked uri is first copied into the cache as
        // qrcode.jpg; a null return shows the error toast and stops.
        File file = FileUtils.copyToCache(this, data.getData(), "qrcode.jpg");
        if (file == null) {
            makeText("选择图片发生错误");
            return;
        }
        uploadFilePresenter.uploadFile(file);
    }

    /**
     * PayEvent is this screen's event type, but none is handled here; the password arrives through
     * the popup listener instead.
     */
    @Override
    public void onEventMainThread(PayEvent event) {
    }

    /**
     * The pay type is read from the page shown when the password is entered: page 0 gives ALIPAY,
     * and any other page gives WECHAT.
     */
    @Override
    public void onUploadSuccess(String url) {
        // Upload callbacks arrive on OkHttp's thread.
        // The password comes back through the popup's listener, not as a PayEvent, which a
        // ReleaseActivity below would take as its own.
        runOnUiThread(() -> new XPopup.Builder(this).asCustom(new PwdPopup(this, PWD_KEY, pwd -> settingQRCodePresenter
                .settingQRCode(viewPager.getCurrentItem() == 0 ? "ALIPAY" : "WECHAT", url, pwd))).show());
    }

    @Override
    public void onUploadFailed(String msg) {
        toast(msg);
    }

    @Override
    public void settingSuccess() {
        makeText("设置成功");
        // Reloading the profile is what redraws the page with the new image; nothing else updates
        // the pages.
        userPresenter.findUser();
    }

    @Override
    public void settingFailed(String errMsg, int code) {
        makeText(errMsg);
    }

    @Override
    public void onFindUserSuccess(UserBean.DataBean user) {
        // Page 0 gets the Alipay url and page 1 the WeChat url, the same order that the tabs and
        // the save use.
        Glide.with(this).load(user.getAlipayUrl()).into(pages.get(0));
        Glide.with(this).load(user.getWxUrl()).into(pages.get(1));
    }

    @Override
    public void onFindUserFailed(String errMsg) {
        makeText(errMsg);
    }

    @Override
    public void showProgress() {
        // Posted to the UI thread so the call also works when a presenter makes it from its
        // network thread.
        runOnUiThread(loadingDialog::show);
    }

    @Override
    public void hideProgress() {
        runOnUiThread(loadingDialog::dismiss);
    }

    @Override
    public void showMessage(String msg) {
        toast(msg);
    }
}
