// Stand-in for an obfuscated Glide target type that library-internal code only casts to.
package targets;

public interface RequestTarget {
}
