/*
 * Relays every HuoUnion SDK callback to the shared PromoterInstance singleton, which holds the
 * login, exit and role-report logic. Pay results are only logged here, so the game's pay callback
 * never hears about them.
 */
package com.brarera.njcs;

import com.dorsabex.util.XLog;
import com.huosdk.huounion.sdk.domain.pojo.UserToken;
import com.huosdk.huounion.sdk.plugin.IHuoUnionSDKCallback;

public class MyHuoUnisonCallback implements IHuoUnionSDKCallback {
    @Override
    public void onExitGameResult(int code) {
        PromoterInstance.getInstance().onExitGameResult(code);
    }

    @Override
    public void onInitResult(int code, String msg) {
        XLog.e("onInitResult code is "+code+" msg is "+msg);
        // Only code 1 counts as a successful init. Any other code stores false, so checkLogin will
        // not start an SDK login.
        PromoterInstance.getInstance().onInitResult(code == 1);
    }

    @Override
    public void onLoginFail(int code, String msg) {
        PromoterInstance.getInstance().onLoginFail(code,msg);
    }

    @Override
    public void onLoginSuccess(UserToken userToken) {
        PromoterInstance.getInstance().onLoginSuccess(userToken);
    }

    @Override
    public void onLogoutFinished(int code) {
        PromoterInstance.getInstance().onLogoutFinished(code);
    }

    @Override
    public void onPayFail(int code, String msg) {
        // Only logs the failure; nothing is forwarded, so any retry or notice must come from
        // elsewhere.
        XLog.e("onPayResult code is "+code+" msg is "+msg);
    }

    @Override
    public void onPaySuccess() {
        XLog.e("支付成功");
    }

    @Override
    public void submitRoleEventResult(int code, String msg) {
        PromoterInstance.getInstance().submitRoleEventResult(code,msg);
    }
}
