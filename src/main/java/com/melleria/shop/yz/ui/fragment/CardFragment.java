package com.melleria.shop.yz.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.melleria.shop.yz.R;
import com.melleria.shop.yz.base.BaseLoadingFragment;
import com.melleria.shop.yz.entity.Block;
import com.melleria.shop.yz.entity.CardTrickBean;
import com.melleria.shop.yz.entity.MerchantBean;
import com.melleria.shop.yz.entity.MerchantCard;
import com.melleria.shop.yz.entity.NoticesBean;
import com.melleria.shop.yz.other.CardHomeEvent;
import com.melleria.shop.yz.presenter.BlockPresenter;
import com.melleria.shop.yz.presenter.MerchantCardPresenter;
import com.melleria.shop.yz.presenter.NoticePresenter;
import com.melleria.shop.yz.presenter.impl.BlockPresenterImpl;
import com.melleria.shop.yz.presenter.impl.MerchantCardPresenterImpl;
import com.melleria.shop.yz.presenter.impl.NoticePresenterImpl;
import com.melleria.shop.yz.ui.activity.CaptureActivity;
import com.melleria.shop.yz.ui.activity.CardDetailsActivity;
import com.melleria.shop.yz.ui.activity.CardTricksActivity;
import com.melleria.shop.yz.ui.activity.MerchantDetailsActivity;
import com.melleria.shop.yz.ui.activity.MerchantPayActivity;
import com.melleria.shop.yz.ui.activity.NoticeActivity;
import com.melleria.shop.yz.ui.activity.SearchActivity;
import com.melleria.shop.yz.ui.activity.WelcomeActivity;
import com.melleria.shop.yz.ui.adapter.CardHomeAdapter;
import com.melleria.shop.yz.ui.widget.itemDecorations.HomeSpaceItemDecoration;
import com.melleria.shop.yz.util.CustomToast;
import com.melleria.shop.yz.util.DensityUtils;
import com.melleria.shop.yz.util.LogUtil;
import com.melleria.shop.yz.util.SPUtils;
import com.melleria.shop.yz.util.TextHelp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Card home tab: loads the blocks, recommended cards and other cards, and shows the unread-notice
 * dot.
 */
public class CardFragment extends BaseLoadingFragment implements BlockPresenter.View, MerchantCardPresenter.View, NoticePresenter.View {

    @BindView(R.id.rcvCardHome)
    RecyclerView rcvCard;
    //扫码请求码
    public static final int REQUEST_CODE_QR = 1;
    BlockPresenter blockPresenter2;
    CardHomeAdapter cardHomeAdapter;
    @BindView(R.id.srCardLayout)
    SmartRefreshLayout srLayout;
    /**
     * The adapter holds these same list instances, so they are only cleared and refilled, never
     * reassigned.
     */
    List<CardTrickBean> newCardBeans = new ArrayList<>();
    List<CardTrickBean> contentBeans = new ArrayList<>();
    List<Block.DataBean.BlocksBean> blocks = new ArrayList<>();
    MerchantCardPresenter merchantCardPresenter;
    Map<String, String> noticeMap = new HashMap<>();
    @BindView(R.id.tvNoticDotfr1)
    TextView tvNoticDot1;
    NoticePresenter noticePresenter;
    MerchantBean merchantBean;
    /**
     * Query parameters for the first card request; kept as a field and reused when reset runs
     * again.
     */
    Map<String, String> map = new HashMap<>();

    @Override
    public int bindLayout() {
        return R.layout.fragment_card;
    }

