// Stand-in for the Cocos2d-x engine's JS bridge: there is no JS engine here, so each statement
// sent to the game's scripts is logged with this class's name as tag.
package org.belvirex.wdxb;

import android.util.Log;

public class Cocos2dxJavaScriptJNIBridge {
    public static void callJS(String statement) {
        Log.i("Cocos2dxJavaScriptJNIBridge", statement);
    }
}
