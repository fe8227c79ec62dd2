/*
 * Reports an empty version, so scripts receive Utils.getVersionCodeCallBack("").
 */
package org.belvirex.wdxb;

class NoVersionCodeCallBackRunnable extends VersionCodeCallBackRunnable {
    NoVersionCodeCallBackRunnable() {
        super("");
    }
}
