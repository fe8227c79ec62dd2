/*
 * Sends its message to Utils.helloTopayCallBack exactly as HelloTopayCallBackRunnable does, with
 * no changes.
 */
package org.belvirex.wdxb;

class HelloTopayOtherCodeCallBackRunnable extends HelloTopayCallBackRunnable {
    HelloTopayOtherCodeCallBackRunnable(AppActivity activity, CharSequence message) {
        super(activity, message);
    }
}
