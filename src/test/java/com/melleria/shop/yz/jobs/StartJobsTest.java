package com.melleria.shop.yz.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.melleria.shop.yz.AppDriver;
import com.melleria.shop.yz.ui.activity.MainActivity;
import com.melleria.shop.yz.util.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A1: the privacy consent at first start, and a later start going straight to the shop. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {
    @Test
    public void firstStartAsksConsentThenOpensShop() {
        AppDriver app = AppDriver.start();
        app.click("tvC");
        assertTrue(app.top() instanceof MainActivity);
        assertEquals("xxx", SPUtils.get(RuntimeEnvironment.getApplication(), "ysxy", ""));
    }

    @Test
    public void laterStartGoesStraightToShop() {
        SPUtils.put(RuntimeEnvironment.getApplication(), "ysxy", "xxx");
        AppDriver app = AppDriver.start().waitFor(600);
        assertTrue(app.top() instanceof MainActivity);
    }

    @Test
    public void loginWithPassword() {
        AppDriver app = AppDriver.loggedIn("13800000001");
        assertTrue(!"".equals(SPUtils.get(RuntimeEnvironment.getApplication(), "accessToken", "")));
    }
}
