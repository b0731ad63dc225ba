/*
 * Turns a long press into the start of multi-select mode for the recent and saved status lists,
 * and passes other kinds on to DivActionBinder.d. For the two list kinds, the first long press
 * sets the adapter's selectionMode, marks the pressed status checked and redraws every row. It
 * then adds the status to the fragment's selectedStatuses and refreshes the selection bar. While
 * selectionMode is already on, a long press changes nothing but is still consumed.
 */
package app.ui;

import android.view.View;

import com.gk.stylishqr.fragments.RecentF;
import com.gk.stylishqr.fragments.SavedStatusFragment;
import com.yandex.div.core.view2.divs.DivActionBinder;

import longtap.LongTapHandler;

/**
 * kind decides how holder is cast. 0 means StatusViewHolder on RecentF, 1 means SavedStatusViewHolder
 * on SavedStatusFragment, and any other value means a LongTapHandler passed to DivActionBinder.d.
 */
public final class ItemLongClickListener implements View.OnLongClickListener {
    public final int kind;
    public final Object holder;

    public ItemLongClickListener(int kind, Object holder) {
        this.kind = kind;
        this.holder = holder;
    }


    @Override
    public boolean onLongClick(View view) {
        switch (kind) {
            case 0:
                StatusViewHolder holder = (StatusViewHolder) this.holder;
                if (!holder.adapter.selectionMode) {
                    holder.adapter.selectionMode = true;
                    RecentF fragment = holder.adapter.fragment;
                    // The position comes from the holder's current binding, so it indexes the
                    // fragment's statuses list as it is now.
                    int position = holder.getBindingAdapterPosition();
                    fragment.statuses.get(position).isChecked = true;

                    // The whole list is redrawn, not just this row, because turning selectionMode
                    // on switches every row from its save button to its checkbox.
                    fragment.adapter.notifyDataSetChanged();
                    fragment.selectedStatuses.add(fragment.statuses.get(position));
                    fragment.updateSelectionBar();
                }
                // Consumed, so the release does not also tap the tile open.
                return true;
            case 1:
                SavedStatusViewHolder holder2 = (SavedStatusViewHolder) this.holder;
                if (!holder2.adapter.selectionMode) {
                    holder2.adapter.selectionMode = true;
                    SavedStatusFragment fragment2 = holder2.adapter.fragment;
                    int position2 = holder2.getBindingAdapterPosition();
                    fragment2.statuses.get(position2).isChecked = true;

                    fragment2.adapter.notifyDataSetChanged();
                    fragment2.selectedStatuses.add(fragment2.statuses.get(position2));
                    fragment2.updateSelectionBar();
                }
                // Consumed for the same reason as the recent-list case.
                return true;
            default:
                LongTapHandler handler = (LongTapHandler) this.holder;
                // DivActionBinder.d's result decides whether the long press counts as consumed.
                return DivActionBinder.d(handler, view);
        }
    }
}
