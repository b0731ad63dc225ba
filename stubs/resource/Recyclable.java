// Stand-in for Glide's Resource.recycle (BeepController.recycle): compile-only interface.
package resource;

public interface Recyclable {
    void recycle();
}
