// Stand-in for FIAM's lazily initialised Firebase holder (compile-only: init() and its context).
package firebase;

public class FirebaseHolder {
    public Object context;

    public void init() {
    }
}
