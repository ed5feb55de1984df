/*
 * Lets the user pay a merchant with cards after scanning a code. The "code" extra goes to
 * MerchantClearPresenter. On success the merchant, the amount due and the usable cards are shown;
 * on failure the screen shows a toast or opens the merchant's details, then closes. As cards are
 * selected, tip() adds up their balances against the amount and sets satisfy, which the pay button
 * requires. Paying sends the merchant id, the amount and the chosen card ids through
 * ClearPayPresenter, whose success opens PaySuccessActivity and closes this screen.
 */
package com.melleria.shop.yz.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.melleria.shop.yz.R;
import com.melleria.shop.yz.base.BaseHeadToolActivity;
import com.melleria.shop.yz.entity.MerchantCost;
import com.melleria.shop.yz.entity.MerchantScan;
import com.melleria.shop.yz.model.CheckParam;
import com.melleria.shop.yz.presenter.ClearPayPresenter;
import com.melleria.shop.yz.presenter.MerchantClearPresenter;
import com.melleria.shop.yz.presenter.impl.ClearPayPresenterImpl;
import com.melleria.shop.yz.presenter.impl.MerchantClearPresenterImpl;
import com.melleria.shop.yz.ui.adapter.CardTrickAdapter;
import com.melleria.shop.yz.ui.widget.itemDecorations.RCVItemDecoration;
import com.melleria.shop.yz.util.BlankUtil;
import com.melleria.shop.yz.util.CustomToast;
import com.melleria.shop.yz.util.TextHelp;

