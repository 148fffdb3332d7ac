/*
 * Acts as the static bridge that the Cocos2d-x script layer calls into. It reads package info and
 * manifest metadata, starts login and payment through ChannelAction, and reports results back by
 * evaluating Platform.* script calls. SDK work is posted to the UI thread, and results are posted
 * to the GL thread before evalString runs. The static context Activity must be assigned before any
 * method that reads it. Hooks routed to ChannelModel instead of ChannelAction reach the base
 * class's empty defaults.
 */
package com.dorsabex.quadraticelement;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;

import com.dorsabex.ChannelModel;
import com.dorsabex.config.DorsabexConstant;
import com.dorsabex.pay.BillParams;
import com.dorsabex.pay.PayCallBack;
import com.dorsabex.util.DorsabexCallBack;
import com.dorsabex.util.Tools;
import com.dorsabex.util.XLog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;

public class Util {

    public static String TAG = "Util";
    /**
     * Used for package queries, thread posting and broadcasts. loginCallback and payCallback cast
     * it to Cocos2dxActivity, so it must be that type for them.
     */
    public static Activity context;

    public static void print_log(final String log) {
        XLog.e("[Javascript-Test-Print]=> " + log);
    }


    /**
     * Posts to the UI thread. When onQuit returns false, the Activity is finished and the process
     * exits. Since ChannelAction.onQuit returns true, this only starts the SDK's quit flow.
     */
    public static void exitGame() {
        XLog.e("安卓点击返回键");
        try {
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!Util.onQuit()) {
                        context.finish();
                        System.exit(0);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void getRegInfo() {
        String versionCode = "versionCode:" + com.dorsabex.util.PackageUtil.getVersionCode(context);
        String versionName = "versionName:" + com.dorsabex.util.PackageUtil.getVersionName(context);
    }

    // 获取我们的游戏名称
    public static String getGameName() {
        PackageManager packageManager = null;
        ApplicationInfo applicationInfo = null;
        try {
            packageManager = context.getPackageManager();
            applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            applicationInfo = null;
        }
        return (String) packageManager.getApplicationLabel(applicationInfo);
    }


    // 获取QQ AppID(去掉前两个字符)
    public static String getQqAppId() {
        String qqid = com.dorsabex.util.PackageUtil.getAppMetadata(context, "qqAppId");
        // The metadata value must have at least two characters, or substring throws
        // StringIndexOutOfBoundsException.
        qqid = qqid.substring(2);
        return qqid;
    }

    public static String getVersionName() {
        return com.dorsabex.util.PackageUtil.getVersionName(context);
    }

    public static String getQqSecret() {
        return com.dorsabex.util.PackageUtil.getAppMetadata(context, "qqAppSecret");
    }

    // 获取微信APPID
    public static String getWxAppId() {
        return com.dorsabex.util.PackageUtil.getAppMetadata(context, "wxAppId");
    }


    public static int getQQCanShow() {

        return com.dorsabex.util.PackageUtil.isApkInstalled(context, "com.tencent.mobileqq");
    }

    public static int getWXCanShow() {
        return com.dorsabex.util.PackageUtil.isApkInstalled(context, "com.tencent.mm");

    }

    // js调用到登录回调函数
    public static void loginCallback(final int resultCode, final String strJson) {
        // This can be reached from the login Timer thread, so script evaluation is posted to the
        // GL thread.
        XLog.e("2登录回调:" + resultCode);
        ((Cocos2dxActivity) context).runOnGLThread(new Runnable() {


            @Override
            public void run() {
                XLog.e("3登录回调:" + resultCode);
                // Only CODE_SUCCESS (0) reaches loginSuccess; every other code, CODE_CANCEL (2)
                // included, goes to loginFail. strJson is spliced in raw, so it must be a valid
                // script expression. For example, {"uid":1} yields
                // Platform.loginSuccess({"uid":1}).
                if (resultCode == DorsabexConstant.CODE_SUCCESS) {
                    Cocos2dxJavascriptJavaBridge.evalString("Platform.loginSuccess(" + strJson + ")");
                } else {
                    Cocos2dxJavascriptJavaBridge.evalString("Platform.loginFail(" + strJson + ")");
                }
            }
        });
    }

    // 业务逻辑处理
    static Handler handler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            int what = msg.what;
            switch (what) {

            }
        }
    };

