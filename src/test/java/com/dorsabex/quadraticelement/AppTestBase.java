package com.dorsabex.quadraticelement;

import static org.junit.Assert.fail;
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

    protected ActivityController<AppActivity> controller;
    protected AppActivity activity;

    @Before
    public void start() throws Exception {
        for (String name : new String[] {"instance", "loginCallback", "exitLoginCallback"}) {
            Field field = PromoterInstance.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        activity = controller.get();
    }

    /** How many log lines contain the text. */
    protected static int logged(String text) {
        return (int) ShadowLog.getLogs().stream().filter(item -> item.msg.contains(text)).count();
    }

    /** Waits for a script that starts with the prefix to reach the script side, and returns it. */
    protected static String awaitScript(String prefix) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Cocos2dxJavascriptJavaBridge")) {
                if (item.msg.startsWith(prefix)) {
                    return item.msg;
                }
            }
            Thread.sleep(10);
        }
        fail("no script " + prefix);
        return null;
    }
}
