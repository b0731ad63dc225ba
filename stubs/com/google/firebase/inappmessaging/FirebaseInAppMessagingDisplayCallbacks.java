// Stand-in for FIAM FirebaseInAppMessagingDisplayCallbacks (compile-only).
package com.google.firebase.inappmessaging;

/**
 * Only the dismissal callback is declared here; the library interface also has impression, click
 * and display-error callbacks.
 */
public interface FirebaseInAppMessagingDisplayCallbacks {
    void messageDismissed(InAppMessagingDismissType dismissType);

    enum InAppMessagingDismissType {
        UNKNOWN_DISMISS_TYPE, AUTO, CLICK, SWIPE
    }
}
