/*
 * Shows one merchant's profile and its card list, using the integer "merchantId" extra to ask
 * MerchantPersenter for the data. The presenter answers through onFindMerchantSuccess or
 * onFindMerchantFailed. On success the header views are filled, the merchant is kept in
 * merchantBean, and its card types are appended to contentBeans, which the adapter displays. The
 * address and phone rows read merchantBean, so they do nothing until data has arrived. Tapping a
 * card or one of its faces opens CardDetailsActivity.
 */
package com.melleria.shop.yz.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melleria.shop.yz.R;
import com.melleria.shop.yz.base.BaseHeadToolActivity;
import com.melleria.shop.yz.entity.CardTrickBean;
import com.melleria.shop.yz.entity.Merchant;
import com.melleria.shop.yz.entity.MerchantCardTrick;
import com.melleria.shop.yz.model.MapLocation;
import com.melleria.shop.yz.presenter.MerchantPersenter;
import com.melleria.shop.yz.presenter.impl.MerchantPersenterImpl;
import com.melleria.shop.yz.ui.adapter.MerchantTypeCardAdapter;
import com.melleria.shop.yz.util.CustomToast;
import com.melleria.shop.yz.util.TextHelp;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class MerchantDetailsActivity extends BaseHeadToolActivity implements MerchantPersenter.View {

    @BindView(R.id.ivMerchantAvatar)
    CircleImageView ivMerchantAvatar;
    @BindView(R.id.tvMerchantName)
    TextView tvMerchantName;
    @BindView(R.id.tvMerchantType)
    TextView tvMerchantType;
    @BindView(R.id.tvMerchantDesc)
    TextView tvMerchantDesc;
    @BindView(R.id.tvMerchantAddress)
    TextView tvMerchantAddress;
    @BindView(R.id.tvMerchantServerTime)
    TextView tvMerchantServerTime;
    @BindView(R.id.tvMerchantPhone)
    TextView tvMerchantPhone;
    @BindView(R.id.rcvNewSend)
    RecyclerView rcvNewSend;
    @BindView(R.id.rlServerTime)
    RelativeLayout rlServerTime;

    /**
     * Backing list for merchantCardAdapter. The item click handlers index into this same list, so
     * it is appended to rather than replaced.
     */
    List<CardTrickBean> contentBeans = new ArrayList<>();
    MerchantTypeCardAdapter merchantCardAdapter;
    MerchantPersenter merchantPersenter;

    @Override
    protected void initData() {
        super.initData();
        setTitleName("商家详情");
        // -1 is returned when the extra is missing, and it serves as the sentinel checked on the
        // next line.
        int merchantId=getIntent().getIntExtra("merchantId",-1);
        // With no id, nothing is requested and no adapter is created, so the list stays without an
        // adapter.
        if (merchantId==-1) return;
        merchantPersenter=new MerchantPersenterImpl(this);
        merchantPersenter.findMerchantCardTrick(merchantId);
        merchantCardAdapter=new MerchantTypeCardAdapter(this,contentBeans);
        rcvNewSend.setAdapter(merchantCardAdapter);
        rcvNewSend.setLayoutManager(new LinearLayoutManager(getContext()));
    }
    @OnClick({R.id.rlAddress,R.id.rlPhone})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.rlAddress:
                // Builds a one-element location list from the loaded merchant's coordinates, name
                // and description. A tap before the data arrives is ignored.
                if (merchantBean!=null){
                    List<MapLocation> mapLocations=new ArrayList<>();
                    mapLocations.add(new MapLocation(merchantBean.getLatitude(),merchantBean.getLongitude(),merchantBean.getName(),merchantBean.getDescription()));
                    MapActivity.startMapActivity(getContext(),mapLocations);
                }
                break;
            case R.id.rlPhone:
                // Ignores the tap before data is loaded, or when the merchant has no phone number.
                if (merchantBean==null || TextHelp.isNull(merchantBean.getPhone())) return;
                callPhone(merchantBean.getPhone());
                break;
                default:
        }
    }
    public void callPhone(String phoneNum){
        // ACTION_DIAL only opens the dialer with the number filled in. The user still places the
        // call, so no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        startActivity(intent);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
    }

    @Override
    protected void initListener() {
        super.initListener();
        // The listeners need the adapter, which is null when initData returned early for a missing
        // id.
        if (merchantCardAdapter==null) return;
        merchantCardAdapter.setOnItemClickListener(new MerchantTypeCardAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // position indexes contentBeans, the list the adapter was built on.
                CardTrickBean cardTrickBean=contentBeans.get(position);
                Intent intent=new Intent(getContext(),CardDetailsActivity.class);
                intent.putExtra("cardId",cardTrickBean.getId());
                // Tags the request with the source "merchant". The face listener below sends the
                // same extras plus the tapped face id.
                intent.putExtra("from","merchant");
                startActivity(intent);
            }
        });
        merchantCardAdapter.setOnItemFaceClickListener(new MerchantTypeCardAdapter.OnItemFaceClickListener() {
            @Override
            public void onItemClick(int position,int cardFaceId) {
                CardTrickBean cardTrickBean=contentBeans.get(position);
                Intent intent=new Intent(getContext(),CardDetailsActivity.class);
                intent.putExtra("cardId",cardTrickBean.getId());
                intent.putExtra("from","merchant");
                intent.putExtra("faceId",cardFaceId);
                startActivity(intent);
            }
        });
    }

    /**
     * Null until onFindMerchantSuccess receives a merchant. onClick checks it before every use.
     */
    MerchantCardTrick.MerchantBean merchantBean;

    @Override
    public void onFindMerchantSuccess(MerchantCardTrick merchantCardTrick) {
        //设置基本信息
        if (merchantCardTrick.getMerchant()!=null){
            merchantBean=merchantCardTrick.getMerchant();
            loadImage(merchantBean.getLogo(),ivMerchantAvatar);
            tvMerchantName.setText(TextHelp.getString(merchantBean.getName()));
            tvMerchantDesc.setText(TextHelp.getString(merchantBean.getDescription()));
            tvMerchantAddress.setText(TextHelp.getString(merchantBean.getAddress()));
            // When the open date is empty, the whole row is hidden instead of showing a blank
            // value.
            if (TextHelp.isNull(merchantBean.getOpenDate())){
                rlServerTime.setVisibility(View.GONE);
            }else {
                tvMerchantServerTime.setText(TextHelp.getString(merchantBean.getOpenDate()));
                rlServerTime.setVisibility(View.VISIBLE);
            }
            //设置电话
            tvMerchantPhone.setText(TextHelp.getString(merchantBean.getPhone()));
            if (!TextHelp.isNull(merchantBean.getBusinessTypes())){
                // Non-empty names are joined, each followed by a space, so "A", "", "B" gives "A B
                // ". If the list is empty, the type view keeps its layout text.
                String type="";
                for (MerchantCardTrick.MerchantBean.BusinessTypesBean typesBean:merchantBean.getBusinessTypes()){
                    if (TextHelp.isNull(typesBean.getName())) continue;
                    type+=typesBean.getName()+" ";
                }
                tvMerchantType.setText(type);
            }
        }
        if (!TextHelp.isNull(merchantCardTrick.getCardTypes())){
            // The cards are added to whatever contentBeans already holds, and then the adapter is
            // told to redraw.
            contentBeans.addAll(merchantCardTrick.getCardTypes());
            merchantCardAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFindMerchantSuccess(Merchant merchant) {

    }

    @Override
    public void onFindMerchantFailed(String msg) {
        CustomToast.makeText(msg);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_merchant_details;
    }
}
