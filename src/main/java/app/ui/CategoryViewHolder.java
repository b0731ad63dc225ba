/*
 * Caches the category name, image count and thumbnail views of one row together with the adapter
 * it belongs to, and sends taps on the whole row to a ClickHandler built with code 14 and this
 * holder.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.handlers.ClickHandler;
import kitet.social.tool.R;

public final class CategoryViewHolder extends RecyclerView.ViewHolder {

    public final TextView categoryNameText;
    public final ImageView thumbnail;

    public final TextView imageCountText;

    public final ImageAdapter adapter;

    public CategoryViewHolder(ImageAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        thumbnail = itemView.findViewById(R.id.listItemImg);
        itemView.setOnClickListener(new ClickHandler(14,this));
        imageCountText = itemView.findViewById(R.id.numberOfImgsTV);
        categoryNameText = itemView.findViewById(R.id.cat_name_tv);
    }
}
