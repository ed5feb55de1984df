/*
 * Drives the app with Robolectric from the shop start screen through the card and shop homes,
 * categories, search, product and topic lists and notices, and checks what each screen lists
 * against the seeded catalogue. Each test starts from a new AppDriver, chains taps, clicks and
 * typing, then compares the texts of shown views looked up by resource-id name. texts and collect
 * walk the top window's view tree in layout order, and enter sends a whole Enter key press before
 * settling. The h2000dp qualifier gives a very tall screen, so longer lists lay out their rows,
 * and tests run in name order.
 */
package com.melleria.shop.yz.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.melleria.shop.yz.AppDriver;
import com.melleria.shop.yz.ui.activity.CardDetailsActivity;
import com.melleria.shop.yz.ui.activity.CardTricksActivity;
import com.melleria.shop.yz.ui.activity.CommoditysActivity;
import com.melleria.shop.yz.ui.activity.MerchantListActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The card and shop homes, categories, search, product lists, topics and notices. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class CatalogueJobsTest {

    /** The texts of every shown view with this id in the top window. */
    static List<String> texts(AppDriver app, String id) {
        List<String> l = new ArrayList<>();
        // The id is resolved by name against the top activity's package, so callers pass layout id
        // names such as "tvGoodsName" rather than R constants.
        collect(app.window(), app.top().getResources().getIdentifier(id, "id", app.top().getPackageName()), l);
        return l;
    }

    private static void collect(View v, int id, List<String> out) {
        // Returning before recursing prunes whole hidden subtrees, since a child of a view that is
        // not shown is never shown either.
        if (!v.isShown()) return;
        // Every view matching the id is assumed to be a TextView; any other view type with that id
        // throws ClassCastException.
        if (v.getId() == id) out.add(((TextView) v).getText().toString());
        // Depth-first, parent before children and children by index, so the returned list follows
        // on-screen layout order.
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                collect(((android.view.ViewGroup) v).getChildAt(i), id, out);
            }
        }
    }

    static void enter(AppDriver app, String id) {
        View v = app.find(id);
        // A full press, down then up, reaches the field's key handling as a real Enter would, and
        // settling afterwards lets any search or new activity run before the caller asserts.
        v.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        v.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        app.settle();
    }

    @Test
    public void cardHomeShowsBlocksAndCards() {
        AppDriver app = AppDriver.shop();
        assertEquals(Arrays.asList("美食", "茶饮"), texts(app, "tvItemName"));
        assertEquals(Arrays.asList("洗车储值卡", "咖啡代金券", "新客洗车券", "咖啡储值卡"), texts(app, "tvTitle"));
        app.tap("茶饮");
        assertEquals("茶饮", app.text("tvTitleName"));
        assertEquals(Arrays.asList("明前龙井绿茶"), texts(app, "tvGoodsName"));
        // back() returns the driver, so the click chains; index 1 picks the second shown card
        // root.
        app.back().click("llRoot", 1);
        assertTrue(app.top() instanceof CardDetailsActivity);
        app.back().tap("更多 >");
        assertTrue(app.top() instanceof CardTricksActivity);
    }

    @Test
    public void shopHomeShowsBlocksCardsNewAndLiked() {
        AppDriver app = AppDriver.shop().click("rl2");
        assertEquals(Arrays.asList("厨房用品", "清洁用品"), texts(app, "tvItemName"));
        // Only the first tvName is checked because other home sections reuse the same id.
        assertEquals(Arrays.asList("商城通用购物卡"), texts(app, "tvName").subList(0, 1));
        assertEquals(Arrays.asList("薰衣草洗衣液", "每日坚果礼盒", "明前龙井绿茶", "不粘炒锅"), texts(app, "tvGoodsName"));
        assertTrue(app.fits("tvGoodsName"));
        app.click("rlNewTitle");
        assertEquals("新品首发", app.text("tvTitleName"));
        assertEquals(Arrays.asList("明前龙井绿茶", "每日坚果礼盒"), texts(app, "tvGoodsName"));
    }

    @Test
    public void categoriesLeadToTheirProducts() {
        AppDriver app = AppDriver.shop().click("rl2").click("rlType");
        assertEquals(Arrays.asList("食品饮料", "家居日用"), texts(app, "tvMenuName"));
        assertEquals(Arrays.asList("休闲零食", "茶饮冲调"), texts(app, "tvCategory"));
        app.tap("家居日用");
        assertEquals(Arrays.asList("厨房用品", "清洁用品"), texts(app, "tvCategory"));
        app.tap("清洁用品");
        assertEquals("清洁用品", app.text("tvTitleName"));
        assertEquals(Arrays.asList("薰衣草洗衣液"), texts(app, "tvGoodsName"));
    }

    @Test
    public void searchProductsWithSuggestionsAndHistory() {
        AppDriver app = AppDriver.shop().click("rl2").click("rlHomeSearch").type("etSearch", "茶");
        assertEquals(Arrays.asList("明前龙井绿茶"), texts(app, "tvItem"));
        app.click("tvItem", 0);
        assertEquals(Arrays.asList("明前龙井绿茶"), texts(app, "tvGoodsName"));
        app.back().type("etSearch", "锅");
        // Submitting with Enter opens a result page titled by the query instead of a suggestion.
        enter(app, "etSearch");
        assertEquals("锅", app.text("tvTitleName"));
        assertEquals(Arrays.asList("不粘炒锅"), texts(app, "tvGoodsName"));
        app.back();
        // History lists the newest entry first: the submitted "锅" precedes the earlier tapped
        // suggestion.
        assertEquals(Arrays.asList("锅", "明前龙井绿茶"), texts(app, "tv_content"));
        app.tap("明前龙井绿茶");
        assertEquals(Arrays.asList("明前龙井绿茶"), texts(app, "tvGoodsName"));
        app.back().click("ivDel");
        // ivDel clears the whole history, leaving no shown entries.
        assertTrue(texts(app, "tv_content").isEmpty());
    }

    @Test
    public void searchMerchantCardsByName() {
        AppDriver app = AppDriver.shop().click("rlCardSearch").type("etSearch", "咖啡");
        enter(app, "etSearch");
        assertTrue(app.top() instanceof MerchantListActivity);
        // Only the first two cards are compared; the merchant check below shows that non-matching
        // merchants are filtered out.
        assertEquals(Arrays.asList("咖啡储值卡", "咖啡代金券"), texts(app, "tvTitle").subList(0, 2));
        assertFalse(texts(app, "tvMerchantName").contains("洁净洗车"));
        app.click("cardView", 0);
        assertTrue(app.top() instanceof CardDetailsActivity);
    }

    @Test
    public void sortAndFilterTheProductList() {
        AppDriver app = AppDriver.shop().click("rl2").click("rlHomeSearch");
        // Entering an empty query opens the full product list.
        enter(app, "etSearch");
        assertTrue(app.top() instanceof CommoditysActivity);
        app.click("item2");
        assertEquals(Arrays.asList("不粘炒锅", "明前龙井绿茶", "每日坚果礼盒", "薰衣草洗衣液"), texts(app, "tvGoodsName"));
        // A second click on the same sort item reverses the order shown after the first click.
        app.click("item2");
        assertEquals(Arrays.asList("薰衣草洗衣液", "每日坚果礼盒", "明前龙井绿茶", "不粘炒锅"), texts(app, "tvGoodsName"));
        app.click("item3");
        assertEquals(Arrays.asList("薰衣草洗衣液", "明前龙井绿茶", "每日坚果礼盒", "不粘炒锅"), texts(app, "tvGoodsName"));
        // The filter narrows the four products to two.
        app.click("item4").click("llReduce").click("tvConfirm");
        assertEquals(Arrays.asList("薰衣草洗衣液", "每日坚果礼盒"), texts(app, "tvGoodsName"));
        ((SmartRefreshLayout) app.find("srLayout")).autoLoadMore();
        app.settle();
        assertEquals("已无更多数据", AppDriver.toast());
        app.click("cvGoods", 1);
        // Compared by simple name because the detail activity class is not imported here.
        assertEquals("CommodityDetailsActivity", app.top().getClass().getSimpleName());
    }

    @Test
    public void topicsByTabWithLoadMore() {
        AppDriver app = AppDriver.shop().click("rl2").click("rl3");
        assertEquals(Arrays.asList("新茶8.5折", "满100减20"), texts(app, "tvName"));
        app.click("rlReduce");
        assertEquals(Arrays.asList("满100减20"), texts(app, "tvName"));
        ((SmartRefreshLayout) app.find("srLayout")).autoLoadMore();
        app.settle();
        assertEquals("已无更多数据", AppDriver.toast());
        app.click("cardView", 0);
        assertEquals("满100减20", app.text("tvTitleName"));
        assertEquals(Arrays.asList("薰衣草洗衣液", "每日坚果礼盒"), texts(app, "tvGoodsName"));
    }

    @Test
    public void noticesAreListedAndMarkedRead() {
        AppDriver app = AppDriver.loggedIn("13800000001").click("rl1");
        // The badge must hold a plain integer; any other text makes parseInt throw.
        int unread = Integer.parseInt(app.text("tvNoticDotfr1"));
        app.click("rlNotice2");
        List<String> titles = texts(app, "tvTitle");
        assertTrue(unread > 0 && titles.size() >= unread);
        assertTrue(titles.contains("卡券到账"));
        app.back();
        // Looked up inside rlNotice2 because the same badge id can appear on other rows.
        assertFalse(app.find("rlNotice2").findViewById(com.melleria.shop.yz.R.id.tvNoticDotfr1).isShown());
    }

    @Test
    public void noticesNeedLogin() {
        AppDriver app = AppDriver.shop().click("rlNotice2");
        // Without a login, opening notices goes to the welcome screen instead.
        assertEquals("WelcomeActivity", app.top().getClass().getSimpleName());
    }
}
