// Stand-in for AppLovin SDK CommunicatorMessageImpl (compile-only).
package com.applovin.impl.communicator;

public class CommunicatorMessageImpl {
}
