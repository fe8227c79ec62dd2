package org.belvirex.wdxb;

class ag_2 implements Runnable {
    ag_2(AppActivity activity) {
    }

    @Override
    public void run() {
        Cocos2dxJavaScriptJNIBridge.callJS("Utils._deviceAndroidIMEI = \"\";");
    }
}
