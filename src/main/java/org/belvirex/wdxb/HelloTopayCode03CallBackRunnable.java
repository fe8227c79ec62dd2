/*
 * Sends its message to Utils.helloTopayCallBack exactly as HelloTopayCallBackRunnable does, under
 * its own type.
 */
package org.belvirex.wdxb;

class HelloTopayCode03CallBackRunnable extends HelloTopayCallBackRunnable {
    HelloTopayCode03CallBackRunnable(AppActivity activity, CharSequence message) {
        super(activity, message);
    }
}
