/*
 * Runs one fixed line of script through the bridge each time run is called. The activity
 * constructor picks Utils.onResume();, and the String constructor lets subclasses supply another
 * line.
 */
package org.belvirex.wdxb;

class OnResumeRunnable implements Runnable {
    private final String js;

    OnResumeRunnable(AppActivity activity) {
        this("Utils.onResume();");
    }

    OnResumeRunnable(String js) {
        this.js = js;
    }

    @Override
    public void run() {
        Cocos2dxJavaScriptJNIBridge.callJS(js);
    }
}
