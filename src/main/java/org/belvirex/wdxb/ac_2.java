package org.belvirex.wdxb;

class ac_2 implements Runnable {
    @Override
    public void run() {
        Cocos2dxJavaScriptJNIBridge.callJS("Utils._deviceAndroidIMEI = \"" + AppActivity.getIMEI() + "\";");
    }
}
