/*
 * Sets Utils._deviceAndroidIMEI in the game's scripts to an empty string, clearing any device id
 * sent earlier.
 */
package org.belvirex.wdxb;

class DeniedDeviceIdRunnable implements Runnable {
    DeniedDeviceIdRunnable(AppActivity activity) {
    }

    @Override
    public void run() {
        Cocos2dxJavaScriptJNIBridge.callJS("Utils._deviceAndroidIMEI = \"\";");
    }
}
