// Stand-in for androidx ActivityResultCallback.
package app.result;

public interface ResultListener {
    void onActivityResult(Object result);
}
