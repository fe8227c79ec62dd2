package org.belvirex.wdxb;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

class h_2 implements Runnable {
    private final String orderInfo;

    h_2(String orderInfo) {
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
