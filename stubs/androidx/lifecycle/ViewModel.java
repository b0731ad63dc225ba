// Stand-in for androidx.lifecycle ViewModel (compile-only).
package androidx.lifecycle;

public abstract class ViewModel {
}
