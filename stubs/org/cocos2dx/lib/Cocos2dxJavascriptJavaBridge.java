// Stand-in for the Cocos2d-x engine's bridge into the game's JS VM, which is not rebuilt:
// evalString logs the script it is given under the tag "evalString", so each reply JS would
// receive can be seen.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static final String TAG = "evalString";

    /**
     * Returns nothing, unlike the engine's native evalString, which returns an int.
     */
    public static void evalString(String script) {
        Log.i(TAG, script);
    }
}
