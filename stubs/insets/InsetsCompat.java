// Stand-in for androidx WindowInsetsCompat (library-internal use only).
package insets;

public class InsetsCompat {
}
