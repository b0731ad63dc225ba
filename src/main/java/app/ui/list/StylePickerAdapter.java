/*
 * Binds the decoration screen's style chips. The row count and the texts come from the fragment's
 * styledResults; fontStyles is only held as a reference. selectedPosition decides which chip is
 * coloured purple_500. It starts at NO_POSITION, so no chip is highlighted until it is set.
 */
package app.ui.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.gk.stylishqr.fragments.FDecoration;

import java.util.ArrayList;

import org.json.JSONObject;

import kitet.social.tool.R;

/**
 * Horizontal style picker of the decoration screen. Chip i shows the sample text in font style i
 * (the fragment's styledResults mirror fontStyles); the picked chip is drawn in the accent colour.
 */
public final class StylePickerAdapter extends RecyclerView.Adapter {
    public final ArrayList<JSONObject> fontStyles;
    public final Context context;
    public final FDecoration fragment;
    /**
     * Changing this field alone does not recolour any chip. The new value takes effect only when
     * onBindViewHolder runs again for those rows.
     */
    public int selectedPosition = RecyclerView.NO_POSITION;

    public StylePickerAdapter(ArrayList<JSONObject> fontStyles, Context context, FDecoration fragment) {
        this.fontStyles = fontStyles;
        this.context = context;
        this.fragment = fragment;
    }

    /**
     * Counts the rendered chips rather than fontStyles, which fills on a worker thread before the
     * chips are rebuilt.
     */
    @Override
    public final int getItemCount() {
        return fragment.styledResults.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StyleChipViewHolder(this, LayoutInflater.from(context).inflate(R.layout.font_style_chip, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        StyleChipViewHolder holder = (StyleChipViewHolder) viewHolder;
        holder.chip.setText(fragment.styledResults.get(position).text);
        // Example: with selectedPosition 2, chip 2 is drawn in purple_500 and chips 0, 1 and 3 in
        // black.
        holder.chip.setTextColor(context.getColor(position == selectedPosition ? R.color.purple_500 : R.color.black));
    }
}
