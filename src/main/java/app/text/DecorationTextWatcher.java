/*
 * Text watcher for FDecoration that acts only after an edit is complete: it stores the field's
 * text on the fragment and pushes a new preview.
 */
package app.text;

import android.text.Editable;
import android.text.TextWatcher;

import com.gk.stylishqr.fragments.FDecoration;

import app.ui.StyledTextGenerator;
import kitet.social.tool.R;

/**
 * Re-decorates the typed text, in the picked style if one is picked; an empty field shows the
 * sample text again.
 */
public final class DecorationTextWatcher implements TextWatcher {
    public final int kind;
    public final FDecoration fragment;

    public DecorationTextWatcher(int kind, FDecoration fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // sourceText is stored before the preview is built, so the fragment keeps the latest text
        // even when no style is picked.
        fragment.sourceText = s.length() == 0 ? fragment.getString(R.string.sample_input_text) : s.toString();
        int selected = fragment.selectedIndex;
        // A selectedIndex outside 0..size-1, for example -1, or an index past a shorter style
        // list, counts as no style, and the raw sourceText is shown.
        fragment.updatePreview(selected >= 0 && selected < StyledTextGenerator.fontStyles.size()
                ? fragment.buildStyledText(StyledTextGenerator.fontStyles.get(selected)) : fragment.sourceText);
    }
}
