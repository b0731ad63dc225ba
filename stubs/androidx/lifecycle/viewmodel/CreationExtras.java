// Stand-in for androidx.lifecycle CreationExtras (compile-only).
package androidx.lifecycle.viewmodel;

public class CreationExtras {
}
