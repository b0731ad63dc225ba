// Stand-in for AppLovin SDK internal task x_2 (compile-only: runs nothing).
package com.applovin.impl.sdk;

public class x_2 implements Runnable {
    public x_2(int kind) {}

    @Override
    public void run() {}
}