    // 获取版本号
    public static int getVersionCode() {
        return com.dorsabex.util.PackageUtil.getVersionCode(context);
    }

    public static Object getPKGName() {
        return context.getPackageName();
    }


    // 登录
    public static void sdkAccountLogin(String strJson) {
        final String user = strJson;
        // The SDK login is started on the UI thread. The string passed in is handed to
        // ChannelAction.login as its second argument.
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ChannelAction.login(new DorsabexCallBack() {
                    @Override
                    public void onResult(int resultCode, String strJson) {
                        // Each result is delivered after a 100 ms delay on the Timer's own thread,
                        // and loginCallback then moves it to the GL thread.
                        new Timer().schedule(new TimerTask() {
                            @Override
                            public void run() {
                                XLog.e("登录成功回调1");
                                Util.loginCallback(resultCode, strJson);
                            }
                        }, 100);

                    }
                }, user);
            }
        });
    }

    /**
     * Rebuilds the bill as one JSON object with resultCode added, so scripts get the order fields
     * and the outcome together. JSONObject.put removes a key whose value is null, so unset string
     * fields are absent rather than null.
     */
    public static void payCallback(final int resultCode, final  BillParams billParams) {
        XLog.e("回调执行payCallback");
        try {
            JSONObject BILL_JSON = new JSONObject();
            BILL_JSON.put("orderId", billParams.orderId);
            BILL_JSON.put("userId", billParams.userId);
            BILL_JSON.put("price", billParams.price);
            BILL_JSON.put("itemId", billParams.itemId);
            BILL_JSON.put("productDesc", billParams.productDesc);
            BILL_JSON.put("productName", billParams.productName);
            BILL_JSON.put("paySign", billParams.paySign);
            BILL_JSON.put("prepayId", billParams.prepayId);
            BILL_JSON.put("nonceStr", billParams.nonceStr);
            BILL_JSON.put("timeStamp", billParams.timeStamp);
            BILL_JSON.put("extraData", billParams.extraData);
            BILL_JSON.put("resultCode", resultCode);
            ((Cocos2dxActivity) context).runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    // 标准的都是带有 Platform的
                    Cocos2dxJavascriptJavaBridge.evalString("Platform.payCallback(" + BILL_JSON.toString() + ")");
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    public static void sdkAccountSwitch(int resultCode, int errorCode, int playerInfo) {
    }
    public static void sdkUpdatePlayerInfo(String playerInfo) {
        ChannelAction.updatePlayerInfo(playerInfo);
    }
    public static boolean getIsPrivilegeStart() {
        // This calls ChannelModel directly, so the result is always false.
        return ChannelModel.getIsPrivilegeStart();
    }
    public static void checkPlatformUpdate() {
        XLog.e("调用平台检查更新接口");
        ChannelModel.checkPlatformUpdate();
    }
    public static String getChannel(){
        // This goes through ChannelAction, so the value comes from PromoterInstance.
        String channel = ChannelAction.getChannel();
        XLog.e("安卓当前渠道为:" + channel);
        return channel;
    }
    public static String getOtherChannel() {
        // This calls ChannelModel directly, which returns an empty string.
        String otherChannel = ChannelModel.getOtherChannel();
        XLog.e("安卓当前渠道号为:" + otherChannel);
        return otherChannel;
    }
    public static boolean onQuit(){
        return ChannelAction.onQuit();
    }
    public static void sdkShare(String desc, int id, int needReward) {
    }

    public static void onUserAgreeAgreement() {
        // Gives the calling thread a Looper so that handler-based code can run on it.
        // Looper.prepare throws if the thread already has one, so this must be called once, from a
        // thread without a Looper.
        Looper.prepare();
        ChannelModel.onUserAgreeAgreement();
    }

    public static void consumeOwnedPurchase(String productId)
    {
        ChannelModel.consumeOwnedPurchase(productId);
    }

    public static void loginComplete(String data)
    {
        ChannelModel.loginComplete(data);
    }
    public static void deeplinkJump(String link)
    {
        ChannelModel.deeplinkJump(link);
    }


    /*
    *保存图片到系统相册
     */

    public static void savePicture(String strJson) {
        // Expects JSON with filePath and fileName. The image at filePath is decoded, re-encoded as
        // PNG at quality 100 over the same file, and then registered in the media store under
        // fileName.
        XLog.e("savePicture" + strJson);
        try {
            JSONObject jsonObject = new JSONObject(strJson);
            final String fileName = Tools.getJsonString(jsonObject, "fileName");
            String filePath = Tools.getJsonString(jsonObject, "filePath");

            Bitmap bitmap = BitmapFactory.decodeFile(filePath);
            // A path that cannot be decoded, such as a missing file or a non-image, ends the
            // method with nothing written and no broadcast sent.
            if (bitmap == null) {
                return;
            }
            File file = new File(filePath);
            // Try-with-resources closes the stream even when compress or flush throws. An I/O
            // error is only logged, and the media insert below still runs.
            try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                //把位图输出到指定的文件中
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                fileOutputStream.flush();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

            // insertImage declares FileNotFoundException, hence this inner catch. The scan
            // broadcast then asks the media scanner to index the file.
            try {
                //把文件插入到系统图库
                MediaStore.Images.Media
                        .insertImage(context.getContentResolver(),
                                file.getAbsolutePath(), fileName, null);
                XLog.e("getAbsolutePath" + file.getAbsolutePath());

                //通知图库更新
                Intent media = new Intent(
                        Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri
                        .fromFile(file));
                context.sendBroadcast(media);

            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }

        } catch (JSONException e) {
            // Malformed JSON is only logged; the caller gets no result.
            e.printStackTrace();
        }
    }



    /*
    *获取当前数据支付链信息
     */

    public static String getPayData(){
        return ChannelModel.getPayData();
    }

    /*
    获取Android平台信息
     */
    public static String getAndroidID(){
        return com.dorsabex.util.PackageUtil.getAndroidID(context);
    }


    public static void pay(String billData){
        XLog.e("主包购买："+billData);

        try {

            // Price is read as an int and every other field as a string through the Tools helpers.
            // The filled BillParams goes to ChannelAction.pay, and the outcome returns through
            // payCallback.
            JSONObject billJson = new JSONObject(billData);
            final BillParams billParams = new BillParams();
            System.out.println(billJson);
            billParams.orderId = Tools.getJsonString(billJson, "orderId");
            billParams.userId = Tools.getJsonString(billJson, "userId");
            billParams.price = Tools.getJsonInt(billJson,"price");
            billParams.itemId = Tools.getJsonString(billJson,"itemId");
            billParams.productDesc =Tools.getJsonString(billJson,"productDesc");
            billParams.productName = Tools.getJsonString(billJson,"productName");
            billParams.extraData = Tools.getJsonString(billJson,"extraData");
            billParams.paySign = Tools.getJsonString(billJson,"paySign");
            billParams.prepayId = Tools.getJsonString(billJson,"prepayId");
            billParams.nonceStr = Tools.getJsonString(billJson,"nonceStr");
            billParams.timeStamp = Tools.getJsonString(billJson,"timeStamp");
            XLog.e("订单信息："+billParams.orderId);
            System.out.println(billParams);
            ChannelAction.pay(billParams, new PayCallBack() {

                @Override
                public void onResult(int resultCode, BillParams billParams) {
                    XLog.e("当前支付结果:"+resultCode);
                    payCallback(resultCode, billParams);
                }
            });

        } catch (JSONException e) {
            // Malformed bill JSON stops here: no payment starts and no callback reaches the
            // scripts.
            e.printStackTrace();
        }
    }

    /* 进入游戏
     * @param info 游戏传递的json数据(由服务器角色信息等)
     */
    public static void enterGame(String gameInfo){
        ChannelModel.enterGame(gameInfo);
    }

    /**
     * 判断是否开启了权限
     */
    public static int checkIsGrandPermission(String permission) {
        XLog.e("检查是否开启了权限"+permission);
        // Only the exact name WRITE_EXTERNAL_STORAGE is recognised; any other name returns 0. The
        // result is 1 when the permission is granted and 0 otherwise.
        if ("WRITE_EXTERNAL_STORAGE".equals(permission)) {
            int permissionState;
            // Below Android 6.0 (API 23), permissions are granted at install time, so the
            // permission is treated as granted there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                permissionState = context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            } else {
                permissionState = PackageManager.PERMISSION_GRANTED;
            }
            XLog.e("开启状态 "+permissionState);
            if (permissionState == PackageManager.PERMISSION_GRANTED) {
                return 1;
            }
            return 0;
        } else {
            XLog.e("未找到此权限");
            return 0;
        }
    }
}
