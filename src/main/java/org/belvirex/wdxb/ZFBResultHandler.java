/*
 * Turns the pay and auth result maps into script calls. It runs on the main looper, picks the
 * Utils function by msg.what, and moves the bridge call onto the GL thread through
 * AppActivity.myActivity. A message whose what is neither flag is dropped without a script call.
 */
package org.belvirex.wdxb;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import org.json.JSONObject;

import java.util.Map;

class ZFBResultHandler extends Handler {
    ZFBResultHandler() {
        super(Looper.getMainLooper());
    }

    @Override
    public void handleMessage(Message msg) {
        // msg.obj must be a non-null Map of strings, and resultStatus is read before the flag
        // check. A missing key is quoted as an empty literal, so a login answer without a result
        // gives ZFBLoginCallBack("4000", "").
        @SuppressWarnings("unchecked")
        final Map<String, String> answer = (Map<String, String>) msg.obj;
        final String resultStatus = JSONObject.quote(answer.get("resultStatus"));
        final String js;
        if (msg.what == AppActivity.SDK_PAY_FLAG) {
            js = "Utils.ZFBPayCallBack(" + resultStatus + ");";
        } else if (msg.what == AppActivity.SDK_AUTH_FLAG) {
            js = "Utils.ZFBLoginCallBack(" + resultStatus + ", " + JSONObject.quote(answer.get("result")) + ");";
        } else {
            return;
        }
        AppActivity.myActivity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavaScriptJNIBridge.callJS(js);
            }
        });
    }
}
