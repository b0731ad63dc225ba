// Stand-in for DivKit's long-tap action handler (ItemLongClickListener default case): compile-only.
package longtap;

public class LongTapHandler {
}
