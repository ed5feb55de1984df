/*
 * Checks the haibe section's wallets, invitations, profile, security pages, addresses, mall orders
 * and avatar through Robolectric, signed in either as a seeded user or as a new account created by
 * SMS login. Replies can arrive after a quiet settle, so each check first calls await, which
 * settles up to eight times until its condition holds, and then asserts, so a failure reports the
 * final state. Multi-view reads go through texts, which joins every shown match across windows
 * with '|', or rows, which reads one view from each row of a list. sms reads the code the server
 * recorded for a phone, letting fresh complete a real login. Gallery serves one image to the
 * avatar picker.
 */
package com.melleria.shop.yz.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.melleria.shop.yz.AppDriver;
import com.melleria.shop.yz.haibe.ui.activity.*;
import com.melleria.shop.yz.haibe.ui.dialog.PayDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The haibe wallets, invitations, profile and security pages, addresses and mall orders. */
@RunWith(RobolectricTestRunner.class)
public class HaibeAccountJobsTest {

    /** Logged in, in haibe, on the "me" tab (UserFragment). */
    static AppDriver me(String phone) {
        // rl5 then rlHaibe moves from the shop's MainActivity into haibe's MainActivity, and
        // ll_user selects the "me" tab.
        AppDriver app = AppDriver.loggedIn(phone).click("rl5").click("rlHaibe");
        topIs(app, com.melleria.shop.yz.haibe.ui.activity.MainActivity.class);
        return app.click("ll_user");
    }

    /** A new account made by an SMS login (phones 139060xxxxx), in haibe, on the "me" tab. */
    static AppDriver fresh(String phone) {
        // The new account comes into being on its first SMS login, so no seed data is needed for
        // these phones.
        AppDriver app = AppDriver.shop().click("rl5").click("rlUserHead").click("tvToPhoneLogin")
                .type("etPhoen", phone).click("tvGet");
        // The code must be read only after tvGet has asked for it, because sms waits for the
        // server to record it.
        app.type("etCode", sms(app, phone)).click("tvLogin");
        topIs(app, com.melleria.shop.yz.ui.activity.MainActivity.class);
        app.click("rl5").click("rlHaibe");
        topIs(app, com.melleria.shop.yz.haibe.ui.activity.MainActivity.class);
        return app.click("ll_user");
    }

    /** The SMS code the stand-in's gateway last sent to the phone, once it has been sent. */
    static String sms(AppDriver app, String phone) {
        // Read again after the wait because the supplier's result is not kept.
        await(app, () -> standin.Server.lastSmsCode(phone) != null);
        return standin.Server.lastSmsCode(phone);
    }

    /** Settles until ok holds (a reply over TLS may reach the stand-in after a quiet settle), or gives up. */
    static void await(AppDriver app, java.util.function.BooleanSupplier ok) {
        // At most eight settles; the loop stops as soon as ok holds and never fails by itself,
        // leaving the caller's assertion to report.
        for (int n = 0; n < 8 && !ok.getAsBoolean(); n++) app.settle();
    }

    static void see(AppDriver app, String id, String text) {
        // Cutting from the first '|' keeps only the first match, e.g. "500.00000|+520.00000|"
        // becomes "500.00000", which matches app.text for that id.
        await(app, () -> text.equals(texts(app, id).replaceFirst("\\|.*", "")));
        assertEquals(text, app.text(id));
    }

    static void seeAll(AppDriver app, String id, String texts) {
        // The expected string uses texts' format with a trailing separator, e.g. "李四|王五|".
        await(app, () -> texts.equals(texts(app, id)));
        assertEquals(texts, texts(app, id));
    }

    static void seeRows(AppDriver app, String list, String id, String texts) {
        await(app, () -> texts.equals(rows(app, list, id)));
        assertEquals(texts, rows(app, list, id));
    }

    static void toastIs(AppDriver app, String text) {
        // Waits on the most recent toast, so an earlier toast with other text does not satisfy it.
        await(app, () -> text.equals(AppDriver.toast()));
        assertEquals(text, AppDriver.toast());
    }

