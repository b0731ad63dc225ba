/*
 * Holds the title and image views of a messages_rcy_item row for ContentAdapter, and makes the
 * whole row clickable by passing this holder to a ClickHandler built with 3.
 */
package app.ui.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.handlers.ClickHandler;

import kitet.social.tool.R;

public final class MessageViewHolder extends RecyclerView.ViewHolder {

    public final TextView titleView;
    public final ImageView imageView;
    public final ContentAdapter adapter;

    public MessageViewHolder(ContentAdapter adapter, View itemView) {
        super(itemView);

        this.adapter = adapter;
        this.titleView = itemView.findViewById(R.id.msg_title);
        this.imageView = itemView.findViewById(R.id.msg_image);
        // The listener sits on itemView, so a tap anywhere on the row fires it, not only on the
        // image or title.
        itemView.setOnClickListener(new ClickHandler(3, this));
    }

}
