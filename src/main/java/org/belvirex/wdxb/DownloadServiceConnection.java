/*
 * Connection object for binding the download service: a connect is only logged under
 * AppActivity.TAG, while a disconnect resets the shared AppActivity.isBindService flag.
 */
package org.belvirex.wdxb;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

class DownloadServiceConnection implements ServiceConnection {
    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        Log.d(AppActivity.TAG, "onServiceConnected: " + name);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // Android calls this only when the binding is lost, for example if the service process
        // dies, and not after unbindService.
        AppActivity.isBindService = false;
    }
}
