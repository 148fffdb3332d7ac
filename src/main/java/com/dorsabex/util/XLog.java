/*
 * Error-level logging under one shared tag, so all of the app's lines can be filtered together.
 */
package com.dorsabex.util;

import android.util.Log;

public class XLog {

    public static final String TAG = "Dorsabex";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
