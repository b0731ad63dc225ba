/*
 * RecyclerView adapter for the saved-status grid. Rows are inflated from wa_saved_status_item into
 * SavedStatusViewHolder. Each bind reads the entry at its position from the fragment's statuses
 * list to set the thumbnail, the play icon and the checkbox.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.gk.stylishqr.fragments.SavedStatusFragment;

import kitet.social.tool.R;

/**
 * The count and the rows come straight from fragment.statuses. Any change to that list must be
 * followed by a notify call on this adapter.
 */
public final class SavedStatusAdapter extends RecyclerView.Adapter {
    public boolean selectionMode;

    public final SavedStatusFragment fragment;

    public SavedStatusAdapter(SavedStatusFragment savedStatusFragment) {
        this.fragment = savedStatusFragment;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.fragment.statuses.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only ever creates SavedStatusViewHolder.
        SavedStatusViewHolder holder = (SavedStatusViewHolder) viewHolder;
        ImageView playIcon = holder.playIcon;
        // The holder was built with this adapter, so this is the same fragment as this.fragment.
        SavedStatusFragment savedStatusFragment = holder.adapter.fragment;
        // The thumbnail is loaded from the status's text field.
        savedStatusFragment.glideManager.load(savedStatusFragment.statuses.get(position).text).into(holder.thumbnailView);
        // isVideo controls the play icon. The checkbox follows
        // isChecked.
        if (savedStatusFragment.statuses.get(position).isVideo) {
            // Visibility is set in both branches because a recycled holder may still show the icon
            // from a video row.
            playIcon.setVisibility(View.VISIBLE);
        } else {
            playIcon.setVisibility(View.GONE);
        }
        // The checkbox is set on every bind because holders are recycled across rows.
        holder.checkBox.setChecked(savedStatusFragment.statuses.get(position).isChecked);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; parent is passed so
        // the row's layout params are resolved against it.
        return new SavedStatusViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.wa_saved_status_item, parent, false));
    }
}
