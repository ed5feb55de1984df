package com.melleria.shop.yz.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.melleria.shop.yz.AppDriver;
import com.melleria.shop.yz.haibe.ui.activity.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** I17–I35: the haibe wallets, invitations, profile and security pages, addresses and mall orders. */
@RunWith(RobolectricTestRunner.class)
public class HaibeAccountJobsTest {

    /** Logged in, in haibe, on the "me" tab (UserFragment). */
    static AppDriver me(String phone) {
        AppDriver app = AppDriver.loggedIn(phone);
        return app.click("rl5").click("rlHaibe").click("ll_user");
    }

    /** A new account made by an SMS login (phones 139060xxxxx), in haibe, on the "me" tab. */
    static AppDriver fresh(String phone) {
        AppDriver app = AppDriver.shop().click("rl5").click("rlUserHead").click("tvToPhoneLogin")
                .type("etPhoen", phone).click("tvGet");
        app.type("etCode", standin.Server.lastSmsCode(phone)).click("tvLogin");
        return app.click("rl5").click("rlHaibe").click("ll_user");
    }

    /** Settles until ok holds (a reply over TLS may reach the stand-in after a quiet settle), or gives up. */
    static void await(AppDriver app, java.util.function.BooleanSupplier ok) {
        for (int n = 0; n < 8 && !ok.getAsBoolean(); n++) app.settle();
    }

    static void toastIs(AppDriver app, String text) {
        await(app, () -> text.equals(AppDriver.toast()));
        assertEquals(text, AppDriver.toast());
    }

    static void topIs(AppDriver app, Class<?> cls) {
        await(app, () -> cls.isInstance(app.top()));
        assertEquals(cls, app.top().getClass());
    }

    /** Types the 6-digit trade password into PwdDialog one key at a time, as its boxes expect. */
    static void tradePwd(AppDriver app, String pwd) {
        for (char c : pwd.toCharArray()) {
            ((EditText) app.find("et_trpwd")).append(String.valueOf(c));
            app.settle();
        }
    }

    /** The texts of every shown view with this id, top window first, joined by '|'. */
    static String texts(AppDriver app, String id) {
        StringBuilder sb = new StringBuilder();
        try {
            for (int n = 0; ; n++) sb.append(((android.widget.TextView) app.find(id, n)).getText()).append('|');
        } catch (AssertionError e) {
            return sb.toString();
        }
    }

    /** The texts of the view with this id in each shown row of the list, joined by '|'. */
    static String rows(AppDriver app, String list, String id) {
        android.view.ViewGroup g = (android.view.ViewGroup) app.find(list);
        StringBuilder sb = new StringBuilder();
        for (int n = 0; n < g.getChildCount(); n++) {
            android.widget.TextView t = g.getChildAt(n).findViewById(app.top().getResources()
                    .getIdentifier(id, "id", app.top().getPackageName()));
            sb.append(t.getText()).append('|');
        }
        return sb.toString();
    }

    @Test
    public void i17ShlWalletHistoryWithFilters() {
        AppDriver app = me("13800000001").click("iv_card_1");
        topIs(app, WalletREActiviy.class);
        assertEquals("500.00000", app.text("tv_balance"));
        assertEquals("商城兑换|买入海贝|", rows(app, "rcv_history", "tv_title"));
        app.click("ll_type").click("tv_item2");
        assertEquals("收入", app.text("tv_type"));
        assertEquals("买入海贝|", rows(app, "rcv_history", "tv_title"));
        app.click("rl_root");
        app.top(TransactionDetailActivity.class);
        assertEquals("收入", app.text("tv_type_bb"));
        assertEquals("订单号【T1700000001】", app.text("tv_dese"));
    }

    @Test
    public void i18i19AddressAndPrivateKey() {
        AppDriver app = me("13800000001").click("iv_card_1").click("tvWalleAddress");
        assertTrue(app.text("tv_content").startsWith("SHL"));
        app.click("btn_define");
        toastIs(app, "复制成功");
        app.click("tvMyKey");
        tradePwd(app, "123456");
        assertEquals(64, app.text("tv_content").length());
    }

    @Test
    public void i20StrengthHistory() {
        AppDriver app = me("13800000001").click("iv_card_2");
        topIs(app, WalletActiviy.class);
        assertEquals("任务奖励|每日签到|", rows(app, "rcv_history", "tv_title"));
    }

    @Test
    public void i21RewardWalletByType() {
        AppDriver app = me("13800000001").click("rlBalanceRoot");
        topIs(app, BalanceWalletActiviy.class);
        String all = rows(app, "rcv_history", "tv_title");
        assertTrue(all, all.contains("|好友进贡|"));
        app.click("ll_type").tap("系统产出");
        assertEquals("系统产出", app.text("tv_type"));
        assertEquals("挖矿收益|", rows(app, "rcv_history", "tv_title"));
        assertEquals("+12.00000|", rows(app, "rcv_history", "tv_balance"));
    }

