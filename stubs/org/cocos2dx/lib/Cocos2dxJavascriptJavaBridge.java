/*
 * Stand-in for Cocos2d-x's Cocos2dxJavascriptJavaBridge, the engine's bridge into the game's
 * JavaScript, which is not served here. There is no JavaScript engine: the script that the engine
 * would evaluate is logged under the bridge's tag, so that a reader sees what reached the game.
 */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {

    public static final String TAG = "Cocos2dxJavascriptJavaBridge";

    public static void evalString(String value) {
        Log.i(TAG, value);
    }
}
