/*
 * Handles taps in the saved-status list and reaches the fragment through the holder's adapter.
 * Mode 0 opens the preview for the tapped item, passing its position along with the whole statuses
 * list. Any other mode syncs the item's selection with the row checkbox. It sets the item's flag,
 * redraws the row, updates selectedStatuses and refreshes the selection bar.
 */
package app.ui;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.gk.stylishqr.data.StatusModel;
import com.gk.stylishqr.fragments.SavedStatusFragment;

import java.util.ArrayList;

public final class StatusClickListener implements View.OnClickListener {
    public final int mode;

    public final SavedStatusViewHolder holder;

    public StatusClickListener(SavedStatusViewHolder holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                SavedStatusFragment savedStatusFragment = holder.adapter.fragment;
                int bindingAdapterPosition = holder.getBindingAdapterPosition();
                // A tile tapped while the list is being updated has no position (-1): nothing
                // happens.
                if (bindingAdapterPosition == RecyclerView.NO_POSITION) return;
                NavController navController = Navigation.findNavController(savedStatusFragment.binding.root);
                ArrayList<StatusModel> statuses = savedStatusFragment.statuses;
                // The position indexes into the statuses list passed with it, so that list must
                // keep the adapter's order. For example, the third tile passes 2.
                navController.navigate(new PreviewFromSavedAction(bindingAdapterPosition, statuses));
                return;
            default:
                SavedStatusAdapter adapter = holder.adapter;
                // Reads the checkbox state when the click arrives. Checked adds the item to the
                // selection, and unchecked removes it.
                if (holder.checkBox.isChecked()) {
                    SavedStatusFragment savedStatusFragment2 = adapter.fragment;
                    int bindingAdapterPosition2 = holder.getBindingAdapterPosition();
                    if (bindingAdapterPosition2 == RecyclerView.NO_POSITION) return;
                    // isChecked holds the tick that onBindViewHolder restores, so recycled rows
                    // keep their selection.
                    savedStatusFragment2.statuses.get(bindingAdapterPosition2).isChecked = true;
                    // notifyItemChanged rebinds only this row, so it redraws with the new flag.
                    savedStatusFragment2.adapter.notifyItemChanged(bindingAdapterPosition2);
                    savedStatusFragment2.selectedStatuses.add(savedStatusFragment2.statuses.get(bindingAdapterPosition2));
                    savedStatusFragment2.updateSelectionBar();
                    return;
                }
                SavedStatusFragment savedStatusFragment3 = adapter.fragment;
                int bindingAdapterPosition3 = holder.getBindingAdapterPosition();
                if (bindingAdapterPosition3 == RecyclerView.NO_POSITION) return;
                savedStatusFragment3.statuses.get(bindingAdapterPosition3).isChecked = false;
                savedStatusFragment3.adapter.notifyItemChanged(bindingAdapterPosition3);
                // The item is looked up again by the same position, so the object removed is the
                // one stored in statuses at that index.
                savedStatusFragment3.selectedStatuses.remove(savedStatusFragment3.statuses.get(bindingAdapterPosition3));
                savedStatusFragment3.updateSelectionBar();
                return;
        }
    }
}
