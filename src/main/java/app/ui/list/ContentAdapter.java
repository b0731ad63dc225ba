/*
 * Shows one of two kinds of list, chosen once for the whole adapter by the constructor's viewType
 * rather than per item. In mode 0 the items are strings, and each row shows the text and an image
 * whose address is built from it. In any other mode the items are StatusModel objects, and each
 * row shows a preview image plus a play button that is visible only for videos. onCreateViewHolder
 * and onBindViewHolder switch on the same field, so the holder class always matches the cast.
 */
package app.ui.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.gk.stylishqr.data.StatusModel;

import java.util.ArrayList;

import app.ui.BaseAdFragment;

import kitet.social.tool.R;

// for messages_rcy_item (view type 0) and updates_pager_item (any other view type)
public final class ContentAdapter extends RecyclerView.Adapter {

    public final int viewType;
    /**
     * Element type depends on viewType: String for 0, StatusModel otherwise; a mismatch throws
     * ClassCastException at bind time.
     */
    public final ArrayList items;
    public final RequestManager requestManager;
    public final BaseAdFragment fragment;

    public ContentAdapter(ArrayList items,
                          RequestManager requestManager,
                          BaseAdFragment fragment,
                          int viewType) {

        this.viewType = viewType;
        this.items = items;
        this.requestManager = requestManager;
        this.fragment = fragment;
    }

    @Override
    public int getItemCount() {
        // Both branches return the full item count.
        switch (viewType) {
            case 0: return items.size();
            default: return items.size();
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Switches on the field, not the parameter; getItemViewType is not overridden, so the
        // parameter is always 0.
        switch (this.viewType) {

            case 0:
                return new MessageViewHolder(this, LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.messages_rcy_item, parent, false));

            default:
                return new PreviewViewHolder(this, LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.updates_pager_item, parent, false));
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (viewType) {

            case 0:
                MessageViewHolder messageViewHolder = (MessageViewHolder) holder;
                messageViewHolder.titleView.setText((CharSequence) items.get(position));
                // The text is lowercased and each run of whitespace becomes an underscore, so
                // "Sweet  Dreams" becomes "sweet_dreams.jpg"; toLowerCase uses the default locale.
                String imageLink = "https://content.example/images/quotes/android" + "/simplelove/"
                        + ((String) items.get(position)).toLowerCase().replaceAll("\\s+", "_") + ".jpg";
                requestManager.load(imageLink).placeholder(R.drawable.app).into(messageViewHolder.imageView);

                break;

            default:
                PreviewViewHolder previewViewHolder = (PreviewViewHolder) holder;
                ImageView previewPlayButton = previewViewHolder.playButton;

                // StatusModel.text is passed to Glide as the model of the preview image.
                requestManager
                        .load(((StatusModel) items.get(position)).text)
                        .into(previewViewHolder.previewImage);

                // Visibility is set in both branches because holders are recycled; without the
                // else, a reused row could keep a play button from an earlier video item.
                if (((StatusModel) items.get(position)).isVideo)
                    previewPlayButton.setVisibility(ImageView.VISIBLE);
                else
                    previewPlayButton.setVisibility(ImageView.GONE);
                break;
        }
    }
}
