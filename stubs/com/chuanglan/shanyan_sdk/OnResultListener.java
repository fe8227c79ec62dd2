// Stand-in for the Shanyan one-key login SDK's answer listener.
package com.chuanglan.shanyan_sdk;

public interface OnResultListener {
    void a(int code, String result);
}