    static void topIs(AppDriver app, Class<?> cls) {
        // The wait accepts subclasses, but the assertion demands the exact class.
        await(app, () -> cls.isInstance(app.top()));
        assertEquals(cls, app.top().getClass());
    }

    /** The field the user typed in keeps the focus (Robolectric's activity tracks no focus of its own). */
    static void typedIn(AppDriver app, String id) {
        // Sets the focus on the activity's shadow so the page sees that field as focused, as after
        // real typing.
        org.robolectric.Shadows.shadowOf(app.top()).setCurrentFocus(app.find(id));
    }

    /** Chooses the shown picker item with this text (picker stand-in: one list a column). */
    static void pick(AppDriver app, String text) {
        android.view.View item = app.findText(text);
        // The picker is expected to hold one ListView per column, with each item a direct child of
        // it.
        android.widget.ListView column = (android.widget.ListView) item.getParent();
        // The position comes from the list itself, so the click reports the item's real index to
        // the listener.
        column.performItemClick(item, column.getPositionForView(item), 0);
        app.settle();
    }

    /** Types the 6-digit trade password into PwdDialog one key at a time, as its boxes expect. */
    static void tradePwd(AppDriver app, String pwd) {
        // Each digit is appended separately with a settle in between, so the dialog's watcher sees
        // the length grow one at a time, as it would from key presses.
        for (char c : pwd.toCharArray()) {
            ((EditText) app.find("et_trpwd")).append(String.valueOf(c));
            app.settle();
        }
    }

    /** The texts of every shown view with this id, top window first, joined by '|'. */
    static String texts(AppDriver app, String id) {
        StringBuilder sb = new StringBuilder();
        try {
            // find throws AssertionError when there is no n-th match, so the catch is the loop's
            // only exit; no matches give an empty string.
            for (int n = 0; ; n++) sb.append(((android.widget.TextView) app.find(id, n)).getText()).append('|');
        } catch (AssertionError e) {
            return sb.toString();
        }
    }

    /** The texts of the view with this id in each shown row of the list, joined by '|'. */
    static String rows(AppDriver app, String list, String id) {
        android.view.ViewGroup g = (android.view.ViewGroup) app.find(list);
        StringBuilder sb = new StringBuilder();
        // Only rows the list has laid out are read, and each one must contain the id or
        // findViewById gives null.
        for (int n = 0; n < g.getChildCount(); n++) {
            android.widget.TextView t = g.getChildAt(n).findViewById(app.top().getResources()
                    .getIdentifier(id, "id", app.top().getPackageName()));
            sb.append(t.getText()).append('|');
        }
        return sb.toString();
    }

