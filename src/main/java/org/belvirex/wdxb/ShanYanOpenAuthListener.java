/*
 * Reuses the init listener's GL-thread dispatch with shanYanOpenAuthCallBack as the function name.
 */
package org.belvirex.wdxb;

class ShanYanOpenAuthListener extends ShanYanInitListener {
    ShanYanOpenAuthListener() {
        super("shanYanOpenAuthCallBack");
    }
}
