/*
 * Drives an account screen: a header with the user's nickname and avatar in an expanded and a
 * collapsed layout, a RecyclerView list fed by MyAdapter, and an unread-notice badge, all filled
 * through four presenters whose success and failure callbacks this fragment implements. Each time
 * the fragment becomes visible, reset() either requests user info, notice counts and valid cards
 * when logged in, or restores the logged-out header and clears adapter data, and it always
 * requests the unread-notice count. An AppBarLayout offset listener shrinks the avatar and
 * nickname text as the header collapses and swaps which header layout shows. Clicks from the
 * adapter and the header open other activities, most of them sending logged-out users to
 * WelcomeActivity first. initListener needs initData to have created myAdapter and initWidget to
 * have set headmax and headmin, because the listener reads both when it is built.
 */
package com.melleria.shop.yz.ui.fragment;

import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melleria.shop.yz.R;
import com.melleria.shop.yz.base.BaseLoadingFragment;
import com.melleria.shop.yz.entity.MerchantCardType;
import com.melleria.shop.yz.entity.NoticeNum;
import com.melleria.shop.yz.entity.NoticesBean;
import com.melleria.shop.yz.entity.UserBean;
import com.melleria.shop.yz.presenter.MerchantCardTypePresenter;
import com.melleria.shop.yz.presenter.NoticNumPresenter;
import com.melleria.shop.yz.presenter.NoticePresenter;
import com.melleria.shop.yz.presenter.UserInfoPresenter;
import com.melleria.shop.yz.presenter.impl.MerchantCardTypePresenterImpl;
import com.melleria.shop.yz.presenter.impl.NoticNumPresenterImpl;
import com.melleria.shop.yz.presenter.impl.NoticePresenterImpl;
import com.melleria.shop.yz.presenter.impl.UserInfoPresenterImpl;
import com.melleria.shop.yz.ui.activity.DLSActivity;
import com.melleria.shop.yz.ui.activity.MyCardActivity;
import com.melleria.shop.yz.ui.activity.MyCardTrickActivity;
import com.melleria.shop.yz.ui.activity.MyCardTricksActivity;
import com.melleria.shop.yz.ui.activity.MyCommodityActivity;
import com.melleria.shop.yz.ui.activity.NoticeActivity;
import com.melleria.shop.yz.ui.activity.OrdersActivity;
import com.melleria.shop.yz.ui.activity.PersonalInfoActivity;
import com.melleria.shop.yz.ui.activity.RechargeCentreActivity;
import com.melleria.shop.yz.ui.activity.SettingActivity;
import com.melleria.shop.yz.ui.activity.WelcomeActivity;
import com.melleria.shop.yz.ui.adapter.MyAdapter;
import com.melleria.shop.yz.ui.widget.AppBarStateChangeListener;
import com.melleria.shop.yz.util.BigDemicalUtil;
import com.melleria.shop.yz.util.BlankUtil;
import com.melleria.shop.yz.util.CustomToast;
import com.melleria.shop.yz.util.TextHelp;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class MyFragment extends BaseLoadingFragment implements UserInfoPresenter.View, NoticNumPresenter.View, MerchantCardTypePresenter.View, NoticePresenter.View {


    @BindView(R.id.rcvMy)
    RecyclerView rcvMy;//内容
    @BindView(R.id.appbar)
    AppBarLayout appBarLayout;
    @BindView(R.id.ivAvatar)
    CircleImageView circleImageView;//头像
    @BindView(R.id.ivAvatar2)
    CircleImageView circleImageView2;//头像2
    @BindView(R.id.tvNickName)
    TextView tvNickName;//用户名
    @BindView(R.id.tvNickName2)
    TextView tvNickName2;
    @BindView(R.id.rlUserHead)
    RelativeLayout rlUserHead;
    @BindView(R.id.rlUser2)
    RelativeLayout rlUser2;
    @BindView(R.id.tvChangUser)
    TextView tvChangUser;//切换用户
    @BindView(R.id.tvNoticDotfr3)
    TextView tvNoticDotfr3;


    //适配器
    MyAdapter myAdapter;
    NoticNumPresenter noticNumPresenter;
    UserInfoPresenter userInfoPresenter;//用户Presenter加载
    NoticePresenter noticePresenter;
    MerchantCardTypePresenter merchantCardTypePresenter;
    /**
     * Query for the unread-notice badge: page 0 with size 1, since only the total count in the
     * reply is used.
     */
    Map<String, String> noticeMap = new HashMap<>();
    /**
     * Latest card list from onFindByUserSuccess, which card clicks index into by position; stays
     * null until the first success.
     */
    MerchantCardType merchantCardType;


    /**
     * Set in initWidget to the expanded avatar size in pixels.
     */
    int headmax;//头像的最小值和最大值
    /**
     * Set in initWidget to the collapsed avatar size in pixels.
     */
    int headmin;//头像的最大值和最小值
    //字体大小变化
    float nickNameSize;
    /**
     * Bounds for the nickname text size; TextView.setTextSize(float) reads these as sp.
     */
    int nickNameSizeMax = 26;
    int nickNameSizeMin = 19;
    //参数
    RelativeLayout.LayoutParams params;
    int headSize;
    private static final String NOT_LOGIN ="登录/注册";
    private static final String NO_NICK_NAME = "一众小白";

    @Override
    public int bindLayout() {
        return R.layout.fragment_my;
    }

    @Override
    public void initData() {
        // Each presenter is handed this fragment as its view, so its results come back through the
        // callbacks below.
        userInfoPresenter = new UserInfoPresenterImpl(this);
        noticNumPresenter = new NoticNumPresenterImpl(this);
        noticePresenter = new NoticePresenterImpl(this);
        merchantCardTypePresenter = new MerchantCardTypePresenterImpl(this);

        myAdapter = new MyAdapter(getContext());
        rcvMy.setAdapter(myAdapter);
        rcvMy.setLayoutManager(new LinearLayoutManager(getContext()));
        noticeMap.put("status", "Unread");
        noticeMap.put("page", "0");
        noticeMap.put("size", "1");
    }

    @Override
    public void initWidget() {
        //头像的获取
        headmax = (int) getResources().getDimension(R.dimen.my_fragment_head_show_wh);//获取xml里面的尺寸 显示大小
        // getDimension returns pixels as a float; the int cast truncates any fraction.
        headmin = (int) getResources().getDimension(R.dimen.my_fragment_head_hide_wh);//隐藏大小 规定了最大和最小
        params = (RelativeLayout.LayoutParams) circleImageView.getLayoutParams();

    }

    /**
     * A fragment shown again via show/hide gets no onResume, so the refresh also runs here when it
     * becomes visible.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            reset();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skips the refresh while hidden, so a hidden tab does not fetch data on resume.
        if (!isHidden()) {
            reset();
        }
    }
    //显示重新设置

    private void reset() {
        //判断用户是否登录
        if (getLoginStatus()) {
            //获取用户信息
            userInfoPresenter.findByUserId();
            //获取消息条目
            noticNumPresenter.findNoticNum();
            //获取用户拥有的卡所有的特权
            Map<String, String> map = new HashMap<>();
            // Asks only for valid cards, newest first by createDate.
            map.put("isValid", "true");
            map.put("sort", "createDate,desc");
            merchantCardTypePresenter.findByUser(map);
        } else {
            // Logged-out state: both nicknames get the login prompt, both avatars the default
            // image, and the adapter loses its counts and cards.
            tvNickName.setText(NOT_LOGIN);
            tvNickName2.setText(NOT_LOGIN);
            loadImage(circleImageView2, R.drawable.avatar);
            loadImage(circleImageView, R.drawable.avatar);
            if (myAdapter != null) {
                myAdapter.setNoticeNum(null);
            }
            myAdapter.setContentBeans(null);
            myAdapter.notifyDataSetChanged();
        }
        // Runs whether or not the user is logged in, so the badge is refreshed in both cases.
        noticePresenter.findUserNotice(noticeMap);
    }

    @Override
    public void findNoticesSuccess(NoticesBean noticesBean, boolean isLoading) {
        // A total of 0 hides the badge; any other total shows it, e.g. 3 is shown as "3".
        tvNoticDotfr3.setVisibility(noticesBean.getTotalElements() == 0 ? View.GONE : View.VISIBLE);
        // The number is turned into a String first, because setText(int) would treat it as a
        // string resource id.
        tvNoticDotfr3.setText("" + noticesBean.getTotalElements());
    }

    @Override
    public void findNoticesFailed(String msg) {
        // On failure the badge is hidden rather than left showing an old count.
        tvNoticDotfr3.setVisibility(View.GONE);
    }

    //监听器
    @Override
    protected void initListener() {
        //判断是否滑到了头部
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            //每单位偏移对应的缩放步长
            final double headScale = BigDemicalUtil.div2(100.0, headmax - headmin, 1);
            // Both scales are computed once, when the listener is created, from fields initWidget
            // must already have set; each is offset units per step of size.
            final double nickNameSizeScale = BigDemicalUtil.div2(100.0, nickNameSizeMax - nickNameSizeMin, 1);

            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state, int verticalOffset) {
                //检测偏移量 来修改字体
                switch (state) {
                    //展开
                    case SHOW:
                        // Fully expanded: largest avatar and text, the large header and the
                        // switch-user text visible.
                        headSize = headmax;
                        //这里获取字体大小
                        nickNameSize = nickNameSizeMax;

                        rlUserHead.setVisibility(View.VISIBLE);
                        rlUser2.setVisibility(View.GONE);
                        tvChangUser.setVisibility(View.VISIBLE);
                        break;
                    //折叠
                    case HIDE:
                        // Fully collapsed: smallest avatar and text, with the compact header
                        // rlUser2 shown instead.
                        headSize = headmin;
                        nickNameSize = nickNameSizeMin;

                        rlUserHead.setVisibility(View.GONE);
                        rlUser2.setVisibility(View.VISIBLE);
                        tvChangUser.setVisibility(View.GONE);

                        break;
                    case IDLE:

                        // Size falls with the offset; the division is in double and the cast
                        // truncates toward zero. E.g. if nickNameSizeScale is 14.3, an offset of
                        // 43 gives a text size of 26 − 3.0 ≈ 23.0.
                        headSize = headmax - (int) (verticalOffset / headScale);

                        nickNameSize = (float) (nickNameSizeMax - verticalOffset / nickNameSizeScale);

                        // Only the lower bound is enforced, so neither size drops below its
                        // collapsed value.
                        if (headSize <= headmin) {
                            headSize = headmin;
                        }

                        if (nickNameSize <= nickNameSizeMin) {
                            nickNameSize = nickNameSizeMin;
                        }

                        rlUserHead.setVisibility(View.VISIBLE);
                        rlUser2.setVisibility(View.GONE);
                        tvChangUser.setVisibility(View.GONE);
                        break;
                }

                // The null checks cover a call before initWidget set params or after unbind
                // cleared tvNickName.
                if (params != null) {
                    params.width = headSize;
                    params.height = headSize;
                    circleImageView.setLayoutParams(params);
                }

                if (tvNickName != null) {
                    tvNickName.setTextSize(nickNameSize);
                }
            }

            @Override
            public void onExactnessStateChanged(AppBarLayout appBarLayout, State state, int verticalOffset, int totalScrollRange) {

            }
        });

        // Position meanings in these callbacks are set by MyAdapter; most branches redirect
        // logged-out users to WelcomeActivity.
        myAdapter.setOnClickItemListener(new MyAdapter.onMyFragmentClickListener() {
            //订单条目
            @Override
            public void setOrderClickListener(int position) {

                if (getLoginStatus()) {
                    //进去订单条目
                    Intent intent = new Intent(getContext(), OrdersActivity.class);
                    // The tapped order position is passed on as the tab to open.
                    intent.putExtra("tab", position);
                    startActivity(intent);
                } else {
                    skipActivity(WelcomeActivity.class);
                }

            }

            @Override
            public void setMoreCardTrickListener(int position) {
                if (getLoginStatus()) {
                    // -1 opens the full card list; any other value is an index into the loaded
                    // card content.
                    if (position==-1){
                        skipActivity(MyCardTricksActivity.class);
                    }else {
                        // If no card list has loaded yet or the index is out of range, the
                        // exception is printed and nothing opens.
                        try {
                            //进入特权界面
                            Intent intent = new Intent(getContext(), MyCardTrickActivity.class);
                            intent.putExtra("card",(Serializable) merchantCardType.getContent().get(position));
                            skipActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    skipActivity(WelcomeActivity.class);
                }
            }

            //服务条目
            @Override
            public void setServiceClickListener(int position) {
                // Position 3 opens recharge without a login check, position 6 needs login, and
                // every other position only shows a not-yet-available toast.
                if (position == 3) {
                    skipActivity(RechargeCentreActivity.class);
                } else if (position == 6) {
                    if (!getLoginStatus()) {
                        skipActivity(WelcomeActivity.class);
                    } else {
                        skipActivity(DLSActivity.class);
                    }
                } else {
                    CustomToast.makeText("暂未开通");
                }
            }

            @Override
            public void setMyCommodityListener(int position) {
                if (getLoginStatus()) {
                    // Positions 0 and 1 share one activity, with isCollection true only for 0; 2
                    // and above open the card screen.
                    if (position < 2) {
                        Intent intent = new Intent(getContext(), MyCommodityActivity.class);
                        intent.putExtra("isCollection", position == 0);
                        startActivity(intent);
                    } else {
                        skipActivity(MyCardActivity.class);
                    }
                } else {
                    skipActivity(WelcomeActivity.class);
                }

            }


        });
    }


    @OnClick({R.id.rlSetting, R.id.rlNotices, R.id.rlUserHead, R.id.rlUser2})
    public void onClick(View view) {
        // All four header targets need a login; a logged-out tap goes to WelcomeActivity before
        // the id is checked.
        if (!getLoginStatus()) {
            skipActivity(WelcomeActivity.class);
            return;
        }

        switch (view.getId()) {
            case R.id.rlNotices:
                skipActivity(NoticeActivity.class);
                break;
            case R.id.rlUserHead:
            case R.id.rlUser2:
                skipActivity(PersonalInfoActivity.class);
                break;
            //设置
            case R.id.rlSetting:
                skipActivity(SettingActivity.class);
                break;
        }
    }

    @Override
    public void findNoticNumSuccess(NoticeNum noticeNum) {
        if (myAdapter != null) {
            myAdapter.setNoticeNum(noticeNum);
        }
    }

    /**
     * A failed count leaves whatever counts the adapter already has.
     */
    @Override
    public void findNoticNumFailed(String msg) {
    }

    //获取用户的信息
    @Override
    public void onFindByUserIdSuccess(UserBean userBean) {
        // A null result changes nothing, keeping the current header.
        if (userBean == null)
            return;

        // NO_NICK_NAME is passed as the fallback for the name.
        String name = BlankUtil.getString(userBean.getChinaName(),NO_NICK_NAME);
        String userImage = BlankUtil.getString(userBean.getUserImage());

        tvNickName.setText(name);
        tvNickName2.setText(name);

        // An empty image value puts the default avatar in both header layouts.
        if (TextHelp.isNull(userImage)) {
            loadImage(circleImageView2, R.drawable.avatar);
            loadImage(circleImageView, R.drawable.avatar);
        } else {
            loadImage(circleImageView2, userImage);
            loadImage(circleImageView, userImage);
        }

        if(myAdapter!=null) {
            myAdapter.setUserBean(userBean);
        }
    }

    @Override
    public void onFindByUserIdFailed(String msg) {
        CustomToast.makeText(msg);
        // The header is reset only when the user is logged out by now; a logged-in user keeps the
        // values already shown.
        if (!getLoginStatus()) {
            tvNickName.setText(NOT_LOGIN);
            tvNickName2.setText(NOT_LOGIN);
            loadImage(circleImageView2, R.drawable.avatar);
            loadImage(circleImageView, R.drawable.avatar);
        }
    }

    @Override
    public void onFindByUserSuccess(MerchantCardType merchantCardType) {
        // Stored so setMoreCardTrickListener can find the card at a tapped position.
        this.merchantCardType = merchantCardType;
        myAdapter.setContentBeans(merchantCardType.getContent());
        myAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFindByUserFailed(String msg) {
    }
}
