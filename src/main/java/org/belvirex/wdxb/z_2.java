package org.belvirex.wdxb;

class z_2 extends y_2 {
    z_2(AppActivity activity) {
        super("Utils.onPause();");
    }
}
