/*
 * Shows a list of StyledText as rows inflated from font_style_item, each with the styled text and
 * a favourite checkbox whose click runs toggleFavorite for that row's current position. Adding a
 * favourite goes straight to the fragment and marks both the StyledText and the JSON style at the
 * same position. Removing one goes through the fragment's confirmation dialog instead. The same
 * position indexes items and the fragment's JSON list, so the two are expected to hold the same
 * styles in the same order.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gk.stylishqr.fragments.FStyles;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import app.ui.StyledTextGenerator;
import kitet.social.tool.R;
import model.StyledText;

/**
 * Rows of the styles screen: the text in one style and a star that adds the style to the
 * favourites, or asks before removing it.
 */
public final class StyleAdapter extends RecyclerView.Adapter {
    public final ArrayList<StyledText> items;
    public final FStyles fragment;
    public final int kind;

    /**
     * The list is kept by reference, not copied, so favourite flags set here are seen by whoever
     * else holds it.
     */
    public StyleAdapter(ArrayList<StyledText> items, FStyles fragment, int kind) {
        this.items = items;
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StyleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.font_style_item, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        StyleViewHolder holder = (StyleViewHolder) viewHolder;
        StyledText item = items.get(position);
        holder.styledText.setText(item.text);
        // The checkbox is set on every bind, so a recycled row never keeps the previous row's
        // check.
        holder.favorite.setChecked(item.favorite);
    }

    /**
     * Rows follow the JSON list that was rendered last: the favourites while that filter is on
     * (its button disabled), every style otherwise.
     */
    public final void toggleFavorite(int position) {
        // A click during a layout change can report NO_POSITION, which is -1, and is dropped here.
        if (position < 0 || position >= items.size()) return;
        ArrayList<JSONObject> shown = fragment.binding.favFontStylesBtn.isEnabled()
                ? StyledTextGenerator.fontStyles : fragment.styleItems;
        JSONObject style = shown.get(position);
        String name = style.optString("name");
        StyledText item = items.get(position);
        if (!item.favorite) {
            fragment.addFavorite(name);
            item.favorite = true;
            try {
                style.put("fav", true);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // The dialog's listener edits the set it is given, so it gets a copy of the saved one.
            Set<String> saved = fragment.hostActivity
                    .getSharedPreferences(fragment.getString(R.string.prefs), Context.MODE_PRIVATE)
                    .getStringSet("favoritedStyles", null);
            fragment.showRemoveFavoriteDialog(saved == null ? new HashSet<>() : new HashSet<>(saved), name, position);
        }
        // The star shows the stored state; a removal shows only once it is confirmed.
        notifyItemChanged(position);
    }

    public final class StyleViewHolder extends RecyclerView.ViewHolder {
        public final TextView styledText;
        public final CheckBox favorite;

        public StyleViewHolder(View view) {
            super(view);
            styledText = view.findViewById(R.id.styledTextTV);
            favorite = view.findViewById(R.id.favStyleCB);
            // The listener is set once per holder and reads the position at click time, so it
            // follows the row after moves and rebinds.
            favorite.setOnClickListener(v -> toggleFavorite(getBindingAdapterPosition()));
        }
    }
}
