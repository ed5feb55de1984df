/*
 * Fills a bill detail page from a MerchantCost passed as the serializable intent extra
 * "merchantCost", together with the bill number in "billNo". Merchant name, address and payment
 * status come from the MerchantCost itself. Price, card fields and pay time come from the entry of
 * its cost list whose bill number equals billNo. Without a MerchantCost extra only the title is
 * set.
 */
package com.melleria.shop.yz.ui.activity;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;

import com.melleria.shop.yz.R;
import com.melleria.shop.yz.base.BaseHeadToolActivity;
import com.melleria.shop.yz.base.CostListBean;
import com.melleria.shop.yz.entity.MerchantCost;
import com.melleria.shop.yz.util.TextHelp;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 账单详情
 */
public class OrderBillDetailsActivity extends BaseHeadToolActivity {
    @BindView(R.id.ivMerchantAvatar)
    CircleImageView ivMerchantAvatar;
    @BindViews({R.id.tvMerchantName, R.id.tvMerchantName2, R.id.tvMerchantAddress})
    List<TextView> textViews1;
    @BindViews({R.id.tvBillPrice, R.id.tvBillStatus, R.id.tvBillNo})
    List<TextView> textViews2;
    @BindViews({R.id.tvCardName, R.id.tvCardNo, R.id.tvCardFace, R.id.tvPayPrice, R.id.tvPayTime})
    List<TextView> textViews3;
    String billNo;
    MerchantCost merchantCost;

    @Override
    protected void initData() {
        super.initData();
        setTitleName("账单详情");
        billNo = getIntent().getStringExtra("billNo");
        String orderNo = getIntent().getStringExtra("orderNo");
        // A missing bill number becomes an empty string, so the equals test in the loop below
        // never runs on null.
        if (TextHelp.isNull(billNo)){
            billNo = "";
        }
        merchantCost = (MerchantCost) getIntent().getSerializableExtra("merchantCost");
        if (merchantCost != null){
            loadImage(merchantCost.getLogo(),ivMerchantAvatar);
            textViews1.get(0).setText(TextHelp.getString(merchantCost.getMerchantName()));
            textViews1.get(1).setText(TextHelp.getString(merchantCost.getMerchantName()));
            textViews1.get(2).setText(TextHelp.getString(merchantCost.getMerchantAddress()));
            // Status "pay" reads as 支付成功; any other value, including a missing one, reads as 退款.
            textViews2.get(1).setText("pay".equals(TextHelp.getString(merchantCost.getStatus())) ? "支付成功" :"退款");
            textViews2.get(2).setText(billNo);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            // Each matching cost entry overwrites the fields, so with two matches the last one
            // wins, and with none the fields keep their layout text.
            for (CostListBean costListBean : merchantCost.getCostList() ) {
                if (billNo.equals(costListBean.getBillNo())){
                    // Indices follow the @BindViews order: textViews2 index 0 is tvBillPrice, and
                    // textViews3 indices 0 to 4 are card name, card number, face, pay price and
                    // pay time.
                    textViews2.get(0).setText(costListBean.getOrderPrice());
                    textViews3.get(0).setText(TextHelp.getString(costListBean.getCardTypeName()));
                    textViews3.get(1).setText(TextHelp.getString(costListBean.getCardNo()));
                    textViews3.get(2).setText(TextHelp.getString(costListBean.getFace()));
                    textViews3.get(3).setText(TextHelp.getString(costListBean.getUseBalance()));
                    // The creation date is read as epoch milliseconds, which SimpleDateFormat
                    // renders in the device time zone to the minute.
                    textViews3.get(4).setText(sdf.format(Long.valueOf(costListBean.getCreateDate())));
                }
            }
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

    @Override
    protected int getViewId() {
        return R.layout.activity_order_bill_details;
    }
}
