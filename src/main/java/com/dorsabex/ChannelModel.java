package com.dorsabex;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.RelativeLayout;

import com.dorsabex.pay.BillParams;
import com.dorsabex.pay.PayCallBack;
import com.dorsabex.util.DorsabexCallBack;

/**
 * 渠道管理入口
 */

public abstract class ChannelModel {

    /**
     * Set only by initWithActivity and null until then. Every member here is static, so a subclass
     * method with the same name hides this default rather than overriding it, and the class named
     * at the call site decides which body runs.
     */
    public static Activity mContext;

    /**
     * 初始化 部分渠道需要
     *
     * @param app     Application
     */
    public static void initWithApplication(Context app) {
    }
    /**
     * 初始化 活动界面初始化
     *
     * @param activity 要进行初始化的活动(目前不可以传空需要有正确的有效的activity对象)
     * @param layout   广告使用
     */
    public static void initWithActivity(Activity activity, RelativeLayout layout)
    {
        // The activity is kept in a static field, so it outlives a recreated activity until the
        // next call replaces it.
        mContext = activity;
    }


    //通用函数 除以上函数以外其他函数在此声明

    /*
     * 渠道初始化
     * @param activity 要进行初始化的活动
     * @param args 使用广告SDK时需要将变参对象强制转换成RelativeLayout对象
     */
    public static void init(Activity activity,Context application,Object ...args){}

    /**
     * 登录
     *
     * @param callback 登录成功或失败后的回调
     * @param args 扩展预留
     */
    public static void login(DorsabexCallBack callback, String args)
    {
    }
    /**
     * 获取支付链配置信息
     * @return 渠道配置数据(json格式)
     */
    public static  String getPayData()
    {
        // The default returns an empty string, which is not a JSON object, so callers that parse
        // the result must handle the empty case.
        return "";
    }
    /**
     * 支付
     *
     * @param billParams 支付对象
     * @param callBack   支付回调
     */
    public static void pay(BillParams billParams, PayCallBack callBack)
    {

    }

    /**
     * 获得登录状态
     *
     * @return 获取登录的状态
     */
    public static int checkLogin()
    {
        // The default login state is 0 for channels that do not report one.
        return 0;
    }
    /*
     * 进入游戏
     * @param info 游戏传递的json数据(由服务器角色信息等)
     */
    public static void enterGame(String info)
    {

    }
    /**
     * 登出
     */

    public static void logout()
    {
    }

    /**
     * 登出，带回调
     *
     * @param callback 登出回调
     */
    public static void logoutWithCb(int callback)
    {
    }

    /**
     * 更新玩家信息
     *
     * @param arg 扩展预留
     */
    public static void updatePlayerInfo(String arg)
    {

    }

    /**
     * 切换账号回调
     *
     * @param type        切换类型
     * @param account     发生账号切换前的账号
     * @param newAccount 新账号
     */
    public static boolean accountSwitch(int type, int account, int newAccount)
    {
        return false;
    }

    /**
     * 浮标是否显示
     */
    public static boolean getIsPrivilegeStart(){
        return false;
    }

    /*
    获取渠道服
     */
    public static String getOtherChannel() 
    { return ""; }

    //生命周期函数
    public static void onStart(){}
    /**
     * These defaults do nothing. ChannelAction hides onResume, onRestart, onStop, onNewIntent,
     * onActivityResult and onRequestPermissionsResult, but not onStart, onPause or onDestroy.
     */
    public static void onPause(){}
    public static void onStop(){}

    public static void onResume(){}
    public static void onRestart(){}
    public static void onDestroy(){}
    public static boolean onBackPressed(){return false;}
    public static void  dispatchKeyEvent(KeyEvent event){}
    public static void onSaveInstanceState(Bundle outState){}
    public static void onRestoreInstanceState(Bundle savedInstanceState){}
    public static void onActivityResult(int requestCode, int resultCode, Intent data) {}
    public static void onNewIntent(Intent intent){}
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults){}
    public static void onConfigurationChanged(Configuration newConfig){}

    // 广告函数
    public static void openBanner(){}
    /**
     * The default never invokes callBack, so a caller waiting for a reward result receives
     * nothing.
     */
    public static void openRewardVideo(String id,DorsabexCallBack callBack ){}

    /*
        渠道标识
     */
    public static String getChannel() {
        return "";
    }

    /**
     * 退出
     * @return 渠道如果不需要退出，则返回false。需要展示退出界面，则返回true
     */
    public static boolean onQuit(){
        // A false result lets the caller end the app itself: Util.exitGame finishes the activity
        // and exits the process only when this returns false.
        return false;
    }

    /**
     * 分享
     *
     * @param desc       分享描述
     * @param id         分享ID
     */
    public static boolean share(String desc, int id, int needReward)
    {
        return false;
    }

    public static void checkPlatformUpdate() {}

    public static void onUserAgreeAgreement() {}
    public static void doSdkGetUserInfoByCP(String s){}
    public static void consumeOwnedPurchase(String arg){}
    public static void loginComplete(String arg){}
    public static void deeplinkJump(String arg){}
    public static void setExitLoginCallback(DorsabexCallBack callback){}

}
