/*
 * Binds each entry of RecentF.statuses to a wa_status_rcy_item row through StatusViewHolder. Each
 * entry's text value is loaded with a Glide RequestManager made once from the fragment's host
 * context. The list is read from the fragment on every count and bind, so the fragment must notify
 * this adapter when the list changes. selectionMode is shared with the row listeners. While it is
 * on, every row shows its checkbox and hides its save button; while it is off, the reverse.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.gk.stylishqr.fragments.RecentF;
import com.google.android.material.checkbox.MaterialCheckBox;

import kitet.social.tool.R;

public final class StatusAdapter extends RecyclerView.Adapter {
    public final RequestManager requestManager;
    public final RecentF fragment;
    /**
     * Set to true by ItemLongClickListener on the first long press; onBindViewHolder reads it to
     * pick each row's controls.
     */
    public boolean selectionMode;

    public StatusAdapter(RecentF recentF) {
        super();
        this.fragment = recentF;
        this.requestManager = Glide.with(recentF.getHostContext());
    }

    @Override
    public final int getItemCount() {
        return this.fragment.statuses.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StatusViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.wa_status_rcy_item, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int modelPosition) {
        StatusViewHolder holder = (StatusViewHolder) viewHolder;
        ImageView playVideoIcon = holder.playVideoIcon;
        MaterialCheckBox selectionCheckBox = holder.selectionCheckBox;
        ImageView saveStatusImageView = holder.saveStatusImageView;
        StatusAdapter adapter = holder.adapter;
        // The status's text field is passed to Glide as the load source.
        adapter.requestManager.load(adapter.fragment.statuses.get(modelPosition).text).into(holder.statusImageView);
        // isVideo shows the play icon overlay.
        if (adapter.fragment.statuses.get(modelPosition).isVideo) {
            playVideoIcon.setVisibility(View.VISIBLE);
        } else {
            playVideoIcon.setVisibility(View.GONE);
        }
        // A saved status shows a blue background with the done icon; an unsaved one shows the
        // myOpacity background with the save icon.
        if (adapter.fragment.statuses.get(modelPosition).isSaved) {
            saveStatusImageView.setBackgroundColor(adapter.fragment.getHostContext().getColor(android.R.color.holo_blue_dark));
            saveStatusImageView.setImageResource(R.drawable.sharp_file_download_done_24);
        } else {
            saveStatusImageView.setBackgroundColor(adapter.fragment.getHostContext().getColor(R.color.myOpacity));
            saveStatusImageView.setImageResource(R.drawable.sharp_save_alt_18);
        }
        // The check state is set on every bind, because a recycled row may still show the previous
        // item's state.
        selectionCheckBox.setChecked(adapter.fragment.statuses.get(modelPosition).isChecked);
        if (adapter.selectionMode) {
            saveStatusImageView.setVisibility(View.GONE);
            selectionCheckBox.setVisibility(View.VISIBLE);
        } else {
            saveStatusImageView.setVisibility(View.VISIBLE);
            selectionCheckBox.setVisibility(View.GONE);
        }
    }
}
