// Stand-in for androidx.lifecycle ViewModel (compile-only).
package androidx.lifecycle;

public abstract class a1_2 {
}
