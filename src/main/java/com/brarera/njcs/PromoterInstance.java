/*
 * Wraps the HuoUnion SDK for the game through one lazily created singleton whose static helper,
 * activity and callbacks are shared with the static lifecycle forwarders. initSdk must run first,
 * because every static forwarder calls sdkHelper, which stays null until then. Login is gated: the
 * SDK login starts only once init has succeeded and the game has given a login callback. Whichever
 * of login() and onInitResult arrives second therefore triggers it. SDK results come back through
 * MyHuoUnisonCallback, are turned into JSON for the stored game callbacks, and isLoginSuccess then
 * steers the exit flow.
 */
package com.brarera.njcs;

import android.app.Activity;
import android.content.Intent;
import android.widget.FrameLayout;

import com.dorsabex.config.DorsabexConstant;
import com.dorsabex.pay.BillParams;
import com.dorsabex.pay.PayCallBack;
import com.dorsabex.util.DorsabexCallBack;
import com.dorsabex.util.XLog;
import com.huosdk.huounion.sdk.HuoUnionHelper;
import com.huosdk.huounion.sdk.domain.pojo.UserToken;
import com.huosdk.huounion.sdk.pay.HuoUnionPay;
import com.huosdk.huounion.sdk.pay.Order;
import com.huosdk.huounion.sdk.user.HuoUnionUserInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class PromoterInstance {

    /**
     * Sent to the game in the login-failure payload and returned by getChannel.
     */
    private static String channel = "APP_PROMOTER";
    private static Activity mActivity;
    private static PromoterInstance instance;
    private static HuoUnionHelper sdkHelper;

    /**
     * Set by login(). onLoginSuccess and onLoginFail call it directly, so login() must have run
     * before the SDK reports a login result.
     */
    private static DorsabexCallBack loginCallback;
    /**
     * Must be set through setExitLoginCallback before the SDK reports a logout, since
     * onLogoutFinished calls it directly.
     */
    private static DorsabexCallBack exitLoginCallback;
    private boolean isSdkInit;
    private boolean isLoginSuccess;

    public PromoterInstance() {
        this.isSdkInit = false;
        this.isLoginSuccess = false;
    }

    /**
     * Both conditions are needed. The callers are login(), onInitResult and a cancelled exit
     * before login, and it fires only when neither precondition is missing.
     */
    private void checkLogin() {
        XLog.e("checkLogin："+isSdkInit);
        if (this.isSdkInit && PromoterInstance.loginCallback != null) {
            XLog.e("推进者app开始登录SDK");
            PromoterInstance.sdkHelper.login();
        }
    }

    /**
     * Game code and SDK callbacks both reach the same object through this, so the instance flags
     * they share stay consistent.
     */
    public static PromoterInstance getInstance() {
        if (PromoterInstance.instance == null) {
            PromoterInstance.instance = new PromoterInstance();
        }
        return PromoterInstance.instance;
    }

    public static void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        PromoterInstance.sdkHelper.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Always returns false. The actual quit decision arrives later and asynchronously through
     * onExitGameResult.
     */
    public static boolean onBackPressed() {
        sdkHelper.exitGame();
        return false;
    }

    public static void onNewIntent(final Intent intent) {
        PromoterInstance.sdkHelper.onNewIntent(intent);
    }

    public static void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        PromoterInstance.sdkHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }

    public static void onRestart() {
        PromoterInstance.sdkHelper.onRestart();
    }

    public static void onResume() {
        PromoterInstance.sdkHelper.showFloatButton();
    }

    public static void onStop() {
        PromoterInstance.sdkHelper.hideFloatButton();
    }

    /**
     * Expects JSON with an int "type" and a "userInfo" field that is itself a JSON string. Types
     * 3, 4 and 5 map to events "2", "1" and "3", so for example type 4 submits event "1". Any
     * other type submits an empty event. A missing or mistyped key throws JSONException, which is
     * only printed, and then nothing is submitted.
     */
    public static void updatePlayerInfo(final String info) {
        try {
            final JSONObject jInfo = new JSONObject(info);
            XLog.e("上报角色信息=" + jInfo);
            final int type = jInfo.getInt("type");
            final JSONObject jUser = new JSONObject(jInfo.getString("userInfo"));
            XLog.e("上报创角信息:type=" + jUser.getString("playerId"));
            String event = "";
            switch (type) {
                case 3: {
                    event = "2";
                    break;
                }
                case 4: {
                    event = "1";
                    break;
                }
                case 5: {
                    event = "3";
                    break;
                }
            }
            final HuoUnionUserInfo huoUnionUserInfo = new HuoUnionUserInfo();
            huoUnionUserInfo.setEvent(event);
            huoUnionUserInfo.setServerId(jUser.getString("serverId"));
            huoUnionUserInfo.setServerName(jUser.getString("serverName"));
            huoUnionUserInfo.setRoleId(jUser.getString("playerId"));
            huoUnionUserInfo.setRoleName(jUser.getString("playerName"));
            huoUnionUserInfo.setRoleLevel(jUser.getInt("playerLevel"));
            // Integer division by 1000 drops the last three digits, so 1712345678901 becomes
            // 1712345678.
            huoUnionUserInfo.setCreate_time(jUser.getLong("createTime") / 1000L);
            huoUnionUserInfo.setRoleVip(jUser.getInt("vipLevel"));
            PromoterInstance.sdkHelper.submitRoleEvent(huoUnionUserInfo);
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public String getChannel() {
        return channel;
    }

    /**
     * The SDK reports its init outcome asynchronously through MyHuoUnisonCallback.onInitResult,
     * which sets isSdkInit.
     */
    public void initSdk(final Activity activity, final FrameLayout container) {
        PromoterInstance.mActivity = activity;
        XLog.e("推进者app初始化");
        PromoterInstance.sdkHelper = HuoUnionHelper.getInstance();
        final MyHuoUnisonCallback huoUnionSdkCallback = new MyHuoUnisonCallback();
        PromoterInstance.sdkHelper.init(activity, huoUnionSdkCallback, false);
    }

    /**
     * If the SDK is not initialised yet, the callback is only stored, and onInitResult will start
     * the login later.
     */
    public void login(final DorsabexCallBack callback) {
        XLog.e("游戏开始登录");
        PromoterInstance.loginCallback = callback;
        checkLogin();
    }

    /**
     * Code 1 confirms the exit and kills the game. Code 0 means the player cancelled. Codes -1 and
     * -2 show the default exit dialog only after a successful login, and otherwise kill the game
     * immediately. Other codes do nothing.
     */
    public void onExitGameResult(final int code) {
        XLog.e("onExistResult is "+code);
        switch (code) {
            case 1: {
                PromoterInstance.sdkHelper.killGame(PromoterInstance.mActivity);
                break;
            }
            case 0: {
                XLog.e("取消退出：");
                if (!this.isLoginSuccess) {
                    // Cancelling the exit before logging in restarts the login, so the player is
                    // brought back to the login flow.
                    checkLogin();
                    break;
                }
                break;
            }
            case -1: {
                XLog.e("调用退出面板：");
                if (this.isLoginSuccess) {
                    PromoterInstance.sdkHelper.showDefaultExitUI();
                    break;
                }
                PromoterInstance.sdkHelper.killGame(PromoterInstance.mActivity);
                break;
            }
            case -2: {
                XLog.e("调用退出面板：");
                if (this.isLoginSuccess) {
                    PromoterInstance.sdkHelper.showDefaultExitUI();
                    break;
                }
                PromoterInstance.sdkHelper.killGame(PromoterInstance.mActivity);
                break;
            }
        }
    }

    /**
     * Runs on every init report. A failed init clears the flag and blocks login until a later
     * successful report.
     */
    public void onInitResult(final boolean flag) {
        this.isSdkInit = flag;
        this.checkLogin();
    }

    /**
     * Reports CODE_LOGIN_PLATFORM with a payload holding only the channel, for example
     * {"channel":"APP_PROMOTER"}. The SDK code and message are only logged.
     */
    public void onLoginFail(final int code, final String msg) {
        XLog.e("推进者app登录失败：" + code + "; " + msg);
        try {
            final JSONObject jInfo = new JSONObject();
            jInfo.put("channel", channel);
            PromoterInstance.loginCallback.onResult(DorsabexConstant.CODE_LOGIN_PLATFORM, jInfo.toString());
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes the SDK's cp_mem_id and cp_user_token to the game as "account" and "user_token". The
     * flag is set only after the callback and float button succeed. On a JSON error, it is instead
     * reported as a failure with code 1.
     */
    public void onLoginSuccess(final UserToken userToken) {
        XLog.e("推进者app登录成功：" + userToken.toString());
        try {
            final JSONObject jInfo = new JSONObject();
            jInfo.put("account", userToken.cp_mem_id);
            jInfo.put("user_token", userToken.cp_user_token);
            PromoterInstance.loginCallback.onResult(DorsabexConstant.CODE_SUCCESS, jInfo.toString());
            PromoterInstance.sdkHelper.showFloatButton();
            this.isLoginSuccess = true;
        }
        catch (JSONException e) {
            this.isLoginSuccess = false;
            e.printStackTrace();
            this.onLoginFail(1, "");
        }
    }

    /**
     * For code 1, it blocks the calling thread for 2 seconds before reporting. Every code, 1 or
     * not, ends with CODE_SUCCESS and null data.
     */
    public void onLogoutFinished(final int code) {
        XLog.e("推进者app退出登录：" + code);
        if (code == 1) {
            try {
                Thread.sleep(2000L);
            }
            catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        PromoterInstance.exitLoginCallback.onResult(DorsabexConstant.CODE_SUCCESS, null);
    }

    /**
     * Opens the SDK exit flow, whose outcome comes back through onExitGameResult.
     */
    public void onQuit() {
        XLog.e("游戏中退出登录");
        PromoterInstance.sdkHelper.exitGame();
    }

    /**
     * Builds a single-item CNY order from the bill parameters. The game's order id is sent both as
     * the CP order id and as the ext field. The payment result arrives only through
     * MyHuoUnisonCallback's pay methods.
     */
    public void pay(BillParams params, PayCallBack back) {
        XLog.e("推进者app支付开始:"+params.orderId+":"+params.price+":"+params.itemId+":"+params.productName+":"+params.productDesc);
        Order order = new Order();
        order.setIsStandard(2);
        order.setCurrency("CNY"); //  货币种类-固定为人民币
        order.setCpOrderId(params.orderId);// CP订单号
        order.setProductPrice(params.price);// 价格
        order.setProductId(params.itemId); // 商品ID
        order.setProductCnt(1); // 购买数量
        order.setProductName(params.productName); // 商品名称
        order.setProductDesc(params.productDesc);// 详情
        order.setExt(params.orderId);
        HuoUnionPay.getInstance().pay(order);
    }

    public void setExitLoginCallback(final DorsabexCallBack callback) {
        PromoterInstance.exitLoginCallback = callback;
    }

    /**
     * Only logs the outcome of a role report sent by updatePlayerInfo.
     */
    public void submitRoleEventResult(final int code, final String msg) {
        XLog.e("submitRoleEventResult code=" + code + "  msg=" + msg);
    }



}