import de.hdodenhof.circleimageview.CircleImageView;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public class MerchantPayActivity extends BaseHeadToolActivity implements MerchantClearPresenter.View, ClearPayPresenter.View {

    @BindView(R.id.ivMerchantAvatar)
    CircleImageView ivMerchantAvatar;
    @BindView(R.id.tvMerchantName)
    TextView tvMerchantName;
    @BindView(R.id.tvMerchantAddress)
    TextView tvMerchantAddress;
    @BindView(R.id.rcvList)
    RecyclerView rcvList;
    @BindView(R.id.ivCheck)
    ImageView ivCheck;
    @BindView(R.id.tvCheckNum)
    TextView tvCheckNum;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvPriceTip)
    TextView tvPriceTip;

    /**
     * The list handed to cardTrickAdapter. It is filled by onFindMerchantClearSuccess.
     */
    List<MerchantScan.CardDtoListBean> cardDtoListBeans = new ArrayList<>();
    MerchantClearPresenter merchantClearPresenter;
    CardTrickAdapter cardTrickAdapter;
    ClearPayPresenter clearPayPresenter;
    MerchantScan merchantScan;
    /**
     * The amount due. It stays zero until the scan result arrives.
     */
    BigDecimal price = new BigDecimal(0);

    @Override
    protected void initData() {
        super.initData();
        String code = getIntent().getStringExtra("code");
        setTitleName("使用卡券");

        // With no code, nothing is built or requested, and initListener then finds no adapter.
        if (TextHelp.isNull(code)) return;
        cardTrickAdapter = new CardTrickAdapter(getContext(), cardDtoListBeans);
        rcvList.setAdapter(cardTrickAdapter);
        rcvList.setLayoutManager(new LinearLayoutManager(getContext()));
        rcvList.addItemDecoration(new RCVItemDecoration(20,40,40,20));
        clearPayPresenter = new ClearPayPresenterImpl(this);
        merchantClearPresenter = new MerchantClearPresenterImpl(this);
        merchantClearPresenter.findMerchantClear(code);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
    }

    @Override
    protected void initListener() {
        super.initListener();
        if (cardTrickAdapter == null) return;
        cardTrickAdapter.setOnItemClickListener(new CardTrickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int i,int count) {
                String tip;
                // A count of -1 only resets the label, and 0 ticks the select-all box. Any other
                // count unticks the box and shows the count, so 3 gives "已选(3)". Every branch
                // reruns tip().
                switch (count){
                    case -1:
                        tvCheckNum.setText("全选");
                        tip();
                        return;
                    case 0:
                        ivCheck.setSelected(true);
                        tvCheckNum.setText("全选");
                        tip();
                        return;
                    default:
                        ivCheck.setSelected(false);
                        tip="已选("+count+")";
                }
                tvCheckNum.setText(tip);
                tip();
            }
        });
    }


    /**
     * Recomputes the payment hint from the selected cards. Balances are added as BigDecimal, so
     * 30.10 + 19.90 gives exactly 50.00. With a price of 100, that sum falls short, so the hint
     * shows the missing 50.00 in red and satisfy becomes false. A sum of 100 or more shows the
     * ready message in black and sets satisfy to true.
     */
    private void tip() {
        try {
            String tip;
            BigDecimal cardBalance = new BigDecimal(0);
            for (MerchantScan.CardDtoListBean cardDtoListBean : cardTrickAdapter.getCardDtoListBeans()) {
                if (!cardDtoListBean.isSelect()) continue;
                cardBalance = cardBalance.add(new BigDecimal(cardDtoListBean.getBalance()));
            }
            // With nothing selected, or only zero balances selected, the hint text is cleared and
            // the method returns.
            if (cardBalance.compareTo(BigDecimal.ZERO) == 0) {
                tip = "";
                tvPriceTip.setText(tip);
                return;
            }
            if (price.compareTo(cardBalance) > 0) {
                tvPriceTip.setTextColor(getResources().getColor(R.color.meun_color_f5222d));
                // setScale(2, HALF_UP) rounds the shortfall to cents, so 12.345 is shown as 12.35.
                tip = "差" + price.subtract(cardBalance).setScale(2, RoundingMode.HALF_UP) + "元完成支付";
                satisfy = false;
            } else {
                satisfy = true;
                tvPriceTip.setTextColor(getResources().getColor(R.color.text_color_000000));
                tip = "已满足支付条件";
            }
            tvPriceTip.setText(tip);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Set only by tip(). The pay button does nothing while this is false.
     */
    private boolean satisfy = false;

    @OnClick({R.id.llCheck, R.id.rlMerchant, R.id.tvToPay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llCheck:
                // Flips the select-all box, applies the new state to every card through the
                // adapter, and then recomputes the hint.
                boolean select = !ivCheck.isSelected();
                ivCheck.setSelected(select);
                cardTrickAdapter.selectAll(select);
                tvCheckNum.setText("全选");
                tip();
                break;
            case R.id.rlMerchant:
                if (merchantScan == null) return;
                Intent intent = new Intent(getContext(), MerchantDetailsActivity.class);
                intent.putExtra("merchantId", merchantScan.getMerchantId());
                startActivity(intent);
                break;
            case R.id.tvToPay: {
                //支付 判断是否付完钱
                if (!satisfy) return;
                if (merchantScan == null) return;
                CheckParam checkParam = new CheckParam();
                checkParam.setMerchantId(merchantScan.getMerchantId());
                // The amount is sent as text, taken from the scan result rather than from the
                // BigDecimal copy.
                checkParam.setPrice(merchantScan.getPrice() + "");
                //传递选中的卡券

                List<Integer> cardIds = new ArrayList<>();
                for (MerchantScan.CardDtoListBean cardDtoListBean : cardTrickAdapter.getCardDtoListBeans()) {
                    if (!cardDtoListBean.isSelect()) continue;
                    cardIds.add(cardDtoListBean.getCardId());
                }
                if (cardIds.size() == 0) {
                    CustomToast.makeText("你未选择卡");
                    return;
                }
                checkParam.setCardIds(cardIds);
                clearPayPresenter.check(checkParam);
            }
            break;
        }
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_mearchant_pay;
    }

    @Override
    public void onFindMerchantClearSuccess(MerchantScan merchantScan) {
        this.merchantScan = merchantScan;
        // Glide shows the app logo while the merchant logo loads and if it fails to load.
        Glide.with(this).load(BlankUtil.getString(merchantScan.getLogo())).apply(new RequestOptions().placeholder(R.mipmap.logo).error(R.mipmap.logo)).into(ivMerchantAvatar);
        tvMerchantName.setText(TextHelp.getString(merchantScan.getMerchantName()));
        tvMerchantAddress.setText(TextHelp.getString(merchantScan.getAddress()));
        tvPrice.setText(TextHelp.RMB + merchantScan.getPrice());
        cardDtoListBeans.addAll(merchantScan.getCardDtoList());
        cardTrickAdapter.notifyDataSetChanged();
        // The amount is kept as a BigDecimal so tip() can compare it exactly with the summed
        // balances.
        price = new BigDecimal(merchantScan.getPrice());
    }

    @Override
    public void onFindMerchantClearFailed(int code) {
        // Codes -1 and -2 show toasts for an invalid and an expired QR code. Any other code is
        // passed on as the merchant id to open that merchant's details. In every case this screen
        // then closes.
        switch (code) {
            case -1:
                CustomToast.makeText("二维码失效");
                break;
            case -2:
                CustomToast.makeText("二维码已过期");
                break;
            default:
                //跳转向商家
                Intent intent = new Intent(getContext(), MerchantDetailsActivity.class);
                intent.putExtra("merchantId", code);
                startActivity(intent);
        }
        finish();
    }

    @Override
    public void onCheckSuccess(MerchantCost merchantCost) {
        // The cost returned by the check is passed on to the success screen, and this screen
        // closes behind it.
        Intent intent = new Intent(getContext(), PaySuccessActivity.class);
        intent.putExtra("merchantCost", merchantCost);
        skipActivity(intent);
        finish();
    }

    @Override
    public void onCheckFailed(String msg) {
        CustomToast.makeText(msg);
    }
}
