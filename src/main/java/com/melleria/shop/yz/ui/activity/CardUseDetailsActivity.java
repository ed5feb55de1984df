/*
 * Shows the details of one card usage record, fetched either by card id or by order number taken
 * from the launching intent. initData picks the key and calls the presenter, which reports back
 * through onFindHistortySuccess or onFindHistortyFailed. The success callback fills two
 * fixed-order lists of text views. Tapping the order row opens OrderDetailsActivity with the order
 * number shown on screen.
 */
package com.melleria.shop.yz.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindViews;
import butterknife.OnClick;

import com.melleria.shop.yz.R;
import com.melleria.shop.yz.base.BaseHeadToolActivity;
import com.melleria.shop.yz.base.CostListBean;
import com.melleria.shop.yz.entity.CostCard;
import com.melleria.shop.yz.presenter.CardHistortyDetailsPresenter;
import com.melleria.shop.yz.presenter.impl.CardHistortyDetailsPresenterImpl;
import com.melleria.shop.yz.util.CustomToast;
import com.melleria.shop.yz.util.TextHelp;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class CardUseDetailsActivity extends BaseHeadToolActivity implements CardHistortyDetailsPresenter.View {
    /**
     * Order fields, in this order: order number, fee, date, status, bill number. Code here reads
     * and writes them by index, so the id order must match those indices.
     */
    @BindViews({R.id.tvOrderNo, R.id.tvOrderFee, R.id.tvOrderDate, R.id.tvOrderStatus, R.id.tvFeeNo})
    List<TextView> textViewItem1 = new ArrayList<>();
    /**
     * Card fields, in this order: card type name, card number, face value, used balance, creation
     * date.
     */
    @BindViews({R.id.tvCardName, R.id.tvCardNo, R.id.tvCardFace, R.id.tvCost, R.id.tvUseDate})
    List<TextView> textViewItem2 = new ArrayList<>();
    /**
     * Created only when at least one lookup key is present; otherwise it stays null.
     */
    CardHistortyDetailsPresenter cardHistortyDetailsPresenter;
    int cardId = 0;
    String orderNo = "";

    @Override
    protected int getViewId() {
        return R.layout.activity_card_order_desc;
    }

    @Override
    protected void initData() {
        super.initData();
        cardId = getIntent().getIntExtra("cardId", 0);
        orderNo = getIntent().getStringExtra("orderNo");
        headTool.setColor(R.color.background_color_efefef);
        setTitleName("账单详情");
        // With neither key, no request is made and the views keep their layout text.
        if (cardId == 0 && TextHelp.isNull(orderNo)) {
            return;
        }
        cardHistortyDetailsPresenter = new CardHistortyDetailsPresenterImpl(this);
        // A non-zero cardId wins over orderNo. For example, cardId 7 with orderNo "A1" calls
        // findHistorty(7).
        if (cardId != 0) {
            cardHistortyDetailsPresenter.findHistorty(cardId);
        } else {
            cardHistortyDetailsPresenter.findHistortyByNo(orderNo);
        }
    }

    @Override
    protected void initWidget() {
        super.initWidget();
    }

    @Override
    protected void initListener() {
        super.initListener();
    }

    @OnClick(R.id.rlOrder)
    public void onClick(View v) {
        if (v.getId() == R.id.rlOrder) {
            Intent intent = new Intent(getContext(), OrderDetailsActivity.class);
            // Sends the text currently shown in the order number view, not the orderNo field.
            // Before data arrives, that is whatever the layout shows.
            intent.putExtra("orderNo", textViewItem1.get(0).getText());
            skipActivity(intent);
        }
    }

    @Override
    public void onFindHistortySuccess(CostCard costCard) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        textViewItem1.get(0).setText(TextHelp.getString(costCard.getOrderNo()));
        textViewItem1.get(1).setText(costCard.getOrderPrice() + "");
        textViewItem1.get(2).setText(sdf.format(costCard.getOrderDate()));
        // A true isIsCost picks the first label; anything else picks the second.
        textViewItem1.get(3).setText(costCard.isIsCost() ? "抵扣成功" : "返款");
        textViewItem1.get(4).setText(TextHelp.getString(costCard.getBillNo()));

        textViewItem2.get(0).setText(TextHelp.getString(costCard.getCardTypeName()));
        textViewItem2.get(1).setText(TextHelp.getString(costCard.getCardNo()));
        textViewItem2.get(2).setText(costCard.getFace() + "");
        textViewItem2.get(3).setText(costCard.getUseBalance() + "");
        textViewItem2.get(4).setText(sdf.format(costCard.getCreateDate()));
    }

    /**
     * The list form of the callback is not used by this screen.
     */
    @Override
    public void onFindHistortySuccess(List<CostListBean> costListBeans) {

    }

    @Override
    public void onFindHistortyFailed(String errorMsg) {
        // On failure the views keep their previous text.
        CustomToast.makeText(errorMsg);
    }
}
