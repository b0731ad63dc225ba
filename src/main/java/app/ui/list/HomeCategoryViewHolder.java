/*
 * Caches the title and image views of one home category row and registers its tap listener once
 * per holder. It keeps the CategoryAdapter so the listener can reach it through this holder.
 */
package app.ui.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.handlers.ClickHandler;

import kitet.social.tool.R;

/**
 * Holds one home_category_item row of the home wallpaper categories. A tap goes to ClickHandler
 * type 2.
 */
public final class HomeCategoryViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleView;
    public final ImageView imageView;
    public final CategoryAdapter adapter;

    public HomeCategoryViewHolder(CategoryAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        // Both ids must exist in the row layout. Otherwise findViewById returns null and the field
        // stays null.
        this.titleView = itemView.findViewById(R.id.homeCatTitleTV);
        this.imageView = itemView.findViewById(R.id.homeCatImg);
        itemView.setOnClickListener(new ClickHandler(2, this));
    }
}
