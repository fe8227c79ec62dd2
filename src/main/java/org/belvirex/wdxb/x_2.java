package org.belvirex.wdxb;

class x_2 extends v_2 {
    x_2(AppActivity activity, CharSequence message) {
        super(activity, message);
    }
}
