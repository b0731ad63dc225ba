/*
 * Looks up the pager image view and loading indicator of one image_pager_item row once at
 * creation. It also keeps the adapter that made it, so binding code and ImageLoadCallback can
 * reach the owning fragment and these views through this holder.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import kitet.social.tool.R;

public final class ImagePagerViewHolder extends RecyclerView.ViewHolder {
    public final ImageView pagerImageView;
    public final CircularProgressIndicator loadingIndicator;
    
    public final ImageAdapter adapter;

    public ImagePagerViewHolder(ImageAdapter imageAdapter, View view) {
        super(view);
        this.adapter = imageAdapter;
        pagerImageView = view.findViewById(R.id.pagerImageView);
        loadingIndicator = view.findViewById(R.id.imageLoadingIndicator);
    }
}
