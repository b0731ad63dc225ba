// Stand-in for Material DropdownMenuEndIconDelegate (compile-only).
package d9;

public class j {
    public void t() {}
}
