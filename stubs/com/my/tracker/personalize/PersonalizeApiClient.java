// Stand-in for myTracker SDK PersonalizeApiClient (compile-only).
package com.my.tracker.personalize;

public class PersonalizeApiClient {
    public interface OnCompleteListener {
    }

    public static void a(PersonalizeApiClient client, OnCompleteListener listener, PersonalizeRequest request, String value) {}

    public static void c(PersonalizeApiClient client, OnCompleteListener listener, PersonalizeRequest request, PersonalizeResponse response) {}
}
