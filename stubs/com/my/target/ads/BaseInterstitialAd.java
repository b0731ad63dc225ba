// Stand-in for myTarget SDK BaseInterstitialAd (compile-only).
package com.my.target.ads;

public class BaseInterstitialAd {
    public void a(com.my.target.t4 adItem, com.my.target.m_2 adData) {}
}
