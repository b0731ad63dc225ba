// Stand-in for Firebase In-App Messaging auto-dismiss callback (compile-only).
package fiam;

public interface Dismisser {
    void dismissMessage();
}
