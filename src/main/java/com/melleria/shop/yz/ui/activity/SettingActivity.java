/*
 * Settings screen that loads the user's profile to fill the phone label and three notification
 * switches. Each switch change is sent to the server through SettingNoticPresenter, and a failed
 * request flips that switch back. It also opens account screens, checks whether the "subscribe"
 * notification channel is turned off, and measures and clears Glide's image disk cache. Logging
 * out clears the token and user id and broadcasts an unbind action. The reverting flag links
 * onChangFalied to onCheckedChanged so that a rollback is not sent to the server again.
 */
package com.melleria.shop.yz.ui.activity;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.igexin.sdk.PushManager;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.melleria.shop.yz.R;
import com.melleria.shop.yz.base.BaseActivity;
import com.melleria.shop.yz.entity.UserBean;
import com.melleria.shop.yz.model.SettingNoticParam;
import com.melleria.shop.yz.presenter.SettingNoticPresenter;
import com.melleria.shop.yz.presenter.UserInfoPresenter;
import com.melleria.shop.yz.presenter.impl.LogoutPresenterImpl;
import com.melleria.shop.yz.presenter.impl.SettingNoticPresenterImpl;
import com.melleria.shop.yz.presenter.impl.UserInfoPresenterImpl;
import com.melleria.shop.yz.ui.popup.DDWindos;
import com.melleria.shop.yz.ui.widget.DialogUtil;
import com.melleria.shop.yz.ui.widget.HeadTool;
import com.melleria.shop.yz.util.CustomToast;
import com.melleria.shop.yz.util.LogUtil;
import com.melleria.shop.yz.util.TextHelp;

import java.io.File;
import java.math.BigDecimal;

