/*
 * Background downloader for an APK, driven by binding. Each onBind reads download_url, starts a
 * new thread for the download and returns at once. The download streams the response body into the
 * cache directory, and only when the copy ends without an exception does it start the package
 * installer on that file.
 */
package org.belvirex.wdxb.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Downloads the APK named by the download_url extra into the cache dir, then starts the installer. */
public class DownloadServise extends Service {
    private static final String TAG = "DownloadServise";

    @Override
    public IBinder onBind(Intent intent) {
        // A missing extra gives null, which makes new URL throw inside download, so that case only
        // ends in a log line.
        final String url = intent.getStringExtra("download_url");
        new Thread(new Runnable() {
            @Override
            public void run() {
                download(url);
            }
        }).start();
        // The Binder has no methods of its own; binding only serves to start the download.
        return new Binder();
    }

    private void download(String url) {
        // The same file name is used every time, so each download overwrites the one before.
        File apk = new File(getCacheDir(), "update.apk");
        try {
            // For HTTP status 400 and above, getInputStream throws, so a 404 reaches the catch and
            // no installer starts.
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(apk)) {
                byte[] buffer = new byte[8192];
                // read returns -1 only at the end of the stream, and only the first n bytes of the
                // buffer are valid on each pass.
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            Log.e(TAG, "download failed: " + url, e);
            // Returning here skips the install intent, so a failed or partial download is never
            // offered for install.
            return;
        }
        Intent install = new Intent(Intent.ACTION_VIEW);
        // getUriForFile needs a FileProvider declared under the authority package name plus
        // .fileprovider, with paths that cover the cache directory; otherwise it throws
        // IllegalArgumentException.
        install.setDataAndType(FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", apk),
                "application/vnd.android.package-archive");
        // NEW_TASK is required to start an activity from a Service context, and the grant flag
        // lets the installer read the content URI.
        install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(install);
    }
}
