/*
 * Click handler for one status tile, with action choosing the job. Action 0 saves the tile's item
 * on a background thread, action 1 opens the preview screen at that item, and any other value
 * syncs the item's selection with the tile's checkbox. Each path finds the item through the
 * holder's current adapter position. All data comes from the RecentF reached through the adapter.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.gk.stylishqr.data.StatusModel;
import com.gk.stylishqr.fragments.RecentF;

import java.util.ArrayList;

public final class StatusActionClickListener implements View.OnClickListener {
    public final int action;
    public final StatusViewHolder holder;

    public StatusActionClickListener(StatusViewHolder statusViewHolder, int action) {
        this.action = action;
        this.holder = statusViewHolder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                StatusViewHolder statusViewHolder = this.holder;
                int indexPosition = statusViewHolder.getBindingAdapterPosition();
                // A tile tapped while the list is being updated has no position (-1): nothing
                // happens.
                if (indexPosition == RecyclerView.NO_POSITION) break;
                StatusAdapter statusAdapter = statusViewHolder.adapter;
                RecentF recentF = statusAdapter.fragment;
                ((StatusModel) recentF.statuses.get(indexPosition)).isSaved = true;
                // The item is marked saved and redrawn before the background save starts, so the
                // tile changes at once whatever the save's outcome.
                statusAdapter.notifyItemChanged(indexPosition);
                if (recentF.isAdded()) {
                    // The thread gets the application context, which is not tied to the host
                    // activity's lifecycle; the value 3 is passed through to StatusSaveTask
                    // unchanged.
                    Context context = recentF.getHostContext().getApplicationContext();
                    new Thread(new StatusSaveTask(indexPosition, 3, recentF, context)).start();
                }
                break;
            case 1:
                StatusViewHolder statusViewHolder2 = this.holder;
                RecentF recentF2 = statusViewHolder2.adapter.fragment;
                int indexPosition2 = statusViewHolder2.getBindingAdapterPosition();
                if (indexPosition2 == RecyclerView.NO_POSITION) break;
                NavController controller = Navigation.findNavController(recentF2.binding.root);
                ArrayList arrayList = recentF2.statuses;
                // The navigation action receives the whole statuses list together with the tapped
                // index.
                controller.navigate(new PreviewFromRecentAction(indexPosition2, arrayList));
                break;
            default:
                StatusViewHolder statusViewHolder3 = this.holder;
                StatusAdapter adapter = statusViewHolder3.adapter;
                // The checkbox state after the click decides the direction: checked adds the item
                // to selectedStatuses, and unchecked removes it.
                if (statusViewHolder3.selectionCheckBox.isChecked()) {
                    RecentF recentF3 = adapter.fragment;
                    int indexPosition3 = statusViewHolder3.getBindingAdapterPosition();
                    if (indexPosition3 == RecyclerView.NO_POSITION) break;
                    ArrayList arrayList2 = recentF3.statuses;
                    ((StatusModel) arrayList2.get(indexPosition3)).isChecked = true;
                    recentF3.adapter.notifyItemChanged(indexPosition3);
                    recentF3.selectedStatuses.add((StatusModel) arrayList2.get(indexPosition3));
                    recentF3.updateSelectionBar();
                } else {
                    RecentF recentF4 = adapter.fragment;
                    int indexPosition4 = statusViewHolder3.getBindingAdapterPosition();
                    if (indexPosition4 == RecyclerView.NO_POSITION) break;
                    ArrayList arrayList3 = recentF4.statuses;
                    ((StatusModel) arrayList3.get(indexPosition4)).isChecked = false;
                    recentF4.adapter.notifyItemChanged(indexPosition4);
                    // remove(Object) drops the first entry that equals the item, then the
                    // selection bar is recounted.
                    recentF4.selectedStatuses.remove(arrayList3.get(indexPosition4));
                    recentF4.updateSelectionBar();
                }
                break;
        }
    }
}
