/*
 * Robolectric base for the app tests. Before each test it clears three static fields of
 * PromoterInstance by reflection and then brings AppActivity fully up. Tests check results only
 * through ShadowLog entries: logged counts matching lines, and await polls the main looper until
 * work that finishes later has been logged.
 */
package com.dorsabex.quadraticelement;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.brarera.njcs.PromoterInstance;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** Starts the launcher activity as a fresh process would, and reads what reached the log. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /**
     * Kept so that tests can drive later lifecycle steps such as pause, stop, restart and
     * newIntent.
     */
    protected ActivityController<AppActivity> controller;
    protected AppActivity activity;

    @Before
    public void start() throws Exception {
        // Static fields can outlive one test inside Robolectric's reused sandbox, so the singleton
        // and its two callbacks are set to null. If any of these fields is renamed in
        // PromoterInstance, every test fails with NoSuchFieldException.
        for (String name : new String[] {"instance", "loginCallback", "exitLoginCallback"}) {
            Field field = PromoterInstance.class.getDeclaredField(name);
            field.setAccessible(true);
            // The target is null because the fields are static.
            field.set(null, null);
        }
        // setup() runs create, start, postCreate, resume and visible, so onCreate and onResume
        // have already reached ChannelAction before any test body runs.
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        activity = controller.get();
    }

    /** How many log lines contain the text. */
    protected static int logged(String text) {
        // Counts entries of every tag and level whose message contains the text anywhere, so a
        // short text can also match lines it was not meant for.
        return (int) ShadowLog.getLogs().stream().filter(item -> item.msg.contains(text)).count();
    }

    /** Waits, running the main looper, until count log lines contain the text. */
    protected static void await(String text, int count) throws InterruptedException {
        // Runs at most 300 rounds, each idling the main looper and then sleeping 10 ms, which is
        // about 3 seconds in all. It stops early once count lines match, and the sleep gives any
        // other thread time to log.
        for (int i = 0; i < 300 && logged(text) < count; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // The check is exact, so more matches than count also fail, and the text doubles as the
        // failure message.
        assertEquals(text, count, logged(text));
    }

    /** Waits for a script that starts with the prefix to reach the script side, and returns it. */
    protected static String awaitScript(String prefix) throws InterruptedException {
        await(prefix, 1);
        // Only messages under the bridge stub's tag count here, and they are matched by prefix. If
        // the line that await found was logged under another tag, get() throws
        // NoSuchElementException.
        return ShadowLog.getLogsForTag("Cocos2dxJavascriptJavaBridge").stream()
                .filter(item -> item.msg.startsWith(prefix)).findFirst().get().msg;
    }
}
