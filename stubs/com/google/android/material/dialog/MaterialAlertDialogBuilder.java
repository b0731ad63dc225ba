// Stand-in for Material's MaterialAlertDialogBuilder: the platform-backed AlertDialog.Builder.
package com.google.android.material.dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

public class MaterialAlertDialogBuilder extends AlertDialog.Builder {
    public MaterialAlertDialogBuilder(Context context) {
        // No Material theme overlay or shaped background is applied here.
        super(context);
    }
}
