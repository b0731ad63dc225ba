/*
 * Handles the buttons of the saved-status screen by type. 0 shows the interstitial and goes back;
 * 1 calls setSelectionMode(false); 2 selects all, or calls setSelectionMode(true) when all are
 * already selected. 3 and 4 share the selected statuses as URIs with a different flag, and any
 * other value opens a delete confirmation sheet. Every case works on the fragment's statuses and
 * selectedStatuses lists and its adapter.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.handlers.ClickDispatcher;

import com.bumptech.glide.Glide;
import com.gk.stylishqr.data.StatusModel;
import com.gk.stylishqr.fragments.SavedStatusFragment;

import java.util.ArrayList;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import kitet.social.tool.R;

public final class SavedStatusClickListener implements View.OnClickListener {
    public final int type;
    public final SavedStatusFragment fragment;

    public SavedStatusClickListener(SavedStatusFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        SavedStatusFragment savedStatusFragment;
        switch (type) {
            case 0:
                savedStatusFragment = this.fragment;
                savedStatusFragment.showInterstitial();
                savedStatusFragment.hostActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 1:
                this.fragment.setSelectionMode(false);
                return;
            case 2:
                savedStatusFragment = this.fragment;
                ArrayList<StatusModel> selectedItems = savedStatusFragment.selectedStatuses;
                ArrayList<StatusModel> allItems = savedStatusFragment.statuses;
                // Only the counts are compared, so with 3 of 3 selected the click goes to
                // setSelectionMode(true) instead of selecting again.
                if (selectedItems.size() == allItems.size()) {
                    savedStatusFragment.setSelectionMode(true);
                } else {
                    // Select every status
                    try {
                        int count = allItems.size();
                        int index = 0;
                        // Each model's isChecked flag is set first. selectedStatuses is then
                        // cleared and refilled with all statuses in list order, so it holds no
                        // duplicates.
                        while (index < count) {
                            StatusModel model = allItems.get(index);
                            index++;
                            if (!model.isChecked) {
                                model.isChecked = true;
                            }
                        }
                        selectedItems.clear();
                        selectedItems.addAll(allItems);
                        // The whole list is redrawn and the selection bar updated after the data
                        // changes. Any exception in this block is printed and swallowed, which can
                        // leave the selection partly updated.
                        savedStatusFragment.adapter.notifyDataSetChanged();
                        savedStatusFragment.updateSelectionBar();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return;
            case 3:
                // Both share buttons convert the same selection. They differ only in the boolean
                // passed to shareFiles.
                fragment.shareFiles(fragment.convertToUris(fragment.selectedStatuses), false);
                return;
            case 4:
                fragment.shareFiles(fragment.convertToUris(fragment.selectedStatuses), true);
                return;
            default:
                savedStatusFragment = this.fragment;
                ArrayList<StatusModel> selectedItems2 = savedStatusFragment.selectedStatuses;
                // Nothing happens when isAdded() returns false.
                if (savedStatusFragment.isAdded()) {
                    BottomSheetDialog confirmDialog = new BottomSheetDialog(savedStatusFragment.requireActivity());
                    View dialogView = LayoutInflater.from(savedStatusFragment.requireActivity()).inflate(R.layout.confirm_delete_pop, null);
                    ImageView img1 = dialogView.findViewById(R.id.confirm_img1);
                    // The first selected item is read without a size check, so this path requires
                    // at least one selection. Each preview loads the model's text value through
                    // Glide.
                    Glide.with(savedStatusFragment.requireActivity()).load(selectedItems2.get(0).text).into(img1);
                    if (selectedItems2.size() > 1) {
                        ImageView img2 = dialogView.findViewById(R.id.confirm_img2);
                        Glide.with(savedStatusFragment.requireActivity()).load(selectedItems2.get(1).text).into(img2);
                        img2.setVisibility(View.VISIBLE);
                    }
                    // Up to three previews are shown. With 5 selected the label reads +2 (5 - 3),
                    // and with exactly 3 it is hidden. With 1 or 2 selected, the third frame keeps
                    // its layout visibility.
                    if (selectedItems2.size() > 2) {
                        dialogView.findViewById(R.id.thirdImgFrame).setVisibility(View.VISIBLE);
                        ImageView img3 = dialogView.findViewById(R.id.confirm_img3);
                        Glide.with(savedStatusFragment.requireActivity()).load(selectedItems2.get(2).text).into(img3);
                        TextView tvExtraItems = dialogView.findViewById(R.id.confirmPlusInfo);
                        if (selectedItems2.size() > 3) {
                            tvExtraItems.setText(String.format(BaseAdFragment.locale, "+%d", selectedItems2.size() - 3));
                        } else {
                            tvExtraItems.setVisibility(View.GONE);
                        }
                    }
                    // Confirm goes to ClickDispatcher type 4 with the sheet and the selection
                    // list. Cancel goes to MultiActionClickListener type 0, which dismisses the
                    // sheet and shows the interstitial.
                    dialogView.findViewById(R.id.confirmDeleteBtn).setOnClickListener(new ClickDispatcher(savedStatusFragment, confirmDialog, selectedItems2, 4));
                    dialogView.findViewById(R.id.cancelDeleteBtn).setOnClickListener(new MultiActionClickListener(savedStatusFragment, 0, confirmDialog));
                    confirmDialog.setContentView(dialogView);
                    // The sheet is not cancelable, so the back key and touches outside it do not
                    // dismiss it.
                    confirmDialog.setCancelable(false);
                    confirmDialog.show();
                    return;
                }
                return;
        }
    }
}
