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
        assertTrue(app.top() instanceof WalletREActiviy);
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
        assertEquals("复制成功", AppDriver.toast());
        app.click("tvMyKey");
        tradePwd(app, "123456");
        assertEquals(64, app.text("tv_content").length());
    }

    @Test
    public void i20StrengthHistory() {
        AppDriver app = me("13800000001").click("iv_card_2");
        assertTrue(app.top() instanceof WalletActiviy);
        assertEquals("任务奖励|每日签到|", rows(app, "rcv_history", "tv_title"));
    }

    @Test
    public void i21RewardWalletByType() {
        AppDriver app = me("13800000001").click("rlBalanceRoot");
        assertTrue(app.top() instanceof BalanceWalletActiviy);
        String all = rows(app, "rcv_history", "tv_title");
        assertTrue(all, all.endsWith("好友进贡|挖矿收益|"));
        app.click("ll_type").tap("系统产出");
        assertEquals("系统产出", app.text("tv_type"));
        assertEquals("挖矿收益|", rows(app, "rcv_history", "tv_title"));
        assertEquals("+12.00000|", rows(app, "rcv_history", "tv_balance"));
    }

    @Test
    public void i22MoveRewardIntoWallet() {
        AppDriver app = me("13800000001").click("tvGet");
        assertTrue(app.top() instanceof ExtractActivity);
        app.type("etNum", "5");
        assertEquals("最少要提取10", app.text("tvMin"));
        app.click("tvConfig");
        assertEquals("提取数量不能少于10", AppDriver.toast());
        app.type("etNum", "10.12345").type("etNum", "10.123456");
        assertEquals("10.12345", app.text("etNum"));
        app.type("etNum", "10").click("tvConfig");
        assertEquals("提取成功", AppDriver.toast());
        assertTrue(app.top() instanceof BalanceWalletActiviy);
        assertTrue(rows(app, "rcv_history", "tv_title").startsWith("提取到钱包|"));
        assertEquals("-10.00000", ((android.widget.TextView) app.find("tv_balance", 1)).getText().toString());
    }

    @Test
    public void i23ToI26Invitations() throws Exception {
        AppDriver app = me("13800000001").click("rl_invite");
        assertTrue(app.top() instanceof MyInviteActivity2);
        System.out.println(app.dump());
        assertEquals("2(人)", app.text("tvTotalInviteUserNum"));
        assertEquals("李四|王五|", texts(app, "tvName"));
        assertEquals("已实名|已实名|", texts(app, "tvAddDate"));
        app.click("tvMyInvite");
        assertTrue(app.top() instanceof InviteHistorysActivity);
        System.out.println(app.dump());
        app.back().click("tvInvitex");
        assertTrue(app.top() instanceof MyInviteUser);
        System.out.println(app.dump());
        app.back().click("tvInvite");
        assertTrue(app.top() instanceof MyInviteActivity);
        System.out.println(app.dump());
        assertEquals("YZ100001", app.text("tv_invite_code"));
        app.click("tv_copy");
        assertEquals("复制成功", AppDriver.toast());
    }
}
