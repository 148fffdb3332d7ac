/*
 * Runs the channel jobs end to end from a started AppActivity. Tests call the script-facing
 * methods of Util, or feed SDK answers straight into a MyHuoUnisonCallback. They then check the
 * result through log counts, scripts handed to the bridge stub, dialogs and whether the activity
 * is finishing. The HuoUnion stubs answer inside the same call, so most checks need no waiting;
 * only scripts bound for the script side are waited for with awaitScript or await.
 */
package com.dorsabex.quadraticelement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import com.brarera.njcs.MyHuoUnisonCallback;
import com.brarera.njcs.PromoterInstance;
import com.dorsabex.pay.BillParams;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** Jobs 2 to 7: login, exit, logout, lifecycle, pay and role report, from the started app. */
public class ChannelJobsTest extends AppTestBase {

    /**
     * This instance is separate from the one the app registered, so the answers fed through it can
     * reach the app only through state that the instances share.
     */
    private final MyHuoUnisonCallback sdk = new MyHuoUnisonCallback();

    private JSONObject login() throws Exception {
        Util.sdkAccountLogin("{}");
        String script = awaitScript("Platform.loginSuccess(");
        // The script has the form Platform.loginSuccess(json), so the prefix and the closing
        // parenthesis are cut off before the argument is parsed.
        return new JSONObject(script.substring("Platform.loginSuccess(".length(), script.length() - 1));
    }

    @Test
    public void loginGivesTheScriptTheSdkAccountAndToken() throws Exception {
        JSONObject user = login();
        // The stub's UserToken line must carry exactly the account and user_token that the script
        // received, and it must appear only once.
        assertEquals(1, logged("cp_mem_id=" + user.getString("account") + ", cp_user_token="
                + user.getString("user_token") + "}"));
    }

    @Test
    public void loginWaitsForASuccessfulInit() throws Exception {
        // A failed init reported after setup marks the SDK as not ready, so the following login
        // request is held and the start-of-login line stays at 0.
        sdk.onInitResult(0, "failed");
        Util.sdkAccountLogin("{}");
        assertEquals(0, logged("推进者app开始登录SDK"));
        // The held login then runs once a successful init arrives, without another sdkAccountLogin
        // call.
        sdk.onInitResult(1, "ok");
        awaitScript("Platform.loginSuccess(");
    }

    @Test
    public void sdkLoginFailureGivesLoginFail() throws Exception {
        sdk.onInitResult(0, "failed");
        Util.sdkAccountLogin("{}");
        // While the login is still held, an SDK login failure gives the script loginFail with the
        // channel name.
        sdk.onLoginFail(-1, "refused");
        awaitScript("Platform.loginFail({\"channel\":\"APP_PROMOTER\"})");
    }

    @Test
    public void exitWithoutLoginReachesTheSdkOnceAndEndsTheGame() {
        // Before any login, an exit goes straight to the SDK exactly once and the activity
        // finishes without showing a dialog.
        Util.exitGame();
        assertEquals(1, logged("exitGame"));
        assertTrue(activity.isFinishing());
        // Util.exitGame made the stub answer -1, which killed the game once. The fed -2 kills it
        // again, which shows that both codes end a game when no login has happened.
        sdk.onExitGameResult(-2);
        assertEquals(2, logged("killGame"));
    }

