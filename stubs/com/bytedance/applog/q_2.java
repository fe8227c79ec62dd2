// Stand-in for the ByteDance AppLog SDK's configuration: each setting is logged.
package com.bytedance.applog;

import android.util.Log;

public class q_2 {
    final String appId;
    final String channel;

    public q_2(String appId, String channel) {
        this.appId = appId;
        this.channel = channel;
    }

    private q_2 set(String name, Object value) {
        Log.d(a_2.TAG, "config " + name + "=" + value);
        return this;
    }

    public q_2 b(int value) {
        return set("b", value);
    }

    public q_2 r(boolean value) {
        return set("r", value);
    }

    public q_2 l(boolean value) {
        return set("l", value);
    }

    public q_2 i(boolean value) {
        return set("i", value);
    }

    public q_2 o(boolean value) {
        return set("o", value);
    }

    public q_2 c(boolean value) {
        return set("c", value);
    }
}
