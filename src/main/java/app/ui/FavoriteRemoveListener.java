/*
 * Removes one style from the favorites stored in SharedPreferences under "favoritedStyles", then
 * clears the favorite flag in both the JSON row and the result object at the same position, so the
 * list and its data agree.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.gk.stylishqr.fragments.FStyles;

import java.util.Set;

import kitet.social.tool.R;

import org.json.JSONException;

/**
 * Handles a dialog button that removes one style from favorites. The position indexes the rows
 * shown: every style, or the favourites (styleItems) while that filter is on.
 */
public final class FavoriteRemoveListener implements DialogInterface.OnClickListener {
    public final FStyles fragment;
    public final Set favoritedStyles;
    public final String styleName;
    public final int position;
    public FavoriteRemoveListener(FStyles fragment, Set favoritedStyles, String styleName, int position) {
        this.fragment = fragment;
        this.favoritedStyles = favoritedStyles;
        this.styleName = styleName;
        this.position = position;
    }
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        SharedPreferences prefs = fragment.hostActivity.getSharedPreferences(fragment.getString(R.string.prefs), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // The set passed in is changed in place before it is written, so the caller's set loses
        // the name too, and apply() stores it without waiting for the write.
        favoritedStyles.remove(this.styleName);
        editor.putStringSet("favoritedStyles", favoritedStyles);
        editor.apply();
        fragment.stylesAdapter.notifyItemChanged(position);
        // StyleActionListener case 1 enables the favorites button while every style is shown, so
        // an enabled button means the position indexes fontStyles, and a disabled one means it
        // indexes styleItems.
        try {
            (fragment.binding.favFontStylesBtn.isEnabled() ? StyledTextGenerator.fontStyles : fragment.styleItems).get(position).put("fav",false);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The position must also be valid in styledResults, or get throws
        // IndexOutOfBoundsException after the preference has already been saved.
        fragment.styledResults.get(position).favorite = false;
    }
}
