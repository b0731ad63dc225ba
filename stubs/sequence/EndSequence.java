// Stand-in for a library end marker sequence (compile-only).
package sequence;

public class EndSequence extends Sequence {
}
