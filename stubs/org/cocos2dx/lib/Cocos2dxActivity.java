// Stand-in for the Cocos2d-x engine's activity (the engine is not served by any registry): a plain
// Activity whose runOnGLThread runs the runnable on the UI thread, as there is no GL thread here.
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {

    /**
     * Cocos2d-x queues this on its GL surface view's render thread instead.
     */
    public void runOnGLThread(Runnable runnable) {
        runOnUiThread(runnable);
    }
}
