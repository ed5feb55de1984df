/*
 * Drives the shop's My tab under Robolectric through AppDriver: dashboard, profile edits,
 * favourites and history, settings, agent commission with withdrawal, and phone and fuel-card
 * top-ups. Seeded users log in with AppDriver.loggedIn, and new ones with smsUser on a 13902 phone
 * per test. Tests run in name order and share the server, so balance checks on the seeded account
 * read the starting value first and assert differences. payAtCounter calls the HTTP API directly
 * with the stored token to create the counter payments that the agent test counts.
 */
package com.melleria.shop.yz.jobs;

import static com.melleria.shop.yz.jobs.CatalogueJobsTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.widget.Switch;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melleria.shop.yz.AppDriver;
import com.melleria.shop.yz.ui.activity.SettingActivity;
import com.melleria.shop.yz.util.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Arrays;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** The My tab, profile, favourites, settings, agent commission and top-ups. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MyJobsTest {

    /**
     * Screens are compared by the top activity's simple name.
     */
    static String screen(AppDriver app) {
        return app.top().getClass().getSimpleName();
    }

    /** A new account through the SMS login (phones 13902xxxxxx belong to this class). */
    static AppDriver smsUser(String phone) {
        AppDriver app = AppDriver.shop().click("rl5").click("rlUserHead").click("tvToPhoneLogin")
                .type("etPhoen", phone).click("tvGet");
        // the first request of a run may reach the stand-in after the driver settled
        for (int i = 0; i < 100 && standin.Server.lastSmsCode(phone) == null; i++) app.waitFor(50);
        app.type("etCode", standin.Server.lastSmsCode(phone)).click("tvLogin");
        // Then waits the same way for the stored login status before returning.
        for (int i = 0; i < 100 && !SPUtils.getLoginStatus(app.top()); i++) app.waitFor(50);
        return app;
    }

    /** The logged-in user pays the 58 yuan code PAY1-58 with their cards at the counter (merchant 1, agent: user 1). */
    static void payAtCounter() throws Exception {
        Context c = RuntimeEnvironment.getApplication();
        // The stored access token is sent with a "bearer " prefix.
        String token = "bearer " + SPUtils.get(c, "accessToken", "");
        OkHttpClient http = new OkHttpClient();
        JsonObject scan = JsonParser.parseString(http.newCall(new Request.Builder().header("Authorization", token)
                .url("http://shop.example/api/app/clear/merchant/scan/PAY1-58").build()).execute().body().string())
                .getAsJsonObject().getAsJsonObject("data");
        StringBuilder ids = new StringBuilder();
        // Only cards marked usable are paid with, joined by commas; usable cards 3 and 7 give
        // "3,7".
        for (JsonElement e : scan.getAsJsonArray("cardDtoList")) {
            if (!e.getAsJsonObject().get("can").getAsBoolean()) continue;
            ids.append(ids.length() == 0 ? "" : ",").append(e.getAsJsonObject().get("cardId").getAsInt());
        }
        // Checks out 58 at merchant 1 with those cards; the response is closed unread.
        http.newCall(new Request.Builder().header("Authorization", token)
                .url("http://shop-api.example/api/app/clear/customer/check/")
                .post(RequestBody.create(MediaType.parse("application/json"),
                        "{\"merchantId\":1,\"price\":\"58\",\"cardIds\":[" + ids + "]}")).build()).execute().close();
    }

    @Test
    public void dashboardShowsTheUser() {
        AppDriver app = AppDriver.loggedIn("13800000001").click("rl5");
        assertEquals("张三", app.text("tvNickName"));
        assertTrue(app.text("tvHaicoins").matches("\\d+\\.\\d{5}"));
        // The card-coupon label repeats the card count in parentheses.
        assertEquals("我的卡券(" + app.text("tvCardNum") + ")", app.text("tvCardTrick"));
        assertFalse(app.text("tvMerchantAddress").isEmpty() || app.text("tvMerchantAddress2").isEmpty());
        assertTrue(app.find("llServicedailis").isShown());
    }

    @Test
    public void loggedOutDashboardSendsTapsToLogin() {
        AppDriver app = AppDriver.shop().click("rl5");
        assertEquals("登录/注册", app.text("tvNickName"));
        assertEquals("WelcomeActivity", screen(app.click("llCollection")));
        assertEquals("WelcomeActivity", screen(app.back().click("rlSetting")));
    }

    @Test
    public void editNicknameSexBirthdayAndAvatar() throws Exception {
        AppDriver app = smsUser("13902000001").click("rlUserHead");
        assertEquals("PersonalInfoActivity", screen(app));
        app.click("rlNickName").type("etName", "小明").click("tvConfirm");
        assertEquals("小明", app.text("tvNickName"));
        // Choosing the sex not shown makes the change visible whatever the account started with.
        String other = "男".equals(app.text("tvSex")) ? "女" : "男";
        app.click("rlSex");
        app.find("男".equals(other) ? "cbM" : "cbW").performClick();
        app.click("tvConfirm");
        assertEquals(other, app.text("tvSex"));
        app.click("rlBDay");
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, so month 4 shows as 05.
        picker.updateDate(1990, 4, 6);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.settle();
        assertEquals("1990-05-06", app.text("tvBDay"));
        File img = File.createTempFile("pick", ".png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(img)) {
            // Writes an 8 × 8 PNG to return from the picker.
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        app.click("rlAvatar").click("tvPick");
        assertEquals(Intent.ACTION_PICK, app.external.get(app.external.size() - 1).getAction());
        app.answer(Activity.RESULT_OK, new Intent().setData(Uri.fromFile(img)));
        assertEquals("修改成功", AppDriver.toast());
        assertEquals("PersonalInfoActivity", screen(app));
        app.back();
        assertEquals("小明", app.text("tvNickName"));
    }

    @Test
    public void favouritesAndHistory() {
        // Likes goods 0 and views goods 2: one favourite, two history entries.
        AppDriver app = smsUser("13902000002").click("rl2").click("cvGoods", 0).click("rlToLike").back()
                .click("cvGoods", 2).back().click("rl5");
        assertEquals("1", app.text("tvCollectionNum"));
        assertEquals("2", app.text("tvTraceNum"));
        app.click("llCollection");
        assertEquals(Arrays.asList("薰衣草洗衣液"), texts(app, "tvGoodsName"));
        app.back().click("llTrack");
        assertEquals(Arrays.asList("明前龙井绿茶", "薰衣草洗衣液"), texts(app, "tvGoodsName"));
        // Unliking the only favourite leaves the no-data view.
        app.back().click("llCollection").click("cvGoods", 0).click("rlToLike").back();
        assertTrue(texts(app, "tvGoodsName").isEmpty());
        assertTrue(app.find("llNoData").isShown());
    }

    @Test
    public void pushPreferencesAreSavedOnTheServer() {
        AppDriver app = smsUser("13902000003").click("rl5").click("rlSetting");
        boolean order = ((Switch) app.find("switchOrderNotice")).isChecked();
        boolean card = ((Switch) app.find("switchCardNotice")).isChecked();
        app.find("switchOrderNotice").performClick();
        // Reopening settings shows the switch state the server saved, not just the local toggle.
        app.settle().back().click("rlSetting");
        assertEquals(!order, ((Switch) app.find("switchOrderNotice")).isChecked());
        assertEquals(card, ((Switch) app.find("switchCardNotice")).isChecked());
        // A refused change of the news switch (type 1) puts back that switch alone.
        boolean news = ((Switch) app.find("switchNewsNotice")).isChecked();
        // A failed change of type 1 flips the news switch back and leaves the others as they were.
        app.top(SettingActivity.class).onChangFalied("网络错误", 1);
        assertEquals(!news, ((Switch) app.find("switchNewsNotice")).isChecked());
        assertEquals(!order, ((Switch) app.find("switchOrderNotice")).isChecked());
    }

    @Test
    public void settingsHousekeeping() {
        AppDriver app = AppDriver.loggedIn("13800000001").click("rl5").click("rlSetting");
        app.click("rlItem7");
        assertEquals("清除完成", AppDriver.toast());
        app.click("rlItem3");
        assertEquals("暂不支持", AppDriver.toast());
        app.click("rlItem12");
        assertEquals(Uri.parse("tel:000-00000000"), app.external.get(app.external.size() - 1).getData());
        NotificationManager nm = app.top().getSystemService(NotificationManager.class);
        // With the subscribe channel muted, the notification item offers to open the channel's
        // settings.
        nm.getNotificationChannel("subscribe").setImportance(NotificationManager.IMPORTANCE_NONE);
        app.click("rlItem8").tap("去开启");
        assertEquals(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS, app.external.get(app.external.size() - 1).getAction());
        app.click("rlItem11").click("tvC");
        // After tapping tvC the view is gone or no longer shown.
        assertFalse(app.top().findViewById(com.melleria.shop.yz.R.id.tvC) != null
                && app.top().findViewById(com.melleria.shop.yz.R.id.tvC).isShown());
    }

    @Test
    public void agentEarningsThenWithdrawalAndTheNotice() throws Exception {
        AppDriver app = AppDriver.loggedIn("13800000001").click("rl5").click("llServicedailis");
        java.math.BigDecimal total = new java.math.BigDecimal(app.text("tvPrice"));
        app.back();
        payAtCounter();
        payAtCounter();
        app.click("llServicedailis");
        // Two payments of 58 each add 2.90, 5.80 in all, to the agent's total.
        assertEquals(total.add(new java.math.BigDecimal("5.80")).toString(), app.text("tvPrice"));
        // Row 0 of tvPrice is the total; rows 1 and 2 are the two new entries.
        assertEquals(Arrays.asList("+2.90", "+2.90"), texts(app, "tvPrice").subList(1, 3));
        assertEquals(Arrays.asList("街角咖啡", "街角咖啡"), texts(app, "tvName"));
        ((SmartRefreshLayout) app.find("srLayout")).autoLoadMore();
        app.settle();
        assertEquals("已无更多数据", AppDriver.toast());
        // withdraw to a bank card
        app.click("tvRightName");
        java.math.BigDecimal usable = new java.math.BigDecimal(app.text("tvPrice"));
        app.type("etItem1", "张三").type("etItem2", "招商银行").type("etItem3", "6222020000000001")
                .type("etItem4", "0").click("tvConfig");
        assertEquals("金额不能为0", AppDriver.toast());
        app.type("etItem4", usable.add(java.math.BigDecimal.ONE).toString()).click("tvConfig");
        assertEquals("可提现金额不足", AppDriver.toast());
        app.type("etItem4", "3").click("tvConfig");
        assertEquals("操作成功", AppDriver.toast());
        assertEquals(usable.subtract(new java.math.BigDecimal(3)).toString(), app.text("tvPrice"));
        assertEquals("-3", texts(app, "tvItem22").get(0));
        assertEquals("等待审核", texts(app, "tvItem12").get(0));
        app.back().click("tvRightName");
        // The withdrawal form refills the last card number.
        assertEquals("6222020000000001", app.text("etItem3"));
        // the payment's notice leads to its receipt
        app.back().back().click("rlNotices").tap("卡券核销");
        assertEquals("PaySuccessActivity", screen(app));
        assertEquals("-58.00", app.text("tvPrice"));
    }

    @Test
    public void topUpAPhoneFromTheBalance() {
        AppDriver app = AppDriver.loggedIn("13800000001").click("rl5");
        java.math.BigDecimal before = new java.math.BigDecimal(app.text("tvHaicoins"));
        app.click("llServiceItem4").type("etPhone", "13800000001");
        assertEquals("中国移动", app.text("tvArea"));
        // A WeChat attempt first, then the SHL balance, which pays.
        app.click("rlRoot", 0).click("rlWechat").click("tvConfirm");
        app.click("rlRoot", 0).click("rlSHL").click("tvConfirm");
        assertEquals("支付成功", AppDriver.toast());
        app.back();
        // The top-up took 10 from the balance.
        assertEquals(before.subtract(java.math.BigDecimal.TEN), new java.math.BigDecimal(app.text("tvHaicoins")));
    }

    @Test
    public void topUpRefusedWhenTheBalanceIsShort() {
        // A new account has too little balance for a top-up.
        AppDriver app = smsUser("13902000004").click("rl5").click("llServiceItem4");
        app.type("etPhone", "13800000001").click("rlRoot", 0).click("rlSHL").click("tvConfirm");
        assertEquals("海贝余额不足", AppDriver.toast());
    }

    @Test
    public void topUpAFuelCard() {
        AppDriver app = AppDriver.loggedIn("13800000001").click("rl5");
        String before = app.text("tvHaicoins");
        app.click("llServiceItem1");
        assertEquals("暂未开通", AppDriver.toast());
        app.click("llServiceItem4").type("etPhone2", "1000113200000000001");
        // Row 8 pays a 100 top-up, which the balance then shows as deducted.
        app.click("rlRoot", 8);
        assertEquals("支付成功", AppDriver.toast());
        app.back();
        assertEquals(new java.math.BigDecimal(before).subtract(new java.math.BigDecimal(100)),
                new java.math.BigDecimal(app.text("tvHaicoins")));
    }
}
