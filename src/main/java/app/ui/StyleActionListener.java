/*
 * Handles the back button and the two filter buttons of the font-style screen. The filter buttons
 * work as a toggle: the disabled one marks the active filter, which FavoriteRemoveListener reads
 * to learn which list its position refers to. Showing favorites rebuilds fragment.styleItems from
 * StyledTextGenerator.fontStyles, using the names stored in SharedPreferences.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.gk.stylishqr.fragments.FStyles;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import kitet.social.tool.R;

import org.json.JSONException;
import org.json.JSONObject;

public final class StyleActionListener implements View.OnClickListener {
    public final int action;
    public final FStyles fragment;

    public StyleActionListener(FStyles fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    // 0: go back, 1: show all styles, otherwise: show only the favorited styles
    @Override
    public final void onClick(View view) {
        switch (action){
            case 0:
                // The back press is forwarded only when isAdded() returns true.
                if(fragment.isAdded()){
                    fragment.hostActivity.getOnBackPressedDispatcher().onBackPressed();
                }
                return;
            case 1:
                // Showing every style disables this button, enables the favorites button and
                // passes the full shared list to updateFavorites. styleItems is left unchanged.
                fragment.binding.allFontStylesBtn.setEnabled(false);
                fragment.binding.favFontStylesBtn.setEnabled(true);
                fragment.updateFavorites(StyledTextGenerator.fontStyles);
                return;
            default:
                ArrayList styleItems = fragment.styleItems;
                SharedPreferences prefs = fragment.hostActivity.getSharedPreferences(fragment.getString(R.string.prefs), Context.MODE_PRIVATE);
                Set<String> savedFavorites = prefs.getStringSet("favoritedStyles", null);
                // The stored set is copied into a new HashSet, and only the copy is used for
                // lookups.
                Set<String> favoritedStyles = new HashSet<>();
                if(savedFavorites != null){
                    favoritedStyles.addAll(savedFavorites);
                }
                {
                    // Only a missing preference counts as having no favorites. A stored empty set
                    // still switches to the favorites view, with an empty list.
                    if (savedFavorites != null) {
                        fragment.binding.favFontStylesBtn.setEnabled(false);
                        fragment.binding.allFontStylesBtn.setEnabled(true);

                        ArrayList<JSONObject> styles = new ArrayList<>();
                        for (JSONObject style : StyledTextGenerator.fontStyles) {
                            try {
                                String key = style.getString("name");
                                if (favoritedStyles.contains(key)) {
                                // The fav flag is set on the shared JSONObject taken from
                                // fontStyles, so the flag is also present when every style is
                                // shown.
                                style.put("fav", true);
                                    styles.add(style);
                                }
                            } catch (JSONException e) {
                                // A style without a "name" string makes getString throw, and the
                                // click then fails with a RuntimeException.
                                throw new RuntimeException(e);
                            }
                        }
                        // styleItems is cleared and refilled in place, so the fragment keeps the
                        // same list object.
                        styleItems.clear();
                        styleItems.addAll(styles);
                        fragment.updateFavorites(styles);
                    }
                    else{
                        Snackbar.make(fragment.binding.root, fragment.getString(R.string.no_favorited_use)).show();
                    }
                }
                return;
        }
    }
}
