/*
 * Pushes the id text from AppActivity.getIMEI() into Utils._deviceAndroidIMEI, reading it when run
 * executes rather than when the runnable is built.
 */
package org.belvirex.wdxb;

class DeviceIdRunnable implements Runnable {
    @Override
    public void run() {
        Cocos2dxJavaScriptJNIBridge.callJS("Utils._deviceAndroidIMEI = \"" + AppActivity.getIMEI() + "\";");
    }
}