    @Override
    public void initData() {
        // Every presenter must exist before reset(), which uses all three.
        noticePresenter = new NoticePresenterImpl(this);
        cardHomeAdapter = new CardHomeAdapter(getContext());
        cardHomeAdapter.setContentBeans(contentBeans);
        cardHomeAdapter.setNewContentBeans(newCardBeans);
        rcvCard.setAdapter(cardHomeAdapter);
        rcvCard.setLayoutManager(new LinearLayoutManager(getContext()));
        rcvCard.addItemDecoration(new HomeSpaceItemDecoration(DensityUtils.dp2px(getContext(), 10), 0, false));
        blockPresenter2 = new BlockPresenterImpl(this);
        merchantCardPresenter = new MerchantCardPresenterImpl(this);
        // One unread notice per page is enough, because only the total count is used for the dot.
        noticeMap.put("status", "Unread");
        noticeMap.put("page", "0");
        noticeMap.put("size", "1");
        reset();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The guard avoids registering twice, which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void initWidget() {

        // Pull-to-refresh and load-more are both turned off; data comes only from reset and the
        // location event.
        srLayout.setEnableRefresh(false);
        srLayout.setEnableLoadMore(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Shown and hidden fragments don't get onResume when switching tabs, so the dot is
        // refreshed here as well.
        if (!hidden) {
            noticePresenter.findUserNotice(noticeMap);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A hidden tab still resumes with its activity; skip the request in that case.
        if (!isHidden()) {
            noticePresenter.findUserNotice(noticeMap);
        }
    }

    /**
     * 设置数据重置
     * 分页重置
     */
    private void reset() {
        blockPresenter2.find(17);
        map.put("size", "10");
        map.put("cardTypeSort", "news");
        map.put("isRecommend", "true");
        // Coordinates are sent only once a location has been parsed; otherwise the request goes
        // out without them.
        if (merchantBean != null) {
            map.put("longitude", merchantBean.getLongitude() + "");//当前的地理位置
            map.put("latitude", merchantBean.getLatitude() + "");//当前的地理位置
        }
        // Type 0 is the recommended list; its success handler chains the type 1 request.
        merchantCardPresenter.findMerchantCard(map, 0);
        noticePresenter.findUserNotice(noticeMap);
    }


    @OnClick({R.id.rlQR, R.id.rlNotice2, R.id.rlCardSearch})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlNotice2:
                // Notices require login; without it the user is sent to the welcome screen
                // instead.
                if (!getLoginStatus()) {
                    skipActivity(WelcomeActivity.class);
                    return;
                }
                skipActivity(NoticeActivity.class);
                break;
            case R.id.rlQR:
                // 扫描二维码
                startActivityForResult(new Intent(mContext, CaptureActivity.class),
                        REQUEST_CODE_QR);
                break;
            case R.id.rlCardSearch:
                Intent mIntent = new Intent(getContext(), SearchActivity.class);
                mIntent.putExtra("from", "card");
                startActivity(mIntent);
                break;
        }
    }

    /**
     * 定位完成后按当前位置加载推荐卡券
     */
    @Subscribe(priority = 0, sticky = true, threadMode = ThreadMode.POSTING)
    public void onEventMainThread(CardHomeEvent cardHomeEvent) {
        if (cardHomeEvent.getEventId() == 30001) {//定位成功
            Log.e(TAG, "onEventMainThread: 定位完成");
            // Only the first successful location loads cards; later events are ignored once
            // merchantBean is set.
            if (merchantBean == null) {
                String itudeJson = (String) SPUtils.get(getContext(), "itudeJson", "");
                if (!TextHelp.isNull(itudeJson)) {
                    try {
                        // Parse failures are caught below, leaving merchantBean null, so a later
                        // location event can retry.
                        merchantBean = new Gson().fromJson(itudeJson, MerchantBean.class);
                        Map<String, String> mapSet = new HashMap<>();
                        mapSet.put("size", "10");
                        mapSet.put("isRecommend", "true");
                        mapSet.put("longitude", merchantBean.getLongitude() + "");//当前的地理位置
                        mapSet.put("latitude", merchantBean.getLatitude() + "");//当前的地理位置
                        merchantCardPresenter.findMerchantCard(mapSet, 0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.d("resultCode: " + resultCode + " resultCode: " + resultCode);
        // 扫描二维码/条码回传
        if (resultCode == Activity.RESULT_OK) {
            // The scan result is read from the extra "qr_scan_result"; an empty result stops here
            // without opening payment.
            String result = data.getExtras().getString("qr_scan_result");
            if (TextUtils.isEmpty(result)) {
                return;
            }
            Intent intent2 = new Intent(getContext(), MerchantPayActivity.class);
            intent2.putExtra("code", result);
            startActivity(intent2);
            Log.d("fq", "二维码扫描结果：" + result);

        }
    }

    @Override
    public void findBlockSuccess(Block.DataBean dataBean) {
        blocks.clear();
        // The old blocks are cleared even when the response has none, so the section empties.
        if (!TextHelp.isNull(dataBean.getBlocks()))
            blocks.addAll(dataBean.getBlocks());
        cardHomeAdapter.setDataBeans(blocks);
        cardHomeAdapter.notifyDataSetChanged();
    }

    @Override
    public void findBlockFailed(String message) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void findMerchantCardSuccess(MerchantCard dataBean, int type, boolean isRenovate) {
        // Type 0 (recommended) fills contentBeans, then asks for type 1 (not recommended) with the
        // same size, sort and location. Type 1 fills newCardBeans and ends the chain.
        switch (type) {
            case 0:
                contentBeans.clear();
                contentBeans.addAll(dataBean.getContent());
                Map<String, String> map = new HashMap<>();
                map.put("size", "10");
                map.put("cardTypeSort", "news");
                map.put("isRecommend", "false");
                if (merchantBean != null) {
                    map.put("longitude", merchantBean.getLongitude() + "");//当前的地理位置
                    map.put("latitude", merchantBean.getLatitude() + "");//当前的地理位置
                }
                merchantCardPresenter.findMerchantCard(map, 1);//其他
                break;
            case 1:
                newCardBeans.clear();
                newCardBeans.addAll(dataBean.getContent());
                break;
        }
        // Runs after each type, so the recommended cards show before the second list arrives.
        cardHomeAdapter.adapterNotifyDataSetChanged();
    }

    @Override
    public void findMerchantCardFailed(String message) {
        CustomToast.makeText(message);
    }

    @Override
    public void findNoticesSuccess(NoticesBean dataBean, boolean isSetDot) {
        // The dot shows the unread total; zero hides it.
        tvNoticDot1.setVisibility(dataBean.getTotalElements() == 0 ? View.GONE : View.VISIBLE);
        tvNoticDot1.setText(dataBean.getTotalElements() + "");
    }

    @Override
    public void findNoticesFailed(String message) {
        tvNoticDot1.setVisibility(View.GONE);
    }

    @Override
    protected void initListener() {
        cardHomeAdapter.setOnClickItemListener(new CardHomeAdapter.onClickItemListener() {
            @Override
            public void onMoreClickListener(int type) {
                Intent intent2 = new Intent();
                intent2.setClass(getContext(), CardTricksActivity.class);
                startActivity(intent2);
            }

            @Override
            public void onMerchantClickListener(int marchantCardId) {
                Intent intent1 = new Intent(getContext(), MerchantDetailsActivity.class);
                intent1.putExtra("merchantId", marchantCardId);
                startActivity(intent1);
            }


            @Override
            public void onCardClickListener(int cardId, int merchantId) {
                Intent intent = new Intent(getContext(), CardDetailsActivity.class);
                intent.putExtra("cardId", cardId);
                // The merchant id is sent under the key "faceId".
                intent.putExtra("faceId", merchantId);
                intent.putExtra("from", "merchant");
                intent.putExtra("name", "获取卡券");
                startActivity(intent);
            }
        });
    }

}
