// Stand-in for myTarget SDK InstreamResearch (compile-only).
package com.my.target;

public class InstreamResearch {
    public void a(u3 adItem, m_2 adData) {}
}
