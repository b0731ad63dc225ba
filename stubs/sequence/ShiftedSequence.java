// Stand-in for a library shifted sequence (compile-only).
package sequence;

public class ShiftedSequence extends Sequence {
    public ShiftedSequence(int offset, Sequence sequence) {}
}
