/*
 * Robolectric tests that drive the shop app through an AppDriver to check the order list by
 * status, order details, deleting an order, confirming receipt, tracking a shipment, photo reviews
 * and shipping addresses. The helpers build on each other. pendingOrder adds an unpaid order.
 * shippedOrder pays an order and then reopens it from the 待发货 tab, where its details read 待收货. The
 * review tests confirm receipt on top of that. Outside intents the app fires, such as dial, pick
 * and crop, are read from the end of app.external, and photo writes the JPEG files that answer
 * them. Login, cart and wait helpers come from CartJobsTest; the address tests start from their
 * own phone numbers through fresh.
 */
package com.melleria.shop.yz.jobs;

import static com.melleria.shop.yz.jobs.CartJobsTest.await;
import static com.melleria.shop.yz.jobs.CartJobsTest.fresh;
import static com.melleria.shop.yz.jobs.CartJobsTest.home;
import static com.melleria.shop.yz.jobs.CartJobsTest.open;
import static com.melleria.shop.yz.jobs.CartJobsTest.paidOrder;
import static com.melleria.shop.yz.jobs.CartJobsTest.pick;
import static com.melleria.shop.yz.jobs.CartJobsTest.shows;
import static com.melleria.shop.yz.jobs.CartJobsTest.textOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RatingBar;

