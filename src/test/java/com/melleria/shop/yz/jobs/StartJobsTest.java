/*
 * Robolectric tests for the first start with its consent screen, password and SMS login, password
 * reset, changing the bound phone, logout and push client binding. The preference ysxy decides the
 * start path: empty shows consent, and agreeing stores xxx so later starts go through
 * StartActivity to the shop. SMS codes are read back for each phone from
 * standin.Server.lastSmsCode. Numbers starting 13901 are expected to make new accounts, while
 * 13800000001 already has one.
 */
package com.melleria.shop.yz.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.igexin.sdk.PushManager;
import com.melleria.shop.yz.AppDriver;
import com.melleria.shop.yz.ui.activity.AccountActivity;
import com.melleria.shop.yz.ui.activity.MainActivity;
import com.melleria.shop.yz.ui.activity.SettingActivity;
import com.melleria.shop.yz.ui.activity.StartActivity;
import com.melleria.shop.yz.ui.activity.WelcomeActivity;
import com.melleria.shop.yz.util.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Consent at first start, logins, password reset, phone change, logout, push binding. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

    /** Logs a (new) phone in with an SMS code from the shop's My tab. */
    static AppDriver smsLogin(AppDriver app, String phone) {
        // The same etPhoen, tvGet, etCode and tvLogin ids serve the SMS login form. The code must
        // be fetched after tvGet, since it is sent for that phone then.
        app.click("rl5").click("rlUserHead").click("tvToPhoneLogin").type("etPhoen", phone).click("tvGet");
        return app.type("etCode", standin.Server.lastSmsCode(phone)).click("tvLogin");
    }

    @Test
    public void firstStartAsksConsentThenOpensShop() {
        AppDriver app = AppDriver.start();
        app.findText("请您在使用本应用前仔细阅读本服务协议。点击“同意”即表示您已阅读并同意本协议。");
        // Agreeing with tvC must open MainActivity and store xxx under ysxy, the value that skips
        // consent next time.
        app.click("tvC");
        assertTrue(app.top() instanceof MainActivity);
        assertEquals("xxx", SPUtils.get(RuntimeEnvironment.getApplication(), "ysxy", ""));
    }

    @Test
    public void laterStartGoesStraightToShop() {
        // With consent already stored, the start shows StartActivity and moves to MainActivity
        // within 600 ms of driver time.
        SPUtils.put(RuntimeEnvironment.getApplication(), "ysxy", "xxx");
        AppDriver app = AppDriver.start();
        assertTrue(app.top() instanceof StartActivity);
        app.waitFor(600);
        assertTrue(app.top() instanceof MainActivity);
    }

    @Test
    public void welcomeLinksShowAgreementAndPolicy() {
        // A logged-out tap on rlUserHead opens WelcomeActivity. Its 隐私政策 and 服务协议 links each show
        // their text, and tvC returns there.
        AppDriver app = AppDriver.shop().click("rl5").click("rlUserHead");
        app.tap("隐私政策").findText("我们仅在提供服务所需的范围内收集和使用您的信息。点击“同意”即表示您已阅读并同意本隐私政策。");
        app.click("tvC").tap("服务协议").findText("请您在使用本应用前仔细阅读本服务协议。点击“同意”即表示您已阅读并同意本协议。");
        app.click("tvC");
        assertTrue(app.top() instanceof WelcomeActivity);
    }

    @Test
    public void loginWithPassword() {
        AppDriver app = AppDriver.loggedIn("13800000001");
        assertEquals("张三", app.text("tvNickName"));
        // A successful password login stores the phone under user_account.
        assertEquals("13800000001", SPUtils.get(RuntimeEnvironment.getApplication(), "user_account", ""));
    }

    @Test
    public void wrongPasswordIsRefused() {
        // The password 654321 is wrong for this account, so the app toasts and stays on
        // AccountActivity.
        AppDriver app = AppDriver.shop().click("rl5").click("rlUserHead").click("tvToPwdLogin")
                .type("etPhoen", "13800000001").type("etPwd", "654321").click("tvLogin");
        assertEquals("账号或密码错误", AppDriver.toast());
        assertTrue(app.top() instanceof AccountActivity);
    }

    @Test
    public void loginWithSmsCodeCreatesAccount() {
        AppDriver app = AppDriver.shop().click("rl5").click("rlUserHead").click("tvToPhoneLogin");
        // Ten digits are refused before any code is sent. With eleven, the send succeeds and a
        // second later tvGet counts down to 59S.
        app.type("etPhoen", "1390100001").click("tvGet");
        assertEquals("手机号码有误", AppDriver.toast());
        app.type("etPhoen", "13901000001").click("tvGet");
        assertEquals("发送成功", AppDriver.toast());
        assertEquals("59S", app.waitFor(1000).text("tvGet"));
        // A wrong code keeps the login screen. The real code logs in and creates the account with
        // nickname 用户0001.
        app.type("etCode", "000000").click("tvLogin");
        assertTrue(app.top() instanceof AccountActivity);
        app.type("etCode", standin.Server.lastSmsCode("13901000001")).click("tvLogin");
        assertTrue(app.top() instanceof MainActivity);
        assertEquals("用户0001", app.text("tvNickName"));
    }

    @Test
    public void resetForgottenPassword() {
        AppDriver app = smsLogin(AppDriver.shop(), "13901000002");
        // rlItem5 in settings opens the reset form, which reuses the login ids; tvLogin submits
        // the new password abc123.
        app.click("rlSetting").click("rlItem5").type("etPhoen", "13901000002").click("tvGet");
        app.type("etCode", standin.Server.lastSmsCode("13901000002")).type("etPwd", "abc123").click("tvLogin");
        assertEquals("修改成功", AppDriver.toast());
        assertTrue(app.top() instanceof SettingActivity);
        // After tvExit logs out, the forgot-password form refuses an unregistered phone. The test
        // backs out and logs in with the new password, expecting nickname 用户0002.
        app.click("tvExit").click("rlUserHead").click("tvToPwdLogin").click("tvForgetPwd");
        app.type("etPhoen", "13901009999").click("tvGet");
        assertEquals("该手机号未注册", AppDriver.toast());
        app.back().click("tvToPwdLogin").type("etPhoen", "13901000002").type("etPwd", "abc123").click("tvLogin");
        assertTrue(app.top() instanceof MainActivity);
        assertEquals("用户0002", app.text("tvNickName"));
    }

    @Test
    public void changeBoundPhone() {
        AppDriver app = smsLogin(AppDriver.shop(), "13901000003");
        // rlItem2 opens the phone change form. A number held by another account is refused on
        // tvGet, before any code is sent.
        app.click("rlSetting").click("rlItem2").type("etPhoen", "13800000002").click("tvGet");
        assertEquals("该手机号已被使用", AppDriver.toast());
        app.type("etPhoen", "13901000004").click("tvGet")
                .type("etCode", standin.Server.lastSmsCode("13901000004")).click("tvLogin");
        assertEquals("修改成功", AppDriver.toast());
        // Settings is reopened so tvPhone is read after the change, showing the new number.
        app.back().click("rlSetting");
        assertEquals("13901000004", app.text("tvPhone"));
    }

    @Test
    public void logoutReturnsToLoggedOutShop() {
        AppDriver app = AppDriver.loggedIn("13800000001").click("rlSetting").click("tvExit");
        assertEquals("退出成功", AppDriver.toast());
        assertTrue(app.top() instanceof MainActivity);
        assertEquals("登录/注册", app.text("tvNickName"));
        // After logout, rlSetting leads to WelcomeActivity instead of settings.
        app.click("rlSetting");
        assertTrue(app.top() instanceof WelcomeActivity);
    }

    @Test
    public void loginBindsPushClientId() {
        AppDriver app = smsLogin(AppDriver.shop(), "13901000005");
        // The client id PushManager gives the app must be the one standin.Server recorded for this
        // phone at login.
        String cid = PushManager.getInstance().getClientid(app.top());
        assertNotNull(cid);
        assertEquals(cid, standin.Server.boundClientId("13901000005"));
    }
}
