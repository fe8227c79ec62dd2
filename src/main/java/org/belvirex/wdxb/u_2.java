package org.belvirex.wdxb;

class u_2 extends s_2 {
    u_2() {
        super("");
    }
}
