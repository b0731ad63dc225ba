// Stand-in for myTracker SDK PersonalizeResponse (compile-only).
package com.my.tracker.personalize;

public class PersonalizeResponse {
}
