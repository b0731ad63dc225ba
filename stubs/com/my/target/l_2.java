// Stand-in for myTarget SDK loader (compile-only).
package com.my.target;

public class l_2 {
    public interface b_2 {
        void a(t_2 adItem, m_2 adData);
    }
}
