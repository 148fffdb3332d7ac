/*
 * Routes the channel hooks that callers reach through ChannelModel's static interface to the
 * PromoterInstance singleton. Login, payment, player updates, the exit-login callback, the Back
 * key and Activity lifecycle events all pass through to that SDK. The methods are static, so they
 * hide the ChannelModel versions rather than override them. Callers must name ChannelAction to
 * reach these methods, and any hook not declared here falls back to ChannelModel's empty defaults.
 */
package com.dorsabex.quadraticelement;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import com.dorsabex.ChannelModel;
import com.dorsabex.pay.BillParams;
import com.dorsabex.pay.PayCallBack;
import com.dorsabex.util.DorsabexCallBack;
import com.brarera.njcs.PromoterInstance;

public class ChannelAction extends ChannelModel {

    /**
     * This takes a FrameLayout, so it is an overload beside ChannelModel's RelativeLayout version
     * and does not set ChannelModel.mContext.
     */
    public static void initWithActivity(Activity activity, FrameLayout layout) {
        PromoterInstance.getInstance().initSdk(activity, layout);
    }

    /**
     * The user string is accepted only to match the shared signature; just the callback reaches
     * the SDK.
     */
    public static void login(DorsabexCallBack callBack, String user) {
        PromoterInstance.getInstance().login(callBack);
    }
    public static void pay(BillParams billParams, PayCallBack callBack)
    {
        PromoterInstance.getInstance().pay(billParams, callBack);
    }
    public static void updatePlayerInfo(String strJson) {
        PromoterInstance.getInstance().updatePlayerInfo(strJson);
    }
    public static void setExitLoginCallback(DorsabexCallBack callback){
        PromoterInstance.getInstance().setExitLoginCallback(callback);
    }


    //Activity生命周期
    public static void  dispatchKeyEvent(KeyEvent event){
        int action = event.getAction();
        int keyCode = event.getKeyCode();
        boolean isDown = (action == KeyEvent.ACTION_DOWN);
        // Only the press of Back starts the quit flow; the matching key-up event and all other
        // keys are ignored.
        if (isDown && (keyCode == KeyEvent.KEYCODE_BACK)) {
            PromoterInstance.getInstance().onQuit();
        }
    }

    public static void onResume(){PromoterInstance.getInstance().onResume();}
    public static void onRestart(){
        PromoterInstance.getInstance().onRestart();
    }
    public static void onStop(){
        PromoterInstance.getInstance().onStop();
    }
    public static void onNewIntent(Intent intent){
        PromoterInstance.getInstance().onNewIntent(intent);
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data){
        PromoterInstance.getInstance().onActivityResult(requestCode,resultCode,data);
    }
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        PromoterInstance.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
    public static boolean onQuit(){
        PromoterInstance.getInstance().onQuit();
        // Always returns true, so Util.exitGame leaves finishing the Activity to the SDK's quit
        // flow.
        return true;
    }
    public static boolean onBackPressed()
    {
        return onQuit();
    }

    public static String getChannel() {
        return PromoterInstance.getInstance().getChannel();
    }


}