public class SettingActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, UserInfoPresenter.View, SettingNoticPresenter.View {
    @BindView(R.id.tvSize)
    TextView tvSize;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.switchOrderNotice)
    Switch switchOrderNotice;
    @BindView(R.id.switchNewsNotice)
    Switch switchNewsNotice;
    @BindView(R.id.switchCardNotice)
    Switch switchCardNotice;
    @BindView(R.id.htTitle)
    HeadTool headTool;

    public static final String NEWS_NOTICE = "newsNotice";
    public static final String ORDER_NOTICE = "orderNotice";
    public static final String CARD_NOTICE = "cardNotice";

    UserInfoPresenter userInfoPresenter;
    SettingNoticPresenter settingNoticPresenter;
    /**
     * True only while onChangFalied is flipping a switch back; onCheckedChanged ignores changes
     * made during that window.
     */
    private boolean reverting;

    @Override
    protected int getViewId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initWidget() {
    }

    @Override
    protected void initData() {
        headTool.setTitleName(R.string.setting);
        userInfoPresenter = new UserInfoPresenterImpl(this);
        settingNoticPresenter = new SettingNoticPresenterImpl(this);
        userInfoPresenter.findByUserId();
        // The cache size label is computed here and again after each clear.
        tvSize.setText(getCacheSize(getContext()));
    }

    @OnClick({R.id.tvExit, R.id.rlItem1, R.id.rlItem2, R.id.rlItem3, R.id.rlItem4, R.id.rlItem5, R.id.rlItem6,
            R.id.rlItem7, R.id.rlItem8, R.id.rlItem9, R.id.rlItem10, R.id.rlItem11, R.id.rlItem12
    })
    public void onClick(View view) {
        // One Intent shared by all branches; only some of them fill it in.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.rlItem1:
                skipActivity(PersonalInfoActivity.class);
                break;
            case R.id.rlItem2:
                intent.setClass(this, AccountActivity.class);
                // Both account entries open AccountActivity and differ only in the viewModel extra
                // passed here and below.
                intent.putExtra("viewModel", 3);
                skipActivity(intent);
                break;
            case R.id.rlItem3:
                CustomToast.makeText("暂不支持");
                break;
            case R.id.rlItem4:
                CustomToast.makeText("暂不支持");
                break;
            case R.id.rlItem5:
                intent.setClass(this, AccountActivity.class);
                intent.putExtra("viewModel", 2);
                skipActivity(intent);
                break;
            case R.id.rlItem6:
                skipActivity(MyAddressActivity.class);
                break;
            case R.id.rlItem7:
                clearImageDiskCache(getContext());
                break;
            case R.id.rlItem8:
                sendChatMsg();
                break;
            case R.id.rlItem11:
                new XPopup.Builder(getContext())
                        .popupAnimation(PopupAnimation.TranslateFromBottom)
                        .hasStatusBarShadow(true)
                        .asCustom(new DDWindos(getContext(), false))
                        .show();
                break;
            case R.id.rlItem12:
                call("000-00000000");
                break;
            case R.id.tvExit:
                // Logout order: server logout request, push off, token and user id reset, a toast,
                // then the unBind broadcast on action "bind.service" before the screen closes.
                new LogoutPresenterImpl().userLogout();
                PushManager.getInstance().turnOffPush(getContext());
                setToken("");
                setUserId(-1);
                CustomToast.makeText("退出成功");
                intent.putExtra("unBind", true);
                intent.setAction("bind.service");
                sendBroadcast(intent);
                finish();
                break;
        }
    }

    private void call(String phoneNum) {
        // ACTION_DIAL only fills in the dialer; the user still places the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNum));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * 检查通知渠道是否被关闭，关闭时引导用户去开启
     */
    public void sendChatMsg() {
        // On API 26 and later, looks up the "subscribe" channel. When its importance is NONE, a
        // dialog offers to open that channel's system settings page. On older versions nothing
        // happens.
        final NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel channel = manager.getNotificationChannel("subscribe");
            if (channel.getImportance() == NotificationManager.IMPORTANCE_NONE) {
                DialogUtil.normalDialog(getContext(), "您已关闭通知渠道\n无法发送通知", "去开启", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //某个App的某个Channel的通知设置页
                        Intent intent = new Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS);
                        intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
                        intent.putExtra(Settings.EXTRA_CHANNEL_ID, channel.getId());
                        startActivity(intent);
                    }
                });

            }else{
                LogUtil.d("通知正常");
            }
        }
    }

    @Override
    protected void initListener() {
        headTool.setToolClickListener(new HeadTool.OnToolClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onNameClick() {

            }
        });
        switchOrderNotice.setOnCheckedChangeListener(this);
        switchNewsNotice.setOnCheckedChangeListener(this);
        switchCardNotice.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Skips the change made by onChangFalied's rollback, so it is not sent again.
        if (reverting) return;
        SettingNoticParam param = new SettingNoticParam();
        // The type set in each case must match the index cases in onChangFalied for a failed
        // request to flip the right switch back.
        switch (compoundButton.getId()) {
            case R.id.switchNewsNotice:
                param.setOpen(switchNewsNotice.isChecked());
                param.setType(1);
                break;
            case R.id.switchOrderNotice:
                param.setOpen(switchOrderNotice.isChecked());
                param.setType(2);
                break;
            case R.id.switchCardNotice:
                param.setOpen(switchCardNotice.isChecked());
                param.setType(3);
                break;
        }
        settingNoticPresenter.changeNotic(param);
        // b is the new checked state; turning any notice on also checks whether system
        // notifications for the channel are blocked.
        if (b) {
            sendChatMsg();
        }
    }

    /**
     * 删除glide缓存
     *
     * @param mContext
     */
    public void clearImageDiskCache(Context mContext) {
        try {
            // From the main thread the clear is handed to a new thread, and the finally block
            // below runs as soon as that thread starts, not when it ends.
            if (Looper.myLooper() == Looper.getMainLooper()) { //clearDiskCache 不能在主线程执行
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Glide.get(mContext).clearDiskCache();
                    }
                }).start();
            } else {
                Glide.get(mContext).clearDiskCache();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The toast and the size refresh run even when clearing threw.
            CustomToast.makeText("清除完成");
            tvSize.setText(getCacheSize(getContext()));
        }
    }

    /**
     * 获取glide的缓存大小
     *
     * @param context
     */
    public String getCacheSize(Context context) {
        try {
            // Measures the disk cache folder under the app's cache dir; any error yields an empty
            // label.
            return getFormatSize(getFolderSize(new File(context.getCacheDir() + "/image_manager_disk_cache")));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 递归计算目录下所有文件的大小
     *
     * @param file
     */
    private long getFolderSize(File file) throws Exception {
        // Sums file lengths recursively. An exception while listing or walking this level is
        // logged and the size counted so far is returned, so a folder that cannot be listed counts
        // as 0.
        long size = 0;
        try {
            File[] fileList = file.listFiles();
            for (File aFileList : fileList) {
                // 如果下面还有文件
                if (aFileList.isDirectory()) {
                    size = size + getFolderSize(aFileList);
                } else {
                    size = size + aFileList.length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }


    @Override
    public void onFindByUserIdSuccess(UserBean userBean) {
        // A null profile leaves the screen untouched.
        if (userBean != null) {
            tvPhone.setText(TextHelp.getString(userBean.getUsername()));
            switchNewsNotice.setChecked(userBean.isPushAd());
            switchOrderNotice.setChecked(userBean.isPushOrder());
            switchCardNotice.setChecked(userBean.isPushCard());
        }
    }

    /**
     * 转换文件大小
     *
     * @param fileS
     * @return Byte/KB/MB/GB/TB
     */
    private static String getFormatSize(double fileS) {
        // Divides by 1024 step by step and stops at the first unit under 1024, rounding half up to
        // two decimals; 1536 bytes gives 1.5, shown as "1.50KB", while 500 bytes gives "500.0Byte"
        // from plain double concatenation.
        double kiloByte = fileS / 1024.0;
        if (kiloByte < 1.0) {
            return fileS + "Byte";
        }
        double megaByte = kiloByte / 1024.0;
        if (megaByte < 1.0) {
            BigDecimal result = new BigDecimal(Double.toString(kiloByte));
            return result.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        double gigaByte = megaByte / 1024.0;
        if (gigaByte < 1.0) {
            BigDecimal result = new BigDecimal(Double.toString(megaByte));
            return result.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
        double teraBytes = gigaByte / 1024.0;
        if (teraBytes < 1.0) {
            BigDecimal result = new BigDecimal(Double.toString(gigaByte));
            return result.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
        }
        // The TB case builds the BigDecimal from the double itself, so rounding starts from its
        // exact binary value rather than its shortest decimal text.
        BigDecimal result = new BigDecimal(teraBytes);
        return result.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";// 保留两位小数
    }

    @Override
    public void onFindByUserIdFailed(String msg) {

    }

    @Override
    public void onChangeSuccess() {

    }

    @Override
    public void onChangFalied(String mag, int index) {
        // The switch is flipped back without sending its restored value again. index is the
        // request's type: 1 news, 2 order, 3 card.
        reverting = true;
        // Subtracting 1 makes the type a zero-based case; an unknown type flips nothing and still
        // resets the flag below.
        switch (index - 1) {
            case 0:
                switchNewsNotice.setChecked(!switchNewsNotice.isChecked());
                break;
            case 1:
                switchOrderNotice.setChecked(!switchOrderNotice.isChecked());
                break;
            case 2:
                switchCardNotice.setChecked(!switchCardNotice.isChecked());
                break;
        }
        reverting = false;
    }
}
