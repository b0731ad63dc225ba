// Stand-in for Glide Options (compile-only).
package encode;

public class EncodeOptions {
}
