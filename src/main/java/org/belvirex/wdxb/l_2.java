package org.belvirex.wdxb;

import com.chuanglan.shanyan_sdk.OnResultListener;

import org.json.JSONObject;

class l_2 implements OnResultListener {
    private final String callBack;

    l_2() {
        this("shanYanInitCallBack");
    }

    l_2(String callBack) {
        this.callBack = callBack;
    }

    @Override
    public void a(final int code, final String result) {
        AppActivity.myActivity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavaScriptJNIBridge.callJS("Utils." + callBack + "(" + code + ", " + JSONObject.quote(result) + ");");
            }
        });
    }
}
