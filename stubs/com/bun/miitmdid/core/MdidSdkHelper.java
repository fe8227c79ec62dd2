// Stand-in for the MSA device-id SDK: the OAID it supplies is the device's ANDROID_ID.
package com.bun.miitmdid.core;

import android.content.Context;
import android.provider.Settings;

public class MdidSdkHelper {
    public static int InitSdk(final Context context, boolean isDebug, IIdentifierListener listener) {
        listener.OnSupport(true, new IdSupplier() {
            @Override
            public String getOAID() {
                return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            }
        });
        return 0;
    }
}
