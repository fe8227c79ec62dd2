// Stand-in for the ByteDance AppLog analytics SDK (not rebuilt): each call is logged with its values.
package com.bytedance.applog;

import android.content.Context;
import android.util.Log;

public class a_2 {
    static final String TAG = "AppLog";

    public static void a(boolean encrypt) {
        Log.d(TAG, "setEncryptAndCompress " + encrypt);
    }

    public static void a(Context context, q_2 config) {
        Log.d(TAG, "init appId=" + config.appId + " channel=" + config.channel);
    }

    public static void a(Context context) {
        Log.d(TAG, "onResume");
    }

    public static void b(Context context) {
        Log.d(TAG, "onPause");
    }
}
