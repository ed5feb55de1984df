/*
 * Shows the result screen after a payment: merchant avatar and name, a status line, a time, a
 * price and a list of the generated bill numbers. The data comes from one of two paths. If the
 * launching intent carries a serialized MerchantCost, the header is filled from it at once.
 * Otherwise the presenter looks up the order number, and onFindHistortySuccess rebuilds a
 * MerchantCost from the first returned row. In both paths the entries end up in costListBeanList,
 * which the inner adapter reads. Tapping a row opens OrderBillDetailsActivity with merchantCost
 * and that row's bill and order numbers.
 */
package com.melleria.shop.yz.ui.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.melleria.shop.yz.R;
import com.melleria.shop.yz.base.BaseHeadToolActivity;
import com.melleria.shop.yz.base.CostListBean;
import com.melleria.shop.yz.entity.CostCard;
import com.melleria.shop.yz.entity.MerchantCost;
import com.melleria.shop.yz.presenter.CardHistortyDetailsPresenter;
import com.melleria.shop.yz.presenter.impl.CardHistortyDetailsPresenterImpl;
import com.melleria.shop.yz.util.CustomToast;
import com.melleria.shop.yz.util.TextHelp;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class PaySuccessActivity extends BaseHeadToolActivity implements CardHistortyDetailsPresenter.View {

    @BindView(R.id.ivMerchantAvatar)
    CircleImageView ivMerchantAvatar;
    @BindView(R.id.tvMerchantName)
    TextView tvMerchantName;
    /**
     * Comes from the intent or is rebuilt from the first fetched row; every row click sends it on,
     * and the adapter reads its cost list size to place the divider.
     */
    MerchantCost merchantCost;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvPayStatus)
    TextView tvPayStatus;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.rcvOrders)
    RecyclerView rcvOrders;

    CardHistortyDetailsPresenter cardHistortyDetailsPresenter;
    @BindView(R.id.tvOrderNum)
    TextView tvOrderNum;
    /**
     * The adapter's only data source, filled from the intent in initData or replaced in the lookup
     * callback.
     */
    List<CostListBean> costListBeanList = new ArrayList<>();
    OrdersAdapter ordersAdapter;

    @Override
    protected void initData() {
        super.initData();

        setTitleName("支付成功");

        // A missing extra leaves this null, which sends initData down the remote lookup path using
        // orderNo.
        merchantCost = (MerchantCost) getIntent().getSerializableExtra("merchantCost");

        String orderNo = getIntent().getStringExtra("orderNo");
        cardHistortyDetailsPresenter = new CardHistortyDetailsPresenterImpl(this);


        if (merchantCost != null) {
            loadImage(merchantCost.getLogo(), ivMerchantAvatar);

            tvMerchantName.setText(TextHelp.getString(merchantCost.getMerchantName()));

            tvPayStatus.setText("支付成功");
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            tvTime.setText(simpleDateFormat.format(merchantCost.getCreateDate()));
            // The count comes from the list size, and a null list shows "0"; a list of 3 entries
            // shows 3.
            tvOrderNum.setText("共生成" + (merchantCost.getCostList() == null ? "0" : merchantCost.getCostList().size()) + "笔账单");
            // The price is taken from the first entry only and prefixed with a minus sign.
            if (!TextHelp.isNull(merchantCost.getCostList())) {
                CostListBean costListBean = merchantCost.getCostList().get(0);
                tvPrice.setText("-" + TextHelp.getString(costListBean.getOrderPrice(), "0"));
            }
            // Guards addAll, which would throw on a null collection.
            if (merchantCost.getCostList() != null) {
                costListBeanList.addAll(merchantCost.getCostList());
            }
        } else {
            // No local data, so the header and list wait for onFindHistortySuccess(List) or
            // onFindHistortyFailed.
            cardHistortyDetailsPresenter.findHistortyByNo(orderNo);
        }

        // The adapter is attached on both paths; on the lookup path it starts with zero rows until
        // the callback refreshes it.
        rcvOrders.setAdapter(ordersAdapter = new OrdersAdapter());
        rcvOrders.setLayoutManager(new LinearLayoutManager(getContext()));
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
        return R.layout.activity_success;
    }

    /**
     * Only the list overload below updates the screen; this overload does nothing.
     */
    @Override
    public void onFindHistortySuccess(CostCard costCard) {

    }

    @Override
    public void onFindHistortySuccess(List<CostListBean> costCardbeanList) {

        if (costListBeanList == null) {
            costListBeanList = new ArrayList<>();
        }
        // Clearing before adding replaces the rows, so a repeated callback does not duplicate
        // them.
        this.costListBeanList.clear();
        this.costListBeanList.addAll(costCardbeanList);

        tvOrderNum.setText("共生成" + (costListBeanList == null ? "0" : costListBeanList.size()) + "笔账单");

        // An empty result leaves the header views as they were, but still shows a count of 0 and
        // refreshes the list.
        if (costListBeanList.size() != 0) {

            // Builds the same kind of object the intent path supplies, so the row click and the
            // divider check work the same way; every header value is copied from the first row.
            this.merchantCost = new MerchantCost();

            this.merchantCost.setCostList(this.costListBeanList);

            CostListBean costListBean = this.costListBeanList.get(0);
            loadImage(costListBean.getMerchantLogo(), ivMerchantAvatar);
            tvMerchantName.setText(TextHelp.getString(costListBean.getMerchantName()));
            tvPayStatus.setText("支付成功");

            tvPrice.setText("-" + TextHelp.getString(costListBean.getOrderPrice(), "0"));

            this.merchantCost.setCreateDate(costListBean.getCreateDate());
            this.merchantCost.setLogo(costListBean.getMerchantLogo());
            this.merchantCost.setMerchantAddress(costListBean.getMerchantAddr());
            this.merchantCost.setMerchantId(costListBean.getMerchantId());
            this.merchantCost.setMerchantName(costListBean.getMerchantName());
            this.merchantCost.setOrderName(costListBean.getCardTypeName());
            this.merchantCost.setOrderNo(costListBean.getOrderNo());
            this.merchantCost.setPrice(costListBean.getOrderPrice());
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            tvTime.setText(simpleDateFormat.format(costListBean.getCreateDate()));

            this.merchantCost.setStatus(costListBean.isCost() ? "pay" : "pay");
            this.merchantCost.setUserId(costListBean.getUserId());


        }
        // Needed because the list contents were swapped without any per-item notifications.
        ordersAdapter.notifyDataSetChanged();

    }

    @Override
    public void onFindHistortyFailed(String errorMsg) {
        CustomToast.makeText(errorMsg);
    }

    /**
     * Reads the outer activity's costListBeanList and merchantCost directly, with no copy of its
     * own.
     */
    class OrdersAdapter extends RecyclerView.Adapter<OrdersAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            // Inflated without a parent, so the item layout's root layout params are not applied
            // from a parent.
            return new ViewHolder(View.inflate(getContext(), R.layout.item_bill_order_no, null));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {

            CostListBean costListBean = costListBeanList.get(i);

            viewHolder.tvOrderNo.setText(TextHelp.getString(costListBean.getBillNo()));

            // Hides the divider on the last row; with 3 bills, rows 0 and 1 show it and row 2
            // hides it. The size comes from merchantCost's list, not costListBeanList.
            if (merchantCost.getCostList().size() - 1 == i) {
                viewHolder.v.setVisibility(View.GONE);
            } else {
                viewHolder.v.setVisibility(View.VISIBLE);
            }

            // A new listener is set on each bind because holders are recycled; it captures this
            // position's bean, so the click opens the right bill.
            viewHolder.llRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getContext(), OrderBillDetailsActivity.class);
                    intent.putExtra("merchantCost", merchantCost);
                    intent.putExtra("billNo", costListBean.getBillNo());
                    intent.putExtra("orderNo", costListBean.getOrderNo());
                    skipActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return costListBeanList == null ? 0 : costListBeanList.size();
        }

        /**
         * Views are looked up by hand here rather than through Butter Knife.
         */
        class ViewHolder extends RecyclerView.ViewHolder {

            TextView tvOrderNo;
            LinearLayout llRoot;
            View v;

            public ViewHolder(@NonNull View inflate) {
                super(inflate);

                llRoot = inflate.findViewById(R.id.llRoot);
                tvOrderNo = inflate.findViewById(R.id.tvOrderNo);
                v = inflate.findViewById(R.id.vvv);
            }
        }
    }
}
