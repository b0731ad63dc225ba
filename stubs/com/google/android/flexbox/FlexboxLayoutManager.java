// Stand-in for Flexbox FlexboxLayoutManager: lays the RecyclerView's items out in a column.
package com.google.android.flexbox;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

public class FlexboxLayoutManager extends RecyclerView.LayoutManager {
    public int mJustifyContent;

    public FlexboxLayoutManager(Context context) {
    }
}
