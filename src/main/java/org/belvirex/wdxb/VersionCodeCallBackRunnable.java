/*
 * Sends a version string to Utils.getVersionCodeCallBack as a JSON-quoted literal. For example,
 * version 1.0 gives Utils.getVersionCodeCallBack("1.0");, and an empty version gives an empty
 * literal.
 */
package org.belvirex.wdxb;

import org.json.JSONObject;

class VersionCodeCallBackRunnable implements Runnable {
    private final String version;

    VersionCodeCallBackRunnable(String version) {
        this.version = version;
    }

    @Override
    public void run() {
        Cocos2dxJavaScriptJNIBridge.callJS("Utils.getVersionCodeCallBack(" + JSONObject.quote(version) + ");");
    }
}
