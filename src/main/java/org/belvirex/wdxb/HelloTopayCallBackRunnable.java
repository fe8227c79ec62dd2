/*
 * Passes a message to Utils.helloTopayCallBack as one JSON-quoted string literal, so quotes,
 * backslashes and newlines in it cannot break the script line.
 */
package org.belvirex.wdxb;

import org.json.JSONObject;

class HelloTopayCallBackRunnable implements Runnable {
    private final CharSequence message;

    HelloTopayCallBackRunnable(AppActivity activity, CharSequence message) {
        this.message = message;
    }

    @Override
    public void run() {
        // message must be non-null; toString turns any CharSequence into text first, so a message
        // holding a newline then x arrives as "\nx".
        Cocos2dxJavaScriptJNIBridge.callJS("Utils.helloTopayCallBack(" + JSONObject.quote(message.toString()) + ");");
    }
}
