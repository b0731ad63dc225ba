// Stand-in for androidx.activity OnBackPressedCallback holder (compile-only).
package androidx.activity;

public class b_2 {
}
