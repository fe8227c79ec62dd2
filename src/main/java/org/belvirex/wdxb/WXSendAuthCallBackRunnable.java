/*
 * Hands a login answer to Utils.WXSendAuthCallBack, with the error code as a bare number and the
 * code string JSON-quoted. For example, 0 and c0de give Utils.WXSendAuthCallBack(0, "c0de");.
 */
package org.belvirex.wdxb;

import org.json.JSONObject;

class WXSendAuthCallBackRunnable implements Runnable {
    private final int errCode;
    private final String strCode;

    WXSendAuthCallBackRunnable(int errCode, String strCode) {
        this.errCode = errCode;
        this.strCode = strCode;
    }

    @Override
    public void run() {
        Cocos2dxJavaScriptJNIBridge.callJS("Utils.WXSendAuthCallBack(" + errCode + ", " + JSONObject.quote(strCode) + ");");
    }
}
