/*
 * Callback that delivers a result as an int code together with a JSON string.
 */
package com.dorsabex.util;

public interface DorsabexCallBack {
    void onResult(int resultCode, String strJson);
}
