package com.melleria.shop.yz.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import com.melleria.shop.yz.AppDriver;
import com.melleria.shop.yz.ui.activity.CardDetailsActivity;
import com.melleria.shop.yz.ui.activity.CommentsActivity;
import com.melleria.shop.yz.ui.activity.CommoditysActivity;
import com.melleria.shop.yz.ui.activity.ConfirmOrderActivity;
import com.melleria.shop.yz.ui.activity.MainActivity;
import com.melleria.shop.yz.ui.activity.OrderDetailsActivity;
import com.melleria.shop.yz.ui.activity.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.function.BooleanSupplier;

/** Product detail, reviews, favourites, cards, cart, buy now, checkout and payment. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class CartJobsTest {

    /** A new account through the SMS login of the My tab. */
    static AppDriver fresh(String phone) {
        AppDriver app = AppDriver.shop();
        app.click("rl5").click("rlUserHead").click("tvToPhoneLogin").type("etPhoen", phone).click("tvGet");
        // The code exists only once the request has reached the server, so it is polled before
        // being typed.
        await(app, () -> standin.Server.lastSmsCode(phone) != null);
        app.type("etCode", standin.Server.lastSmsCode(phone)).click("tvLogin");
        // The assert after the wait makes a login that never finishes fail here rather than in the
        // caller.
        await(app, () -> app.top() instanceof MainActivity);
        assertTrue(app.top() instanceof MainActivity);
        return app;
    }

    /** A seeded user logged in through the My tab's password login, waiting for the reply. */
    static AppDriver login(String phone) {
        AppDriver app = AppDriver.shop();
        app.click("rl5").click("rlUserHead").click("tvToPwdLogin").type("etPhoen", phone).type("etPwd", "123456")
                .click("tvLogin");
        // Unlike fresh, this returns even if the main screen never comes back, and the caller's
        // next lookups fail instead.
        return await(app, () -> app.top() instanceof MainActivity);
    }

    /** Lets the clock run until the screen shows what the test waits for (replies may come late). */
    static AppDriver await(AppDriver app, BooleanSupplier ok) {
        // At most 100 rounds of 50 ms, five seconds of clock; a condition that never holds ends
        // the loop silently.
        for (int i = 0; i < 100 && !ok.getAsBoolean(); i++) app.waitFor(50);
        return app;
    }

    static boolean shows(AppDriver app, String text) {
        try {
            // findText reports a missing text by throwing AssertionError, which becomes false here
            // so the check can be polled.
            app.findText(text);
            return true;
        } catch (AssertionError e) {
            return false;
        }
    }

    /** The first shown text of that id, or "" while none shows. */
    static String textOf(AppDriver app, String id) {
        try {
            return app.text(id);
        } catch (AssertionError e) {
            return "";
        }
    }

    /** The colour a view's background draws in its current (selected or not) state. */
    static int bgColor(View v) {
        // getCurrent picks the drawable for the view's present state, such as selected, from a
        // state list; the cast needs that drawable to be a plain colour.
        return ((android.graphics.drawable.ColorDrawable) v.getBackground().getCurrent()).getColor();
    }

    static String text(AppDriver app, String id, int n) {
        // The n-th view with this id, for rows that repeat it.
        return ((android.widget.TextView) app.find(id, n)).getText().toString();
    }

    /** Opens a product from the shop home and waits for its details and spec popup. */
    static AppDriver open(AppDriver app, String product) {
        app.click("rl2").tap(product);
        // tvSp starts with "选择" until the spec data arrives, so the wait covers both the product
        // and its spec reply.
        return await(app, () -> product.equals(app.text("tvGoodsName")) && !app.text("tvSp").startsWith("选择"));
    }

    /** Goes back to the shop's main screen. */
    static AppDriver home(AppDriver app) {
        while (!(app.top() instanceof MainActivity)) app.back();
        return app;
    }

    /** Taps a row of the region picker's lists. */
    static void pick(AppDriver app, String text) {
        View tv = app.findText(text);
        ListView lv = (ListView) tv.getParent();
        // The row's TextView is the ListView's direct child, so its position comes from
        // getPositionForView and the click goes through the list's item listener.
        lv.performItemClick(tv, lv.getPositionForView(tv), 0);
        app.settle();
    }

    static void addToCart(AppDriver app, String product) {
        // The first click opens the spec popup and the second adds the default choice.
        open(app, product).click("tvAddCar").click("tvAddCar");
        await(app, () -> "添加成功".equals(AppDriver.toast()));
        // Returning home leaves the driver where the next tab click or product expects it.
        home(app);
    }

    /** How many of a rating's five stars are lit. */
    static int litStars(View stars) {
        int n = 0;
        for (int i = 0; i < 5; i++) {
            android.graphics.drawable.Drawable d = ((android.widget.ImageView) ((android.view.ViewGroup) stars).getChildAt(i)).getDrawable();
            // A lit star is an ImageView whose drawable came from android.R.drawable.star_on; only
            // the first five children are checked.
            if (org.robolectric.Shadows.shadowOf(d).getCreatedFromResId() == android.R.drawable.star_on) n++;
        }
        return n;
    }

    @Test
    public void viewProduct() {
        AppDriver app = open(AppDriver.shop(), "每日坚果礼盒");
        // The review and the promotion come in their own replies, so both are waited for before
        // the fields are read.
        await(app, () -> shows(app, "赵**") && shows(app, "满100减20"));
        assertEquals("¥ 59.9", app.text("tvGoodsPrice"));
        assertEquals("满100减20", app.text("tvTopicPrice"));
        assertEquals("10元 满99包邮 个别地区除外", app.text("tvFreight"));
        assertEquals("商品评价(2)", app.text("tvCommentCount"));
        assertEquals("赵**", app.text("tvClientName"));
        // The first review's rating shows four stars.
        assertEquals(4, litStars(app.find("starController")));
        assertEquals("很新鲜，包装也好", app.text("tvComment2"));
        app.click("rlItem3");
        // rlItem3 opens the freight regions; both remote-area groups must be listed before the
        // popup is closed and the promotion opened.
        await(app, () -> shows(app, "新疆/西藏"));
        assertTrue(shows(app, "内蒙古/青海/宁夏"));
        app.click("ivClose").click("llPreferential");
        assertTrue(app.top() instanceof CommoditysActivity);
    }

    @Test
    public void readAllReviews() {
        AppDriver app = open(AppDriver.shop(), "每日坚果礼盒");
        // tvMore opens the full list with both reviews; the 有图 filter hides the review without
        // pictures, and tvAll brings it back with the picture count still 1.
        await(app, () -> shows(app, "查看全部评价")).click("tvMore");
        assertTrue(app.top() instanceof CommentsActivity);
        await(app, () -> shows(app, "分量足") && shows(app, "很新鲜，包装也好"));
        assertEquals("有图(1)", app.text("tvImage"));
        app.click("tvImage");
        await(app, () -> !shows(app, "分量足"));
        assertTrue(shows(app, "很新鲜，包装也好"));
        app.click("tvAll");
        await(app, () -> shows(app, "分量足") && shows(app, "很新鲜，包装也好"));
        assertEquals("有图(1)", app.text("tvImage"));
    }

    @Test
    public void favouriteAndUnfavourite() {
        AppDriver app = open(fresh("13903000103"), "明前龙井绿茶");
        View heart = app.find("ivToLike");
        // The heart's selected state and colour flip only after the reply, hence the waits.
        app.click("rlToLike");
        await(app, heart::isSelected);
        assertTrue(heart.isSelected());
        assertEquals(0xFFF5222D, bgColor(heart));
        app.click("rlToLike");
        await(app, () -> !heart.isSelected());
        assertFalse(heart.isSelected());
        assertEquals(0xFFDDDDDD, bgColor(heart));
    }

    @Test
    public void cardsForProductAndCart() {
        AppDriver app = fresh("13903000104");
        addToCart(app, "不粘炒锅");
        app.click("rl4");
        // The card icon on the pan's cart row lists only the general card; the nuts' card list
        // adds the food-only card, and tapping it opens its details.
        await(app, () -> "不粘炒锅".equals(textOf(app, "tvCommodityName"))).click("ivShopCard");
        await(app, () -> shows(app, "商城通用购物卡"));
        assertFalse(shows(app, "食品专享购物卡"));
        app.click("ivClose");
        open(app, "每日坚果礼盒").click("rlItem2");
        await(app, () -> shows(app, "商城通用购物卡"));
        assertTrue(shows(app, "食品专享购物卡"));
        app.tap("食品专享购物卡");
        assertTrue(app.top() instanceof CardDetailsActivity);
    }

    @Test
    public void addToCartWithSpecAndQuantity() {
        AppDriver app = open(fresh("13903000105"), "每日坚果礼盒");
        // Spec index 1 is 1000g and "+" raises the count to 2; the cart then shows that spec at
        // ¥99.0 with quantity 2.
        app.click("tvAddCar").click("tv_list_spec", 1).tap("+");
        assertEquals("已选1000g 2件", app.text("tvSp"));
        app.click("tvAddCar");
        await(app, () -> "添加成功".equals(AppDriver.toast()));
        app.click("rlToCar");
        assertTrue(app.top() instanceof MainActivity);
        await(app, () -> shows(app, "1000g"));
        assertEquals("每日坚果礼盒", app.text("tvCommodityName"));
        assertEquals("¥99.0", app.text("tvGoodsPrice"));
        assertTrue(shows(app, "2"));
    }

    @Test
    public void reviewAndEditCart() {
        AppDriver app = fresh("13903000106");
        addToCart(app, "每日坚果礼盒");
        addToCart(app, "薰衣草洗衣液");
        app.click("rl4");
        await(app, () -> "每日坚果礼盒".equals(textOf(app, "tvCommodityName")));
        // The last product added is listed first, so the first shown name is the detergent.
        assertEquals("薰衣草洗衣液", app.text("tvCommodityName"));
        app.click("rlCheck", 0);
        // Ticking only row 0, the detergent, gives 29.90, leaving 99 − 29.90 = 69.10 to free
        // shipping.
        assertEquals("合计:¥ 29.90", app.text("tvTotal"));
        assertEquals("还差69.10元满足包邮条件", app.text("tvFreePostage"));
        assertEquals(0xFFF5222D, bgColor(app.find("rlCheck", 0).findViewById(com.melleria.shop.yz.R.id.ivCheck)));
        assertEquals(0xFFDDDDDD, bgColor(app.find("rlCheck", 1).findViewById(com.melleria.shop.yz.R.id.ivCheck)));
        app.click("llCheck");
        assertEquals("已选(2)", app.text("tvCheckNum"));
        assertEquals(0xFFF5222D, bgColor(app.find("llCheck").findViewById(com.melleria.shop.yz.R.id.ivCheck)));
        // Ticking all adds 59.90 + 29.90 = 89.80.
        assertEquals("合计:¥ 89.80", app.text("tvTotal"));
        // The first "+" is on the detergent row: 59.90 + 2 × 29.90 = 119.70, past 99 for free
        // shipping, with 20.00 off shown apart.
        app.tap("+");
        await(app, () -> "已优惠:¥ 20.00".equals(app.text("tvOfferTotal")));
        assertEquals("合计:¥ 119.70", app.text("tvTotal"));
        assertEquals("还差0元满足包邮条件", app.text("tvFreePostage"));
        app.click("tvEdit");
        assertEquals("完成", app.text("tvEdit"));
        // In edit mode the ticked detergent is deleted, leaving the nuts as the first row.
        app.click("rlCheck", 0).click("tvToDel");
        await(app, () -> "每日坚果礼盒".equals(textOf(app, "tvCommodityName")));
        assertEquals("每日坚果礼盒", app.text("tvCommodityName"));
    }

    @Test
    public void moveCartItemsToFavourites() {
        AppDriver app = fresh("13903000107");
        addToCart(app, "不粘炒锅");
        app.click("rl4");
        await(app, () -> shows(app, "28cm"));
        // With the pan ticked in edit mode, tvAddCon takes it out of the cart and into my
        // favourites.
        app.click("tvEdit").click("rlCheck", 0).click("tvAddCon");
        await(app, () -> !shows(app, "28cm"));
        assertFalse(shows(app, "28cm"));
        app.click("rl5").click("llCollection");
        await(app, () -> shows(app, "不粘炒锅"));
        assertTrue(app.top() instanceof com.melleria.shop.yz.ui.activity.MyCommodityActivity);
    }

    @Test
    public void buyNow() {
        AppDriver app = open(fresh("13903000108"), "明前龙井绿茶");
        // The first tvBuyNow opens the spec popup and the second confirms it.
        app.click("tvBuyNow").click("tvBuyNow");
        await(app, () -> app.top() instanceof ConfirmOrderActivity);
        assertEquals("明前龙井绿茶", app.text("tvCommodityName"));
        assertEquals("X1", app.text("tvNum"));
        assertEquals("¥39.00", app.text("tvTotalPrice"));
        // The 5.85 discount is 15% of 39.00, so 39.00 − 5.85 = 33.15.
        assertEquals("-¥5.85", app.text("tvDiscount"));
        assertEquals("¥33.15", app.text("tvTotal"));
    }

    /** From the confirm screen's address block: adds an address in this province and picks it for the order. */
    static void pickNewAddress(AppDriver app, String name, String street, String province) {
        app.click("llAdd").click("tvAdd").type("etName", name).type("etPhone", "13903000109")
                .type("etDetailAddress", street).click("rlProvince");
        pick(app, province);
        // 确定 closes the region picker and tvAdd saves the address; the saved name then appears in
        // the list, and tapping it picks it for the order.
        app.tap("确定").click("tvAdd");
        await(app, () -> shows(app, name)).tap(name);
    }

    @Test
    public void checkOutCartWithNewAddressAndRemark() {
        AppDriver app = fresh("13903000109");
        addToCart(app, "每日坚果礼盒");
        app.click("rl4");
        await(app, () -> shows(app, "500g")).click("llCheck").click("tvToPay");
        assertEquals("¥59.90", app.text("tvTotal"));
        pickNewAddress(app, "王五", "天山路8号", "新疆维吾尔自治区");
        // The Xinjiang address adds 25.0 freight: 59.90 + 25.00 = 84.90.
        await(app, () -> "¥84.90".equals(app.text("tvTotal")));
        assertEquals("¥ 25.0", app.text("tvFreight"));
        assertEquals("王五  13903000109", app.text("tvUserMsg"));
        // The shown address opens the list again; one in another area takes that area's freight.
        pickNewAddress(app, "赵六", "体育西路2号", "广东省");
        // Guangdong freight is 10.0, so 59.90 + 10.00 = 69.90.
        await(app, () -> "¥69.90".equals(app.text("tvTotal")));
        assertEquals("¥ 10.0", app.text("tvFreight"));
        assertEquals("赵六  13903000109", app.text("tvUserMsg"));
        app.click("rlRemarks").type("etView", "请尽快发货").click("tvConfirm");
        assertEquals("请尽快发货", app.text("tvRemark"));
        app.click("rlCard");
        // A fresh account holds no cards, so the card window offers none.
        await(app, () -> shows(app, "暂无可用卡券")).click("ivClose");
        app.click("tvToPay").click("tvConfirm");
        await(app, () -> !shows(app, "确认支付"));
        // The placed order then waits under 未付款, listing 59.9, the goods price without the
        // freight.
        home(app).click("rl5").click("llWaitPaid");
        await(app, () -> shows(app, "未付款"));
        assertEquals("合计:¥59.9", app.text("tvGoodsTotal"));
        assertEquals("每日坚果礼盒", app.text("tvCommodityName"));
    }

    @Test
    public void shoppingCardLowersTheTotal() {
        AppDriver app = fresh("13903000112");
        open(app, "每日坚果礼盒").click("rlItem2");
        await(app, () -> shows(app, "商城通用购物卡")).tap("商城通用购物卡");
        // tv_content 0 picks the first denomination, the 10元 card, and tvBuyNow claims it.
        await(app, () -> shows(app, "10元")).click("tv_content", 0).click("tvBuyNow");
        await(app, () -> "领取成功".equals(AppDriver.toast()));
        open(home(app), "每日坚果礼盒").click("tvBuyNow").click("tvBuyNow");
        await(app, () -> app.top() instanceof ConfirmOrderActivity).click("rlCard");
        await(app, () -> shows(app, "商城通用券"));
        assertEquals("余额10.0", app.text("tvBalance"));
        // Choosing the 10.0 card takes 10.00 off: 59.90 − 10.00 = 49.90.
        app.click("ivWantGet", 0).click("tvConfirm");
        assertEquals("-¥10.00", app.text("tvCardFace"));
        assertEquals("¥49.90", app.text("tvTotal"));
        assertEquals("立即支付", app.text("tvToPay"));
    }

    /** Buys 明前龙井绿茶 (¥43.15 with freight) now and pays it from the balance; ends on the order's details. */
    static AppDriver paidOrder(AppDriver app) {
        // The empty consumer makes this the plain purchase.
        return paidOrder(app, window -> { });
    }

    /** The same, running inWindow while the pay window shows with 余额 chosen. */
    static AppDriver paidOrder(AppDriver app, java.util.function.Consumer<AppDriver> inWindow) {
        open(app, "明前龙井绿茶").click("tvBuyNow").click("tvBuyNow");
        await(app, () -> app.top() instanceof ConfirmOrderActivity);
        // 43.15 is the discounted 33.15 plus 10.00 freight for the account's address; rlSHL
        // chooses the balance before inWindow runs.
        await(app, () -> "¥43.15".equals(app.text("tvTotal"))).click("tvToPay").click("rlSHL");
        inWindow.accept(app);
        app.click("tvConfirm");
        // Reaching the order's details with 待发货 means the payment was accepted.
        return await(app, () -> app.top() instanceof OrderDetailsActivity && shows(app, "待发货"));
    }

    @Test
    public void payFromBalance() {
        // A seeded account already has an address and a balance for this order.
        AppDriver app = paidOrder(login("13800000001"), window -> {
            assertEquals(0xFFF5222D, bgColor(window.find("ivSHLCheck")));
            assertEquals(0xFFDDDDDD, bgColor(window.find("ivWechatCheck")));
        });
        assertEquals("支付成功", AppDriver.toast());
        assertEquals("待发货", app.text("tvOrderStauts"));
        // tvName index 1 carries the payment method.
        assertEquals("海贝支付", text(app, "tvName", 1));
        assertEquals("¥43.15", app.text("tvPayTotal"));
    }

    @Test
    public void paymentRefusals() {
        AppDriver app = open(fresh("13903000110"), "明前龙井绿茶");
        app.click("tvBuyNow").click("tvBuyNow");
        // Alipay is refused at once; switching to the balance then fails because a fresh account
        // has no delivery address.
        await(app, () -> app.top() instanceof ConfirmOrderActivity).click("tvToPay").click("rlAli").click("tvConfirm");
        assertEquals("暂不支持", AppDriver.toast());
        app.click("rlSHL").click("tvConfirm");
        await(app, () -> "请选择收货地址".equals(AppDriver.toast()));
    }

    @Test
    public void loggedOutTapsAskForLogin() {
        AppDriver app = open(AppDriver.shop(), "明前龙井绿茶");
        app.click("tvAddCar");
        // Without a login, adding to the cart or liking sends the user to WelcomeActivity.
        assertTrue(app.top() instanceof WelcomeActivity);
        app.back().click("rlToLike");
        assertTrue(app.top() instanceof WelcomeActivity);
    }

    @Test
    public void cartRules() {
        AppDriver app = fresh("13903000111");
        addToCart(app, "不粘炒锅");
        app.click("rl4");
        await(app, () -> shows(app, "28cm")).click("tvToPay");
        // With nothing ticked, paying is refused by toast.
        assertEquals("没选中商品哦", AppDriver.toast());
        // A row ticked and unticked again leaves nothing chosen.
        app.click("rlCheck", 0).click("rlCheck", 0).click("tvToPay");
        assertTrue(app.top() instanceof MainActivity);
        app.click("llCheck").click("tvToPay").click("rlRemarks");
        StringBuilder s = new StringBuilder();
        // A remark of 201 characters is refused with a toast.
        for (int i = 0; i < 201; i++) s.append('字');
        app.type("etView", s.toString()).click("tvConfirm");
        assertEquals("字数超出限制", AppDriver.toast());
    }
}
