/*
 * Reuses the init listener's GL-thread dispatch with shanYanLoginCallBack as the function name.
 */
package org.belvirex.wdxb;

class ShanYanLoginListener extends ShanYanInitListener {
    ShanYanLoginListener() {
        super("shanYanLoginCallBack");
    }
}
