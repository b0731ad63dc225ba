/*
 * Keeps one static set shared by the whole process. Because it is a set, a holder added twice is
 * kept once.
 */
package registry;

import java.util.HashSet;

/**
 * The stats holders alive in this process; each adds itself, and a new FCM token is reported once
 * for every one of them.
 */
public final class ClientRegistry {
    public static final HashSet<Object> holders = new HashSet<>();
}
