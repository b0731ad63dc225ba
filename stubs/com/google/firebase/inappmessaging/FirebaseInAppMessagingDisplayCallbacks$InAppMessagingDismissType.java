// Stand-in for FIAM FirebaseInAppMessagingDisplayCallbacks.InAppMessagingDismissType (compile-only;
// the code names the nested type by its binary name).
package com.google.firebase.inappmessaging;

public enum FirebaseInAppMessagingDisplayCallbacks$InAppMessagingDismissType {
    UNKNOWN_DISMISS_TYPE, AUTO, CLICK, SWIPE
}
