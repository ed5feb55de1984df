/*
 * Shows the current user's profile: avatar, name, card number, sex, birthday and address. Fields
 * are first filled from the "userBean" intent extra. They are then refreshed by findUser on every
 * resume and on event 4001. The result is stored in userBean and handed to a main-looper Handler,
 * which loads the avatar with Glide and rewrites the fields. Tapping the avatar row opens
 * HeadPhotoActivity with the current image URL.
 */
package com.melleria.shop.yz.haibe.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.melleria.shop.yz.R;
import com.melleria.shop.yz.haibe.bean.UserBean;
import com.melleria.shop.yz.haibe.even.MyFragmentEvent;
import com.melleria.shop.yz.haibe.presenter.UserPresenter;
import com.melleria.shop.yz.haibe.presenter.impl.UserPresenterImpl;
import com.melleria.shop.yz.haibe.ui.BaseActivity;
import com.melleria.shop.yz.util.DateUtils;
import com.melleria.shop.yz.util.NullUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class UserActivity extends BaseActivity<MyFragmentEvent> implements UserPresenter.View {
    @BindView(R.id.iv_avatar)
    CircleImageView circleImageView;
    /**
     * Index order is name, card number, sex, birthday and address; both fill paths write by index.
     */
    @BindViews({
            R.id.tv_name,
            R.id.tv_no,
            R.id.tv_sex,
            R.id.tv_birthday,
            R.id.tv_aret
    })
    List<TextView> textViews;
    /**
     * Replaced by each successful findUser, so the avatar tap and the Handler use the latest data.
     */
    UserBean.DataBean userBean;
    UserPresenter userPresenter;
    @Override
    protected int setLayout() {
        return R.layout.activity_user_data;
    }



    @Override
    protected void initData() {
        userBean = (UserBean.DataBean) getIntent().getSerializableExtra("userBean");
        // Without the extra, the fields stay blank until findUser returns; the avatar is only
        // loaded by the Handler.
        if(userBean!=null){
            textViews.get(0).setText(NullUtil.getString(userBean.getChinaName()));
            textViews.get(1).setText(NullUtil.getString(userBean.getCardNo()));
            // A value of -1 leaves sex blank, 0 shows one label, and any other value shows the
            // other label.
            if(userBean.getSex()!=-1){
                textViews.get(2).setText(userBean.getSex()==0?"女":"男");
            }else {
                textViews.get(2).setText("");
            }
            textViews.get(3).setText(DateUtils.formatStr(userBean.getBirthday(),"yyyy-MM-dd"));
            textViews.get(4).setText(NullUtil.getString(userBean.getUserAddress()));
        }
        userPresenter=new UserPresenterImpl(this);
    }

    @Override
    protected void initWidget() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so changes made on screens opened from here appear on return.
        userPresenter.findUser();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected int initTitle() {
        return R.string.user_title;
    }

    @Override
    public void onEventMainThread(MyFragmentEvent event) {
        // Only event id 4001 triggers a reload; other ids are ignored.
        if(event.getEventId()==4001){
            userPresenter.findUser();
        }

    }

    @OnClick(R.id.rl_avatar)
    public void onClick(View view){
        switch (view.getId()){
            case R.id.rl_avatar:
                Intent intent=new Intent(getContext(),HeadPhotoActivity.class);
                // Without a loaded user the extra is omitted, and HeadPhotoActivity starts without
                // a URL.
                if(userBean!=null){
                   intent.putExtra("headUrl",""+NullUtil.getString(userBean.getUserImage()));
                }

                startActivity(intent);
                break;
        }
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

    @Override
    public void onFindUserSuccess(UserBean.DataBean userBean) {
        // Stores the bean before posting, because the Handler reads this.userBean rather than the
        // message.
        this.userBean=userBean;
        Message message=new Message();
        message.what=1;
        mHandler.sendMessage(message);
    }

    /**
     * Runs on the main thread, so Glide and the view updates happen there whatever thread the
     * callback used.
     */
    Handler mHandler=new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 1:
                    // An empty or null image URL loads the bundled default head drawable instead.
                    if(!TextUtils.isEmpty(userBean.getUserImage())){
                        Glide.with(getContext()).load(userBean.getUserImage()).into(circleImageView);
                    }else {
                        Glide.with(getContext()).load(R.drawable.iv_defalut_head).into(circleImageView);
                    }
                    // The same mapping appears in initData, so the two must change together.
                    textViews.get(0).setText(NullUtil.getString(userBean.getChinaName()));
                    textViews.get(1).setText(NullUtil.getString(userBean.getCardNo()));
                    if(userBean.getSex()!=-1){
                        textViews.get(2).setText(userBean.getSex()==0?"女":"男");
                    }else {
                        textViews.get(2).setText("");
                    }

                    textViews.get(3).setText(DateUtils.formatStr(userBean.getBirthday(),"yyyy-MM-dd"));
                    textViews.get(4).setText(NullUtil.getString(userBean.getUserAddress()));
                    break;
            }
            super.handleMessage(msg);
        }
    };
    @Override
    public void onFindUserFailed(String msg) {

    }

    @Override
    protected boolean initWhiteBarColor() {
        return true;
    }
}
