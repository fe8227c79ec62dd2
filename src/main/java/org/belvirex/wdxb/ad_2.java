package org.belvirex.wdxb;

class ad_2 extends ac_2 {
}
