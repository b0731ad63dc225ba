// Stand-in for androidx ResourcesCompat's static TypedValue cache.
package k0;

public final class o_2 {
    public static final ThreadLocal a = new ThreadLocal();
}
