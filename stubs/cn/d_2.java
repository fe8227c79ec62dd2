// Stand-in for the Kuaishou ad SDK (not rebuilt): each report is logged with its values.
package cn;

import android.util.Log;

public class d_2 {
    private static final String TAG = "TurboAgent";

    public static void a(e_2 config) {
        Log.d(TAG, "init " + config);
    }

    public static void e() {
        Log.d(TAG, "onActive");
    }

    public static void a(double amount) {
        Log.d(TAG, "onPay " + amount);
    }

    public static void c() {
        Log.d(TAG, "onRegister");
    }
}
