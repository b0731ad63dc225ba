// Stand-in for androidx WindowInsetsCompat (library-internal use only).
package androidx.core.view;

public class WindowInsetsCompat {
}
