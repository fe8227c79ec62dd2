/*
 * Runs the Alipay AuthTask.authV2 with the stored auth info on whatever thread executes this
 * runnable. It then sends the result map to AppActivity.mHandler tagged with SDK_AUTH_FLAG, where
 * the handler decides which script call it becomes.
 */
package org.belvirex.wdxb;

import android.os.Message;

import com.alipay.sdk.app.AuthTask;

class ZFBLoginRunnable implements Runnable {
    private final String authInfo;

    ZFBLoginRunnable(String authInfo) {
        this.authInfo = authInfo;
    }

    @Override
    public void run() {
        Message msg = new Message();
        msg.what = AppActivity.SDK_AUTH_FLAG;
        msg.obj = new AuthTask(AppActivity.myActivity).authV2(authInfo, true);
        AppActivity.mHandler.sendMessage(msg);
    }
}
