/*
 * Keeps the font-style list in step with the input field. After each edit it stores the text on
 * the fragment, then redraws the list from either the full style set or the fragment's own items.
 */
package watchers;

import android.text.Editable;
import android.text.TextWatcher;

import com.gk.stylishqr.fragments.FStyles;

import app.ui.StyledTextGenerator;
import kitet.social.tool.R;

/**
 * Re-renders the styles list from the typed text; an empty field shows the sample text again.
 */
public final class FontInputWatcher implements TextWatcher {
    public final int kind;
    public final FStyles fragment;

    public FontInputWatcher(int kind, FStyles fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    /**
     * Only afterTextChanged acts; TextWatcher requires the other two callbacks.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // inputText is set before updateFavorites runs, so the redraw sees the new text. getString
        // needs the fragment attached to a context.
        fragment.inputText = s.length() == 0 ? fragment.getString(R.string.sample_input_text) : s.toString();
        // The favourites filter is on while its button is disabled.
        fragment.updateFavorites(fragment.binding.favFontStylesBtn.isEnabled()
                ? StyledTextGenerator.fontStyles : fragment.styleItems);
    }
}
