/*
 * Turns text into styled variants using font definitions from a JSON asset. loadFontsFromAsset
 * fills the static fontStyles list and sets each font's fav flag from the stored favorites set.
 * addStyleFromJson and buildStyledText then map each letter through one style's characters array
 * and wrap every character in the style's prefix and postfix. addStyleFromJson reads inputText and
 * adds a StyledText to styledResults, while buildStyledText reads sourceText and returns the
 * string.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kitet.social.tool.R;
import model.StyledText;

public class StyledTextGenerator extends BaseAdFragment {

    /**
     * The list is static, so fonts loaded by one instance are seen by all. loadFontsFromAsset only
     * appends, so each call adds every font again.
     */
    public static final ArrayList<JSONObject> fontStyles = new ArrayList<>();
    public String inputText;
    public String sourceText;
    public final ArrayList<StyledText> styledResults = new ArrayList<>();

    public final void addStyleFromJson(JSONObject jsonStyle) {
        StringBuilder builder = new StringBuilder();
        boolean isFav = false;
        try {
            // A missing fav entry is printed, and the style is still added as not favorite.
            isFav = jsonStyle.getBoolean("fav");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            // A missing characters, prefix or postfix entry jumps to the outer catch, so no
            // StyledText is added for this style.
            JSONArray characters = jsonStyle.getJSONArray("characters");
            String prefix = jsonStyle.getString("prefix").isEmpty() ? "" : jsonStyle.getString("prefix");
            String postfix = jsonStyle.getString("postfix").isEmpty() ? "" : jsonStyle.getString("postfix");

            // The prefix and postfix wrap every character, not only letters. With prefix [ and
            // postfix ], the text a1 becomes [x][1] when characters holds x at index 0.
            for (char c : inputText.toCharArray()) {
                if (!prefix.isEmpty()) {
                    builder.append(prefix);
                }
                if (Character.isLetter(c)) {
                    // Letters are replaced by the style's character at their alphabet index
                    int index = Character.toLowerCase(c) - 'a';
                    try {
                        builder.append(index >= 0 && index < characters.length() ? characters.getString(index) : c);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    builder.append(c);
                }
                if (!postfix.isEmpty()) {
                    builder.append(postfix);
                }
            }
            styledResults.add(new StyledText(builder.toString(), isFav));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public final String buildStyledText(JSONObject styleJson) {
        StringBuilder styledText = new StringBuilder();
        try {
            JSONArray characters = styleJson.getJSONArray("characters");
            String prefix = styleJson.getString("prefix").isEmpty() ? "" : styleJson.getString("prefix");
            String postfix = styleJson.getString("postfix").isEmpty() ? "" : styleJson.getString("postfix");

            for (char c : sourceText.toCharArray()) {
                if (!prefix.isEmpty()) {
                    styledText.append(prefix);
                }
                if (Character.isLetter(c)) {
                    int index = Character.toLowerCase(c) - 'a';
                    try {
                        styledText.append(index >= 0 && index < characters.length() ? characters.getString(index) : c);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    styledText.append(c);
                }
                if (!postfix.isEmpty()) {
                    styledText.append(postfix);
                }
            }
            return styledText.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached only when the style lacks characters, prefix or postfix, in which case the
        // unstyled source text is returned.
        return sourceText;
    }

    public final void loadFontsFromAsset(final String assetFileName) {
        String json = null;
        try {
            InputStream is = getResources().getAssets().open(assetFileName);
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer);
        } catch (IOException ex) {
            ex.printStackTrace();
        }

        SharedPreferences preferences = hostActivity.getSharedPreferences(getString(R.string.prefs), Context.MODE_PRIVATE);
        // With no stored set, every font is marked not favorite. Otherwise a font is favorite when
        // its name is in the set.
        Set<String> favs = preferences.getStringSet("favoritedStyles", null);

        try {
            JSONObject jsonObject = new JSONObject(json);
            JSONArray fontsArray = jsonObject.getJSONArray("fonts");
            for (int i = 0; i < fontsArray.length(); i++) {
                JSONObject fontObject = fontsArray.getJSONObject(i);
                if (favs != null) {
                    fontObject.put("fav", favs.contains(fontObject.getString("name")));
                } else {
                    fontObject.put("fav", false);
                }
                fontStyles.add(fontObject);
            }
        } catch (JSONException e) {
            // Unlike in the styling methods, a malformed asset is not swallowed here. It is
            // rethrown unchecked and propagates to the caller.
            throw new RuntimeException(e);
        }
    }
}
