// Stand-in for the HuoUnion SDK (the channel's sign-in service, not served by any registry): it
// answers each call through the callback given to init; the float button and the lifecycle calls
// are logged.
package com.huosdk.huounion.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.util.Log;

import com.huosdk.huounion.sdk.domain.pojo.UserToken;
import com.huosdk.huounion.sdk.plugin.IHuoUnionSDKCallback;
import com.huosdk.huounion.sdk.user.HuoUnionUserInfo;

import java.util.Arrays;
import java.util.UUID;

public class HuoUnionHelper {

    public static final String TAG = "HuoUnionSDK";

    private static HuoUnionHelper instance;
    private static int memberCount;

    private Activity activity;
    public IHuoUnionSDKCallback callback;

    public static HuoUnionHelper getInstance() {
        if (instance == null) {
            instance = new HuoUnionHelper();
        }
        return instance;
    }

    public void init(Activity activity, IHuoUnionSDKCallback callback, boolean debug) {
        this.activity = activity;
        this.callback = callback;
        callback.onInitResult(1, "init success");
    }

    public void login() {
        Log.i(TAG, "login");
        UserToken token = new UserToken();
        token.cp_mem_id = String.valueOf(++memberCount);
        token.cp_user_token = UUID.randomUUID().toString();
        callback.onLoginSuccess(token);
    }

    /** There is no exit panel of the SDK's own here. */
    public void exitGame() {
        Log.i(TAG, "exitGame");
        callback.onExitGameResult(-1);
    }

    public void showDefaultExitUI() {
        Log.i(TAG, "showDefaultExitUI");
        new AlertDialog.Builder(activity)
                .setMessage("Exit the game?")
                .setPositiveButton("Exit", (dialog, which) -> callback.onExitGameResult(1))
                .setNegativeButton("Cancel", (dialog, which) -> callback.onExitGameResult(0))
                .show();
    }

    public void killGame(Activity activity) {
        Log.i(TAG, "killGame");
        activity.finish();
    }

    public void submitRoleEvent(HuoUnionUserInfo info) {
        callback.submitRoleEventResult(1, "submitted " + info);
    }

    public void showFloatButton() {
        Log.i(TAG, "showFloatButton");
    }

    public void hideFloatButton() {
        Log.i(TAG, "hideFloatButton");
    }

    public void onRestart() {
        Log.i(TAG, "onRestart");
    }

    public void onNewIntent(Intent intent) {
        Log.i(TAG, "onNewIntent " + intent);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i(TAG, "onActivityResult " + requestCode + " " + resultCode + " " + data);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Log.i(TAG, "onRequestPermissionsResult " + requestCode + " " + Arrays.toString(permissions)
                + " " + Arrays.toString(grantResults));
    }
}
