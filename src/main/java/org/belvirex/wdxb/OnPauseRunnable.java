/*
 * Reuses OnResumeRunnable's runner with the script Utils.onPause(); instead of the resume call.
 */
package org.belvirex.wdxb;

class OnPauseRunnable extends OnResumeRunnable {
    OnPauseRunnable(AppActivity activity) {
        super("Utils.onPause();");
    }
}
