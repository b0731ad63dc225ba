// Stand-in for Material BottomSheetBehavior: holds the sheet's callbacks (the sheet dialog shows its content directly).
package com.google.android.material.bottomsheet;

import java.util.ArrayList;

public class BottomSheetBehavior {
    public final ArrayList<Object> callbacks = new ArrayList<>();
}
