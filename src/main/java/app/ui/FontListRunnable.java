/*
 * Prepares the decoration screen's font style list in two steps. Mode 0 loads two font list assets
 * when StyledTextGenerator.fontStyles is empty, then posts mode 1 to the UI thread. Mode 1
 * rebuilds styledResults from fontStyles and refreshes the adapter and the preview.
 */
package app.ui;

import android.annotation.SuppressLint;

import com.gk.stylishqr.fragments.FDecoration;

import org.json.JSONObject;

public final class FontListRunnable implements Runnable {

    public final int index;

    public final FDecoration fragment;

    public FontListRunnable(FDecoration fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public void run(){
        switch (index) {
            case 0:
                loadFonts(fragment);
                break;
            default:
                refreshStyles(fragment);
                break;
        }
    }

    public static void loadFonts(FDecoration fragment){
        // The assets are read only while the shared static list is empty, so later runs go
        // straight to the refresh.
        if (StyledTextGenerator.fontStyles.isEmpty()){
            fragment.loadFontsFromAsset("font_list_keyboard_en.json");
            fragment.loadFontsFromAsset("font_list_keyboard_language.json");
        }
        // The refresh is posted only while the fragment is attached, because hostActivity is
        // needed to reach the UI thread.
        if (fragment.isAdded()){
            fragment.hostActivity
                    .runOnUiThread(new FontListRunnable(fragment, 1));
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public static void refreshStyles(FDecoration fragment){
        // Clearing first keeps styledResults a one-to-one mirror of fontStyles; the whole list
        // changes, hence the full notify.
        fragment.styledResults.clear();
        for (JSONObject style : StyledTextGenerator.fontStyles){
            fragment.addStyleFromJson(style);
        }
        fragment.stylesAdapter.notifyDataSetChanged();
        // Read on the UI thread, after the preset text has reached sourceText.
        fragment.updatePreview(fragment.sourceText);
    }
}
