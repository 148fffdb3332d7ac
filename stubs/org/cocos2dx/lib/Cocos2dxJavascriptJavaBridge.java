// Stand-in for the Cocos2d-x engine's Java-to-script bridge (the engine is not served by any
// registry): there is no script engine here, so it logs the script it is handed.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {

    public static final String TAG = "Cocos2dxJavascriptJavaBridge";

    /**
     * In the engine this is a native method that runs the script and returns an int.
     */
    public static void evalString(String script) {
        Log.i(TAG, script);
    }
}
