// Stand-in for AppLovin SDK MessagingServiceImpl (compile-only).
package com.applovin.impl.communicator;

public class MessagingServiceImpl {
    public static void d(CommunicatorMessageImpl message) {}
}
