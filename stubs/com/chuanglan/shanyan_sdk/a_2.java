// Stand-in for the Shanyan one-key login SDK (sign-in, not rebuilt): every call is refused.
package com.chuanglan.shanyan_sdk;

import android.content.Context;

public class a_2 {
    private static final a_2 INSTANCE = new a_2();
    private static final int REFUSED = 1023;
    private static final String MESSAGE = "Shanyan stand-in: one-key login is not available";

    public static a_2 a() {
        return INSTANCE;
    }

    public void a(Context context, String appId, OnResultListener listener) {
        listener.a(REFUSED, MESSAGE);
    }

    public void a(OnResultListener listener) {
        listener.a(REFUSED, MESSAGE);
    }

    public void a(boolean finish, OnResultListener openListener, OnResultListener loginListener) {
        openListener.a(REFUSED, MESSAGE);
        loginListener.a(REFUSED, MESSAGE);
    }
}
