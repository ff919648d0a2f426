package com.belvodex.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.belvodex.TestSupport;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class HttpRequestTest {

    @Before
    public void setUp() {
        TestSupport.startServer();
    }

    @Test
    public void loginRoutesByStatus() {
        final AtomicReference<JSONObject> ok = new AtomicReference<>();
        final AtomicReference<String> failed = new AtomicReference<>();
        new HttpRequest().login("13800138001", "123456", 1, new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject response) {
                ok.set(response);
            }
        });
        TestSupport.await(() -> ok.get() != null);
        assertEquals("1", ok.get().optJSONObject("result").optString("user_id"));

        new HttpRequest().login("13800138001", "wrong", 2, new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject response) {
                ok.set(null);
            }

            @Override
            public void handleFail(JSONObject response) {
                super.handleFail(response);
                failed.set(response.optString("msg"));
            }
        });
        TestSupport.await(() -> failed.get() != null);
        assertEquals(failed.get(), ShadowToast.getTextOfLatestToast());
    }
}
