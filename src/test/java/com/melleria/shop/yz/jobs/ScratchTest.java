package com.melleria.shop.yz.jobs;

import static com.melleria.shop.yz.jobs.CartJobsTest.*;

import com.melleria.shop.yz.AppDriver;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class ScratchTest {
    @Test
    public void explore() {
        AppDriver app = open(AppDriver.shop(), "每日坚果礼盒");
        app.click("rlItem3");
        await(app, () -> shows(app, "运费说明"));
        System.out.println(app.dump());
        android.support.v7.widget.RecyclerView rv = (android.support.v7.widget.RecyclerView) app.find("rcvFare");
        for (android.view.View v = rv; v != null; v = v.getParent() instanceof android.view.View ? (android.view.View) v.getParent() : null)
            System.out.println("H " + v.getClass().getSimpleName() + " " + v.getWidth() + "x" + v.getHeight() + " lr " + v.isLayoutRequested() + " n " + (v == rv ? rv.getAdapter().getItemCount() + " lm " + rv.getLayoutManager() : ""));
        app.click("ivClose");
        System.out.println("TOP " + app.top());
        app.click("rlItem2");
        await(app, () -> shows(app, "商城通用购物卡"));
        System.out.println(app.dump());
        app.tap("食品专享购物卡");
        System.out.println("TOP " + app.top());
        AppDriver b = OrderJobsTest.shippedOrder();
        System.out.println(b.dump());
        b.click("rlExpress");
        System.out.println("TOAST " + AppDriver.toast() + b.dump());
    }
}
