/*
 * Shows one shop card type and lets a logged-in user either claim it for free or buy one of its
 * face values. On start, initData reads the launch extras, sizes the card area and asks the
 * find-by-id presenter for the card. onFindByIdSuccess fills the texts and turns the face list
 * into string maps, which initAttribute lays out as selectable price chips; the chosen face is
 * recorded in m and the selected chip in tv. The buy button reads m: a "give" card goes to the
 * get-card presenter, otherwise a PayWindow picks a payment method, payCard creates an order and
 * onPayCardSuccess hands its order number to the WeChat or the other pay presenter. Each presenter
 * reports back through the View interface this activity implements.
 */
package com.melleria.shop.yz.ui.activity;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.melleria.shop.yz.R;
import com.melleria.shop.yz.base.BaseActivity;
import com.melleria.shop.yz.entity.CardBean;
import com.melleria.shop.yz.entity.CardOrder;
import com.melleria.shop.yz.entity.WxPayBean;
import com.melleria.shop.yz.model.GetCardParam;
import com.melleria.shop.yz.presenter.CardPayPresenter;
import com.melleria.shop.yz.presenter.FindCardByIdPresenter;
import com.melleria.shop.yz.presenter.GetCardPrensenter;
import com.melleria.shop.yz.presenter.HeilPayPresenter;
import com.melleria.shop.yz.presenter.WxPayPresenter;
import com.melleria.shop.yz.presenter.impl.CardPayPresenterImpl;
import com.melleria.shop.yz.presenter.impl.FindCardByIdPresenterImpl;
import com.melleria.shop.yz.presenter.impl.GetCardPrensenterImpl;
import com.melleria.shop.yz.presenter.impl.HeilPayPresenterImpl;
import com.melleria.shop.yz.presenter.impl.WxPayPresenterImpl;
import com.melleria.shop.yz.ui.popup.PayWindow;
import com.melleria.shop.yz.ui.widget.HeadTool;
import com.melleria.shop.yz.util.BlankUtil;
import com.melleria.shop.yz.util.CustomToast;
import com.melleria.shop.yz.util.DensityUtils;
import com.melleria.shop.yz.util.IPUtil;
import com.melleria.shop.yz.util.ScreenUtils;
import com.melleria.shop.yz.util.TextHelp;
import com.melleria.shop.yz.wxapi.WXPayEntryActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each implemented View interface pairs with one presenter created in initData; that presenter is
 * given this activity and reports results through the matching success and failure callbacks.
 */
public class CardDetailsActivity extends BaseActivity implements FindCardByIdPresenter.View, GetCardPrensenter.View, WxPayPresenter.View, CardPayPresenter.View, HeilPayPresenter.View {
    CardPayPresenter cardPayPresenter;
    WxPayPresenter wxPayPresenter;
    HeilPayPresenter heilPayPresenter;
    /**
     * Created and registered in initData; onWxPaySuccess sends the payment request through it, so
     * it must exist before any payment starts.
     */
    IWXAPI api = null;
    /**
     * Filled by a background thread started in initData and sent as "ip" with the WeChat pay
     * request; it stays empty until that lookup returns.
     */
    String mIpAddress = "";

    @BindView(R.id.llMerchantCard)
    LinearLayout llMerchantCard;

    @BindView(R.id.rcvTT)
    RecyclerView rcvTT;

    FindCardByIdPresenter findCardByIdPresenter;
    GetCardPrensenter getCardPrensenter;

    @BindView(R.id.rlCard)
    RelativeLayout rlCard;

    @BindView(R.id.rlMerchantCard)
    RelativeLayout rlMerchantCard;
    @BindView(R.id.rlPrice)
    RelativeLayout rlPrice;

    @BindView(R.id.tvdefalutFace)
    TextView tvdefalutFace;

    @BindView(R.id.tvSalePrice)
    TextView tvSalePrice;

    @BindView(R.id.tvOverTimeDays)
    TextView tvOverTimeDays;

    @BindView(R.id.tvCardName)
    TextView tvCardName;

    @BindView(R.id.tvBuyNow)
    TextView tvBuyNow;

