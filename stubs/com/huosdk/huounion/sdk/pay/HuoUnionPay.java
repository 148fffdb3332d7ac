// Stand-in for the HuoUnion SDK's billing (the channel's billing service, not served by any
// registry): it logs the order and always answers unpaid through the callback given to init.
package com.huosdk.huounion.sdk.pay;

import android.util.Log;

import com.huosdk.huounion.sdk.HuoUnionHelper;

public class HuoUnionPay {

    private static HuoUnionPay instance;

    public static HuoUnionPay getInstance() {
        if (instance == null) {
            instance = new HuoUnionPay();
        }
        return instance;
    }

    public void pay(Order order) {
        Log.i(HuoUnionHelper.TAG, "pay " + order);
        HuoUnionHelper.getInstance().callback.onPayFail(-1, "unpaid: no billing service here");
    }
}
