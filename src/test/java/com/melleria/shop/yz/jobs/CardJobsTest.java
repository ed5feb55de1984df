package com.melleria.shop.yz.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Camera;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps2d.MapsInitializer;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.melleria.shop.yz.AppDriver;
import com.melleria.shop.yz.ui.activity.CaptureActivity;
import com.melleria.shop.yz.ui.activity.CardActivity;
import com.melleria.shop.yz.ui.activity.CardDetailsActivity;
import com.melleria.shop.yz.ui.activity.CardTricksActivity;
import com.melleria.shop.yz.ui.activity.CardUseDetailsActivity;
import com.melleria.shop.yz.ui.activity.CardUseHistortyActivity;
import com.melleria.shop.yz.ui.activity.InvalidCardActivity;
import com.melleria.shop.yz.ui.activity.MainActivity;
import com.melleria.shop.yz.ui.activity.MapActivity;
import com.melleria.shop.yz.ui.activity.MerchantDetailsActivity;
import com.melleria.shop.yz.ui.activity.MerchantPayActivity;
import com.melleria.shop.yz.ui.activity.MyCardActivity;
import com.melleria.shop.yz.ui.activity.MyCardTrickActivity;
import com.melleria.shop.yz.ui.activity.MyCardTricksActivity;
import com.melleria.shop.yz.ui.activity.OrderBillDetailsActivity;
import com.melleria.shop.yz.ui.activity.PaySuccessActivity;
import com.melleria.shop.yz.ui.activity.UserCardActivity;
import com.melleria.shop.yz.wxapi.WXPayEntryActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Merchant cards and shop cards, claiming and buying them, merchants, paying a merchant with my cards by
 * scanning its code, and my cards. User 13904000040 (seeded: 咖啡储值卡 100, 商城通用券 10, 新客洗车券 30 expiring in
 * two days, an expired 洗车储值卡, SHL balance 200) keeps these tests off the shared users' cards.
 */
@RunWith(RobolectricTestRunner.class)
public class CardJobsTest {
    /**
     * Used both for loggedIn and for typing into the password login in buyRules, with the password
     * 123456.
     */
    private static final String ME = "13904000040";

    /** The texts of every shown view with this id (any id: "") on the top activity and its popups. */
    private static List<String> texts(AppDriver app, String id) {
        List<String> l = new ArrayList<>();
        // An empty id leaves rid at 0, which collect reads as "match any id"; otherwise the name
        // is resolved in the top activity's package.
        int rid = id.isEmpty() ? 0 : app.top().getResources().getIdentifier(id, "id", app.top().getPackageName());
        collect(app.top().getWindow().getDecorView(), rid, l);
        return l;
    }

