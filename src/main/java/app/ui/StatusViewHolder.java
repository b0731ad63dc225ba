/*
 * Caches the four views of one status row and wires its listeners once at creation.
 * StatusActionClickListener gets code 0 on the save button, 1 on the whole row and 2 on the
 * checkbox, and ItemLongClickListener gets kind 0 on the row. Each listener receives this holder
 * and reaches the adapter and RecentF through it.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.checkbox.MaterialCheckBox;

import kitet.social.tool.R;

public final class StatusViewHolder extends RecyclerView.ViewHolder {
    public final ImageView playVideoIcon;
    public final ImageView saveStatusImageView;
    public final MaterialCheckBox selectionCheckBox;
    public final ImageView statusImageView;

    public final StatusAdapter adapter;

    public StatusViewHolder(StatusAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        statusImageView = view.findViewById(R.id.waStatusIV);
        playVideoIcon = view.findViewById(R.id.playVideoIdentifier);
        saveStatusImageView = view.findViewById(R.id.showSaveStatusImageView);
        selectionCheckBox = view.findViewById(R.id.selectionCheckBox);
        saveStatusImageView.setOnClickListener(new StatusActionClickListener(this, 0));
        view.setOnClickListener(new StatusActionClickListener(this, 1));
        view.setOnLongClickListener(new ItemLongClickListener(0, this));
        selectionCheckBox.setOnClickListener(new StatusActionClickListener(this, 2));
    }
}
