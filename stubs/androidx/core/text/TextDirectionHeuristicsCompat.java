// Stand-in for androidx.core TextDirectionHeuristicsCompat: its direction algorithm type (FlaggedWrapper.isRtl),
// compile-only.
package androidx.core.text;

public final class TextDirectionHeuristicsCompat {
    public interface TextDirectionAlgorithm {
    }
}
