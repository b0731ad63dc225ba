// Stand-in for Firebase components Provider.
package com.google.firebase.inject;

public interface Provider {
    Object get();
}
