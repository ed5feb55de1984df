package com.melleria.shop.yz.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.melleria.shop.yz.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** I0-I16: the haibe wallet, mining and SHL trading, opened from the shop's My tab. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h1200dp")
public class HaibeJobsTest {
    static void step(AppDriver app, Runnable r, String name) {
        try {
            r.run();
            System.out.println("=== " + name + " toast=" + AppDriver.toast() + "\n" + app.dump());
        } catch (Throwable t) {
            System.out.println("=== " + name + " FAILED");
            t.printStackTrace(System.out);
        }
    }

    static void pwd(AppDriver app, String pwd) {
        for (char c : pwd.toCharArray()) {
            ((android.widget.EditText) app.find("et_trpwd")).append(String.valueOf(c));
        }
        app.settle();
    }

    /** Settles until the test holds: an HTTPS reply may come after settle() saw no request in flight. */
    static AppDriver until(AppDriver app, java.util.function.BooleanSupplier test) {
        for (int i = 0; !test.getAsBoolean(); i++) {
            if (i == 60) throw new AssertionError("timed out on " + app.top().getClass().getSimpleName() + ", toast " + AppDriver.toast());
            try {
                Thread.sleep(50);
            } catch (InterruptedException x) {
                throw new IllegalStateException(x);
            }
            app.settle();
        }
        return app;
    }

    static boolean shows(AppDriver app, String id) {
        try {
            app.find(id);
            return true;
        } catch (AssertionError e) {
            return false;
        }
    }

    static AppDriver await(AppDriver app, String id) {
        return until(app, () -> shows(app, id));
    }

    /** AppDriver.loggedIn, waiting for the login reply; then the haibe home through the My tab. */
    static AppDriver haibe(String phone) {
        AppDriver app = AppDriver.shop();
        app.click("rl5").click("rlUserHead").click("tvToPwdLogin").type("etPhoen", phone).type("etPwd", "123456").click("tvLogin");
        until(app, () -> app.top() instanceof com.melleria.shop.yz.ui.activity.MainActivity);
        return await(app.click("rl5"), "rlHaibe").click("rlHaibe");
    }

    static Object field(Object o, String n) throws Exception {
        java.lang.reflect.Field f = o.getClass().getDeclaredField(n);
        f.setAccessible(true);
        return f.get(o);
    }

    @Test
    public void explore() {
        AppDriver app = haibe("13800000001");
        step(app, () -> app.click("ll_exchange"), "I7 swap");
        step(app, () -> app.click("tv_buy", 0), "I8 buy");
        try {
            Object f = field(app.top(), "swapFragment");
            for (String n : new String[]{"verifiedReal", "toCheck", "isCheck", "userBean", "contentBean", "includeRlRoot"}) System.out.println("F " + n + "=" + field(f, n));
            System.out.println("vis=" + ((android.view.View) field(f, "includeRlRoot")).getVisibility());
        } catch (Exception e) { e.printStackTrace(System.out); }
        step(app, () -> await(app, "tv_dialog_buy").click("tv_dialog_buy"), "I8 dialog buy");
        step(app, () -> pwd(app, "123456"), "I8 pwd");
        step(app, () -> await(app, "tv_buy").click("tv_buy"), "I10 buy");
        step(app, () -> app.type("et_msg", "paid by alipay"), "I10 msg");
        step(app, () -> app.click("tv_payCheck"), "I10 payCheck");
        step(app, () -> pwd(app, "123456"), "I10 pwd");
    }
}
