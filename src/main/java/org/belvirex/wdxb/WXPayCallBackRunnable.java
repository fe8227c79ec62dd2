/*
 * Calls a named Utils function with one integer error code. The one-argument constructor targets
 * WXPayCallBack, and subclasses choose another name. For example, errCode -1 gives
 * Utils.WXPayCallBack(-1);.
 */
package org.belvirex.wdxb;

class WXPayCallBackRunnable implements Runnable {
    private final int errCode;
    private final String callBack;

    WXPayCallBackRunnable(int errCode) {
        this(errCode, "WXPayCallBack");
    }

    WXPayCallBackRunnable(int errCode, String callBack) {
        this.errCode = errCode;
        this.callBack = callBack;
    }

    @Override
    public void run() {
        Cocos2dxJavaScriptJNIBridge.callJS("Utils." + callBack + "(" + errCode + ");");
    }
}
