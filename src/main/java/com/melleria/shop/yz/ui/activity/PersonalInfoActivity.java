/*
 * Shows the user's profile (nickname, sex, birthday, avatar) and lets each row start an edit. The
 * profile is fetched again on every onResume, so changes made in other screens appear on return.
 * Avatar, nickname and sex open other screens. Birthday opens a date picker and sends the change
 * through ModifyUserPresenter, whose success callback fetches the profile again. Both presenters
 * are created in initData, which onResume relies on having run first.
 */
package com.melleria.shop.yz.ui.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.melleria.shop.yz.R;
import com.melleria.shop.yz.base.BaseActivity;
import com.melleria.shop.yz.entity.UserBean;
import com.melleria.shop.yz.presenter.ModifyUserPresenter;
import com.melleria.shop.yz.presenter.UserInfoPresenter;
import com.melleria.shop.yz.presenter.impl.ModifyUserPresenterImpl;
import com.melleria.shop.yz.presenter.impl.UserInfoPresenterImpl;
import com.melleria.shop.yz.ui.widget.HeadTool;
import com.melleria.shop.yz.util.BlankUtil;
import com.melleria.shop.yz.util.CustomToast;
import com.melleria.shop.yz.util.DateUtils;
import com.melleria.shop.yz.util.LogUtil;
import com.melleria.shop.yz.util.TextHelp;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class PersonalInfoActivity extends BaseActivity implements ModifyUserPresenter.View, UserInfoPresenter.View {

    @BindView(R.id.htTitle)
    HeadTool headTool;
    @BindView(R.id.tvNickName)
    TextView tvNickName;
    @BindView(R.id.tvSex)
    TextView tvSex;
    @BindView(R.id.tvBDay)
    TextView tvBDay;
    @BindView(R.id.ivAvatar)
    CircleImageView ivAvatar;

    private UserBean userBean;
    UserInfoPresenter userInfoPresenter;

    @Override
    protected void onResume() {
        super.onResume();

        // Refreshes on every return to the screen, not only on the first start.
        userInfoPresenter.findByUserId();
    }

    @Override
    protected void initWidget() {
    }

    ModifyUserPresenter modifyUserPresenter;

    @Override
    protected void initData() {
        headTool.setTitleName(R.string.my);
        modifyUserPresenter = new ModifyUserPresenterImpl(this);
        userInfoPresenter = new UserInfoPresenterImpl(this);

        // Shows the bundled default avatar until a loaded profile supplies an image URL.
        Glide.with(getContext())
                .load(R.drawable.avatar)
                .apply(new RequestOptions()
                        .placeholder(R.drawable.loadimage)
                        .error(R.drawable.loadimage))
                .into(ivAvatar);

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
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_personal_info;
    }

    @OnClick({R.id.rlAvatar, R.id.rlNickName, R.id.rlSex, R.id.rlBDay})
    public void onClick(View view) {

        // Built for every click but used only by the nickname and sex cases.
        Intent intent = new Intent();
        intent.setClass(this, ModifyUserActivity.class);

        switch (view.getId()) {
            case R.id.rlAvatar:
                skipActivity(MyAvatarActivity.class);
                break;
            case R.id.rlNickName:
                // viewModel 0 selects nickname editing and 1 selects sex; the text currently shown
                // is passed as the starting value.
                intent.putExtra("viewModel", 0);
                intent.putExtra("nickName", tvNickName.getText().toString());
                skipActivity(intent);
                break;
            case R.id.rlSex:
                intent.putExtra("viewModel", 1);
                intent.putExtra("sex", tvSex.getText().toString());
                skipActivity(intent);
                break;
            case R.id.rlBDay:
                // The DatePickerDialog constructor taking only a context exists from API 24, so on
                // older devices this tap has no effect.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

                    DatePickerDialog datePickerDialog = new DatePickerDialog(this);
                    datePickerDialog.show();
                    datePickerDialog.setOnDateSetListener(new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {

                            // DatePicker months start at 0, hence the +1; month index 0 becomes 1.
                            // Month and day are not zero-padded.
                            String b = i + "-" + (i1 + 1) + "-" + i2;
                            LogUtil.e("day:" + b);
                            Map<String, Object> dateMap = new HashMap<>();
                            dateMap.put("birthday", b);
                            // The payload holds just the birthday and the user id from
                            // getUserId_2.
                            dateMap.put("id", getUserId_2());
                            modifyUserPresenter.modifyUser(dateMap);
                        }
                    });
                }


                break;
        }

    }

    @Override
    public void onModifySuccess() {
        CustomToast.makeText("修改成功");
        // Reloads so the row shows the value now stored rather than the picked one.
        userInfoPresenter.findByUserId();
    }

    @Override
    public void onModifyFailed(String errorMsg) {
        CustomToast.makeText(errorMsg);
    }

    @Override
    public void onFindByUserIdSuccess(UserBean userBean) {

        if (userBean == null)
            return;
        this.userBean = userBean;
        tvNickName.setText(BlankUtil.getString(userBean.getChinaName()));
        // 0 selects the first label, and any other value shows the second.
        tvSex.setText(userBean.getSex() == 0 ? "男" : "女");
        // 0 is treated as unset; otherwise the value is read as epoch milliseconds and formatted
        // as yyyy-MM-dd.
        tvBDay.setText(userBean.getBirthday() == 0 ? "未设置" : DateUtils.format(new Date(userBean.getBirthday()), "yyyy-MM-dd"));
        // When TextHelp.isNull reports no image value, the default avatar from initData stays; a
        // failed load falls back to R.drawable.avatar.
        if (!TextHelp.isNull(userBean.getUserImage())) {
            Glide.with(getContext())
                    .load(userBean.getUserImage())
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.loadimage)
                            .error(R.drawable.avatar))
                    .into(ivAvatar);
        }

    }

    @Override
    public void onFindByUserIdFailed(String errorMsg) {
        CustomToast.makeText(errorMsg);
    }
}
