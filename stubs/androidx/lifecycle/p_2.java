// Stand-in for androidx.lifecycle Lifecycle as the obfuscated code names it.
package androidx.lifecycle;

public abstract class p_2 extends Lifecycle {
}
