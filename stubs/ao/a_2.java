// Stand-in for the ByteDance AppLog event reports (not rebuilt): each event is logged with its values.
package ao;

import android.util.Log;

public class a_2 {
    private static final String TAG = "GameReport";

    public static void a(String method, boolean success) {
        Log.d(TAG, "register " + method + " " + success);
    }

    public static void b(String method, boolean success) {
        Log.d(TAG, "login " + method + " " + success);
    }

    public static void c(String method, boolean success) {
        Log.d(TAG, "accessAccount " + method + " " + success);
    }

    public static void a(String type, String name, String id, int count, String channel, String currency,
                         boolean success, int amount) {
        Log.d(TAG, "purchase " + type + " " + name + " " + id + " " + count + " " + channel + " " + currency
                + " " + success + " " + amount);
    }
}
