/*
 * Serves one of three lists, picked by the type fixed at construction. Type 0 shows
 * FullImageViewF.imageNames as pager images, type 1 shows GenerateQR labels with their icons, and
 * any other value shows Wallpapers2Fragment.wallpapers as categories. getItemCount,
 * onCreateViewHolder and onBindViewHolder all branch on the same type, so each method's fragment
 * cast and holder cast match. Each holder keeps a reference to this adapter, and binding reaches
 * the owning fragment through it. The viewType argument from RecyclerView is not used.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.gk.stylishqr.fragments.FullImageViewF;
import com.gk.stylishqr.fragments.GenerateQR;
import com.gk.stylishqr.fragments.Wallpapers2Fragment;

import java.util.Locale;

import kitet.social.tool.R;
import model.WallpaperCollection;

public final class ImageAdapter extends RecyclerView.Adapter {
    public final BaseAdFragment fragment;
    public final int type;

    public ImageAdapter(BaseAdFragment fragment, int type) {
        super();
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public int getItemCount() {
        switch (type) {
            case 0:
                // The fragment must be the class that matches type; any other pairing throws
                // ClassCastException here.
                return ((FullImageViewF) fragment).imageNames.size();
            case 1:
                return ((GenerateQR) fragment).labels.length;
            default:
                return ((Wallpapers2Fragment) fragment).wallpapers.size();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int modelPosition) {
        switch (type) {
            case 0:
                ImagePagerViewHolder imageHolder = (ImagePagerViewHolder) viewHolder;
                // The indicator is shown again on every bind, because a recycled holder may still
                // show its previous item's state. The load result goes to ImageLoadCallback with
                // the same holder.
                imageHolder.loadingIndicator.setVisibility(View.VISIBLE);
                FullImageViewF fullImageFragment = (FullImageViewF) imageHolder.adapter.fragment;
                String imageUrl = fullImageFragment.imageNames.get(modelPosition);
                String fullUrl = "https://wallpaperaccess.com/thumb/" + imageUrl + ".jpg";
                fullImageFragment.glideManager
                        .load(fullUrl)
                        .placeholder(R.drawable.placeholder)
                        .listener(new ImageLoadCallback(1, imageHolder))
                        .into(imageHolder.pagerImageView);
                break;
            case 1:
                GenerateItemViewHolder itemHolder = (GenerateItemViewHolder) viewHolder;
                // Numbering is 1-based, so position 0 shows "1.". The default locale picks the
                // digits.
                itemHolder.positionText.setText(String.format(Locale.getDefault(), "%d.", modelPosition + 1));
                itemHolder.generateItemText.setText(((GenerateQR) itemHolder.adapter.fragment).labels[modelPosition]);
                // icons is indexed by the same position as labels. The count comes from
                // labels.length, so icons needs at least that many entries.
                itemHolder.iconImage.setImageResource(((GenerateQR) itemHolder.adapter.fragment).icons[modelPosition]);
                break;
            default:
                CategoryViewHolder categoryHolder = (CategoryViewHolder) viewHolder;
                WallpaperCollection category = (WallpaperCollection) ((Wallpapers2Fragment) categoryHolder.adapter.fragment).wallpapers.get(modelPosition);
                categoryHolder.imageCountText.setText(category.imageCount);
                categoryHolder.categoryNameText.setText(category.title);
                String thumbnailUrl = category.thumbnailUrl;
                // A null or empty thumbnail starts no load, so the ImageView is left as it is.
                if (thumbnailUrl != null && !thumbnailUrl.isEmpty()) {
                    if (!thumbnailUrl.startsWith("http")) {
                        thumbnailUrl = "https://wallpaperaccess.com" + thumbnailUrl;
                    }

                    ((Wallpapers2Fragment) categoryHolder.adapter.fragment).requestManager.load(thumbnailUrl)
                            .placeholder(R.drawable.placeholder).into(categoryHolder.thumbnail);
                }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout is chosen by the adapter's type, so every row in one adapter has the same
        // layout.
        switch (type) {
            case 0:
                return new ImagePagerViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.image_pager_item, parent, false));
            case 1:
                return new GenerateItemViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.generate_item, parent, false));
            default:
                return new CategoryViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.category_item, parent, false));
        }
    }
}
