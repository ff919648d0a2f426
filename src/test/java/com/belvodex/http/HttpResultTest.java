/*
 * Unit checks of the HTTP result callbacks and of one JSON helper. HttpResultImpl.onSuccess is fed
 * raw JSON, and the test records which handler runs and what toast shows. HttpResultArrayImpl is
 * checked for how it parses a keyed array into an adapter. ReadJsonFile.handleCitiesResponse is
 * checked with two arrays.
 */
package com.belvodex.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.belvodex.TestSupport;
import com.belvodex.activity.me.adapter.MessageDataAdapter;
import com.belvodex.utils.ReadJsonFile;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HttpResultTest {

    /** Status 1 reaches handleSuccess, another status handleFail (its msg toasted), none of them neither. */
    @Test
    public void routesByStatus() throws Exception {
        final List<String> seen = new ArrayList<>();
        HttpResultImpl result = new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject response) {
                seen.add("ok " + response.optString("msg"));
            }

            @Override
            public void handleFail(JSONObject response) {
                // Calling super keeps the toast of the message that the test asserts on.
                super.handleFail(response);
                seen.add("fail " + response.optString("msg"));
            }
        };
        result.onSuccess(1, new JSONObject("{\"status\":1,\"msg\":\"a\"}"));
        result.onSuccess(1, new JSONObject("{\"status\":2,\"msg\":\"余额不足\"}"));
        // The toast is read after letting the main looper run for a while.
        TestSupport.settle(50);
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        // A failing status with no msg still reaches handleFail, as shown by "fail " in the list
        // below, but it leaves no toast after the reset.
        result.onSuccess(1, new JSONObject("{\"status\":3}"));
        TestSupport.settle(50);
        assertNull(ShadowToast.getTextOfLatestToast());
        result.onSuccess(1, new JSONObject("{\"msg\":\"b\"}"));
        // Traced: status 1 gives "ok a", status 2 gives "fail 余额不足", status 3 gives "fail " with
        // an empty msg, and the object without a status adds nothing.
        assertEquals("[ok a, fail 余额不足, fail ]", seen.toString());
    }

    /** The array under the key is parsed into entities and added to the adapter; a response without the key adds none. */
    @Test
    public void arrayResultFillsTheAdapter() throws Exception {
        MessageDataAdapter adapter = new MessageDataAdapter();
        // The second item has no add_time and still parses.
        new HttpResultArrayImpl(adapter, "list", com.belvodex.entity.MessageData.class).onSuccess(1, new JSONObject(
                "{\"status\":1,\"list\":[{\"title\":\"公告一\",\"add_time\":\"1700000000\"},{\"title\":\"公告二\"}]}"));
        assertEquals(2, adapter.getCount());
        assertEquals("公告二", adapter.getItem(1).getTitle());
        // Without a key the array is read from result. Its item is appended at index 2, after the
        // first two, so the adapter is not cleared.
        new HttpResultArrayImpl(adapter, com.belvodex.entity.MessageData.class).onSuccess(1, new JSONObject(
                "{\"status\":1,\"result\":[{\"title\":\"公告三\"}]}"));
        assertEquals("公告三", adapter.getItem(2).getTitle());
        // A response without the list key leaves the count at 3.
        new HttpResultArrayImpl(adapter, "list", com.belvodex.entity.MessageData.class).onSuccess(1, new JSONObject(
                "{\"status\":1,\"msg\":\"暂无数据\"}"));
        assertEquals(3, adapter.getCount());
    }

    /** A JSON array of plain objects passes the check; an array holding a non-object does not. */
    @Test
    public void objectArrayCheck() {
        // Two city objects pass; swapping the second one for a bare string fails the whole array.
        assertTrue(ReadJsonFile.handleCitiesResponse("[{\"name\":\"北京市\"},{\"name\":\"天津市\"}]"));
        assertFalse(ReadJsonFile.handleCitiesResponse("[{\"name\":\"北京市\"},\"天津市\"]"));
    }
}
