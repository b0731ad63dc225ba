// Stand-in for a library index consumer interface (BeepController.accept): compile-only.
package app.media;

public interface IndexConsumer {
    void accept(IndexOwner owner, int index);
}