import com.melleria.shop.yz.AppDriver;
import com.melleria.shop.yz.R;
import com.melleria.shop.yz.ui.activity.CommentsActivity;
import com.melleria.shop.yz.ui.activity.ConfirmOrderActivity;
import com.melleria.shop.yz.ui.activity.ExpressActivity;
import com.melleria.shop.yz.ui.activity.MyAddressActivity;
import com.melleria.shop.yz.ui.activity.OrderDetailsActivity;
import com.melleria.shop.yz.ui.activity.OrdersActivity;
import com.melleria.shop.yz.ui.activity.WriteCommentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Orders, shipping and reviews, and shipping addresses. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class OrderJobsTest {

    /**
     * Item count of the rcvList adapter. Tests take it before an action and then wait for it to
     * drop by one, which shows that a row left the current filter.
     */
    static int rows(AppDriver app) {
        return ((RecyclerView) app.find("rcvList")).getAdapter().getItemCount();
    }

    /** An order of 明前龙井绿茶 left unpaid: WeChat Pay answers unpaid here. Ends back on the shop. */
    static AppDriver pendingOrder(AppDriver app) {
        // The two tvBuyNow clicks come before the ConfirmOrderActivity wait, so that screen must
        // be on top before the total is read.
        open(app, "明前龙井绿茶").click("tvBuyNow").click("tvBuyNow");
        await(app, () -> app.top() instanceof ConfirmOrderActivity);
        // Waiting for the ¥43.15 total makes sure the confirm screen has its price before tvToPay
        // and tvConfirm start the payment.
        await(app, () -> "¥43.15".equals(app.text("tvTotal"))).click("tvToPay").click("tvConfirm");
        // The order is only left unpaid once the 确认支付 text is gone; the helper then returns home,
        // so callers start from the shop.
        await(app, () -> !shows(app, "确认支付"));
        return home(app);
    }

    /** A paid order opened again from the 待发货 tab: this second read finds it shipped. */
    static AppDriver shippedOrder() {
        // rl5 then llWaitShip opens the 待发货 filter of the order list. Row 0 must read 已付款 before
        // llRoot 0 opens that order's details.
        AppDriver app = home(paidOrder(CartJobsTest.login("13800000001")));
        app.click("rl5").click("llWaitShip");
        await(app, () -> "已付款".equals(textOf(app, "tvOrderStatus"))).click("llRoot", 0);
        // The details screen uses the view id tvOrderStauts, while the list uses tvOrderStatus.
        // The helper returns the driver from await, so callers chain on the details screen.
        return await(app, () -> "待收货".equals(textOf(app, "tvOrderStauts")));
    }

    @Test
    public void ordersByStatus() {
        // One paid order and then one unpaid order, so the full list is expected to show the
        // unpaid one at row 0 and the paid one at row 1.
        AppDriver app = pendingOrder(home(paidOrder(CartJobsTest.login("13800000001"))));
        app.click("rl5").click("rlOrder");
        assertTrue(app.top() instanceof OrdersActivity);
        await(app, () -> "未付款".equals(textOf(app, "tvOrderStatus")));
        assertEquals("已付款", CartJobsTest.text(app, "tvOrderStatus", 1));
        assertEquals("付款", app.text("tvBtn"));
        assertEquals("共1件商品", app.text("tvGoodsNum"));
        // rlWaitShip filters to paid orders, whose row 0 total is 合计:¥39.0.
        app.click("rlWaitShip");
        await(app, () -> "已付款".equals(textOf(app, "tvOrderStatus")));
        assertEquals("合计:¥39.0", app.text("tvGoodsTotal"));
        app.click("rlWaitPaid");
        await(app, () -> "未付款".equals(textOf(app, "tvOrderStatus")));
        assertEquals("明前龙井绿茶", app.text("tvCommodityName"));
        int before = rows(app);
        // On the unpaid filter, tvBtn 0 is the 付款 button, and rlSHL then tvConfirm pays. The paid
        // order leaves the 未付款 filter, so the count must fall by exactly one.
        app.click("tvBtn", 0).click("rlSHL").click("tvConfirm");
        await(app, () -> rows(app) == before - 1);
        assertEquals("支付成功", AppDriver.toast());
    }

    @Test
    public void orderDetails() {
        AppDriver app = shippedOrder();
        assertTrue(app.top() instanceof OrderDetailsActivity);
        assertEquals("确认收货", app.text("tvBtn"));
        assertEquals("张三   13800000001", app.text("tvUserMsg"));
        assertEquals("明前龙井绿茶", app.text("tvCommodityName"));
        assertEquals("新茶8.5折", app.text("tvName"));
        assertEquals("海贝支付", CartJobsTest.text(app, "tvName", 1));
        // The shipment line fills in after the screen opens, so the test waits for its 快件 prefix
        // before reading the order number.
        await(app, () -> textOf(app, "tvStatus").startsWith("快件"));
        assertTrue(app.text("tvOrderNo").startsWith("D"));
    }

    @Test
    public void orderDetailsFromNotice() {
        // paidOrder ends on a screen that shows tvOrderNo. That number is kept so the notice
        // opened later can be matched to this same order.
        AppDriver app = paidOrder(CartJobsTest.login("13800000001"));
        String no = app.text("tvOrderNo");
        home(app).click("rl5").click("rlNotices");
        await(app, () -> shows(app, "订单支付成功")).tap("订单支付成功");
        // Both the activity type and the number must match; the first alone could pass on a
        // details screen still showing another order.
        await(app, () -> app.top() instanceof OrderDetailsActivity && no.equals(textOf(app, "tvOrderNo")));
        assertEquals(no, app.text("tvOrderNo"));
    }

    @Test
    public void deleteOrder() {
        // pendingOrder is applied straight after login, so the unpaid filter holds at least this
        // order at row 0.
        AppDriver app = pendingOrder(CartJobsTest.login("13800000001"));
        app.click("rl5").click("llWaitPaid");
        await(app, () -> "未付款".equals(textOf(app, "tvOrderStatus")));
        int before = rows(app);
        // tvBtnDel 0 asks first, and the order is only removed once 删除 is tapped in the dialog.
        app.click("tvBtnDel", 0).tap("删除");
        await(app, () -> rows(app) == before - 1);
        assertEquals("操作成功", AppDriver.toast());
    }

    @Test
    public void confirmReceipt() {
        // On a shipped order tvBtn is 确认收货. After the click the status turns 待评价 and the same
        // button turns 去评价, which the review tests rely on.
        AppDriver app = shippedOrder().click("tvBtn");
        await(app, () -> "待评价".equals(app.text("tvOrderStauts")));
        assertEquals("操作成功", AppDriver.toast());
        assertEquals("去评价", app.text("tvBtn"));
    }

    @Test
    public void trackShipment() {
        AppDriver app = shippedOrder();
        // The newest shipment line on the details screen must match this text exactly before
        // receipt is confirmed.
        assertEquals("快件已由【深圳南山营业部】揽收，快递员电话 13900001111", app.text("tvStatus"));
        app.click("tvBtn");
        await(app, () -> "待评价".equals(app.text("tvOrderStauts"))).click("rlExpress");
        assertTrue(app.top() instanceof ExpressActivity);
        await(app, () -> shows(app, "快件已签收"));
        assertTrue(shows(app, "快件已从【深圳转运中心】发出"));
        // Tapping the delivery line and then 确认 must record an ACTION_DIAL intent whose tel: Uri
        // carries the number from that line (13900002222), not the pickup number.
        app.tap("快件正在派送中，派送员电话 13900002222").tap("确认");
        Intent dial = app.external.get(app.external.size() - 1);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900002222", dial.getDataString());
    }

    /** The phone: a Xiaomi (its gallery answers file paths) whose user granted the photo permissions. */
    static void photoPhone() {
        // Must run before the app starts. The MediaStoreHost provider registered under
        // MediaStore.AUTHORITY answers the app's media queries, and the granted permissions mean
        // no permission prompt interrupts the pick and crop flow.
        ShadowBuild.setManufacturer("Xiaomi");
        Robolectric.setupContentProvider(MediaStoreHost.class, MediaStore.AUTHORITY);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void reviewPurchasedItem() {
        photoPhone();
        AppDriver app = shippedOrder().click("tvBtn");
        // The first tvBtn confirms receipt. The second, once it reads 去评价, opens
        // WriteCommentActivity for the ordered item.
        await(app, () -> "去评价".equals(app.text("tvBtn"))).click("tvBtn");
        assertTrue(app.top() instanceof WriteCommentActivity);
        assertEquals("明前龙井绿茶", app.text("tvName"));
        ((RatingBar) app.find("ratingBar")).setRating(4);
        // ivPhoto 0 is the add button. Clicking it must fire ACTION_PICK, which answer then
        // fulfils with a file Uri to picked.jpg.
        app.type("etContext", "茶香浓郁，回购").click("ivPhoto", 0);
        Intent asked = app.external.get(app.external.size() - 1);
        assertEquals(Intent.ACTION_PICK, asked.getAction());
        app.answer(Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo("picked.jpg"))));
        // The gallery answer makes the app fire a crop intent. Its EXTRA_OUTPUT path is where the
        // app expects the cropped image, so photo writes a real JPEG there before the crop is
        // answered.
        Intent crop = app.external.get(app.external.size() - 1);
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        Uri out = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        photo(out.getPath());
        app.answer(Activity.RESULT_OK, new Intent()).click("tvPush");
        await(app, () -> "发表成功".equals(AppDriver.toast()));
        // The new review text must show on the product page. rlItem opens CommentsActivity, where
        // tvImage must count one review with a picture.
        open(home(app), "明前龙井绿茶");
        await(app, () -> shows(app, "茶香浓郁，回购")).click("rlItem");
        assertTrue(app.top() instanceof CommentsActivity);
        await(app, () -> "有图(1)".equals(app.text("tvImage")));
    }

    @Test
    public void reviewTwoItemsEachWithItsOwnPhoto() {
        photoPhone();
        AppDriver app = CartJobsTest.login("13800000001");
        CartJobsTest.addToCart(app, "明前龙井绿茶");
        CartJobsTest.addToCart(app, "每日坚果礼盒");
        app.click("rl4");
        // 500g showing means the cart has loaded. llCheck is clicked before tvToPay so the payment
        // covers the cart items.
        await(app, () -> shows(app, "500g")).click("llCheck").click("tvToPay");
        await(app, () -> app.top() instanceof ConfirmOrderActivity).click("tvToPay").click("rlSHL").click("tvConfirm");
        // After rlSHL and tvConfirm pay, the app lands on that order's details with 待发货, and it is
        // then reopened from the 待发货 tab to be shipped.
        await(app, () -> app.top() instanceof OrderDetailsActivity && shows(app, "待发货"));
        home(app).click("rl5").click("llWaitShip");
        await(app, () -> "已付款".equals(textOf(app, "tvOrderStatus"))).click("llRoot", 0);
        await(app, () -> "待收货".equals(textOf(app, "tvOrderStauts"))).click("tvBtn");
        await(app, () -> "去评价".equals(app.text("tvBtn"))).click("tvBtn");
        // The second row first, so each row's add button is still the only photo it shows.
        for (int row = 1; row >= 0; row--) {
            app.click("ivPhoto", row).answer(Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo("picked.jpg"))));
            // The crop intent is the latest outside intent. Its EXTRA_OUTPUT file must exist
            // before the crop answer or the row has no picture.
            photo(((Uri) app.external.get(app.external.size() - 1).getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
            app.answer(Activity.RESULT_OK, new Intent());
        }
        // A holder bound to another row, as on recycling, shows that row's own stars and text.
        RecyclerView list = (RecyclerView) app.find("rcvList");
        RecyclerView.ViewHolder held = list.findViewHolderForAdapterPosition(0);
        RatingBar stars = held.itemView.findViewById(R.id.ratingBar);
        EditText text = held.itemView.findViewById(R.id.etContext);
        stars.setRating(2);
        text.setText("一般");
        // Position 1 was never edited, so binding the holder to it must reset the stars to 5 and
        // the text to empty instead of keeping 2 stars and 一般.
        list.getAdapter().bindViewHolder(held, 1);
        assertEquals(5, stars.getRating(), 0);
        assertEquals("", text.getText().toString());
        // Rebinding to position 0 must restore 2 stars and 一般. Edits are kept per row, not per
        // holder, so each item is published with its own rating, text and photo.
        list.getAdapter().bindViewHolder(held, 0);
        assertEquals(2, stars.getRating(), 0);
        assertEquals("一般", text.getText().toString());
        app.click("tvPush");
        await(app, () -> "发表成功".equals(AppDriver.toast()));
        assertEquals("发表成功", AppDriver.toast());
        open(home(app), "明前龙井绿茶").click("rlItem");
        await(app, () -> "有图(1)".equals(app.text("tvImage")));
        assertEquals("有图(1)", app.text("tvImage"));
        open(home(app), "每日坚果礼盒").click("rlItem");
        await(app, () -> "有图(2)".equals(app.text("tvImage")));
        assertEquals("有图(2)", app.text("tvImage"));
    }

    /** The phone's media store: knows every picture as id 1 (the crop step asks it for a content Uri). */
    public static class MediaStoreHost extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
            // Every query gets one row with _ID 1 whatever the Uri, columns, selection or order.
            MatrixCursor c = new MatrixCursor(new String[]{MediaStore.MediaColumns._ID});
            c.addRow(new Object[]{1});
            return c;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The content-writing methods change nothing: insert gives null, and delete and update
            // report zero rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String where, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String where, String[] args) {
            return 0;
        }
    }

    /** A small JPEG file, as the gallery or the crop step leaves it. */
    static File photo(String path) {
        // Relative paths go under the app's files directory. Absolute ones, such as a crop
        // EXTRA_OUTPUT path, are used as given. FileOutputStream replaces an existing file, so
        // picked.jpg can be written again for each photo.
        File f = new File(path.startsWith("/") ? path : RuntimeEnvironment.getApplication().getFilesDir() + "/" + path);
        // An 8 by 8 ARGB bitmap compressed to JPEG at quality 90 is enough to be a readable image
        // file.
        Bitmap b = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        try (FileOutputStream o = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.JPEG, 90, o);
        } catch (IOException e) {
            // A write failure becomes an AssertionError, so the calling test fails instead of
            // going on without a photo.
            throw new AssertionError(e);
        }
        return f;
    }

    /** Adds an address through AddAddressActivity from the address list. */
    static void addAddress(AppDriver app, String name, String province, String detail) {
        // tvAdd on the list opens the form, and tvAdd on the form saves it, hence the second click
        // at the end. Every address uses the phone 13903000201.
        app.click("tvAdd").type("etName", name).type("etPhone", "13903000201").type("etDetailAddress", detail)
                .click("rlProvince");
        // The region is chosen through pick and confirmed with 确定. The 请选择地区 toast in
        // addAndEditAddress shows that saving without it is refused.
        pick(app, province);
        app.tap("确定").click("tvAdd");
        await(app, () -> app.top() instanceof MyAddressActivity && shows(app, name));
    }

    static AppDriver addresses(String phone) {
        // rl5, rlSetting and rlItem6 lead from a fresh login to the address list.
        AppDriver app = fresh(phone).click("rl5").click("rlSetting").click("rlItem6");
        assertTrue(app.top() instanceof MyAddressActivity);
        return app;
    }

    @Test
    public void manageAddresses() {
        AppDriver app = addresses("13903000201");
        addAddress(app, "王五", "广东省", "科技园路2号");
        addAddress(app, "赵六", "浙江省", "文三路9号");
        // The second address sits at row 1 with province, city and district joined by spaces
        // before the street.
        assertEquals("浙江省 杭州市 西湖区文三路9号", CartJobsTest.text(app, "tvAddress", 1));
        assertFalse(((CheckBox) app.find("rbCheck", 1)).isChecked());
        // Ticking row 1's checkbox makes 赵六 the default. The list is expected to move that address
        // to row 0, checked, and leave row 1 unchecked.
        app.find("rbCheck", 1).performClick();
        await(app, () -> "赵六".equals(app.text("tvName")) && ((CheckBox) app.find("rbCheck", 0)).isChecked());
        assertFalse(((CheckBox) app.find("rbCheck", 1)).isChecked());
        assertEquals("操作成功", AppDriver.toast());
        // Row 1 now holds 王五, which is removed only after 确认删除, leaving 赵六 as the single row.
        app.click("tvDelete", 1).tap("确认删除");
        await(app, () -> !shows(app, "王五"));
        assertEquals("赵六", app.text("tvName"));
    }

    @Test
    public void addAndEditAddress() {
        AppDriver app = addresses("13903000202");
        addAddress(app, "王五", "北京市", "长安街1号");
        // For 北京市 the shown address joins region and district with a dash, unlike the spaced 浙江省
        // form in manageAddresses.
        assertEquals("北京市-东城区长安街1号", app.text("tvAddress"));
        // tvUpdate opens the same form filled with the saved name. Saving it must rename the
        // entry, keep the address and leave one row, not add a second.
        app.click("tvUpdate");
        assertEquals("王五", app.text("etName"));
        app.type("etName", "王五一").click("tvAdd");
        await(app, () -> app.top() instanceof MyAddressActivity && shows(app, "王五一"));
        assertTrue(app.top() instanceof MyAddressActivity);
        assertEquals("北京市-东城区长安街1号", app.text("tvAddress"));
        assertEquals(1, ((RecyclerView) app.find("rcvAddress")).getAdapter().getItemCount());
        app.click("tvAdd").type("etName", "钱七").click("tvAdd");
        await(app, () -> "请选择地区".equals(AppDriver.toast()));
    }
}
