package app.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.gk.stylishqr.fragments.SavedStatusFragment;

import kitet.social.tool.R;

/**
 * The count and the rows come straight from fragment.statuses. Any change to that list must be
 * followed by a notify call on this adapter.
 */
public final class StatusAdapter2 extends RecyclerView.Adapter {
    public boolean selectionMode;

    public final SavedStatusFragment fragment;

    public StatusAdapter2(SavedStatusFragment savedStatusFragment) {
        this.fragment = savedStatusFragment;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.fragment.statuses.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        StatusViewHolder2 statusViewHolder2 = (StatusViewHolder2) viewHolder;
        ImageView imageView = statusViewHolder2.playIcon;
        SavedStatusFragment savedStatusFragment = statusViewHolder2.adapter.fragment;
        // The thumbnail is loaded from the status's text field.
        savedStatusFragment.glideManager.load(savedStatusFragment.statuses.get(i).text).into(statusViewHolder2.thumbnailView);
        // isSelected controls the play icon (0 is VISIBLE, 8 is GONE). The checkbox follows
        // isEnabled.
        if (savedStatusFragment.statuses.get(i).isSelected) {
            imageView.setVisibility(0);
        } else {
            imageView.setVisibility(8);
        }
        // The checkbox is set on every bind because holders are recycled across rows.
        statusViewHolder2.checkBox.setChecked(savedStatusFragment.statuses.get(i).isEnabled);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new StatusViewHolder2(this, LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.wa_saved_status_item, viewGroup, false));
    }
}
