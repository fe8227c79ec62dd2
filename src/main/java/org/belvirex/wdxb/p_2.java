package org.belvirex.wdxb;

class p_2 extends l_2 {
    p_2() {
        super("shanYanLoginCallBack");
    }
}
