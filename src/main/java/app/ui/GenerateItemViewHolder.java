/*
 * Row holder for ImageAdapter. It looks up the row's three views once, when the holder is created,
 * and sends taps on the whole row to ClickHandler, which gets this holder and through it the
 * adapter and views.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.handlers.ClickHandler;

import kitet.social.tool.R;

/**
 * Holds one GenerateQR row for ImageAdapter. The layout must provide positionTV, generateItemTV and
 * gRItemIV.
 */
public final class GenerateItemViewHolder extends RecyclerView.ViewHolder {
    public final ImageAdapter adapter;
    public final TextView positionText;
    public final TextView generateItemText;
    public final ImageView iconImage;

    public GenerateItemViewHolder(ImageAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        // findViewById returns null for an id the inflated row lacks, so such a field stays null
        // and fails only when it is used.
        this.positionText = view.findViewById(R.id.positionTV);
        this.generateItemText = view.findViewById(R.id.generateItemTV);
        this.iconImage = view.findViewById(R.id.gRItemIV);
        // A tap anywhere on the row goes to ClickHandler type 11 with this holder.
        itemView.setOnClickListener(new ClickHandler(11, this));
    }
}
