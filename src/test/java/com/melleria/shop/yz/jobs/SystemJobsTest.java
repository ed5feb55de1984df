/*
 * Robolectric tests for push notifications and their taps, push handling inside the haibe section,
 * the shop's reaction to a location fix, and the WeChat pay callback. push sends a JSON payload
 * through PushManager and reads the posted notification with id 1, so each newer push is read at
 * that same id. tap fires its content intent, and the test checks which activity comes up with
 * which orderNo. For the pay callback, tests set the static fields of WXPayEntryActivity (orderNo,
 * isFromCard, isAction) before wxAnswers starts it with a PayResp intent, and then check the
 * toast, the screen on top and how the fields were reset.
 */
package com.melleria.shop.yz.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.igexin.sdk.PushManager;
import com.melleria.shop.yz.AppDriver;
import com.melleria.shop.yz.haibe.ui.activity.MyInviteUser;
import com.melleria.shop.yz.ui.activity.MainActivity;
import com.melleria.shop.yz.ui.activity.OrderDetailsActivity;
import com.melleria.shop.yz.ui.activity.PaySuccessActivity;
import com.melleria.shop.yz.util.SPUtils;
import com.melleria.shop.yz.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;

/** X1/X6 push notifications and their taps, haibe's push path, X4 location, X5 the WeChat pay callback. */
@RunWith(RobolectricTestRunner.class)
public class SystemJobsTest {

    /** The push host hands the app a transparent message; the notification it shows (id 1). */
    private static Notification push(AppDriver app, String json) {
        // Delivery must report the message as accepted. settle lets the app's handler post its
        // notification before it is looked up.
        assertTrue(PushManager.getInstance().deliverTransmitMessage(json.getBytes(StandardCharsets.UTF_8)));
        app.settle();
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(nm).getNotification(1);
    }

    private static String text(Notification n, String key) {
        // A missing extra reads as empty text, so a notification without body text can be asserted
        // with "".
        CharSequence c = n.extras.getCharSequence(key);
        return c == null ? "" : c.toString();
    }

    private static String shown(AppDriver app, String id, int n) {
        return ((TextView) app.find(id, n)).getText().toString();
    }

    /** A tap on the notification, as the system would fire its content intent. */
    private static AppDriver tap(AppDriver app, Notification n) throws PendingIntent.CanceledException {
        // Sending the PendingIntent is what a tap would do. settle then lets the started activity
        // reach the top.
        n.contentIntent.send();
        return app.settle();
    }

