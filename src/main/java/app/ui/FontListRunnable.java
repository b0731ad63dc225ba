package app.ui;

import android.annotation.SuppressLint;

import com.gk.stylishqr.fragments.FDecoration;

import org.json.JSONObject;

public final class FontListRunnable implements Runnable {

    public final int index;

    public final FDecoration f;

    public FontListRunnable(FDecoration fragment, int index) {
        this.index = index;
        this.f = fragment;
    }

    @Override
    public void run(){
        switch (index) {
            case 0:
                loadFonts(f);
                break;
            default:
                refreshStyles(f);
                break;
        }
    }

    public static void loadFonts(FDecoration f){
        // Both lists load only while fontStyles is empty, so later runs don't append duplicates.
        if (StyledTextGenerator.fontStyles.isEmpty()){
            f.loadFontsFromAsset("font_list_keyboard_en.json");
            f.loadFontsFromAsset("font_list_keyboard_language.json");
        }
        // The adapter refresh is posted to the UI thread as index 1.
        if (f.isAdded()){
            f.hostActivity
                    .runOnUiThread(new FontListRunnable(f, 1));
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public static void refreshStyles(FDecoration f){
        // Clearing first keeps styleItems a one-to-one mirror of fontStyles; the whole list
        // changes, hence the full notify.
        f.styledResults.clear();
        for (Object obj : StyledTextGenerator.fontStyles){
            f.addStyleFromJson((JSONObject) obj);
        }
        f.stylesAdapter.notifyDataSetChanged();
        // Read on the UI thread, after the preset text has reached sourceText.
        f.updatePreview(f.sourceText);
    }
}
