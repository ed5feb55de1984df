/*
 * Drives the app under Robolectric through AppDriver to run the haibe wallet end to end. Seeded
 * users log in with a password and new phones log in by SMS, then the wallet is opened from the My
 * tab, screens are tapped, and views, toasts and launched intents are asserted. Server and
 * WebSocket replies arrive on other threads, so most steps poll through until, which sleeps and
 * settles until a condition holds. The @Before logout clears the stored session, and the trade
 * helpers call it too so one test can switch between seller and buyer. Trade tests chain publish
 * (seller), taken (buyer) and paid.
 */
package com.melleria.shop.yz.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.melleria.shop.yz.AppDriver;
import com.melleria.shop.yz.haibe.ui.activity.ArticleActivity;
import com.melleria.shop.yz.haibe.ui.activity.CheckVerifiedActivity;
import com.melleria.shop.yz.haibe.ui.activity.MyQRCodeActivity;
import com.melleria.shop.yz.haibe.ui.activity.MyTransactionActivity;
import com.melleria.shop.yz.haibe.ui.activity.ReleaseActivity;
import com.melleria.shop.yz.haibe.ui.activity.ShowQRCodeActivity;
import com.melleria.shop.yz.haibe.ui.activity.StarFreezeActivity;
import com.melleria.shop.yz.haibe.ui.activity.StarNoticeActivity;
import com.melleria.shop.yz.haibe.ui.activity.StarOdertActivity;
import com.melleria.shop.yz.haibe.ui.activity.TaskActivity;
import com.melleria.shop.yz.haibe.ui.activity.TrActionPwdActivity;
import com.melleria.shop.yz.haibe.ui.fragment.SwapFragment;
import com.melleria.shop.yz.ui.activity.WelcomeActivity;
import com.melleria.shop.yz.util.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

