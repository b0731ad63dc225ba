package app.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.gk.stylishqr.fragments.FStyles;

import java.util.Set;

import model.StyledText;
import kitet.social.tool.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles a dialog button that removes one style from favorites. The position indexes the rows
 * shown: every style, or the favourites (styleItems) while that filter is on.
 */
public final class FavoriteRemoveListener implements DialogInterface.OnClickListener {
    public final FStyles fragment;
    public final Set favoritedStyles;
    public final String styleName;
    public final int position;
    public FavoriteRemoveListener(FStyles stylesF, Set favoritedStyles, String styleName, int position) {
        this.fragment = stylesF;
        this.favoritedStyles = favoritedStyles;
        this.styleName = styleName;
        this.position = position;
    }
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int initialFilter = FStyles.INITIAL_FILTER;
        FStyles fragment = this.fragment;
        SharedPreferences shPr = fragment.hostActivity.getSharedPreferences(fragment.getString(R.string.prefs), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = shPr.edit();
        Set favoritedStyles = this.favoritedStyles;
        // This changes the caller's set and then writes it back. apply() saves in the background
        // and reports no failure.
        favoritedStyles.remove(this.styleName);
        editor.putStringSet("favoritedStyles", favoritedStyles);
        editor.apply();
        int position = this.position;
        fragment.stylesAdapter.notifyItemChanged(position);
        try {
            ((JSONObject) (fragment.binding.favFontStylesBtn.isEnabled() ? StyledTextGenerator.fontStyles : fragment.styleItems).get(position)).put("fav",false);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ((StyledText) fragment.styledResults.get(position)).favorite = false;
    }
}
