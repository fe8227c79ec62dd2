package org.belvirex.wdxb;

class ab_2 extends aa_2 {
    ab_2(int errCode) {
        super(errCode, "WXShareCallBack");
    }
}
