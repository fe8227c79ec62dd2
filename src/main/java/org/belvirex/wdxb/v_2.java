package org.belvirex.wdxb;

import org.json.JSONObject;

class v_2 implements Runnable {
    private final CharSequence message;

    v_2(AppActivity activity, CharSequence message) {
        this.message = message;
    }

    @Override
    public void run() {
        Cocos2dxJavaScriptJNIBridge.callJS("Utils.helloTopayCallBack(" + JSONObject.quote(message.toString()) + ");");
    }
}
