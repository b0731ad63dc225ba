// Stand-in for a library toggle flag (compile-only).
package flag;

public class ToggleFlag {
    public boolean active;
    public boolean resetRequested;
}