    @BindView(R.id.ivMerchantAvatar)
    CircleImageView ivMerchantAvatar;
    @BindView(R.id.tvMerchantAddress)
    TextView tvMerchantAddress;

    @BindView(R.id.rlMerchant)
    RelativeLayout rlMerchant;

    @BindView(R.id.tvMerchantDesc)
    TextView tvMerchantDesc;

    @BindView(R.id.tvMerchantName)
    TextView tvMerchantName;
    @BindView(R.id.tvDesc)
    TextView tvDesc;


    @BindView(R.id.tvMerchantDefalutFace)
    TextView tvMerchantDefalutFace;

    @BindView(R.id.htTitle)
    HeadTool headTool;

    @BindView(R.id.llPrice)
    LinearLayout llPrice;
    /**
     * Face entries built in onFindByIdSuccess, each a map with the keys "value", "salePrice",
     * "minOrder" and "id".
     */
    List<Map<String, String>> strings = new ArrayList<>();
    /**
     * loadingPopup is built in initWidget and shown while an order is being created; basePopupView
     * holds the payment method chooser.
     */
    BasePopupView loadingPopup, basePopupView;
    /**
     * The selected face: "value" and "salePrice" copied from the chosen chip's map; onClick
     * refuses to go on while "value" is absent.
     */
    Map<String, String> m = new HashMap<>();
    /**
     * Row width limit for the price chips in initAttribute, set in initData to the screen width
     * minus 25.
     */
    int screenWidth = 0;
    int cardId = -1;
    String type = "";
    /**
     * Id of the face to preselect, from the "faceId" extra; -1 means preselect the first chip laid
     * out.
     */
    int face = -1;
    /**
     * Index returned by the PayWindow; onPayCardSuccess takes 1 as WeChat, 2 as the other pay
     * presenter and does nothing for 0.
     */
    int typePay = 0;
    String from = "";
    /**
     * Currently selected chip, kept disabled so it shows as chosen; it is enabled again when
     * another chip is clicked.
     */
    View tv;

    @Override
    protected void initData() {
        String name = getIntent().getStringExtra("name");
        face = getIntent().getIntExtra("faceId", -1);
        from = getIntent().getStringExtra("from");
        // A missing extra leaves cardId at -1, and that value is still passed to findById.
        cardId = getIntent().getIntExtra("cardId", -1);
        // The title defaults to the buy-card string and is replaced by the "name" extra when one
        // is given.
        headTool.setTitleName(R.string.buy_shop_card);
        if (!TextHelp.isNull(name)) {
            headTool.setTitleName(name);
        }
        api = WXAPIFactory.createWXAPI(this.getContext(), null);
        api.registerApp("YOUR_WX_APP_ID");

        // Kept in the field for chip row wrapping, e.g. a 1080-pixel-wide screen gives a limit of
        // 1055.
        screenWidth = ScreenUtils.getScreenWidth(this.getContext()) - 25;
        findCardByIdPresenter = new FindCardByIdPresenterImpl(this);
        heilPayPresenter = new HeilPayPresenterImpl(this);
        getCardPrensenter = new GetCardPrensenterImpl(this);
        wxPayPresenter = new WxPayPresenterImpl(this);
        cardPayPresenter = new CardPayPresenterImpl(this);
        // The answer arrives later in onFindByIdSuccess or onFindByIdFailed; the rest of this
        // method only sets up layout and does not wait for it.
        findCardByIdPresenter.findById(cardId);

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // This local shadows the field: half the display width in pixels, e.g. 540 on a 1080-pixel
        // screen, used below as the card area height, while the field keeps the row-wrap limit.
        int screenWidth = dm.widthPixels / 2;

        // A missing "from" extra becomes an empty string, which selects the plain card layout.
        if (TextHelp.isNull(from)) {
            from = "";
        }
        if (!"merchant".equals(from)) {
            rlCard.setVisibility(View.VISIBLE);
            rlMerchant.setVisibility(View.GONE);

            // The cast requires rlCard's parent to be a LinearLayout; any other parent type would
            // throw ClassCastException.
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) rlCard.getLayoutParams();
            linearParams.height = screenWidth;
            rlCard.setLayoutParams(linearParams);
        } else {
            // Only "merchant" shows the merchant block; its outer and inner containers both get
            // the half-width height, and each cast follows the parent layout type of that view.
            rlCard.setVisibility(View.GONE);
            rlMerchant.setVisibility(View.VISIBLE);

            RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) rlMerchantCard.getLayoutParams();
            linearParams.height = screenWidth;
            rlMerchantCard.setLayoutParams(linearParams);

