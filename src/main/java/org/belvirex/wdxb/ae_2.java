package org.belvirex.wdxb;

class ae_2 extends ac_2 {
}
