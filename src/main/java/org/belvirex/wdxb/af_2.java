package org.belvirex.wdxb;

class af_2 extends ac_2 {
    af_2(AppActivity activity) {
    }
}
