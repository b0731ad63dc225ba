// Stand-in for myTarget SDK ad data (compile-only).
package com.my.target;

public class m_2 {
}
