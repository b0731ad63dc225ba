// Stand-in for appcompat's ToolbarWidgetWrapper (library-internal, compile-only: its toolbar).
package androidx.appcompat.widget;

public class ToolbarWidgetWrapper {
    public Toolbar mToolbar;
}
