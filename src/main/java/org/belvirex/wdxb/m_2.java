package org.belvirex.wdxb;

class m_2 extends l_2 {
    m_2() {
        super("shanYanPreInitCallBack");
    }
}
