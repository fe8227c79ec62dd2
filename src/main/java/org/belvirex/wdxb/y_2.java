package org.belvirex.wdxb;

class y_2 implements Runnable {
    private final String js;

    y_2(AppActivity activity) {
        this("Utils.onResume();");
    }

    y_2(String js) {
        this.js = js;
    }

    @Override
    public void run() {
        Cocos2dxJavaScriptJNIBridge.callJS(js);
    }
}
