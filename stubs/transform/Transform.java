// Stand-in for Glide transformation (compile-only).
package transform;

public interface Transform {
}
