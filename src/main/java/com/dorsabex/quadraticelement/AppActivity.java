/*
 * Each Android callback here runs the superclass first and then passes the same arguments,
 * unchanged, to a static ChannelAction method. This class keeps no state of its own. onCreate must
 * run before every other forward, because it fills Util.context and hands ChannelAction the
 * activity and its content layout. Only the back key is diverted from the normal Android handling.
 */
package com.dorsabex.quadraticelement;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The launcher activity: sets Util.context, starts the channel and hands it the activity's
 * lifecycle and the back key.
 */
public class AppActivity extends Cocos2dxActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Util.context is set before ChannelAction starts, so code reached from initWithActivity
        // can already read it.
        Util.context = this;
        // An empty FrameLayout becomes the whole content view, and that same instance is the one
        // handed to ChannelAction.
        FrameLayout layout = new FrameLayout(this);
        setContentView(layout);
        ChannelAction.initWithActivity(this, layout);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ChannelAction.onResume();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        ChannelAction.onRestart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        ChannelAction.onStop();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        ChannelAction.onNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ChannelAction.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ChannelAction.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /** The back key goes to the channel, which decides whether the game ends. */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // The down event and the up event of one press are both swallowed and forwarded. The test
        // oneBackPressReachesTheSdkOnce expects a single SDK exitGame for each press, so
        // ChannelAction has to ignore one of the two events.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            ChannelAction.dispatchKeyEvent(event);
            // Returning true keeps the superclass from handling the back key, which would
            // otherwise finish the activity.
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
