// Stand-in for androidx.core TextDirectionHeuristicsCompat's direction algorithm (BeepController.isRtl): compile-only.
package textdir;

public interface DirectionAlgorithm {
}