    @Test
    public void shlWalletHistoryWithFilters() {
        AppDriver app = me("13800000001").click("iv_card_1");
        topIs(app, WalletREActiviy.class);
        // Balances show five decimals.
        see(app, "tv_balance", "500.00000");
        seeRows(app, "rcv_history", "tv_title", "商城兑换|买入海贝|");
        // tv_item2 is the income filter, leaving only the buy-in row.
        app.click("ll_type").click("tv_item2");
        see(app, "tv_type", "收入");
        seeRows(app, "rcv_history", "tv_title", "买入海贝|");
        // The row's time and amount as DateUtils and TextHelp format them: local time, 5 decimals.
        assertEquals(new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(1700000000000L)),
                app.text("tv_date"));
        // Match 0 is the wallet's header balance, so index 1 is the first history row's amount.
        assertEquals("+520.00000", ((android.widget.TextView) app.find("tv_balance", 1)).getText().toString());
        app.click("rl_root");
        // Moves to the transaction detail page opened by the row click.
        app.top(TransactionDetailActivity.class);
        see(app, "tv_type_bb", "收入");
        see(app, "tv_dese", "订单号【T1700000001】");
    }

    @Test
    public void addressAndPrivateKey() {
        AppDriver app = me("13800000001").click("iv_card_1").click("tvWalleAddress");
        assertTrue(app.text("tv_content").startsWith("SHL"));
        app.click("btn_define");
        toastIs(app, "复制成功");
        app.click("tvMyKey");
        tradePwd(app, "111111");
        toastIs(app, "交易密码错误");
        app.click("tvMyKey");
        tradePwd(app, "123456");
        // texts adds one '|', so 65 means the full 64-character key is shown.
        await(app, () -> texts(app, "tv_content").length() == 65);
        assertEquals(64, app.text("tv_content").length());
    }

    @Test
    public void privateKeyNeedsTradePassword() {
        // A new account has no trade password, so asking for the key offers to set one.
        AppDriver app = fresh("13906000011").click("iv_card_1").click("tvMyKey");
        see(app, "tv_content", "您还未设置交易密码");
        app.click("btn_define");
        topIs(app, TrActionPwdActivity.class);
    }

    @Test
    public void strengthHistory() {
        AppDriver app = me("13800000001").click("iv_card_2");
        topIs(app, WalletActiviy.class);
        seeRows(app, "rcv_history", "tv_title", "任务奖励|每日签到|");
    }

    @Test
    public void rewardWalletByType() {
        AppDriver app = me("13800000001").click("rlBalanceRoot");
        topIs(app, BalanceWalletActiviy.class);
        String all = rows(app, "rcv_history", "tv_title");
        // The rows string is the failure message, which shows the whole list if the check fails.
        assertTrue(all, all.contains("|好友进贡|"));
        app.click("ll_type").tap("系统产出");
        see(app, "tv_type", "系统产出");
        seeRows(app, "rcv_history", "tv_title", "挖矿收益|");
        seeRows(app, "rcv_history", "tv_balance", "+12.00000|");
    }

    @Test
    public void moveRewardIntoWallet() {
        AppDriver app = me("13800000001").click("tvGet");
        topIs(app, ExtractActivity.class);
        app.type("etNum", "5");
        // The minimum hint appears while the amount is typed, before any submit.
        see(app, "tvMin", "最少要提取10");
        app.type("etNum", ".").type("etNum", "5");
        // Further typing must leave the page open.
        topIs(app, ExtractActivity.class);
        app.click("tvConfig");
        toastIs(app, "提取数量不能少于10");
        app.type("etNum", "10.12345").type("etNum", "10.123456");
        // The field holds no more than five decimals, so the sixth digit is rejected.
        see(app, "etNum", "10.12345");
        app.type("etNum", "10").click("tvConfig");
        toastIs(app, "提取成功");
        topIs(app, BalanceWalletActiviy.class);
        assertTrue(rows(app, "rcv_history", "tv_title").startsWith("提取到钱包|"));
        // The new withdrawal is the first row, shown as a negative amount.
        assertEquals("-10.00000", ((android.widget.TextView) app.find("tv_balance", 1)).getText().toString());
    }

    /** User 1 invited 李四 and 王五 (seed), both verified. */
    static AppDriver invites() {
        AppDriver app = me("13800000001").click("rl_invite");
        topIs(app, MyInviteActivity2.class);
        return app;
    }

    @Test
    public void invitationOverview() {
        AppDriver app = invites();
        // Two invitees, matching the seeded pair below.
        see(app, "tvTotalInviteUserNum", "2(人)");
        see(app, "tvFitRewardUserNum", "10.00000");
        seeAll(app, "tvName", "李四|王五|");
        seeAll(app, "tvAddDate", "已实名|已实名|");
    }

    @Test
    public void shareInviteCodeAndQr() {
        AppDriver app = invites().click("tvInvite");
        topIs(app, MyInviteActivity.class);
        see(app, "tv_invite_code", "YZ100001");
        android.widget.ImageView qr = (android.widget.ImageView) app.find("iv_code");
        // The QR image is filled asynchronously, so the drawable is awaited.
        await(app, () -> qr.getDrawable() != null);
        assertTrue(qr.getDrawable() != null);
        app.click("tv_copy");
        toastIs(app, "复制成功");
    }

    @Test
    public void inviteRewardRecords() {
        AppDriver app = invites().click("tvMyInvite");
        topIs(app, InviteHistorysActivity.class);
        seeAll(app, "tvAddDate", "王五|李四|");
        seeAll(app, "tvBalance", "+5.00000|+5.00000|");
    }

    @Test
    public void usersIInvited() {
        AppDriver app = invites().click("tvInvitex");
        topIs(app, MyInviteUser.class);
        // Names and phones are masked here, and the order is the reverse of the overview list.
        seeAll(app, "tvName", "王**|李**|");
        seeAll(app, "tvPhone", "138****0003|138****0002|");
    }

    @Test
    public void inviteNeedsRealName() {
        AppDriver app = fresh("13906000010").click("rl_invite").click("tvInvite");
        // A new account is unverified, so inviting is refused with a prompt.
        see(app, "tv_content", "实名认证后可以邀请用户");
    }

    @Test
    public void profile() {
        AppDriver app = me("13800000001").click("civ_head");
        topIs(app, UserActivity.class);
        see(app, "tv_name", "张三");
        see(app, "tv_no", "440300199001011234");
    }

    /** A new user's profile: the fields the server leaves out show empty, not "null". */
    @Test
    public void newUserProfileHasNoNullTexts() {
        AppDriver app = fresh("13906000009").click("civ_head");
        topIs(app, UserActivity.class);
        // The id is the failure message, naming the field that showed other text.
        for (String id : new String[] {"tv_no", "tv_birthday", "tv_aret"}) assertEquals(id, "", app.text(id));
    }

    @Test
    public void changeBoundPhone() {
        AppDriver app = fresh("13906000001").click("rl_Safety").click("rl_phone");
        topIs(app, ResetAccountActivity.class);
        // The current phone is shown masked in the prompt.
        see(app, "tv_tip", "将139****0001更换为");
        // A seven-digit number is rejected before any code is sent.
        app.type("et_phone", "1390600").click("tv_get");
        toastIs(app, "手机号错误");
        app.type("et_phone", "13906000002").click("tv_get");
        toastIs(app, "发送成功");
        app.type("et_code", "000000").click("tv_send");
        toastIs(app, "验证码错误");
        // The real code for the new number completes the change.
        app.type("et_code", sms(app, "13906000002")).click("tv_send");
        toastIs(app, "更换成功");
        app.back().click("rl_Safety");
        // The security page then shows the new number unmasked.
        see(app, "tv_phone", "13906000002");
    }

    @Test
    public void changeLoginPassword() {
        AppDriver app = fresh("13906000003").click("rl_Safety").click("rl_pwd");
        app.type("et_pwd1", "654321").type("et_pwd2", "654320").click("tv_send");
        toastIs(app, "密码不一致");
        // Matching but five-digit passwords are still rejected.
        app.type("et_pwd1", "65432").type("et_pwd2", "65432").click("tv_send");
        toastIs(app, "您输入的密码有误");
        app.type("et_pwd1", "654321").type("et_pwd2", "654321").click("tv_send");
        toastIs(app, "修改成功");
        topIs(app, SafetyActivity.class);
        // With a login password now set, the page asks for the old one, and a wrong value is
        // refused.
        app.click("rl_pwd").type("ed_oldpwd", "111111").type("et_pwd1", "777777").type("et_pwd2", "777777").click("tv_send");
        toastIs(app, "原密码错误");
    }

    @Test
    public void setTradePassword() {
        AppDriver app = fresh("13906000004").click("rl_Safety").click("rl_tpwd");
        see(app, "tv_tip2", "验证码发送至139****0004");
        app.click("tv_get");
        app.type("et_code", "000000").click("tv_send");
        toastIs(app, "验证码错误");
        app.type("et_code", sms(app, "13906000004")).click("tv_send");
        see(app, "tv_tip1", "第二步 设置交易密码");
        ((EditText) app.find("et_trpwd")).append("12");
        app.click("tv_send");
        toastIs(app, "密码需要6位数");
        ((EditText) app.find("et_trpwd")).append("3456");
        app.click("tv_send");
        toastIs(app, "修改成功");
        topIs(app, SafetyActivity.class);
    }

    @Test
    public void manageAndEditAddresses() {
        AppDriver app = fresh("13906000005").click("rl_Safety").click("rl_address");
        topIs(app, AddressManageActivity.class);
        see(app, "tv_nodata", "暂无地址数据");
        app.click("tv_add").click("tv_send");
        toastIs(app, "你还没填写姓名");
        app.type("et_name", "赵六").type("et_tel", "13906000005").click("tv_send");
        toastIs(app, "请选择地区");
        // A field holds the focus when the region picker opens, as after the user types.
        typedIn(app, "et_tel");
        app.click("rl_province");
        pick(app, "浙江省");
        // button1 is the picker dialog's positive button, which confirms the choice.
        app.click(app.window().findViewById(android.R.id.button1));
        // Picking only the province gives the full province, city and district text shown.
        see(app, "tv_province", "浙江省杭州市西湖区");
        app.type("et_detail_address", "文三路1号").click("tv_send");
        toastIs(app, "操作成功");
        topIs(app, AddressManageActivity.class);
        app.click("tv_add").type("et_name", "钱七").type("et_tel", "13906000006");
        typedIn(app, "et_tel");
        app.click("rl_province");
        // Only the district is picked; the list below shows the full region that was saved.
        pick(app, "福田区");
        app.click(app.window().findViewById(android.R.id.button1));
        app.type("et_detail_address", "深南大道2号").click("tv_send");
        topIs(app, AddressManageActivity.class);
        seeAll(app, "tv_name", "赵六|钱七|");
        seeAll(app, "tv_address", "浙江省杭州市西湖区文三路1号|广东省深圳市福田区深南大道2号|");
        app.click("ll_update", 0);
        see(app, "tv_province", "浙江省杭州市西湖区");
        // No field holds the focus here: the region row still opens the picker.
        app.click("rl_province");
        pick(app, "浙江省");
        app.click(app.window().findViewById(android.R.id.button1));
        see(app, "tv_province", "浙江省杭州市西湖区");
        app.type("et_detail_address", "文三路9号").click("tv_send");
        topIs(app, AddressManageActivity.class);
        seeAll(app, "tv_address", "浙江省杭州市西湖区文三路9号|广东省深圳市福田区深南大道2号|");
        // Making the second address the default moves it to the top of the list and marks it
        // selected.
        app.click("ll_defalut", 1);
        toastIs(app, "操作成功");
        seeAll(app, "tv_name", "钱七|赵六|");
        assertTrue(app.find("iv_defalut", 0).isSelected() && !app.find("iv_defalut", 1).isSelected());
        // Deletes the second row, now 赵六, after the confirmation dialog.
        app.click("ll_delete", 1);
        see(app, "tv_content", "确定删除");
        app.click("btn_define");
        await(app, () -> texts(app, "tv_name").equals("钱七|"));
        seeAll(app, "tv_name", "钱七|");
    }

    @Test
    public void viewAndPayMallOrders() {
        AppDriver app = me("13800000002").click("rl_Order");
        topIs(app, OrderActivity.class);
        seeAll(app, "tv_name", "明前龙井绿茶|每日坚果礼盒|");
        // The second order is unpaid; its pay button opens PayDialog as the top activity.
        app.click("tv_status_needpay", 1);
        topIs(app, PayDialog.class);
        app.click("tv_pay");
        tradePwd(app, "111111");
        toastIs(app, "交易密码错误");
        // Reopens the dialog after the failed attempt to retry with the right password.
        app.click("tv_status_needpay", 1).click("tv_pay");
        tradePwd(app, "123456");
        toastIs(app, "支付成功");
        // The waiting tab now lists the order just paid.
        app.click("rl_wait");
        seeAll(app, "tv_name", "每日坚果礼盒|");
        app.click("ll_root");
        topIs(app, OrderDetailActivity.class);
        see(app, "tv_orderStatus", "待发货");
        app.back().click("ll_root");
        // After going back, the first row opens a completed order with an SF tracking number.
        see(app, "tv_orderStatus", "已完成");
        assertTrue(app.text("tv_shipNo").startsWith("SF"));
        app.click("rl_copy");
        toastIs(app, "复制成功");
    }

    @Test
    public void exitSignsOut() {
        AppDriver app = fresh("13906000007").click("rl_Safety").click("tv_exit");
        topIs(app, com.melleria.shop.yz.haibe.ui.activity.MainActivity.class);
        // The default "x" separates an empty stored token from a missing one: signing out stores
        // "".
        assertEquals("", com.melleria.shop.yz.util.SPUtils.get(app.top(), "accessToken", "x"));
        app.back().click("rlHaibe");
        // Without a token, entering haibe sends the user to the welcome screen.
        topIs(app, com.melleria.shop.yz.ui.activity.WelcomeActivity.class);
    }

    /** The host's gallery: one picked image, at the file path the test wrote. */
    public static class Gallery extends android.content.ContentProvider {
        /**
         * Set by the test before the provider is queried; every query returns it.
         */
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public android.database.Cursor query(android.net.Uri uri, String[] cols, String sel, String[] args, String order) {
            // One row with one "_data" column holding the file path, whatever the query asks.
            android.database.MatrixCursor c = new android.database.MatrixCursor(new String[]{"_data"});
            c.addRow(new Object[]{path});
            return c;
        }

        @Override
        public String getType(android.net.Uri uri) {
            return "image/png";
        }

        @Override
        public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues v) {
            return null;
        }

        @Override
        public int delete(android.net.Uri uri, String s, String[] a) {
            return 0;
        }

        @Override
        public int update(android.net.Uri uri, android.content.ContentValues v, String s, String[] a) {
            return 0;
        }
    }

    @Test
    public void changeAvatar() throws Exception {
        android.app.Application host = org.robolectric.RuntimeEnvironment.getApplication();
        // Storage permissions are granted up front so the page goes straight to picking.
        org.robolectric.Shadows.shadowOf(host).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE);
        java.io.File png = new java.io.File(host.getCacheDir(), "me.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(png)) {
            // A real 16x16 PNG, so the page has an image it can decode.
            android.graphics.Bitmap.createBitmap(16, 16, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        Gallery.path = png.getPath();
        org.robolectric.Robolectric.setupContentProvider(Gallery.class, "media");
        AppDriver app = fresh("13906000008").click("civ_head").click("rl_avatar");
        topIs(app, HeadPhotoActivity.class);
        android.widget.ImageView head = (android.widget.ImageView) app.find("iv_head");
        // A new account has no avatar yet.
        assertTrue(head.getDrawable() == null);
        app.click("tv_modity");
        // The latest external intent must be the gallery pick.
        assertEquals(android.content.Intent.ACTION_PICK, app.external.get(app.external.size() - 1).getAction());
        // Answers the pick with a media URI, which the page resolves through Gallery to the PNG.
        app.answer(android.app.Activity.RESULT_OK,
                new android.content.Intent().setData(android.net.Uri.parse("content://media/external/images/media/1")));
        await(app, () -> head.getDrawable() != null);
        assertTrue(head.getDrawable() != null);
    }

    /** An unverified user verifies from the SHL wallet's sell button; the same button then opens the sell form. */
    @Test
    public void sellFromWalletAfterVerifying() {
        AppDriver app = fresh("13906000012").click("iv_card_1");
        topIs(app, WalletREActiviy.class);
        app.click("flSell");
        see(app, "tv_content", "你还没有进行认证");
        // Confirming completes verification, after which the same button opens the sell form.
        app.click("btn_define");
        app.click("flSell");
        topIs(app, ReleaseActivity.class);
    }

    /** An unverified user's sell page offers the manual ID verification (request code 21). */
    @Test
    public void manualVerificationFromSellPage() {
        AppDriver app = fresh("13906000009").click("rlBalanceRoot").click("flSell");
        topIs(app, com.melleria.shop.yz.haibe.ui.dialog.ViewDialog.class);
        see(app, "tv_content", "您还未实名认证");
        app.click("btn_define");
        topIs(app, VerifiedActivity.class);
        // A five-digit ID number is rejected; the eighteen-character one below is accepted.
        app.type("et_name", "孙八").type("et_no", "12345").click("tv_send");
        toastIs(app, "请输入正确的身份证号");
        app.type("et_no", "440300199505051234").click("tv_send");
        toastIs(app, "操作成功");
    }
}
