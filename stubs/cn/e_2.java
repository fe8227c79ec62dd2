// Stand-in for the Kuaishou ad SDK's configuration and its builder: it keeps the values given.
package cn;

import android.content.Context;

public class e_2 {
    private final String values;

    e_2(String values) {
        this.values = values;
    }

    @Override
    public String toString() {
        return values;
    }

    public static class a_2 {
        private final StringBuilder values = new StringBuilder();

        public static a_2 a(Context context) {
            return new a_2();
        }

        private a_2 put(String name, Object value) {
            values.append(values.length() == 0 ? "" : " ").append(name).append('=').append(value);
            return this;
        }

        public a_2 a(String appId) {
            return put("appId", appId);
        }

        public a_2 b(String appName) {
            return put("appName", appName);
        }

        public a_2 c(String channel) {
            return put("channel", channel);
        }

        public a_2 a(boolean debug) {
            return put("debug", debug);
        }

        public e_2 a() {
            return new e_2(values.toString());
        }
    }
}
