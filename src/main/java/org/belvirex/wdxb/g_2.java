package org.belvirex.wdxb;

import android.os.Message;

import com.alipay.sdk.app.AuthTask;

class g_2 implements Runnable {
    private final String authInfo;

    g_2(String authInfo) {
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
