package org.belvirex.wdxb;

class aa_2 implements Runnable {
    private final int errCode;
    private final String callBack;

    aa_2(int errCode) {
        this(errCode, "WXPayCallBack");
    }

    aa_2(int errCode, String callBack) {
        this.errCode = errCode;
        this.callBack = callBack;
    }

    @Override
    public void run() {
        Cocos2dxJavaScriptJNIBridge.callJS("Utils." + callBack + "(" + errCode + ");");
    }
}
