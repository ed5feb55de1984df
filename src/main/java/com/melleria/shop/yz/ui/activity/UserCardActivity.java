/*
 * Shows the details of one user card, chosen by the integer "cardId" intent extra. initData reads
 * that id, sizes the card area from the screen width, then creates the presenter and asks it for
 * the card. The presenter answers through onFindUserCardSuccess, which fills every bound TextView,
 * or onFindUserCardFailed, which shows its message as a toast. The same id is passed on when the
 * use-history row is tapped.
 */
package com.melleria.shop.yz.ui.activity;

import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melleria.shop.yz.R;
import com.melleria.shop.yz.base.BaseHeadToolActivity;
import com.melleria.shop.yz.entity.UserCard;
import com.melleria.shop.yz.presenter.UserCardPresenter;
import com.melleria.shop.yz.presenter.impl.UserCardPresenterImpl;
import com.melleria.shop.yz.ui.adapter.CardCostAdapter;
import com.melleria.shop.yz.util.TextHelp;
import com.melleria.shop.yz.util.CustomToast;

import java.text.SimpleDateFormat;

/**
* 物品卡信息
*/

public class UserCardActivity extends BaseHeadToolActivity implements UserCardPresenter.View{
    @BindView(R.id.rlCard)
    RelativeLayout rlCard;
    @BindView(R.id.tvdefalutFace)
    TextView tvdefalutFace;
    @BindView(R.id.tvCardNo2)
    TextView tvCardNo2;
    @BindView(R.id.tvLastDate)
    TextView tvLastDate;
    @BindView(R.id.tvCardNo)
    TextView tvCardNo;
    @BindView(R.id.tvCardFace)
    TextView tvCardFace;
    @BindView(R.id.tvGetDate)
    TextView tvGetDate;
    @BindView(R.id.tvOverDate)
    TextView tvOverDate;
    @BindView(R.id.tvGetType)
    TextView tvGetType;
    @BindView(R.id.tvBuyCost)
    TextView tvBuyCost;
    @BindView(R.id.tvCardName)
    TextView tvCardName;
    CardCostAdapter cardCostAdapter;

    UserCardPresenter userCardPresenter;

    /**
     * Stays -1 when the launching intent has no "cardId" extra, and that -1 is then sent unchanged
     * to the presenter and to the history screen.
     */
    int cardId = -1;
    @Override
    protected int getViewId() {
        return R.layout.activity_user_card_details;
    }


    @Override
    protected void initData() {
        super.initData();
        cardId = getIntent().getIntExtra("cardId",-1);
        setTitleName("我的购物卡");
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        // Card height is half the screen width, so on a 1080-pixel-wide display the card is 540
        // pixels tall.
        width = width/2;
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rlCard.getLayoutParams();
        params.height = width;
        rlCard.setLayoutParams(params);

        // The presenter is created only after cardId is read, because findUserCard is called with
        // it straight away.
        userCardPresenter = new UserCardPresenterImpl(this);

        userCardPresenter.findUserCard(cardId);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
    }

    @Override
    protected void initListener() {
        super.initListener();
    }

    @OnClick({R.id.rlUseHistorty})
    public void onClick(View v){
        if(v.getId() == R.id.rlUseHistorty){
            Intent intent = new Intent(this,CardUseHistortyActivity.class);
            intent.putExtra("cardId",cardId);
            startActivity(intent);
        }
    }

    @Override
    public void onFindUserCardSuccess(UserCard userCard) {
        tvCardNo.setText(TextHelp.getString(userCard.getCardNo()));
        tvCardNo2.setText(TextHelp.getString(userCard.getMsg()));
        tvCardFace.setText(userCard.getFace() + "元");
        // Dates are shown as year-month-day plus hours and minutes, in the device's default time
        // zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        tvGetDate.setText(sdf.format(userCard.getCreateDate()));
        // An expiry value of 0 means the card has no end date, so both expiry fields get the same
        // fixed text instead of a formatted date.
        if(userCard.getOverTimeDate() == 0){
            tvOverDate.setText("无限制");
            tvLastDate.setText("无限制");
        }else {
            tvOverDate.setText(sdf.format(userCard.getOverTimeDate()));
            tvLastDate.setText(sdf.format(userCard.getOverTimeDate()));
        }
        tvCardName.setText(TextHelp.getString(userCard.getCardTypeName()));
        // Only a get type equal to "buy" selects the first label; any other value selects the
        // second.
        tvGetType.setText("buy".equals(TextHelp.getString(userCard.getGetType()))?"购买":"领取");
        tvBuyCost.setText(userCard.getSalePrice() + "元");
        tvdefalutFace.setText(TextHelp.getNum(userCard.getBalance()) + "元");
    }

    @Override
    public void onFindUserCardFailed(String msg) {
        CustomToast.makeText(msg);
    }
}