    @Test
    public void oneBackPressReachesTheSdkOnce() {
        // Both the down event and the up event of one press are dispatched, as a real key press
        // would deliver them.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(1, logged("exitGame"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void exitAfterLoginShowsTheDialogWhoseButtonsCancelOrEnd() throws Exception {
        login();
        // After a login, codes -1 and -2 no longer end the game directly. Each one shows a dialog,
        // and Cancel, the negative button, leaves the activity running.
        for (int code : new int[] {-1, -2}) {
            sdk.onExitGameResult(code);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertNotNull(dialog);
            assertFalse(activity.isFinishing());
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            // Idling the looper lets anything the click posted run before finishing is checked.
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(activity.isFinishing());
        }
        // Neither Cancel started a new login, so the start-of-login line still counts only the one
        // from login().
        assertEquals(1, logged("推进者app开始登录SDK"));
        // Util.exitGame makes the stub answer -1 again, so a new dialog appears, and its positive
        // button ends the game.
        Util.exitGame();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cancelledExitAsksForLoginAgainOnlyWithoutASuccessfulLogin() throws Exception {
        login();
        // With a successful login on record, code 0 starts no new login.
        sdk.onExitGameResult(0);
        assertEquals(1, logged("推进者app开始登录SDK"));
        // Clearing isLoginSuccess by reflection imitates a session that never logged in, without
        // touching anything else in PromoterInstance.
        Field success = PromoterInstance.class.getDeclaredField("isLoginSuccess");
        success.setAccessible(true);
        success.set(PromoterInstance.getInstance(), false);
        sdk.onExitGameResult(0);
        // Now code 0 starts a login, which completes through the stub and sends a second
        // loginSuccess script.
        assertEquals(2, logged("推进者app开始登录SDK"));
        await("Platform.loginSuccess(", 2);
    }

    @Test
    public void logoutGivesTheRegisteredCallbackCodeZero() {
        List<Integer> codes = new ArrayList<>();
        // The callback only records the codes it gets, so both calls can be checked together
        // afterwards.
        ChannelAction.setExitLoginCallback((code, json) -> codes.add(code));
        sdk.onLogoutFinished(0);
        long start = System.currentTimeMillis();
        // Only the call with 1 is timed, and it blocks for at least 2000 ms before it returns.
        sdk.onLogoutFinished(1);
        assertTrue(System.currentTimeMillis() - start >= 2000);
        // Whatever code the SDK reports, the registered callback receives 0 both times, already by
        // the time each call returns.
        assertEquals(List.of(0, 0), codes);
    }

    @Test
    public void lifecycleReachesTheSdk() {
        // setup resumed the activity once, so the float button has been shown exactly once.
        assertEquals(1, logged("showFloatButton"));
        // Stopping hides the button. Pause on its own forwards nothing, because AppActivity does
        // not override onPause.
        controller.pause().stop();
        assertEquals(1, logged("hideFloatButton"));
        controller.restart();
        assertEquals(1, logged("onRestart"));
        controller.newIntent(new Intent("again"));
        // Intent.toString begins with Intent { act=again, which shows the SDK got the same intent.
        assertEquals(1, logged("onNewIntent Intent { act=again"));
        // Called directly on the activity, not through the controller. The null data intent prints
        // as null.
        activity.onActivityResult(7, 1, null);
        assertEquals(1, logged("onActivityResult 7 1 null"));
        activity.onRequestPermissionsResult(8, new String[] {"p"}, new int[] {0});
        // Arrays.toString prints the two arrays as [p] and [0].
        assertEquals(1, logged("onRequestPermissionsResult 8 [p] [0]"));
    }

    @Test
    public void payHandsTheSdkTheOrderAndLogsTheUnpaidAnswer() {
        Util.pay("{\"orderId\":\"O1\",\"userId\":\"U1\",\"price\":600,\"itemId\":\"gems60\","
                + "\"productName\":\"Gems\",\"productDesc\":\"60 gems\"}");
        // The test expects Util to add isStandard 2, currency CNY and productCnt 1, and to copy
        // orderId into ext.
        assertEquals(1, logged("pay Order{isStandard=2, currency=CNY, cpOrderId=O1, productPrice=600, "
                + "productId=gems60, productCnt=1, productName=Gems, productDesc=60 gems, ext=O1}"));
        // The pay stub always fails, and the app logs the code and message it gets back.
        assertEquals(1, logged("onPayResult code is -1 msg is unpaid"));
        Util.pay("not json");
        // Input that is not JSON never reaches the SDK, so the pay line count stays at 1.
        assertEquals(1, logged("pay Order{"));
    }

    @Test
    public void payCallbackGivesTheScriptTheOrderAndResult() throws Exception {
        BillParams bill = new BillParams();
        bill.orderId = "O1";
        bill.price = 600;
        bill.itemId = "gems60";
        // Only three fields are set. The resultCode passed beside the bill has to come back inside
        // the same JSON object as the bill's fields.
        Util.payCallback(-2, bill);
        String script = awaitScript("Platform.payCallback(");
        JSONObject json = new JSONObject(script.substring("Platform.payCallback(".length(), script.length() - 1));
        assertEquals("O1", json.getString("orderId"));
        assertEquals(600, json.getInt("price"));
        assertEquals("gems60", json.getString("itemId"));
        assertEquals(-2, json.getInt("resultCode"));
    }

    private static String role(int type) {
        // userInfo is a JSON string nested inside the outer JSON, hence the doubled escaping.
        // createTime is given in milliseconds.
        return "{\"type\":" + type + ",\"userInfo\":\"{\\\"playerId\\\":\\\"r9\\\",\\\"playerName\\\":\\\"Ann\\\","
                + "\\\"serverId\\\":\\\"s1\\\",\\\"serverName\\\":\\\"One\\\",\\\"playerLevel\\\":12,"
                + "\\\"vipLevel\\\":3,\\\"createTime\\\":1500000000123}\"}";
    }

    @Test
    public void roleReportSendsTheMappedEventAndRole() {
        // Pairs of script type and expected SDK event: type 3 gives event 2, type 4 gives event 1
        // and type 5 gives event 3.
        int[][] types = {{3, 2}, {4, 1}, {5, 3}};
        for (int[] type : types) {
            Util.sdkUpdatePlayerInfo(role(type[0]));
            // createTime 1500000000123 ms arrives as create_time 1500000000, so the milliseconds
            // are divided by 1000 and the 123 is dropped.
            assertEquals(1, logged("msg=submitted HuoUnionUserInfo{event=" + type[1] + ", serverId=s1, "
                    + "serverName=One, roleId=r9, roleName=Ann, roleLevel=12, create_time=1500000000, roleVip=3}"));
        }
        // Type 1 has no mapping, yet the report is still submitted with an empty event.
        Util.sdkUpdatePlayerInfo(role(1));
        assertEquals(1, logged("HuoUnionUserInfo{event=, "));
        // A report without userInfo is not submitted, so the count stays at four: the three mapped
        // reports plus the type 1 one.
        Util.sdkUpdatePlayerInfo("{\"type\":3}");
        assertEquals(4, logged("submitted"));
    }
}
