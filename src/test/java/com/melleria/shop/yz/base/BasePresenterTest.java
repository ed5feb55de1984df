package com.melleria.shop.yz.base;

import static org.junit.Assert.assertEquals;

import com.melleria.shop.yz.AppDriver;
import com.melleria.shop.yz.entity.UserBean;
import com.melleria.shop.yz.presenter.UserInfoPresenter;
import com.melleria.shop.yz.presenter.impl.UserInfoPresenterImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** The envelope rules every presenter rests on: the stored login, -100 logging out, a broken body. */
@RunWith(RobolectricTestRunner.class)
public class BasePresenterTest {
    /**
     * Each callback appends "ok:" plus the phone or "failed:" plus the message, so one string
     * shows which path ran and what it carried.
     */
    private final StringBuilder seen = new StringBuilder();
    private final UserInfoPresenterImpl presenter = new UserInfoPresenterImpl(new UserInfoPresenter.View() {
        @Override
        public void onFindByUserIdSuccess(UserBean userBean) {
            seen.append("ok:").append(userBean.getPhone());
        }

        @Override
        public void onFindByUserIdFailed(String msg) {
            seen.append("failed:").append(msg);
        }
    });

    @Test
    public void storedLoginIsSentAndAStaleTokenLogsOut() {
        AppDriver app = AppDriver.shop();
        // An empty token still reads back with the "bearer " prefix, and that bare prefix is what
        // the logout restores.
        presenter.setToken("");
        assertEquals("bearer ", presenter.getToken());
        presenter.setUserId(1);
        presenter.setToken("stale");
        assertEquals("bearer stale", presenter.getToken());
        presenter.findByUserId();
        app.settle();
        assertEquals(-1, (int) presenter.getUserId());
        assertEquals("bearer ", presenter.getToken());
        assertEquals(true, seen.toString().startsWith("failed:"));
    }

    @Test
    public void aBodyThatIsNoEnvelopeIsADataError() throws Exception {
        // A 200 reply with an HTML body is passed in with a null call and must still end as the
        // "数据错误" failure.
        Response response = new Response.Builder().protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .request(new Request.Builder().url("http://shop-api.example/api/app/user/1").build())
                .body(ResponseBody.create(MediaType.parse("text/html"), "<html>")).build();
        ((BasePresenter<?>) presenter).callback.onResponse(null, response);
        // The failure reaches the view through the main looper.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("failed:数据错误", seen.toString());
    }
}
