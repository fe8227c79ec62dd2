package org.belvirex.wdxb;

class n_2 extends l_2 {
    n_2() {
        super("shanYanOpenAuthCallBack");
    }
}
