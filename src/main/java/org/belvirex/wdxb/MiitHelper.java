/*
 * Starts the MSA SDK with this object as listener: getDeviceIds calls MdidSdkHelper.InitSdk, and
 * the SDK answers through OnSupport. The OAID from the supplier goes to the updater given at
 * construction, and only if both the supplier and the updater are non-null; otherwise the answer
 * is dropped with no error.
 */
package org.belvirex.wdxb;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bun.miitmdid.core.IIdentifierListener;
import com.bun.miitmdid.core.IdSupplier;
import com.bun.miitmdid.core.MdidSdkHelper;

/** Asks the MSA SDK for the device ids and hands the OAID to the updater. */
public class MiitHelper implements IIdentifierListener {
    private final AppIdsUpdater updater;

    public MiitHelper(AppIdsUpdater updater) {
        this.updater = updater;
    }

    public void getDeviceIds(Context context) {
        MdidSdkHelper.InitSdk(context, true, this);
    }

    @Override
    public void OnSupport(boolean isSupport, IdSupplier supplier) {
        if (supplier != null && updater != null) {
            updater.OnIdsAvalid(supplier.getOAID());
        }
    }

    public interface AppIdsUpdater {
        void OnIdsAvalid(@NonNull String ids);
    }
}
