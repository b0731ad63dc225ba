/*
 * Holds the text view of one style chip for StylePickerAdapter and attaches one ClickHandler per
 * holder. It passes the holder itself, whose adapter field links back to the picker.
 */
package app.ui.list;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.handlers.ClickHandler;
import kitet.social.tool.R;

/**
 * One chip of the decoration screen's style picker; a tap applies that style (ClickHandler 1).
 */
public final class StyleChipViewHolder extends RecyclerView.ViewHolder {
    public final StylePickerAdapter adapter;
    public final TextView chip;

    public StyleChipViewHolder(StylePickerAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.chip = view.findViewById(R.id.styleChipTV);
        view.setOnClickListener(new ClickHandler(1, this));
    }
}