            RelativeLayout.LayoutParams linearParamslot = (RelativeLayout.LayoutParams) llMerchantCard.getLayoutParams();
            linearParamslot.height = screenWidth;
            llMerchantCard.setLayoutParams(linearParamslot);
        }
        // The lookup runs on its own thread so initData returns without waiting; a payment started
        // before it finishes sends the empty default.
        new Thread(new Runnable() {
            @Override
            public void run() {
                mIpAddress = IPUtil.GetNetIp();
            }
        }).start();
    }

    @Override
    protected void initWidget() {
        // Built once here and reused by the show and dismiss calls in the click handler and the
        // callbacks.
        loadingPopup = new XPopup.Builder(getContext())
                .asLoading();
    }

    @Override
    protected void initListener() {
        // Back closes the activity; a click on the title does nothing.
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
        return R.layout.activity_card_details;
    }

    @OnClick({R.id.tvBuyNow})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvBuyNow:
                // Login is checked first, then a face must be selected, which only happens after
                // the card loads: by default the first chip, or the chip whose id matches faceId.
                if (getLoginStatus()) {
                    if (m.get("value") == null) {
                        CustomToast.makeText("你还未选择购物卡");
                        return;
                    }
                    // A "give" card is claimed directly with the user id, the selected face and
                    // the card type id; no payment window is shown.
                    if ("give".equals(type)) {
                        GetCardParam getCardParam = new GetCardParam();
                        getCardParam.setUserId(getUserId_2());
                        // Double.valueOf throws NumberFormatException if the stored value is not
                        // numeric text.
                        getCardParam.setFace(Double.valueOf(m.get("value")));
                        getCardParam.setCardTypeId(cardId);
                        getCardPrensenter.getCard(getCardParam);
                    } else {
                        // Paid cards open a PayWindow showing the sale price; the chosen method's
                        // index is stored in typePay before the order is requested, because
                        // onPayCardSuccess reads it later to pick the payment route.
                        basePopupView = new XPopup.Builder(getContext())
                                .asCustom(new PayWindow(getContext(), m.get("salePrice"), new PayWindow.OnItemClick() {
                                    @Override
                                    public void onItemClick(int i) {
                                        typePay = i;

                                        Map<String, Object> map = new HashMap<>();
                                        map.put("cardTypeId", cardId);
                                        map.put("face", Double.valueOf(m.get("value")));
                                        cardPayPresenter.payCard(map);
                                        // The loading popup stays up until a later callback, such
                                        // as onPayCardFailed or onPaySuccess, dismisses it.
                                        loadingPopup.show();
                                    }
                                }))
                                .show();
                    }
                } else {
                    CustomToast.makeText("请先登录");
                }
                break;
        }
    }

    /**
     * Lays out up to 20 face entries as chips in llPrice, wrapping them into new horizontal rows,
     * and preselects one. Entries are read from the end of the list backwards, so with 25 entries
     * only the last 20 appear. Null or empty input returns early and leaves the existing chips in
     * place.
     */
    private void initAttribute(List<Map<String, String>> tag) {
        Map<String, String> map = null;
        if (tag == null) {
            return;
        }
        if (tag.size() == 0) {
            return;
        }
        // Clears chips from an earlier call before rebuilding the rows.
        llPrice.removeAllViews();

        LinearLayout.LayoutParams params = null;

        LinearLayout ll = null;
        int lastWidth = 0;
        int maxCount = 20;
        for (int i = 0; i < (tag.size() > maxCount ? maxCount : tag.size()); i++) {
            if (ll == null) {
                ll = new LinearLayout(getContext());
                ll.setOrientation(LinearLayout.HORIZONTAL);
                llPrice.addView(ll);
            }
            // Reverse index: with 5 entries, i = 0 to 4 reads positions 4, 3, 2, 1, 0, so i == 0
            // is the last entry.
            map = tag.get(tag.size() - i - 1);
            final Map<String, String> finalMap = map;

            String name = map.get("value");
            View text = LayoutInflater.from(CardDetailsActivity.this).inflate(R.layout.layout_card_price_tv, null);
            TextView tv = (TextView) text.findViewById(R.id.tv_content);
            tv.setText(TextHelp.getString(name, "0") + "元");
            params = (LinearLayout.LayoutParams) tv.getLayoutParams();
            int measuredWidth = ScreenUtils.getTxtViewLength(tv);
            int padding = DensityUtils.dp2px(getContext(), 20);

            // start a new row once the accumulated width exceeds the screen width
            lastWidth += measuredWidth + padding + 10 + params.leftMargin + params.rightMargin + tv.getMeasuredWidth();
            // Worked example: with a limit of 1055 and each chip adding 300, the running total is
            // 900 after three chips and 1200 on the fourth, so the fourth opens a new row and the
            // total restarts from that chip's width plus one extra padding.
            if (lastWidth > screenWidth) {
                lastWidth = measuredWidth + padding + padding + 10 + params.leftMargin + params.rightMargin + tv.getMeasuredWidth();
                ll = new LinearLayout(getContext());
                ll.setOrientation(LinearLayout.HORIZONTAL);
                llPrice.addView(ll);
            }
            ll.addView(text);
            // The face id is kept on the chip as its tag.
            tv.setTag(map.get("id"));
            // With no faceId, the first chip laid out (the last list entry) is preselected;
            // otherwise the chip whose id string equals faceId is, and if none matches, m stays
            // empty until the user clicks a chip.
            if (face == -1) {
                if (i == 0) {
                    tvSalePrice.setText(map.get("salePrice") + "元");
                    tvdefalutFace.setText(map.get("value") + "元");
                    tvMerchantDefalutFace.setText(map.get("value") + "");
                    tvMerchantDesc.setText(TextHelp.isNullAndText(map.get("minOrder")) ? "满任意金额可用" : "满" + map.get("minOrder") + "可用");

                    // The null checks keep an earlier stored value rather than putting null into
                    // m.
                    if (map.get("value") != null) {
                        m.put("value", map.get("value"));
                    }
                    if (map.get("salePrice") != null) {
                        m.put("salePrice", map.get("salePrice"));
                    }
                    // A disabled chip marks the current selection.
                    tv.setEnabled(false);
                    this.tv = tv;
                }
            } else {
                if (("" + face).equals(map.get("id"))) {
                    tvSalePrice.setText(map.get("salePrice") + "元");
                    tvdefalutFace.setText(map.get("value") + "元");
                    tvMerchantDefalutFace.setText(map.get("value") + "");
                    tvMerchantDesc.setText(TextHelp.isNullAndText(map.get("minOrder")) ? "满任意金额可用" : "满" + map.get("minOrder") + "可用");

                    if (map.get("value") != null) {
                        m.put("value", map.get("value"));
                    }
                    if (map.get("salePrice") != null) {
                        m.put("salePrice", map.get("salePrice"));
                    }
                    tv.setEnabled(false);
                    this.tv = tv;
                }
            }

            // Clicking a chip repeats the preselection updates, enables the previously selected
            // chip again and disables this one, so the disabled chip follows the latest choice.
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tvSalePrice.setText(finalMap.get("salePrice") + "元");
                    tvdefalutFace.setText(finalMap.get("value") + "元");
                    tvMerchantDefalutFace.setText(finalMap.get("value") + "");
                    tvMerchantDesc.setText(TextHelp.isNullAndText(finalMap.get("minOrder")) ? "满任意金额可用" : "满" + finalMap.get("minOrder") + "可用");
                    // tv is still null when no chip was preselected.
                    if (CardDetailsActivity.this.tv != null) {
                        CardDetailsActivity.this.tv.setEnabled(true);
                    }
                    if (finalMap.get("value") != null) {
                        m.put("value", finalMap.get("value"));
                    }
                    if (finalMap.get("salePrice") != null) {
                        m.put("salePrice", finalMap.get("salePrice"));
                    }
                    v.setEnabled(false);
                    CardDetailsActivity.this.tv = v;
                }
            });
        }
    }


    @Override
    public void onFindByIdSuccess(CardBean cardBean) {
        // The discount fills the face texts first; initAttribute later overwrites them with the
        // preselected face's value when a face is selected.
        tvDesc.setText(TextHelp.getString(cardBean.getDescription()));
        tvdefalutFace.setText(cardBean.getDiscount() + "");
        tvMerchantDefalutFace.setText(cardBean.getDiscount() + "");
        tvMerchantName.setText(TextHelp.getString(cardBean.getMerchantName()));
        tvMerchantAddress.setText(TextHelp.getString(cardBean.getCardTypeName()));

        tvCardName.setText(TextHelp.getString(cardBean.getCardTypeName()));
        // A discount of 0 shows the any-amount text; otherwise it is shown as the minimum, e.g. 50
        // gives a "满50可用" label.
        if (cardBean.getDiscount() == 0) {
            tvMerchantDesc.setText("任意金额可用");
        } else {
            tvMerchantDesc.setText("满" + cardBean.getDiscount() + "可用");
        }
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.logo)
                .error(R.mipmap.logo);
        Glide.with(this).load(BlankUtil.getString(cardBean.getMerchantLogo())).apply(options).into(ivMerchantAvatar);
        // An overTimeDays of 0 shows the unlimited text, otherwise the count of days, e.g. 30
        // gives "30天".
        if (cardBean.getOverTimeDays() == 0) {
            tvOverTimeDays.setText("无限制");
        } else {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            tvOverTimeDays.setText(cardBean.getOverTimeDays() + "天");
        }
        // type decides both whether the price row is shown here and, in onClick, whether the card
        // is claimed or paid for.
        type = TextHelp.getString(cardBean.getGetType());
        if ("give".equals(type)) {
            rlPrice.setVisibility(View.GONE);
        } else {
            rlPrice.setVisibility(View.VISIBLE);
        }

        tvBuyNow.setText("give".equals(type) ? "立即领取" : "立即购买");
        // Style ids 1 to 6 also pick a card background; any other non-zero id only changes the
        // button colours, and 0 changes neither.
        if (cardBean.getStyleId() != 0) {
            tvBuyNow.setBackgroundColor(getResources().getColor(R.color.text_color_f8f8f8));
            tvBuyNow.setTextColor(getResources().getColor(R.color.text_color_000000));

            switch (cardBean.getStyleId()) {
                case 1:
                    rlMerchantCard.setBackgroundResource(R.drawable.red_card);
                    break;
                case 2:
                    rlMerchantCard.setBackgroundResource(R.drawable.blue_card);

                    break;
                case 3:
                    rlMerchantCard.setBackgroundResource(R.drawable.orange_card);

                    break;
                case 4:
                    rlMerchantCard.setBackgroundResource(R.drawable.back_card);

                    break;
                case 5:
                    rlMerchantCard.setBackgroundResource(R.drawable.purple_card);

                    break;
                case 6:
                    rlMerchantCard.setBackgroundResource(R.drawable.green_card);

                    break;
            }
        }

        // Each face becomes a string map; numbers are turned into text by string concatenation, so
        // initAttribute and the pay requests read them as text. The maps are appended to the
        // strings field before layout.
        for (CardBean.CardFaceListBean cardFaceListBean : cardBean.getCardFaceList()) {
            Map<String, String> map = new HashMap<>();
            map.put("value", cardFaceListBean.getFace());
            map.put("salePrice", "" + cardFaceListBean.getSalePrice());
            map.put("minOrder", "" + cardFaceListBean.getMinOrder());
            map.put("salePrice", "" + cardFaceListBean.getSalePrice());
            map.put("id", "" + cardFaceListBean.getId());
            strings.add(map);
        }
        initAttribute(strings);

    }

    @Override
    public void onFindByIdFailed(String msg) {
        CustomToast.makeText(msg);
    }

    @Override
    public void onGetCardSuccess() {
        // Dismisses the loading popup and shows a success toast.
        loadingPopup.dismiss();
        CustomToast.makeText("领取成功");
    }

    @Override
    public void onGetCardFailed(String msg) {
        loadingPopup.dismiss();
        CustomToast.makeText(msg);
    }

    /**
     * Copies the server-signed fields into a PayReq and hands it to the WeChat app through api;
     * isFromCard was set in onPayCardSuccess before this request was made.
     */
    @Override
    public void onWxPaySuccess(WxPayBean wxPayBean) {
        WxPayBean.SignRequest data = wxPayBean.getData();
        PayReq request = new PayReq();
        request.appId = "YOUR_WX_APP_ID";
        request.partnerId = data.getPartnerid();
        request.prepayId = data.getPrepayid();
        request.packageValue = data.getWxPackage();
        request.nonceStr = data.getNoncestr();
        request.timeStamp = data.getTimestamp();
        request.sign = data.getSign();
        api.sendReq(request);
    }

    @Override
    public void onWxPayFailed(String msg) {
        loadingPopup.dismiss();
        // Clears the isFromCard flag set in onPayCardSuccess, since no WeChat payment follows.
        WXPayEntryActivity.isFromCard = false;
        CustomToast.makeText(msg);
    }

    @Override
    public void onPayCardSuccess(CardOrder cardOrder) {
        // Routes the created order by the method chosen in the PayWindow; the order number ties
        // the payment to this card purchase.
        switch (typePay) {
            case 0:
                break;
            case 1:
                // The flag is set before toPay is called; onWxPayFailed clears it again.
                WXPayEntryActivity.isFromCard = true;
                Map<String, Object> map = new HashMap<>();
                map.put("ip", mIpAddress);
                map.put("orderNo", cardOrder.getOrderNo());
                map.put("orderType", "card");
                wxPayPresenter.toPay(map);
                loadingPopup.dismiss();
                break;
            case 2:
                // This route reports back through onPaySuccess or onPayFailed.
                heilPayPresenter.onPay(cardOrder.getOrderNo(), "card");
                break;
        }
    }

    @Override
    public void onPayCardFailed(String msg) {
        loadingPopup.dismiss();
        CustomToast.makeText(msg);
    }

    @Override
    public void onPaySuccess() {
        // The popup is dismissed only if it is showing, because this route may finish without it
        // being shown.
        if (loadingPopup.isShow()) {
            loadingPopup.dismiss();
        }
        // A successful payment closes the activity.
        finish();
        CustomToast.makeText("支付成功");
    }

    @Override
    public void onPayFailed(String msg) {
        if (loadingPopup.isShow()) {
            loadingPopup.dismiss();
        }
        CustomToast.makeText(msg);
    }

    /**
     * Adapter over face list entries; each row shows the face followed by the same unit suffix the
     * chips use.
     */
    class SPAdapter extends RecyclerView.Adapter<SPAdapter.ViewHolder> {
        List<CardBean.CardFaceListBean> cardFaceListBeans = new ArrayList<>();

        public SPAdapter(List<CardBean.CardFaceListBean> cardFaceListBeans) {
            this.cardFaceListBeans = cardFaceListBeans;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The item view is inflated without a parent, so its root gets no layout params from
            // the RecyclerView here.
            ViewHolder viewHolder = new ViewHolder(View.inflate(getContext(), R.layout.item_tt, null));

            return viewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            holder.textView.setText(cardFaceListBeans.get(position).getFace() + "元");
        }

        @Override
        public int getItemCount() {
            return cardFaceListBeans.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            AppCompatTextView textView;

            /**
             * Suppresses lint's restricted-API warning for the auto-size call; uniform auto-size
             * scales the text to fit the view.
             */
            @SuppressLint("RestrictedApi")
            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                textView = itemView.findViewById(R.id.tt);
                textView.setAutoSizeTextTypeWithDefaults(AppCompatTextView.AUTO_SIZE_TEXT_TYPE_UNIFORM);
            }
        }
    }
}
