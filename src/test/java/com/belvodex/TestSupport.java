package com.belvodex;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.belvodex.utils.mutils.SPUtils;

import java.util.concurrent.Callable;

import server.StubServer;

/** Shared by the tests: the stand-in server, waiting for its answers, a logged-in seed user. */
public final class TestSupport {

    private TestSupport() {
    }

    /** Starts the stand-in server (once per sandbox) and points the JVM proxy at it. */
    public static void startServer() {
        StubServer.start();
    }

    /** Idles the main looper until the condition holds (requests answer on xUtils' threads). */
    public static void await(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 15000;
        try {
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                if (Boolean.TRUE.equals(condition.call())) {
                    return;
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        fail("condition not met in time");
    }

    /** Idles the main looper for a while, for answers that change nothing a test can poll. */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Writes the session keys the login screen writes, for a seed user (13800138001 is user 1). */
    public static void loginAs(String userId, String phone) {
        SPUtils.share().put("isLogin", true);
        SPUtils.share().put("user_id", userId);
        SPUtils.share().put("phone", phone);
        SPUtils.share().put("nickname", "");
        SPUtils.share().put("head_pic", "");
    }
}
