package org.belvirex.wdxb;

class w_2 extends v_2 {
    w_2(AppActivity activity, CharSequence message) {
        super(activity, message);
    }
}
