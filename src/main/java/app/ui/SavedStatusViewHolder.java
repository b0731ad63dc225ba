/*
 * Caches the views of one saved-status grid tile and wires its three gestures. It keeps the owning
 * SavedStatusAdapter in a field, so the listeners can reach the adapter through the holder they
 * are given.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.checkbox.MaterialCheckBox;

import kitet.social.tool.R;

public final class SavedStatusViewHolder extends RecyclerView.ViewHolder {
    public final SavedStatusAdapter adapter;
    public final ImageView thumbnailView;

    public final ImageView playIcon;

    public final MaterialCheckBox checkBox;

    public SavedStatusViewHolder(SavedStatusAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        // The three lookups run once per holder. Later uses of thumbnailView, playIcon and
        // checkBox read these fields instead of searching the row again.
        this.thumbnailView = view.findViewById(R.id.savedStatusRcyItemImgView);
        this.playIcon = view.findViewById(R.id.savedPlayVideoIdentifier);
        this.checkBox = view.findViewById(R.id.savedItemCheckBox);
        // A long press goes to ItemLongClickListener mode 1. A tap on the row opens the preview
        // (mode 0). A tap on the checkbox toggles selection (mode 1).
        view.setOnLongClickListener(new ItemLongClickListener(1, this));
        view.setOnClickListener(new StatusClickListener(this, 0));
        this.checkBox.setOnClickListener(new StatusClickListener(this, 1));
    }
}
