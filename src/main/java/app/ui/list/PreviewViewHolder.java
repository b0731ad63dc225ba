/*
 * Holds the preview image and play button of an updates_pager_item row for ContentAdapter, and
 * keeps the adapter reference alongside the views.
 */
package app.ui.list;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.handlers.ClickHandler;

import kitet.social.tool.R;

public final class PreviewViewHolder extends RecyclerView.ViewHolder {

    public final ImageView previewImage;
    public final ImageView playButton;
    public final ContentAdapter adapter;

    public PreviewViewHolder(ContentAdapter adapter, View itemView) {
        super(itemView);

        this.adapter = adapter;
        this.previewImage = itemView.findViewById(R.id.previewImageView);
        this.playButton = itemView.findViewById(R.id.previewPlayButton);
        // Only the play button gets a listener, built with 4 and this holder; ContentAdapter sets
        // it to GONE for non-video items, so those rows offer no tappable control.
        this.playButton.setOnClickListener(new ClickHandler(4, this));
    }

}
