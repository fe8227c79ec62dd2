/*
 * Process-wide hook point between the activity and its SDKs: one shared instance keeps the last
 * context and GL view it was given, and the lifecycle methods take their calls without doing
 * anything.
 */
package org.belvirex.wdxb;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.opengl.GLSurfaceView;
import android.os.Bundle;

/** Hands the activity's lifecycle on to the SDKs it wraps; this app wraps none, so it keeps the context and view. */
public class SDKWrapper {
    /**
     * Created when the class loads, so every getInstance call returns this same object.
     */
    private static final SDKWrapper INSTANCE = new SDKWrapper();
    private Context context;
    private GLSurfaceView glSurfaceView;

    public static SDKWrapper getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context;
    }

    /**
     * Also overwrites the context stored by init; whichever of the two methods ran last decides
     * the stored context.
     */
    public void setGLSurfaceView(GLSurfaceView view, Context context) {
        this.glSurfaceView = view;
        this.context = context;
    }

    /**
     * This hook and every one below have empty bodies, so the activity may call them in any order,
     * any number of times.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onNewIntent(Intent intent) {
    }

    public void onRestart() {
    }

    public void onStop() {
    }

    public void onBackPressed() {
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onStart() {
    }
}
