/*
 * Answers an SDK result by calling a Utils function named by callBack, with the int code and the
 * JSON-quoted result text. The no-argument constructor targets shanYanInitCallBack, and subclasses
 * pass other names through the String constructor. The call is posted to the GL thread through
 * AppActivity.myActivity, so myActivity must be set before any result arrives.
 */
package org.belvirex.wdxb;

import com.chuanglan.shanyan_sdk.OnResultListener;

import org.json.JSONObject;

class ShanYanInitListener implements OnResultListener {
    private final String callBack;

    ShanYanInitListener() {
        this("shanYanInitCallBack");
    }

    ShanYanInitListener(String callBack) {
        this.callBack = callBack;
    }

    @Override
    public void a(final int code, final String result) {
        AppActivity.myActivity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                // Example: code 1023 with result text ok gives Utils.shanYanInitCallBack(1023,
                // "ok"); quoting keeps a result holding quotes or newlines a single literal.
                Cocos2dxJavaScriptJNIBridge.callJS("Utils." + callBack + "(" + code + ", " + JSONObject.quote(result) + ");");
            }
        });
    }
}
