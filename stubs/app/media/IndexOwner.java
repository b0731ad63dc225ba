// Stand-in for a library index holder passed to IndexConsumer (BeepController): compile-only.
package app.media;

public interface IndexOwner {
}
