/*
 * Sends its error code to Utils.WXShareCallBack through the parent's runner, so -2 gives
 * Utils.WXShareCallBack(-2);.
 */
package org.belvirex.wdxb;

class WXShareCallBackRunnable extends WXPayCallBackRunnable {
    WXShareCallBackRunnable(int errCode) {
        super(errCode, "WXShareCallBack");
    }
}
