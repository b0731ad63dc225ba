// Stand-in for a library default constant (compile-only).
package defaults;

public class Defaults {
    public static final Defaults DEFAULT = new Defaults();
}
