/*
 * Reuses the init listener's GL-thread dispatch with shanYanPreInitCallBack as the function name.
 */
package org.belvirex.wdxb;

class ShanYanPreInitListener extends ShanYanInitListener {
    ShanYanPreInitListener() {
        super("shanYanPreInitCallBack");
    }
}
