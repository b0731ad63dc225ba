// Stand-in for a library index consumer interface (FlaggedWrapper.accept): compile-only.
package app.media;

public interface IndexConsumer {
    void accept(IndexOwner owner, int index);
}
