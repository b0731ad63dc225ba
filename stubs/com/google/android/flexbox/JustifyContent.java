// Stand-in for Flexbox's JustifyContent values.
package com.google.android.flexbox;

public @interface JustifyContent {
    int SPACE_EVENLY = 5;
}