    private static void collect(View v, int id, List<String> out) {
        // isShown is false when the view or any ancestor is hidden, so hidden pages are left out;
        // the walk is depth first, so the list follows view tree order, which the get(0) checks
        // rely on.
        if ((id == 0 || v.getId() == id) && v.isShown() && v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), id, out);
        }
    }

    /** Scrolls the screen's list row by row until a row shows this text, and taps it. */
    private static AppDriver tapRow(AppDriver app, String text) {
        // The loop scrolls one position at a time and waits 50 ms for new rows to bind before
        // checking; if no row ever shows the text it stops at the last position and tap reports
        // the miss.
        RecyclerView rv = (RecyclerView) app.find("rcvList");
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            rv.scrollToPosition(i);
            app.waitFor(50);
            if (texts(app, "").contains(text)) break;
        }
        return app.tap(text);
    }

    /** Card tab → rlQR, and the camera sees a QR code of this text. */
    private static AppDriver scan(AppDriver app, String code) throws Exception {
        // rl1 is the card tab on the main screen and rlQR opens CaptureActivity.
        app.click("rl1").click("rlQR");
        CaptureActivity capture = app.top(CaptureActivity.class);
        // The camera is a private field, so it is read by reflection; its preview size gives the
        // frame the dimensions the preview callback expects.
        java.lang.reflect.Field f = CaptureActivity.class.getDeclaredField("camera");
        f.setAccessible(true);
        Camera camera = (Camera) f.get(capture);
        Camera.Size size = camera.getParameters().getPreviewSize();
        // Robolectric's shadow delivers the frame as if the camera had produced it, which runs the
        // activity's decoding.
        shadowOf(camera).invokePreviewCallback(nv21(code, size.width, size.height));
        // settle lets the decode result and any request it starts run out, and the extra 100 ms
        // covers a late reply.
        return app.settle().waitFor(100);
    }

    /** A preview frame (NV21: luminance plane, then interleaved chroma) showing a QR code. */
    private static byte[] nv21(String text, int w, int h) throws Exception {
        // The code is square, so its side is the smaller preview edge: a 640×480 preview gets a
        // 480×480 code in the top-left corner.
        int side = Math.min(w, h);
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
        // NV21 holds w*h luminance bytes plus half as many chroma bytes, so 640×480 needs 460800
        // bytes; 128 is neutral chroma, and every luminance byte is overwritten below.
        byte[] frame = new byte[w * h * 3 / 2];
        Arrays.fill(frame, (byte) 128);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                boolean dark = x < side && y < side && m.get(x, y);
                // Dark modules become luminance 0 and everything else, including the strip outside
                // the square, 255.
                frame[y * w + x] = (byte) (dark ? 0 : 255);
            }
        }
        return frame;
    }

    /** Scans a pay code, picks my card of this name and pays. */
    private static AppDriver pay(AppDriver app, String code, String card) throws Exception {
        // tap(card) picks my card of that name on the MerchantPayActivity the scan opened.
        scan(app, code).tap(card);
        return await(app.click("tvToPay"), PaySuccessActivity.class);
    }

    /** Waits, as a user would, until this screen is on top (a reply may be slow on a busy machine). */
    private static AppDriver await(AppDriver app, Class<?> screen) {
        // Up to 30 rounds of 100 ms; the failure message names the screen actually on top and the
        // latest toast, so a refusal shows in the report.
        for (int i = 0; i < 30 && !screen.isInstance(app.top()); i++) app.waitFor(100);
        assertTrue(app.top().getClass().getSimpleName() + ", toast " + AppDriver.toast(), screen.isInstance(app.top()));
        return app;
    }

    @Test
    public void browseMerchantCardsByType() {
        AppDriver app = AppDriver.shop();
        // rlRecommendTitle opens the list of all merchant cards; both rows here belong to one
        // merchant.
        app.click("rl1").click("rlRecommendTitle");
        assertTrue(app.top() instanceof CardTricksActivity);
        assertEquals(Arrays.asList("洁净洗车", "洁净洗车"), texts(app, "tvMerchantName"));
        // rlTitleName opens the type filter; choosing a type retitles the screen and leaves only
        // that type's merchant.
        app.click("rlTitleName").tap("美食");
        assertEquals("美食", app.text("tvTitle"));
        assertEquals(Arrays.asList("街角咖啡", "街角咖啡"), texts(app, "tvMerchantName"));
        assertTrue(texts(app, "tvTitle").containsAll(Arrays.asList("咖啡储值卡", "咖啡代金券")));
        app.click("rlTitleName").tap("全部卡券");
        assertEquals("洁净洗车", texts(app, "tvMerchantName").get(0));
        SmartRefreshLayout sr = (SmartRefreshLayout) app.find("srLayout");
        // Loading more and then refreshing must leave the first page again: the title plus the two
        // car-wash cards.
        assertTrue(sr.autoLoadMore());
        app.waitFor(100);
        assertTrue(sr.autoRefresh());
        app.waitFor(100);
        assertEquals(Arrays.asList("全部卡券", "新客洗车券", "洗车储值卡"), texts(app, "tvTitle"));
    }

    @Test
    public void browseShopCards() {
        AppDriver app = AppDriver.shop();
        app.click("rl2").click("rlCards");
        assertTrue(app.top() instanceof CardActivity);
        assertEquals(Arrays.asList("商城通用购物卡", "食品专享购物卡"), texts(app, "tvName"));
        app.tap("食品专享购物卡");
        assertTrue(app.top() instanceof CardDetailsActivity);
        assertEquals("食品专享卡", app.text("tvCardName"));
        assertEquals("立即购买", app.text("tvBuyNow"));
    }

    @Test
    public void claimFreeCard() {
        AppDriver app = AppDriver.loggedIn(ME);
        // "20" is tapped in the food list to open that card's details.
        app.click("rl1").click("rlRecommendTitle").click("rlTitleName").tap("美食").tap("20");
        assertTrue(app.top() instanceof CardDetailsActivity);
        assertEquals("立即领取", app.text("tvBuyNow"));
        app.click("tvBuyNow");
        assertEquals("领取成功", AppDriver.toast());
        // A second claim of the same free card is refused with its own toast.
        app.click("tvBuyNow");
        assertEquals("您已领取过该卡券", AppDriver.toast());
    }

    @Test
    public void buyCardWithShl() {
        AppDriver app = AppDriver.loggedIn(ME);
        // ME's balance of 200 covers the 180 sale price, so paying with SHL succeeds and returns
        // to the card list.
        app.click("rl1").click("rlRecommendTitle").tap("200");
        assertEquals("180元", app.text("tvSalePrice"));
        app.click("tvBuyNow").click("rlSHL").click("tvConfirm");
        assertEquals("支付成功", AppDriver.toast());
        assertTrue(app.top() instanceof CardTricksActivity);
        // rl5 is the My tab; the bought card shows first under my cards.
        app.back().click("rl5").click("rlCardTrick");
        assertEquals("洗车储值卡", texts(app, "tvMerchantAddress").get(0));
    }

    @Test
    public void buyRules() {
        AppDriver app = AppDriver.shop();
        app.click("rl2").click("rlCards").tap("商城通用购物卡").click("tvBuyNow");
        assertEquals("请先登录", AppDriver.toast());
        // The logged-out buy is refused by toast; logging in through the password screen then goes
        // on in the same driver.
        app.back().back().click("rl5").click("rlUserHead").click("tvToPwdLogin")
                .type("etPhoen", ME).type("etPwd", "123456").click("tvLogin");
        app.click("rl1").click("rlRecommendTitle").click("rlTitleName").tap("美食").tap("100").tap("300元");
        // A sale price of 260 is more than the 200 balance, so SHL is refused; choosing WeChat
        // instead marks the payment as coming from a card and stays on the details screen.
        assertEquals("260元", app.text("tvSalePrice"));
        app.click("tvBuyNow").click("rlSHL").click("tvConfirm");
        assertEquals("海贝余额不足", AppDriver.toast());
        // isFromCard is static, so it is cleared first to prove that this click is what sets it.
        WXPayEntryActivity.isFromCard = false;
        app.click("rlWechat").click("tvConfirm");
        assertTrue(WXPayEntryActivity.isFromCard);
        assertTrue(app.top() instanceof CardDetailsActivity);
        assertEquals("海贝余额不足", AppDriver.toast());
    }

    @Test
    public void viewMerchantAndMap() {
        AppDriver app = AppDriver.shop();
        app.click("rl1").click("rlRecommendTitle").click("rlTitleName").tap("美食").click("cardView", 0);
        assertTrue(app.top() instanceof MerchantDetailsActivity);
        assertEquals("街角咖啡", app.text("tvMerchantName"));
        assertEquals("深圳市南山区科技园路1号", app.text("tvMerchantAddress"));
        assertTrue(texts(app, "tvTitle").containsAll(Arrays.asList("咖啡代金券", "咖啡储值卡")));
        assertTrue(app.fits("tvItem2"));
        app.click("rlPhone");
        // app.external collects intents meant for other apps; the last one carries the merchant's
        // tel: number.
        assertEquals("tel:0755-10000001", app.external.get(app.external.size() - 1).getDataString());
        app.click("rlAddress");
        assertTrue(app.top() instanceof MapActivity);
        // The map screen opens with the map library's network access turned off.
        assertFalse(MapsInitializer.getNetworkEnable());
    }

    @Test
    public void payMerchantByScanning() throws Exception {
        AppDriver app = AppDriver.loggedIn(ME);
        // PAY1-58 opens a 58.00 bill at 街角咖啡.
        scan(app, "PAY1-58");
        assertTrue(app.top() instanceof MerchantPayActivity);
        assertEquals("街角咖啡", app.text("tvMerchantName"));
        app.tap("咖啡储值卡");
        // The 100 balance of 咖啡储值卡 covers 58, so the tip says the card can pay in full.
        assertEquals("已满足支付条件", app.text("tvPriceTip"));
        await(app.click("tvToPay"), PaySuccessActivity.class);
        assertEquals("街角咖啡", app.text("tvMerchantName"));
        assertEquals("-58.00", app.text("tvPrice"));
        assertEquals("共生成1笔账单", app.text("tvOrderNum"));
    }

    @Test
    public void loggedOutScanOfAPayCode() throws Exception {
        // A pay code scanned while logged out is reported only by this toast.
        AppDriver app = scan(AppDriver.shop(), "PAY1-58");
        assertEquals("二维码失效", AppDriver.toast());
    }

    @Test
    public void scanRules() throws Exception {
        AppDriver app = AppDriver.loggedIn(ME);
        // Each scan starts again from the card tab: an expired code leaves the main screen on top,
        // MER2 opens that merchant, and PAY2-120 with the 30 voucher leaves 120 − 30 = 90 to pay.
        scan(app, "PAY1-OLD");
        assertEquals("二维码已过期", AppDriver.toast());
        assertTrue(app.top() instanceof MainActivity);
        scan(app, "MER2");
        assertTrue(app.top() instanceof MerchantDetailsActivity);
        assertEquals("洁净洗车", app.text("tvMerchantName"));
        app.back();
        scan(app, "PAY2-120").tap("新客洗车券");
        assertEquals("差90.00元完成支付", app.text("tvPriceTip"));
        // With the amount not covered, pressing pay keeps MerchantPayActivity on top.
        app.click("tvToPay");
        assertTrue(app.top() instanceof MerchantPayActivity);
    }

    @Test
    public void paymentResultFromNoticeAndBill() throws Exception {
        AppDriver app = AppDriver.loggedIn(ME);
        // back() leaves the result screen so the My tab can be reached.
        pay(app, "PAY1-8", "咖啡储值卡").back();
        // The payment also posts a notice whose tap reopens the result for the 8.00 bill; llRoot 0
        // is its first bill row.
        app.click("rl5").click("rlNotices").tap("卡券核销");
        assertTrue(app.top() instanceof PaySuccessActivity);
        assertEquals("-8.00", app.text("tvPrice"));
        assertEquals("共生成1笔账单", app.text("tvOrderNum"));
        app.click("llRoot", 0);
        assertTrue(app.top() instanceof OrderBillDetailsActivity);
        assertEquals("咖啡储值卡", app.text("tvCardName"));
        assertEquals("8.00", app.text("tvPayPrice"));
        assertEquals("支付成功", app.text("tvBillStatus"));
    }

    @Test
    public void myCardsValidAndExpired() {
        AppDriver app = AppDriver.loggedIn(ME);
        app.click("rl5").click("rlCardTrick");
        assertTrue(app.top() instanceof MyCardTricksActivity);
        List<String> names = texts(app, "tvMerchantAddress");
        // Only a lower bound is checked for valid cards, while the expired car-wash card with its
        // 200 balance must be the only entry behind 已失效.
        assertTrue(names.toString(), names.size() >= 2);
        app.tap("已失效");
        assertTrue(app.top() instanceof InvalidCardActivity);
        assertEquals(Arrays.asList("洗车储值卡"), texts(app, "tvMerchantAddress"));
        assertEquals(Arrays.asList("余额:200"), texts(app, "tvBannel"));
    }

    @Test
    public void showCardCode() {
        AppDriver app = AppDriver.loggedIn(ME);
        app.click("rl5").click("rlCardTrick");
        // Opens whichever valid card is listed first.
        app.tap(texts(app, "tvMerchantAddress").get(0));
        assertTrue(app.top() instanceof MyCardTrickActivity);
        String cardNo = app.text("tvCardNo");
        // The text under the code starts with the card number, and ivQR must hold a drawable.
        assertTrue(app.text("tvQRCode"), app.text("tvQRCode").startsWith(cardNo));
        assertNotNull(((ImageView) app.find("ivQR")).getDrawable());
    }

    @Test
    public void cardUsageHistory() throws Exception {
        AppDriver app = AppDriver.loggedIn(ME);
        // Two 8.00 payments give the card at least two history rows, the first showing -8.0元.
        pay(app, "PAY1-8", "咖啡储值卡").back();
        pay(app, "PAY1-8", "咖啡储值卡").back();
        app.click("rl5").click("rlCardTrick");
        // rlItem7 on the card's screen opens its usage history.
        tapRow(app, "咖啡储值卡").click("rlItem7");
        assertTrue(app.top() instanceof CardUseHistortyActivity);
        List<String> money = texts(app, "tvMoney");
        assertTrue(money.toString(), money.size() >= 2 && money.get(0).equals("-8.0元"));
        // rlRoot 1 is the second history row, whose details show the same 8.0 cost.
        app.click("rlRoot", 1);
        assertTrue(app.top() instanceof CardUseDetailsActivity);
        assertEquals("咖啡储值卡", app.text("tvCardName"));
        assertEquals("抵扣成功", app.text("tvOrderStatus"));
        assertEquals("8.0", app.text("tvCost"));
    }

    @Test
    public void shoppingCardFromExpiryNotice() {
        AppDriver app = AppDriver.loggedIn(ME);
        app.click("rl5").click("rlNotices");
        // The seeded 新客洗车券 expires in two days, which is what puts this notice in the list.
        tapRow(app, "购物卡即将过期");
        assertTrue(app.top() instanceof UserCardActivity);
        assertEquals("新客洗车券", app.text("tvCardName"));
        assertEquals("30.0元", app.text("tvCardFace"));
        assertEquals("领取", app.text("tvGetType"));
        // The history row on this screen opens the same history screen as the one reached from my
        // cards.
        app.click("rlUseHistorty");
        assertTrue(app.top() instanceof CardUseHistortyActivity);
    }

    @Test
    public void myCardCounter() {
        AppDriver app = AppDriver.loggedIn(ME);
        app.click("rl5").click("llMyCard");
        assertTrue(app.top() instanceof MyCardActivity);
        List<String> names = texts(app, "tvName");
        // Every name must be one of these five, and at least two must show.
        assertTrue(names.toString(), names.size() >= 2
                && Arrays.asList("咖啡储值卡", "商城通用券", "新客洗车券", "洗车储值卡", "咖啡代金券").containsAll(names));
        // 洗车储值卡 expired a day ago.
        View row = app.findText("洗车储值卡");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        // Climbing until the parent is the RecyclerView gives the row view, so tvOverTimeDate is
        // read from the car-wash card's own row.
        assertEquals("已过期", ((TextView) row.findViewById(com.melleria.shop.yz.R.id.tvOverTimeDate)).getText().toString());
    }
}
