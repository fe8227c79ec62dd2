// Stand-in for the Kuaishou ad SDK's configuration and its builder.
package cn;

import android.content.Context;

public class e_2 {
    final Context context;
    final String appId;
    final String appName;
    final String channel;
    final boolean debug;

    e_2(a_2 builder) {
        context = builder.context;
        appId = builder.appId;
        appName = builder.appName;
        channel = builder.channel;
        debug = builder.debug;
    }

    @Override
    public String toString() {
        return "appId=" + appId + " appName=" + appName + " channel=" + channel + " debug=" + debug;
    }

    public static class a_2 {
        private final Context context;
        private String appId;
        private String appName;
        private String channel;
        private boolean debug;

        private a_2(Context context) {
            this.context = context;
        }

        public static a_2 a(Context context) {
            return new a_2(context);
        }

        public a_2 a(String appId) {
            this.appId = appId;
            return this;
        }

        public a_2 b(String appName) {
            this.appName = appName;
            return this;
        }

        public a_2 c(String channel) {
            this.channel = channel;
            return this;
        }

        public a_2 a(boolean debug) {
            this.debug = debug;
            return this;
        }

        public e_2 a() {
            return new e_2(this);
        }
    }
}