    @Test
    public void paidPushOpensPaySuccessOnTap() throws Exception {
        AppDriver app = AppDriver.loggedIn("13800000001");
        // Type 26 shows msgBody and id joined by a space ("paid M9001"). Its tap opens
        // PaySuccessActivity with the id as orderNo and FLAG_ACTIVITY_NEW_TASK set.
        Notification n = push(app, "{\"title\":\"支付通知\",\"pushMsgType\":26,\"msgBody\":\"paid\",\"id\":\"M9001\"}");
        assertEquals("支付通知", text(n, Notification.EXTRA_TITLE));
        assertEquals("paid M9001", text(n, Notification.EXTRA_TEXT));
        PaySuccessActivity top = tap(app, n).top(PaySuccessActivity.class);
        assertEquals("M9001", top.getIntent().getStringExtra("orderNo"));
        assertTrue((top.getIntent().getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertEquals("共生成0笔账单", app.text("tvOrderNum"));
    }

    @Test
    public void orderPushOpensOrderDetailsOtherTypesShowPlain() throws Exception {
        AppDriver app = AppDriver.loggedIn("13800000001");
        // Type 22 takes its text from msgTopic, not msgBody. Its tap opens OrderDetailsActivity
        // for that id.
        Notification n = push(app, "{\"title\":\"订单通知\",\"pushMsgType\":22,\"msgTopic\":\"订单已发货\",\"id\":\"S9002\"}");
        assertEquals("订单已发货 S9002", text(n, Notification.EXTRA_TEXT));
        OrderDetailsActivity top = tap(app, n).top(OrderDetailsActivity.class);
        assertEquals("S9002", top.getIntent().getStringExtra("orderNo"));
        // Type 5 gets its title but no text and no content intent, so tapping it opens nothing.
        n = push(app, "{\"title\":\"活动上新\",\"pushMsgType\":5,\"msgBody\":\"x\",\"id\":\"7\"}");
        assertEquals("活动上新", text(n, Notification.EXTRA_TITLE));
        assertEquals("", text(n, Notification.EXTRA_TEXT));
        assertNull(n.contentIntent);
    }

    @Test
    public void haibeTakesClientIdAndItsOwnPushTypes() throws Exception {
        // Opening haibe through rlHaibe stores PushManager's client id under cid in preferences.
        AppDriver app = AppDriver.loggedIn("13800000001").click("rlHaibe");
        assertTrue(app.top() instanceof com.melleria.shop.yz.haibe.ui.activity.MainActivity);
        String cid = PushManager.getInstance().getClientid(app.top());
        assertEquals(cid, SPUtils.get(app.top(), "cid", ""));
        // Inside haibe, type 70 opens MyInviteUser, and its list shows 李**.
        Notification n = push(app, "{\"title\":\"邀请奖励\",\"pushMsgType\":70,\"msgTopic\":\"t\",\"id\":\"1\"}");
        assertEquals("邀请奖励", text(n, Notification.EXTRA_TITLE));
        tap(app, n).top(MyInviteUser.class);
        app.findText("李**");
        // Type 26 keeps its usual text while haibe is still open.
        n = push(app.back(), "{\"title\":\"支付通知\",\"pushMsgType\":26,\"msgBody\":\"paid\",\"id\":\"M9003\"}");
        assertEquals("paid M9003", text(n, Notification.EXTRA_TEXT));
        // Once fl_back returns to the shop's MainActivity, type 70 gets no content intent.
        app.click("fl_back");
        assertTrue(app.top() instanceof MainActivity);
        n = push(app, "{\"title\":\"邀请奖励\",\"pushMsgType\":70,\"msgTopic\":\"t\",\"id\":\"1\"}");
        assertNull(n.contentIntent);
    }

    @Test
    public void locationFixRequeriesNearbyCards() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        AppDriver app = AppDriver.shop();
        // Before any fix, the first card's distance reads 0m.
        assertEquals("0m", shown(app, "tvMerchantDistance", 0));
        // mapHelper is read by reflection and used as the AMapLocationListener the activity
        // registered.
        Field f = MainActivity.class.getDeclaredField("mapHelper");
        f.setAccessible(true);
        AMapLocation fix = new AMapLocation("gps");
        fix.setLatitude(22.54);
        fix.setLongitude(114.00);
        fix.setDistrict("南山区");
        // An error code of 0 goes with a usable fix at 22.54, 114.00 in 南山区.
        fix.setErrorCode(0);
        // The AMap client gets no fix under Robolectric: the host hands one to the listener the app registered.
        ((AMapLocationListener) f.get(app.top())).onLocationChanged(fix);
        app.settle();
        // After the fix, the cards are requeried: row 0 must be 洁净洗车 at 5.3km and row 1 街角咖啡 at
        // 5.1km.
        assertEquals("洁净洗车", shown(app, "tvMerchantName", 0));
        assertEquals("5.3km", shown(app, "tvMerchantDistance", 0));
        assertEquals("街角咖啡", shown(app, "tvMerchantName", 1));
        assertEquals("5.1km", shown(app, "tvMerchantDistance", 1));
    }

    /** The Intent the WeChat app sends back to WXPayEntryActivity after a payment. */
    private static Intent wxPayResult(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle b = new Bundle();
        // PayResp writes its errCode into the bundle that becomes the intent's extras.
        resp.toBundle(b);
        String content = "weixin://sendresp", pkg = "com.tencent.mm";
        int version = com.tencent.mm.opensdk.constants.Build.SDK_INT;
        // FLAG_ACTIVITY_NEW_TASK is needed because the intent is started from the application
        // context, not from an activity.
        return new Intent().setClassName(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class.getName())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtras(b)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token").putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", version).putExtra("_mmessage_appPackage", pkg)
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, version, pkg));
    }

    /** WeChat answers the payment: the pay screen set the static fields before it sent the request. */
    private static AppDriver wxAnswers(AppDriver app, int errCode) {
        // Starting from the application context, as an outside app's reply arrives, rather than
        // from the activity on top.
        RuntimeEnvironment.getApplication().startActivity(wxPayResult(errCode));
        return app.settle();
    }

    @Test
    public void weChatPaidOrderOpensItsDetails() {
        AppDriver app = AppDriver.loggedIn("13800000001");
        // With orderNo set, a successful answer must toast 支付成功, open OrderDetailsActivity for
        // W9004 and clear orderNo to null.
        WXPayEntryActivity.orderNo = "W9004";
        OrderDetailsActivity top = wxAnswers(app, BaseResp.ErrCode.ERR_OK).top(OrderDetailsActivity.class);
        assertEquals("支付成功", AppDriver.toast());
        assertEquals("W9004", top.getIntent().getStringExtra("orderNo"));
        assertNull(WXPayEntryActivity.orderNo);
    }

    @Test
    public void weChatCancelFailureCardAndTopUpOpenNoOrder() {
        AppDriver app = AppDriver.loggedIn("13800000001");
        WXPayEntryActivity.orderNo = "W9005";
        // orderNo is set again before each answer. A cancel must toast 已取消支付 and leave
        // MainActivity on top.
        wxAnswers(app, BaseResp.ErrCode.ERR_USER_CANCEL);
        assertEquals("已取消支付", AppDriver.toast());
        assertTrue(app.top() instanceof MainActivity);
        WXPayEntryActivity.orderNo = "W9005";
        wxAnswers(app, BaseResp.ErrCode.ERR_COMM);
        assertEquals("支付失败", AppDriver.toast());
        WXPayEntryActivity.orderNo = "W9005";
        // With isFromCard set, a success must open no order details and leave MainActivity on top.
        WXPayEntryActivity.isFromCard = true;
        wxAnswers(app, BaseResp.ErrCode.ERR_OK);
        assertTrue(app.top() instanceof MainActivity);
        WXPayEntryActivity.orderNo = "W9005";
        // With isAction false, a success must still toast 支付成功 but open nothing, and isAction must
        // be true again afterwards.
        WXPayEntryActivity.isAction = false;
        wxAnswers(app, BaseResp.ErrCode.ERR_OK);
        assertEquals("支付成功", AppDriver.toast());
        assertTrue(app.top() instanceof MainActivity);
        assertTrue(WXPayEntryActivity.isAction);
    }
}
