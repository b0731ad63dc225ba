// Stand-in for an obfuscated Kotlin collections helper whose M() the code calls for no effect.
package kotlin.collections;

public final class a_2 {
    public static void M() {
    }
}
