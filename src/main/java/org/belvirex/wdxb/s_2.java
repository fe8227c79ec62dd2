package org.belvirex.wdxb;

import org.json.JSONObject;

class s_2 implements Runnable {
    private final String version;

    s_2(String version) {
        this.version = version;
    }

    @Override
    public void run() {
        Cocos2dxJavaScriptJNIBridge.callJS("Utils.getVersionCodeCallBack(" + JSONObject.quote(version) + ");");
    }
}
