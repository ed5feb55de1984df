/*
 * Shows one card voucher passed in through the "card" intent extra. initData sizes and fills the
 * card header and detail rows, then asks BarCodePresenter for the card's code; the result arrives
 * in onBringBarCodeSuccess or onBringBarCodeFailed. A SlidingDrawer holds the code: initWidget
 * opens it, and initListener swaps the handle icon as the drawer opens or closes. The handle can
 * toggle the drawer only for cards whose status is neither "over" nor "stop". The rlR view is
 * shown for those two statuses and when fetching the code fails, and taps on the header and the
 * history row open other screens keyed by the card's ids.
 */
package com.melleria.shop.yz.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.melleria.shop.yz.R;
import com.melleria.shop.yz.base.BaseHeadToolActivity;
import com.melleria.shop.yz.entity.JBarBean;
import com.melleria.shop.yz.entity.MerchantCardType;
import com.melleria.shop.yz.presenter.BarCodePresenter;
import com.melleria.shop.yz.presenter.impl.BarCodePresenterImpl;
import com.melleria.shop.yz.util.BlankUtil;
import com.melleria.shop.yz.util.TextHelp;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

public class MyCardTrickActivity extends BaseHeadToolActivity implements BarCodePresenter.View {
    @BindView(R.id.rlRoot)
    RelativeLayout rlRoot;
    @BindView(R.id.ivMerchantAvatar)
    CircleImageView circleImageView;
    @BindView(R.id.tvMerchantName)
    TextView tvMerchantName;
    @BindView(R.id.tvMerchantAddress)
    TextView tvMerchantAddress;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvDesc)
    TextView tvDesc;
    @BindView(R.id.tvBannel)
    TextView tvBannel;
    @BindView(R.id.tvOverTime)
    TextView tvOverTime;
    @BindView(R.id.ivQR)
    ImageView ivQR;
    @BindView(R.id.ivHandle)
    ImageView ivHandle;
    @BindView(R.id.sDrawer)
    SlidingDrawer slidingDrawer;

    @BindView(R.id.tvCardName)
    TextView tvCardName;

    @BindView(R.id.tvCardNo)
    TextView tvCardNo;

    @BindView(R.id.tvCreateTime)
    TextView tvCreateTime;

    @BindView(R.id.tvItemOverTime)
    TextView tvItemOverTime;

    @BindView(R.id.tvGetType)
    TextView tvGetType;

    @BindView(R.id.tvItemPrice)
    TextView tvItemPrice;

    @BindView(R.id.llItem6)
    LinearLayout llItem6;

    @BindView(R.id.llItem4)
    LinearLayout llItem4;
    @BindView(R.id.rlR)
    android.view.View rlR;

    @BindView(R.id.tvQRCode)
    TextView tvQRCode;


    /**
     * Set once in initData from the "card" extra; initListener, onClick and onBringBarCodeSuccess
     * read it without a null check, so this screen expects the extra to be present.
     */
    MerchantCardType.ContentBean contentBean;

    /**
     * Created in initData with this activity as its View, so barcode results come back through
     * onBringBarCodeSuccess and onBringBarCodeFailed.
     */
    BarCodePresenter barCodePresenter;

    @Override
    protected void initData() {
        super.initData();
        setTitleName("我的卡券");
        barCodePresenter = new BarCodePresenterImpl(this);
        contentBean = (MerchantCardType.ContentBean) getIntent().getSerializableExtra("card");
        DisplayMetrics dm = new DisplayMetrics();
        //获取屏幕信息
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int height = dm.heightPixels;
        // Makes the card header a third of the screen height after taking 100 pixels off, e.g.
        // 1920 px gives (1920 - 100) / 3 = 606 px; a zero height keeps the layout's own height.
        if (height != 0) {
            height = height - 100;
            int itemHeight = height / 3;
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rlRoot.getLayoutParams();
            layoutParams.height = itemHeight;
            rlRoot.setLayoutParams(layoutParams);
        }
        if (contentBean != null) {

            // The logo mipmap is shown while the image loads and also when it fails to load.
            Glide.with(this).load(BlankUtil.getString(contentBean.getMerchantLogo())).apply(new RequestOptions().placeholder(R.mipmap.logo).error(R.mipmap.logo)).into(circleImageView);
            tvMerchantName.setText(TextHelp.getString(contentBean.getMerchantName()));

            // The address view is filled with the card type name.
            tvMerchantAddress.setText(TextHelp.getString(contentBean.getCardTypeName()));
            tvPrice.setText(TextHelp.getNum(contentBean.getFace()));

            // When TextHelp finds the message null, the layout's own description text stays.
            if (!TextHelp.isNull(contentBean.getMsg()))
                tvDesc.setText(contentBean.getMsg());
            tvBannel.setText("余额:" + TextHelp.getNum(contentBean.getBalance()));

            // An expiry of 0 is treated as no expiry, so the expiry row and the countdown are both
            // hidden.
            if (contentBean.getOverTimeDate() != 0) {
                llItem4.setVisibility(android.view.View.VISIBLE);
                long timeM = System.currentTimeMillis();
                // Whole days between now and expiry, from the absolute difference, so a past date
                // also gives a positive count. For example, 36 hours gives 129,600,000 ms and a
                // day of 1, while anything under a day gives 0, which is shown as one day left.
                long dayLong = Math.abs(timeM - contentBean.getOverTimeDate());
                int day = (int) (dayLong / (1000 * 60 * 60 * 24));
                if (day == 0) {
                    tvOverTime.setVisibility(android.view.View.VISIBLE);
                    tvOverTime.setText("剩余1天");
                } else if (timeM == dayLong) {
                    tvOverTime.setVisibility(android.view.View.GONE);
                } else {
                    tvOverTime.setVisibility(android.view.View.VISIBLE);
                    tvOverTime.setText("剩余" + day + "天");
                }
            } else {
                tvOverTime.setVisibility(android.view.View.GONE);
                llItem4.setVisibility(android.view.View.GONE);
            }
            // Runs after the branch above, so the countdown text set there is replaced by the
            // lefttime string, while the visibility chosen there stays.
            tvOverTime.setText(TextHelp.getString(contentBean.getLefttime()));

            // Used for the creation and expiry rows; format accepts the millisecond timestamps as
            // Numbers.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

            // Cards whose get type is "give" hide llItem6 and get the received label in tvGetType;
            // any other get type, including null, is labelled as bought.
            llItem6.setVisibility("give".equals(TextHelp.getString(contentBean.getGetType())) ? android.view.View.GONE : android.view.View.VISIBLE);

            tvCardName.setText(TextHelp.getString(contentBean.getCardTypeName()));
            tvCardNo.setText(TextHelp.getString(contentBean.getCardNo()));
            tvCreateTime.setText(simpleDateFormat.format(contentBean.getCreateDate()));
            tvItemOverTime.setText(simpleDateFormat.format(contentBean.getOverTimeDate()));
            tvGetType.setText("give".equals(TextHelp.getString(contentBean.getGetType())) ? "领取" : "购买");
            tvItemPrice.setText(contentBean.getSalePrice());

            // The request is asynchronous, and its answer lands in onBringBarCodeSuccess or
            // onBringBarCodeFailed.
            barCodePresenter.getBarCode(contentBean.getId());

            // Style ids 1 to 6 each pick a coloured card background; any other id keeps the
            // layout's background.
            switch (contentBean.getStyleId()){

                case 1:
                    rlRoot.setBackgroundResource(R.drawable.red_card);
                    break;
                case 2:
                    rlRoot.setBackgroundResource(R.drawable.blue_card);
                    break;
                case 3:
                    rlRoot.setBackgroundResource(R.drawable.orange_card);
                    break;
                case 4:
                    rlRoot.setBackgroundResource(R.drawable.back_card);
                    break;
                case 5:
                    rlRoot.setBackgroundResource(R.drawable.purple_card);
                    break;
                case 6:
                    rlRoot.setBackgroundResource(R.drawable.green_card);
                    break;

               default:
                   break;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // The code drawer starts out open.
        slidingDrawer.open();
    }

    @Override
    protected void initListener() {
        super.initListener();

        // Cards with status "over" or "stop" get the rlR view and no click handler on the drawer
        // handle, so tapping the handle does not toggle the drawer for them.
        if ("over".equals(contentBean.getStatus()) || "stop".equals(contentBean.getStatus())) {
            rlR.setVisibility(android.view.View.VISIBLE);
        } else {
            rlR.setVisibility(android.view.View.GONE);
            ivHandle.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View v) {
                    if (slidingDrawer.isOpened()) {
                        slidingDrawer.close();
                    } else {
                        slidingDrawer.open();
                    }
                }
            });
        }

        // The handle icon follows the drawer state: the hide icon while open and the show icon
        // while closed.
        slidingDrawer.setOnDrawerOpenListener(new SlidingDrawer.OnDrawerOpenListener() {
            @Override
            public void onDrawerOpened() {
                ivHandle.setImageResource(R.drawable.hide_qr);

            }
        });
        slidingDrawer.setOnDrawerCloseListener(new SlidingDrawer.OnDrawerCloseListener() {
            @Override
            public void onDrawerClosed() {
                ivHandle.setImageResource(R.drawable.show_qr);
            }
        });
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_my_card_trick;
    }

    @OnClick({R.id.rlRoot, R.id.rlItem7})
    public void onClick(android.view.View view) {
        switch (view.getId()) {
            case R.id.rlRoot:
                // The intent variable declared here is reused by the next case, since all cases of
                // a switch share one scope.
                Intent intent = new Intent(getContext(), MerchantDetailsActivity.class);
                intent.putExtra("merchantId", contentBean.getMerchantId());
                startActivity(intent);
                break;
            case R.id.rlItem7:
                intent = new Intent(this, CardUseHistortyActivity.class);
                intent.putExtra("cardId", contentBean.getId());
                intent.putExtra("name", "使用记录");
                startActivity(intent);
                break;
        }
    }

    /**
     * 一维码
     */
    public static Bitmap createBarcode(String contents, int desiredWidth, int desiredHeight) {

        // Returns null for null or empty contents, and also when encoding throws WriterException,
        // so callers must check the result.
        if (TextUtils.isEmpty(contents)) {
            return null;
        }
        Bitmap ruseltBitmap = null;

        Map hist = new HashMap();
        hist.put(EncodeHintType.CHARACTER_SET, "utf-8");
        hist.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        MultiFormatWriter writer = new MultiFormatWriter();
        try {
            // Only WriterException is caught; on it the stack trace is printed and the null bitmap
            // is returned.
            BitMatrix matrix = writer.encode(contents, BarcodeFormat.CODE_128, desiredWidth, desiredHeight, hist);
            // Holds one ARGB int per pixel in row-major order, so pixel (x, y) sits at
            // desiredWidth * y + x; e.g. (5, 2) in a 300-wide image is index 605.
            int[] pixels = new int[desiredHeight * desiredWidth];

            for (int y = 0; y < desiredHeight; y++) {
                for (int x = 0; x < desiredWidth; x++) {
                    if (matrix.get(x, y)) {
                        pixels[desiredWidth * y + x] = Color.BLACK;
                    } else {
                        pixels[desiredWidth * y + x] = Color.WHITE;
                    }
                }
            }
            // 生成条形码
            ruseltBitmap = Bitmap.createBitmap(desiredWidth, desiredHeight,
                    Bitmap.Config.ARGB_8888);
            // The stride equals the width because the pixel array has no padding between rows.
            ruseltBitmap.setPixels(pixels, 0, desiredWidth, 0, 0, desiredWidth,
                    desiredHeight);
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return ruseltBitmap;
    }

    @Override
    public void onBringBarCodeSuccess(JBarBean bean) {
        // Repeats the status check from initListener, so once the code loads rlR stays shown for
        // "over" and "stop" cards and is hidden otherwise.
        if ("over".equals(contentBean.getStatus()) || "stop".equals(contentBean.getStatus())) {
            rlR.setVisibility(android.view.View.VISIBLE);
        } else {
            rlR.setVisibility(android.view.View.GONE);
        }

        // Shows the code as text under the image loaded from the returned image name.
        tvQRCode.setText(TextHelp.getString(bean.getJbarcode()));

        Glide.with(this).load(BlankUtil.getString(bean.getImageName())).into(ivQR);
    }

    @Override
    public void onBringBarCodeFailed(String error) {
        // A failed fetch shows rlR whatever the card status.
        rlR.setVisibility(android.view.View.VISIBLE);
    }


}
