// Stand-in for androidx.lifecycle SavedStateHandlesVM (compile-only).
package androidx.lifecycle;

public class w0_2 extends a1_2 {
}
