package app.ui;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.gk.stylishqr.fragments.FullImageViewF;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.snackbar.Snackbar;

import kitet.social.tool.R;

import java.util.ArrayList;
import java.util.Random;

/**
 * One click handler for the full image screen. Action 0 closes the options dialog, 1 goes back, 2
 * downloads the current image, 3 picks a random image, 4 goes to the previous one, 5 to the next,
 * and any other action opens the set-as options.
 */
public final class FullImageClickListener implements View.OnClickListener {
    public final int action;
    public final FullImageViewF fragment;
    public FullImageClickListener(FullImageViewF fullImageViewF, int action) {
        this.action = action;
        this.fragment = fullImageViewF;
    }
    @Override
    public final void onClick(View view) {
        FullImageViewF fragment = this.fragment;
        switch (this.action){
            case 0:
                // loadingDialog stays null until the options dialog is first built. It is
                // dismissed only while it is showing.
                Dialog dialog = fragment.loadingDialog;
                if(dialog != null){
                    if(dialog.isShowing()){
                        fragment.loadingDialog.dismiss();
                    }
                }
                return;
            case 1:
                if(fragment.isAdded()) {
                    fragment.hostActivity.getOnBackPressedDispatcher().onBackPressed();
                }
                return;
            case 2:
                ArrayList imageNames = fragment.imageUrls;
                if(!imageNames.isEmpty()) {
                    // The pager position is used as an index into imageUrls, so the pager must not
                    // hold more pages than the list.
                    final String imageFullName = (String) imageNames.get(fragment.binding.pager.getCurrentItem());
                    // The wait message appears before the load starts, because the result arrives
                    // only later through SaveImageTarget.
                    Snackbar.make(fragment.binding.root, fragment.getString(R.string.please_wait)).show();
                    com.bumptech.glide.RequestManager manager = com.bumptech.glide.Glide.with(fragment);
                    // The name fills a fixed full/<name>.jpg path. For example, "abc" requests
                    // full/abc.jpg.
                    com.bumptech.glide.RequestBuilder request = manager.asBitmap().load("https://wallpaperaccess.com/full/" + imageFullName + ".jpg");
                    request.into(new SaveImageTarget(fragment, imageFullName));
                }
                return;
            case 3:
                // Every navigation action hides the hint first.
                fragment.binding.previewCard.setVisibility(View.INVISIBLE);
                ArrayList names = fragment.imageUrls;
                if(!names.isEmpty()) {
                    // Picks an index from 0 to size - 1. The empty check keeps nextInt from
                    // getting zero.
                    fragment.binding.pager.setCurrentItem(new Random().nextInt(names.size()), true);
                }
                return;
            case 4:
                fragment.binding.previewCard.setVisibility(View.INVISIBLE);
                // Previous stops at index 0.
                if(fragment.binding.pager.getCurrentItem() > 0){
                    ViewPager2 view2 = fragment.binding.pager;
                    view2.setCurrentItem(view2.getCurrentItem() - 1);
                }
                return;
            case 5:
                fragment.binding.previewCard.setVisibility(View.INVISIBLE);
                ArrayList imges = fragment.imageUrls;
                if(!imges.isEmpty()) {
                    // Next stops at index size - 1.
                    if(fragment.binding.pager.getCurrentItem() < imges.size() - 1){
                        ViewPager2 view22 = fragment.binding.pager;
                        view22.setCurrentItem(view22.getCurrentItem() + 1);
                    }
                }
                return;
            default:
                ArrayList imgList2s = fragment.imageUrls;
                if(!imgList2s.isEmpty()) {
                    final String imageName = (String) imgList2s.get(fragment.binding.pager.getCurrentItem());
                    // Each time this runs, a new dialog replaces loadingDialog. The cancel
                    // button's action 0 dismisses whichever dialog is stored there.
                    fragment.loadingDialog = new BottomSheetDialog(fragment.getHostContext());
                    fragment.loadingDialog.expandOnShow = true;
                    LayoutInflater layoutInflater = LayoutInflater.from(fragment.getHostContext());
                    // The layout is inflated with a null parent, so layout params on its root
                    // element are not applied.
                    View fileDialog = layoutInflater.inflate(R.layout.set_image_as_options, null);
                    final TextView infoTV = fileDialog.findViewById(R.id.infoTV);
                    final ViewGroup flexBox = fileDialog.findViewById(R.id.flexBox);
                    final ViewGroup loadingSection = fileDialog.findViewById(R.id.loadingState);
                    final LinearProgressIndicator progress = fileDialog.findViewById(R.id.progress);
                    final View homeScreen = fileDialog.findViewById(R.id.asHomeScreen);
                    final View lockScreen = fileDialog.findViewById(R.id.asLockScreen);
                    final MaterialButton bothScreen = fileDialog.findViewById(R.id.both);
                    MaterialButton cancelBtn = fileDialog.findViewById(R.id.cancelBtn);

                    cancelBtn.setOnClickListener(new FullImageClickListener(fragment, 0));

                    // The dialog opens with the loading state visible and the options hidden.
                    // These views are passed to FullImageLoadCallback.
                    loadingSection.setVisibility(View.VISIBLE);
                    flexBox.setVisibility(View.GONE);
                    infoTV.setText(fragment.getString(R.string.please_wait));

                    com.bumptech.glide.RequestManager manager = com.bumptech.glide.Glide.with(fragment);
                    com.bumptech.glide.RequestBuilder request = manager.asBitmap().load("https://wallpaperaccess.com/full/" + imageName + ".jpg");
                    request.into(new FullImageLoadCallback(fragment, loadingSection, flexBox, homeScreen, lockScreen, bothScreen));

                    fragment.loadingDialog.setContentView(fileDialog);
                    fragment.loadingDialog.setOnDismissListener(new DismissListener(1, fragment));
                    fragment.loadingDialog.show();
                }
                return;
        }
    }
}
