/*
 * Runs the Alipay PayTask.payV2 with the stored order info on whatever thread executes this
 * runnable. It then sends the result map to AppActivity.mHandler tagged with SDK_PAY_FLAG, so the
 * answer is handled on that handler's thread.
 */
package org.belvirex.wdxb;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

class ZFBPayRunnable implements Runnable {
    private final String orderInfo;

    ZFBPayRunnable(String orderInfo) {
        this.orderInfo = orderInfo;
    }

    @Override
    public void run() {
        Message msg = new Message();
        msg.what = AppActivity.SDK_PAY_FLAG;
        msg.obj = new PayTask(AppActivity.myActivity).payV2(orderInfo, true);
        AppActivity.mHandler.sendMessage(msg);
    }
}
