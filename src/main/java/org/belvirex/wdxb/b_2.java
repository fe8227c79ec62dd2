package org.belvirex.wdxb;

class b_2 extends ag_2 {
    b_2(AppActivity activity) {
        super(activity);
    }
}