    @Test
    public void i22MoveRewardIntoWallet() {
        AppDriver app = me("13800000001").click("tvGet");
        topIs(app, ExtractActivity.class);
        app.type("etNum", "5");
        assertEquals("最少要提取10", app.text("tvMin"));
        app.click("tvConfig");
        toastIs(app, "提取数量不能少于10");
        app.type("etNum", "10.12345").type("etNum", "10.123456");
        assertEquals("10.12345", app.text("etNum"));
        app.type("etNum", "10").click("tvConfig");
        toastIs(app, "提取成功");
        topIs(app, BalanceWalletActiviy.class);
        assertTrue(rows(app, "rcv_history", "tv_title").startsWith("提取到钱包|"));
        assertEquals("-10.00000", ((android.widget.TextView) app.find("tv_balance", 1)).getText().toString());
    }

    @Test
    public void i23ToI26Invitations() throws Exception {
        AppDriver app = me("13800000001").click("rl_invite");
        topIs(app, MyInviteActivity2.class);
        System.out.println(app.dump());
        assertEquals("2(人)", app.text("tvTotalInviteUserNum"));
        assertEquals("李四|王五|", texts(app, "tvName"));
        assertEquals("已实名|已实名|", texts(app, "tvAddDate"));
        app.click("tvMyInvite");
        topIs(app, InviteHistorysActivity.class);
        System.out.println(app.dump());
        app.back().click("tvInvitex");
        topIs(app, MyInviteUser.class);
        System.out.println(app.dump());
        app.back().click("tvInvite");
        topIs(app, MyInviteActivity.class);
        System.out.println(app.dump());
        assertEquals("YZ100001", app.text("tv_invite_code"));
        app.click("tv_copy");
        toastIs(app, "复制成功");
    }

    @Test
    public void i27Profile() {
        AppDriver app = me("13800000001").click("civ_head");
        topIs(app, UserActivity.class);
        assertEquals("张三", app.text("tv_name"));
        assertEquals("440300199001011234", app.text("tv_no"));
    }

    @Test
    public void i29ChangeBoundPhone() {
        AppDriver app = fresh("13906000001").click("rl_Safety").click("rl_phone");
        topIs(app, ResetAccountActivity.class);
        app.type("et_phone", "1390600").click("tv_get");
        toastIs(app, "手机号错误");
        app.type("et_phone", "13906000002").click("tv_get");
        toastIs(app, "发送成功");
        app.type("et_code", "000000").click("tv_send");
        toastIs(app, "验证码错误");
        app.type("et_code", standin.Server.lastSmsCode("13906000002")).click("tv_send");
        toastIs(app, "更换成功");
        app.back().click("rl_Safety");
        assertEquals("13906000002", app.text("tv_phone"));
    }

    @Test
    public void i30ChangeLoginPassword() {
        AppDriver app = fresh("13906000003").click("rl_Safety").click("rl_pwd");
        app.type("et_pwd1", "654321").type("et_pwd2", "654320").click("tv_send");
        toastIs(app, "密码不一致");
        app.type("et_pwd1", "65432").type("et_pwd2", "65432").click("tv_send");
        toastIs(app, "您输入的密码有误");
        app.type("et_pwd1", "654321").type("et_pwd2", "654321").click("tv_send");
        toastIs(app, "修改成功");
        topIs(app, SafetyActivity.class);
        app.click("rl_pwd").type("ed_oldpwd", "111111").type("et_pwd1", "777777").type("et_pwd2", "777777").click("tv_send");
        toastIs(app, "原密码错误");
    }

    @Test
    public void i31SetTradePassword() {
        AppDriver app = fresh("13906000004").click("rl_Safety").click("rl_tpwd");
        assertEquals("验证码发送至139****0004", app.text("tv_tip2"));
        app.click("tv_get");
        app.type("et_code", "000000").click("tv_send");
        toastIs(app, "验证码错误");
        app.type("et_code", standin.Server.lastSmsCode("13906000004")).click("tv_send");
        assertEquals("第二步 设置交易密码", app.text("tv_tip1"));
        ((EditText) app.find("et_trpwd")).append("12");
        app.click("tv_send");
        toastIs(app, "密码需要6位数");
        ((EditText) app.find("et_trpwd")).append("3456");
        app.click("tv_send");
        toastIs(app, "修改成功");
        topIs(app, SafetyActivity.class);
    }
}
