// Stand-in for a library sequence (compile-only).
package sequence;

public class Sequence {
}
