// Stand-in for myTracker SDK PersonalizeRequest (compile-only).
package com.my.tracker.personalize;

public class PersonalizeRequest {
}
