// Stand-in for RxJava's Consumer interface used by Firebase In-App Messaging internals.
package io.reactivex.functions;

public interface Consumer {
    void accept(Object value);
}
