/*
 * Feeds a RecyclerView from the decorationItems list, one row per entry. onCreateViewHolder
 * inflates font_decoration_item into a bare anonymous ViewHolder, and onBindViewHolder writes the
 * entry at the given position into that row.
 */
package app.ui.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gk.stylishqr.fragments.FDecoration;

import java.util.ArrayList;

import kitet.social.tool.R;

/**
 * Rows of the decoration screen: the text between one pair of decorations.
 */
public final class DecorationsAdapter extends RecyclerView.Adapter {
    /**
     * Raw list. Every element must be a String, because onBindViewHolder casts it, and
     * getItemCount reads its size on every call.
     */
    public final ArrayList decorationItems;
    public final FDecoration fragment;
    public final int kind;

    public DecorationsAdapter(ArrayList decorationItems, FDecoration fragment, int kind) {
        this.decorationItems = decorationItems;
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final int getItemCount() {
        return decorationItems.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.font_decoration_item, parent, false)) {
        };
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText((String) decorationItems.get(position));
    }
}
