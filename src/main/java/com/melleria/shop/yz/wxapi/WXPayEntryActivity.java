package com.melleria.shop.yz.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.melleria.shop.yz.ui.activity.OrderDetailsActivity;
import com.melleria.shop.yz.util.CustomToast;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat Pay result screen, started by WeChat after a payment. It shows the outcome and, for a
 * paid goods order, opens that order's details; then it closes. The pay screens describe the
 * payment through the static fields before they send the request.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * The goods order being paid; null for card purchases and top-ups.
     */
    public static String orderNo;
    /**
     * True while a card purchase is being paid.
     */
    public static boolean isFromCard;
    /**
     * False for a top-up, which has no order page to open.
     */
    public static boolean isAction = true;

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    CustomToast.makeText("支付成功");
                    if (orderNo != null && isAction && !isFromCard) {
                        startActivity(new Intent(this, OrderDetailsActivity.class).putExtra("orderNo", orderNo));
                    }
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    CustomToast.makeText("已取消支付");
                    break;
                default:
                    CustomToast.makeText("支付失败");
                    break;
            }
            // One payment per setting: the next pay screen sets the fields again.
            orderNo = null;
            isFromCard = false;
            isAction = true;
        }
        finish();
    }
}
