// Stand-in for the Alipay sign-in SDK (not rebuilt): every sign-in is refused.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.Map;

public class AuthTask {
    public AuthTask(Activity activity) {
    }

    public Map<String, String> authV2(String authInfo, boolean showLoading) {
        return PayTask.refused("Alipay stand-in: sign-in refused");
    }
}
