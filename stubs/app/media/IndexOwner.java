// Stand-in for a library index holder passed to IndexConsumer (FlaggedWrapper): compile-only.
package app.media;

public interface IndexOwner {
}