/**
 * The haibe wallet opened from the shop's My tab: dashboard and its WebSocket, articles,
 * mining, real-name verification, tasks, and SHL trades between two users. The tall screen shows the
 * market list under the price chart.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class HaibeJobsTest {
    /**
     * Seeded accounts: publish and the seller-side checks log in as SELLER, and taken and the
     * buyer-side checks log in as BUYER; callSellerAndCustomerService expects SELLER's number in
     * the dial intent.
     */
    private static final String SELLER = "13800000002", BUYER = "13800000001";

    /** Settles until the test holds: an HTTPS or WebSocket reply may come after settle() saw nothing in flight. */
    static AppDriver until(AppDriver app, BooleanSupplier test) {
        // The condition is checked before any sleep, so one that already holds returns at once;
        // after 100 failed rounds of 50 ms plus settling, the error names the top activity and the
        // last toast to show where the flow stopped.
        for (int i = 0; !test.getAsBoolean(); i++) {
            if (i == 100) throw new AssertionError("timed out on " + app.top().getClass().getSimpleName() + ", toast " + AppDriver.toast());
            try {
                Thread.sleep(50);
            } catch (InterruptedException x) {
                // An interrupt ends the test with an unchecked exception instead of going on
                // polling.
                throw new IllegalStateException(x);
            }
            // Settling after the sleep runs whatever the reply thread posted to the main looper
            // before the condition is checked again.
            app.settle();
        }
        return app;
    }

    static boolean shows(AppDriver app, String id) {
        return shows(app, id, 0);
    }

    /**
     * find throws AssertionError when the n-th view with this id is absent; turning that into
     * false lets until and count probe for views that may not exist yet.
     */
    static boolean shows(AppDriver app, String id, int n) {
        try {
            app.find(id, n);
            return true;
        } catch (AssertionError e) {
            return false;
        }
    }

    /**
     * Same probe by visible text, used to poll for a notice row that arrives with a later reply.
     */
    static boolean hasText(AppDriver app, String text) {
        try {
            app.findText(text);
            return true;
        } catch (AssertionError e) {
            return false;
        }
    }

    static AppDriver await(AppDriver app, String id) {
        return until(app, () -> shows(app, id));
    }

    static AppDriver awaitText(AppDriver app, String id, String text) {
        // shows is tested first so text(id) is never read from a missing view, which would throw
        // out of the poll instead of retrying.
        return until(app, () -> shows(app, id) && app.text(id).equals(text));
    }

    static AppDriver awaitToast(AppDriver app, String text) {
        // Written as text.equals(toast) so a null toast before any has shown gives false rather
        // than an exception.
        return until(app, () -> text.equals(AppDriver.toast()));
    }

    /** The haibe home, opened through the My tab after a password login (seeded users). */
    static AppDriver haibe(String phone) {
        AppDriver app = AppDriver.shop();
        // My tab, avatar, switch to password login, then phone and the seeded password.
        app.click("rl5").click("rlUserHead").click("tvToPwdLogin").type("etPhoen", phone).type("etPwd", "123456").click("tvLogin");
        return open(app);
    }

    /** The haibe home of a new account, made by an SMS login. */
    static AppDriver newUser(String phone) {
        AppDriver app = AppDriver.shop();
        app.click("rl5").click("rlUserHead").click("tvToPhoneLogin").type("etPhoen", phone).click("tvGet");
        // The code is read from the server's record only once it exists, because the SMS request
        // can complete after the click has settled.
        until(app, () -> standin.Server.lastSmsCode(phone) != null);
        app.type("etCode", standin.Server.lastSmsCode(phone)).click("tvLogin");
        return open(app);
    }

    private static AppDriver open(AppDriver app) {
        // Waits for the shop's MainActivity to mark the login done, reopens the My tab, waits for
        // the wallet entry, then waits for the haibe MainActivity; the two same-named activities
        // are told apart by their full names.
        until(app, () -> app.top() instanceof com.melleria.shop.yz.ui.activity.MainActivity);
        await(app.click("rl5"), "rlHaibe").click("rlHaibe");
        return until(app, () -> app.top() instanceof com.melleria.shop.yz.haibe.ui.activity.MainActivity);
    }

    /** Logs out as BasePresenter.logout does, so the next start can log in as another user. */
    @Before
    public void logout() {
        // An empty token with userId -1 is the logged-out state every test starts from; publish
        // and the multi-user tests call this between sessions.
        SPUtils.put(RuntimeEnvironment.getApplication(), "accessToken", "");
        SPUtils.put(RuntimeEnvironment.getApplication(), "userId", -1);
    }

    /** A while for the user to wait on a screen, in real time: the replies come on other threads. */
    static AppDriver idle(AppDriver app, long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException x) {
            throw new IllegalStateException(x);
        }
        return app.settle();
    }

    /** Types the trade password one key at a time into the PwdDialog. */
    static AppDriver pwd(AppDriver app, String pwd) {
        await(app, "et_trpwd");
        // Appending one character at a time, instead of setting the whole text, lets listeners on
        // the field see each key as typing would produce it.
        for (char c : pwd.toCharArray()) ((EditText) app.find("et_trpwd")).append(String.valueOf(c));
        return app.settle();
    }

    static int count(AppDriver app, String id) {
        int n = 0;
        while (shows(app, id, n)) n++;
        return n;
    }

    /** The seller publishes 15 SHL at 0.80 CNY (Alipay and WeChat) from the market's "发布". */
    void publish(String phone) {
        AppDriver app = haibe(phone).click("ll_exchange");
        await(app.click("rl_add"), "tv_release");
        // The release form loads the user's pay settings asynchronously, hence the waits before
        // typing.
        until(app, () -> app.top() instanceof ReleaseActivity);
        // Both pay methods start ticked once the user's QR codes are known.
        until(app, () -> app.find("iv_ali").isSelected() && app.find("iv_wechat").isSelected());
        // 15 SHL at 0.8 makes a 12 CNY order, the total that taken's trade screen and
        // withdrawPublishedOffer assert.
        app.type("et_star_unit_price", "0.8").type("et_starNum", "15").click("tv_release");
        awaitToast(pwd(app, "123456"), "发布交易成功");
        // Ends the seller's session so the caller can log in as the buyer.
        logout();
    }

    /** A fresh offer of the seller, taken by the buyer with Alipay: the buyer's trade screen. */
    AppDriver taken() {
        publish(SELLER);
        AppDriver app = haibe(BUYER).click("ll_exchange");
        // The first buy button is tapped only once a row shows the 0.80CNY price of the offer
        // publish just made.
        until(app, () -> shows(app, "tv_buy") && app.text("tv_univalent").equals("0.80CNY"));
        await(app.click("tv_buy", 0), "tv_dialog_buy").click("tv_dialog_buy");
        pwd(app, "123456");
        // Returns on the buyer's trade screen once it reports the awaiting-payment status.
        return awaitText(app, "tv_order_status", "等待付款");
    }

    static AppDriver paid(AppDriver app) {
        // Leaves a payment note, which buyerViewsQrAndConfirmsPayment and readTradeNotifications
        // later read back, then confirms with the trade password and waits for the paid status.
        await(app.click("tv_buy"), "et_msg").type("et_msg", "已转账12元").click("tv_payCheck");
        return awaitText(pwd(app, "123456"), "tv_order_status", "买家已付款");
    }

    @Test
    public void openHaibeFromMyTabAndLeave() {
        // Logged out, the wallet entry leads to WelcomeActivity instead of the wallet.
        AppDriver out = AppDriver.shop().click("rl5");
        await(out, "rlHaibe").click("rlHaibe");
        assertTrue(out.top() instanceof WelcomeActivity);

        AppDriver app = haibe(BUYER);
        // Both fl_back and the system back leave the wallet for the shop's MainActivity.
        app.click("fl_back");
        assertTrue(app.top() instanceof com.melleria.shop.yz.ui.activity.MainActivity);
        app.click("rlHaibe").back();
        assertTrue(app.top() instanceof com.melleria.shop.yz.ui.activity.MainActivity);
    }

    @Test
    public void homeDashboardShowsTickerBannerRankAndLiveMining() {
        AppDriver app = newUser("13905000101");
        awaitText(app, "tv_public", "海贝系统升级公告");
        // One dot per banner page.
        assertEquals(2, ((ViewGroup) app.find("dotContainer")).getChildCount());
        awaitText(app, "tv_strength", "体力0");
        assertEquals("海贝0.00000", app.text("tv_balance"));
        // Row 0 is the header and the ranks start at row 1, so a ranking needs at least three
        // views.
        assertTrue(count(app, "tv_rank") >= 3);
        assertEquals("排名", ((TextView) app.find("tv_rank", 0)).getText().toString());
        assertEquals("01", ((TextView) app.find("tv_rank", 1)).getText().toString());
        // X3: the WebSocket reply: nothing mined yet, the cycle is over, so the collect icon shows.
        awaitText(app.waitFor(8000), "tvTotalBalance", "0.00000");
        assertTrue(shows(app, "ivClick"));
        assertFalse(shows(app, "tvLastOutStar"));
    }

    @Test
    public void readNoticeAndBannerArticles() {
        AppDriver app = haibe(BUYER);
        awaitText(app, "tv_public", "海贝系统升级公告");
        until(app.click("llPublic"), () -> app.top() instanceof ArticleActivity);
        assertEquals("海贝系统升级公告", app.text("tvTitle"));
        app.back();
        ViewGroup pager = (ViewGroup) app.find("viewPager");
        // Tapping the banner's first page opens that page's article.
        app.click(pager.getChildAt(0));
        assertTrue(app.top() instanceof ArticleActivity);
        assertEquals("邀请好友得奖励", app.text("tvTitle"));
    }

    @Test
    public void collectMiningAfterVerificationThenLiveCountdown() {
        AppDriver app = newUser("13905000102");
        awaitText(app, "tv_public", "海贝系统升级公告");
        // A new account is not verified, so collecting first shows the verification prompt.
        app.click("iv_getrain");
        assertEquals("只有实名认证的居民才能进行领取", app.text("tv_content"));
        // Confirming starts verification, which passes here.
        app.click("btn_define");
        // Verified (RPSDK stand-in passes); the tabs refresh the status.
        until(app, () -> app.click("ll_user").click("ll_home").text("tv_strength").equals("体力10"));
        app.click("iv_getrain");
        awaitToast(app, "领取成功");
        // X3: the reply to the message sent after collecting: 1.5 × (100 + 10) / 100 collected, a new 8 h cycle.
        until(app, () -> shows(app, "tvLastOutStar"));
        // The countdown reads 8 h 0 min or 7 h 59 min, depending on how many seconds passed since
        // collecting.
        assertTrue(app.text("tvLastOutStar").matches("剩余(7小时59分|8小时0分)"));
        // 1.5 × 110 / 100 = 1.65, shown with five decimals.
        assertEquals("1.65000", app.text("tvTotalBalance"));
        assertFalse(shows(app, "ivClick"));
        // A second tap about a second later, within the new cycle, is refused.
        idle(app, 1100).click("iv_getrain");
        awaitToast(app, "还未到领取时间");
    }

    @Test
    public void passRealNameVerificationFromMyTab() {
        AppDriver app = newUser("13905000103");
        // The pause lets the user tab load before its status row is tapped.
        idle(app.click("ll_user").click("rlStatus"), 500);
        // Back on the home tab (again, until the verification's +10 strength shows).
        until(app, () -> app.click("ll_user").click("ll_home").text("tv_strength").equals("体力10"));
        // The verification task now shows as done in the task list.
        until(app.click("tvGetjl"), () -> app.top() instanceof TaskActivity);
        awaitText(app, "tv_task_status", "已完成");
    }

    @Test
    public void failedVerificationPaysFeeForAnotherAttempt() {
        // A seeded account whose verification failed, so retrying costs a fee.
        AppDriver app = haibe("13905000005");
        idle(app.click("ll_user"), 500).click("rlStatus");
        until(app, () -> app.top() instanceof CheckVerifiedActivity);
        assertEquals("实名认证未通过，再次认证需支付5海贝手续费", app.text("tv_message"));
        app.waitFor(500).click("tv_agein");
        // A wrong trade password only toasts an error; the retry with the right one succeeds.
        awaitToast(pwd(app, "654321"), "交易密码错误");
        app.click("tv_agein");
        awaitToast(pwd(app, "123456"), "操作成功");
        // The fee left 95 SHL: the dashboard's live total.
        app.back().click("ll_home");
        // waitFor(8000) leaves time for the WebSocket to deliver the new total.
        awaitText(app.waitFor(8000), "tvTotalBalance", "95.00000");
    }

    @Test
    public void signInFromTaskList() {
        AppDriver app = newUser("13905000104");
        until(app.click("tvGetjl"), () -> app.top() instanceof TaskActivity);
        awaitText(app, "task_stengths", "+10");
        awaitText(app, "tv_task1_desc", "完成实名认证 +10 体力");
        assertTrue(app.fits("task1_name"));
        assertEquals("+2", ((TextView) app.find("task_stengths", 1)).getText().toString());
        assertEquals("立刻签到", ((TextView) app.find("tv_task_status", 1)).getText().toString());
        // Row 1 is the daily sign-in; tapping it signs in and changes its status text.
        app.click("rl_root", 1);
        until(app, () -> !"立刻签到".equals(((TextView) app.find("tv_task_status", 1)).getText().toString()));
        app.click("rl_root", 1);
        awaitToast(app, "你今天已经签到过了");
        // Calling the failure callback directly checks that its message reaches the user as a
        // toast.
        app.top(TaskActivity.class).onSignFailed("网络错误");
        awaitToast(app, "网络错误");
        app.back();
        // Only the sign-in's +2 counts, since this account never verified.
        awaitText(app.click("ll_user").click("ll_home"), "tv_strength", "体力2");
    }

    @Test
    public void browseMarketChartRangesRefreshAndLoadMore() {
        AppDriver app = haibe(BUYER).click("ll_exchange");
        // At least two offers are seeded in the market.
        until(app, () -> count(app, "tv_buy") >= 2);
        assertTrue(app.text("tv_nuit_price").matches("1SHL = [0-9.]+CNY"));
        app.findText("100.00000SHL");
        app.findText("¥18.00");
        // Choosing the second chart range selects its tab and clears the first.
        app.click("tv_tab2");
        assertTrue(app.find("tv_tab2").isSelected());
        assertFalse(app.find("tv_tab1").isSelected());
        int rows = count(app, "tv_buy");
        ((SmartRefreshLayout) app.find("srLayout")).autoRefresh();
        // A refresh reloads the first page, so the row count returns to what it was.
        until(app, () -> count(app, "tv_buy") == rows);
        // autoLoadMore reports whether loading started; the poll retries until it does, and the
        // end of the data is signalled by a toast.
        until(app, () -> ((SmartRefreshLayout) app.find("srLayout")).autoLoadMore());
        awaitToast(app, "已无更多数据");
        // The market list lives in SwapFragment, found among the activity's fragments to drive its
        // failure callback.
        for (Object f : ((FragmentActivity) app.top()).getSupportFragmentManager().getFragments())
            if (f instanceof SwapFragment) ((SwapFragment) f).onStarFindFailed("网络错误", -1, false);
        awaitToast(app, "网络错误");
    }

    @Test
    public void buyOfferGuardsSendToTradePasswordAndVerification() {
        // A fresh account has no trade password, so buying first prompts to set one.
        AppDriver app = newUser("13905000105").click("ll_exchange");
        await(app, "tv_buy").click("tv_buy", 0);
        await(app, "tv_content");
        assertEquals("您还未设置交易密码", app.text("tv_content"));
        app.click("btn_define");
        assertTrue(app.top() instanceof TrActionPwdActivity);
        logout();
        // A seeded account with a trade password but failed verification is stopped by the
        // verification prompt instead.
        AppDriver more = haibe("13905000005").click("ll_exchange");
        await(more, "tv_buy").click("tv_buy", 0);
        await(more, "tv_content");
        assertEquals("只有实名认证的居民才能进行交易", more.text("tv_content"));
    }

    @Test
    public void buyOfferWithAlipay() {
        AppDriver app = taken();
        assertTrue(app.top() instanceof MyTransactionActivity);
        assertEquals("接单成功", AppDriver.toast());
        // 15 SHL × 0.80 gives the 12.00 CNY total.
        assertEquals("12.00CNY", app.text("tv_order_total"));
        assertEquals("15.00000SHL", app.text("tv_order_num"));
        assertEquals("支付宝", app.text("tv_order_pay_type"));
        assertEquals("李四", app.text("tv_seller_name"));
    }

    @Test
    public void publishOfferAfterSettingAlipayQrCode() throws Exception {
        // A seeded account with a WeChat code but no Alipay code, so only WeChat starts ticked.
        AppDriver app = haibe("13905000006").click("ll_exchange");
        until(app.click("rl_add"), () -> app.top() instanceof ReleaseActivity);
        until(app, () -> app.find("iv_wechat").isSelected());
        assertFalse(app.find("iv_ali").isSelected());
        app.type("et_star_unit_price", "0.7").type("et_starNum", "5");
        // Unticking WeChat leaves no pay method, which is refused; ticking it again leaves only
        // the quantity check.
        app.click("rl_wechat").click("tv_release");
        assertEquals("至少选取一种交易方式", AppDriver.toast());
        app.click("rl_wechat").click("tv_release");
        assertEquals("不能低于最低挂卖数量", AppDriver.toast());
        app.type("et_starNum", "").click("tv_release");
        assertEquals("不能低于最低挂卖数量", AppDriver.toast());
        // The fee is rounded to five decimals: 20.00001 x 0.5% = 0.1000000500.
        app.type("et_starNum", "20.00001");
        assertEquals("0.10000 SHL", app.text("tv_handling"));
        // 20 × 0.7 = 14.00 CNY, and the fee stays 20 × 0.5% = 0.10000.
        app.type("et_starNum", "20");
        assertEquals("14.00 CNY", app.text("tv_CNY"));
        assertEquals("0.10000 SHL", app.text("tv_handling"));
        // Ticking Alipay without a code offers to set one.
        app.click("rl_ali");
        assertEquals("你未设置支付宝二维码", app.text("tv_content"));
        app.click("btn_define");
        assertTrue(app.top() instanceof MyQRCodeActivity);
        app.click("tv_upload");
        // Uploading launches a pick intent; answer returns the temp file as its result.
        assertEquals(Intent.ACTION_PICK, app.external.get(app.external.size() - 1).getAction());
        File qr = File.createTempFile("qrcode", ".jpg");
        // The file only has to exist for the upload; its bytes are not an image.
        Files.write(qr.toPath(), new byte[]{1, 2, 3});
        app.answer(android.app.Activity.RESULT_OK, new Intent().setData(Uri.fromFile(qr)));
        awaitToast(pwd(app, "123456"), "设置成功");
        app.back();
        // Back on the form, the Alipay code now set: both methods ticked.
        until(app, () -> app.find("iv_ali").isSelected() && app.find("iv_wechat").isSelected());
        app.click("tv_release");
        awaitToast(pwd(app, "123456"), "发布交易成功");
        // The new 0.70 offer appears in the market with both pay icons.
        until(app, () -> shows(app, "tv_univalent") && app.text("tv_univalent").equals("0.70CNY"));
        assertEquals("20.00000SHL", app.text("tv_num"));
        assertEquals("¥14.00", app.text("tv_price"));
        assertTrue(app.find("iv_ali").getVisibility() == View.VISIBLE && app.find("iv_chat").getVisibility() == View.VISIBLE);
    }

    @Test
    public void buyerViewsQrAndConfirmsPayment() {
        AppDriver app = taken();
        // Saving the seller's QR code reports success by toast.
        app.click("tv_save_qr");
        assertEquals("已保存到图库", AppDriver.toast());
        app.click("rl_pay_QRCode");
        assertTrue(app.top() instanceof ShowQRCodeActivity);
        assertEquals("支付宝", app.text("tv_payType"));
        app.back();
        paid(app);
        assertEquals("确认付款成功", AppDriver.toast());
        assertEquals("已转账12元", app.text("tv_pay_desc"));
    }

    @Test
    public void sellerConfirmsMoneyFromSellingOrders() {
        paid(taken());
        logout();
        // The seller finds the order under the selling tab of their orders.
        AppDriver app = haibe(SELLER).click("ll_user").click("rl_trade");
        until(app, () -> app.top() instanceof StarOdertActivity);
        app.click("rl_shell");
        awaitText(app, "tv_status", "买家已付款");
        app.click("ll_root", 0);
        awaitText(app, "tv_order_status", "买家已付款");
        // Confirming receipt completes the order.
        app.click("tv_checkPay").click("btn_define");
        awaitToast(pwd(app, "123456"), "确认收款成功");
        awaitText(app, "tv_order_status", "订单完成");
    }

    @Test
    public void cancelTakenTrade() {
        AppDriver app = taken();
        // Cancelling from the trade screen changes its status from awaiting payment.
        app.click("tv_close_order").click("btn_define");
        awaitToast(app, "取消交易成功");
        until(app, () -> !app.text("tv_order_status").equals("等待付款"));
        assertEquals("交易取消", app.text("tv_order_status"));
    }

    @Test
    public void callSellerAndCustomerService() {
        AppDriver app = taken();
        // Without the permission, customer service asks for it, and the grant asks to call customer service.
        app.click("tv_call_kefu2");
        // Robolectric does not answer permission requests, so the request is captured, the
        // permission granted, and the result delivered by hand.
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(app.top()).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CALL_PHONE);
        app.top().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{android.content.pm.PackageManager.PERMISSION_GRANTED});
        assertEquals("联系客服", app.settle().text("tv_content"));
        app.click("btn_cancel");
        app.click("rl_call_phone");
        // The seller's phone is offered for a call and sent as a tel: intent.
        assertEquals("呼叫 卖家 13800000002", app.text("tv_content"));
        app.click("btn_define");
        assertEquals(Uri.parse("tel:13800000002"), app.external.get(app.external.size() - 1).getData());
        app.click("tv_call_kefu2").click("btn_define");
        // With the permission granted, the customer-service call goes out as ACTION_CALL.
        until(app, () -> app.external.get(app.external.size() - 1).getData().toString().equals("tel:400-800-0000"));
        assertEquals(Intent.ACTION_CALL, app.external.get(app.external.size() - 1).getAction());
    }

    @Test
    public void myOrdersAllBuyingSelling() {
        taken();
        logout();
        AppDriver app = haibe(BUYER).click("ll_user").click("rl_trade");
        until(app, () -> app.top() instanceof StarOdertActivity);
        // The all tab lists the buyer's new order first.
        awaitText(app, "tv_status", "等待付款");
        assertEquals("0.80 CNY", app.text("tv_univalent"));
        app.click("rl_buy");
        awaitText(app, "tv_price", "¥12.00");
        // The buyer sold nothing, so the selling tab shows the no-data view.
        app.click("rl_shell");
        until(app, () -> shows(app, "tv_nodata"));
        assertEquals("暂无交易记录", app.text("tv_nodata"));
        app.top(StarOdertActivity.class).onStarFindFailed("网络错误", -1, false);
        awaitToast(app, "网络错误");
    }

    @Test
    public void withdrawPublishedOffer() {
        publish(SELLER);
        // ll_item1 leads to the frozen-SHL summary of the seller's offers.
        AppDriver app = haibe(SELLER).click("ll_item1");
        awaitText(app, "tv_star_history", "有2条海贝冻结记录"); // the seeded offer and this one
        until(app.click("tv_star_history"), () -> app.top() instanceof StarFreezeActivity);
        awaitText(app, "tv_total", "¥12.00");
        int rows = count(app, "rl_cancel");
        assertTrue(rows >= 1);
        // 15 SHL plus the 0.5% fee of 0.075 is frozen.
        assertEquals("15.07500 SHL", app.text("tv_star_num"));
        app.click("rl_cancel", 0).click("btn_define");
        awaitToast(app, "取消成功");
        // Cancelling removes exactly one row.
        until(app, () -> count(app, "rl_cancel") == rows - 1);
        app.top(StarFreezeActivity.class).onStarFindFailed("网络错误", -1, false);
        awaitToast(app, "网络错误");
    }

    @Test
    public void readTradeNotifications() {
        paid(taken());
        logout();
        AppDriver app = haibe(SELLER);
        // The unread count on the home's "通知" (a fresh install has read none).
        await(app, "tvNoticeNum1");
        // Taking and paying each sent the seller a notice, so at least two are unread.
        assertTrue(Integer.parseInt(app.text("tvNoticeNum1")) >= 2);
        until(app.click("rlNotice1"), () -> app.top() instanceof StarNoticeActivity);
        until(app, () -> hasText(app, "买家已付款，请确认收款"));
        app.findText("您的挂单已被接单，等待买家付款");
        app.top(StarNoticeActivity.class).onFindFailed("网络错误", -1, false);
        awaitToast(app, "网络错误");
        // The first notice opens its trade, already paid.
        app.click("rl_root", 0);
        assertTrue(app.top() instanceof MyTransactionActivity);
        awaitText(app, "tv_order_status", "买家已付款");
        assertEquals("已转账12元", app.text("tv_pay_desc"));
        app.back().back();
        // After reading, the unread badge disappears from the home.
        until(app, () -> !shows(app, "tvNoticeNum1"));
    }
}
