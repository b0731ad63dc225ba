/*
 * Handles every click on the full-screen image view, using the action code chosen when the
 * listener is built: 0 dismisses the options sheet, 1 goes back, 2 downloads the current image, 3
 * jumps to a random page, 4 and 5 step back and forward, and any other code opens the options
 * sheet. Images are found in fragment.imageNames by the pager's current position. Glide loads the
 * bitmaps, and the results arrive later in SaveImageTarget or FullImageLoadCallback. The sheet is
 * stored in fragment.optionsDialog so that its cancel button, built with action 0, can close it.
 */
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

public final class FullImageClickListener implements View.OnClickListener {
    public final int action;
    public final FullImageViewF fragment;
    public FullImageClickListener(FullImageViewF fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }
    @Override
    public final void onClick(View view) {
        FullImageViewF fragment = this.fragment;
        switch (this.action){
            case 0:
                // optionsDialog stays null until the options dialog is first built. It is
                // dismissed only while it is showing.
                Dialog dialog = fragment.optionsDialog;
                if(dialog != null){
                    if(dialog.isShowing()){
                        fragment.optionsDialog.dismiss();
                    }
                }
                return;
            case 1:
                // The back press is sent only while isAdded() returns true, and otherwise the
                // click does nothing.
                if(fragment.isAdded()) {
                    fragment.hostActivity.getOnBackPressedDispatcher().onBackPressed();
                }
                return;
            case 2:
                ArrayList imageNames = fragment.imageNames;
                if(!imageNames.isEmpty()) {
                    // The pager position is used as an index into imageNames, so the pager must not
                    // hold more pages than the list.
                    final String imageFullName = (String) imageNames.get(fragment.binding.pager.getCurrentItem());
                    // The wait message appears before the load starts, because the result arrives
                    // only later through SaveImageTarget.
                    Snackbar.make(fragment.binding.root, fragment.getString(R.string.please_wait)).show();
                    com.bumptech.glide.RequestManager manager = com.bumptech.glide.Glide.with(fragment);
                    // The remote file name is the stored image name plus ".jpg". Glide decodes it
                    // as a Bitmap and hands it to SaveImageTarget along with the same name.
                    com.bumptech.glide.RequestBuilder request = manager.asBitmap().load("https://wallpaperaccess.com/full/" + imageFullName + ".jpg");
                    request.into(new SaveImageTarget(fragment, imageFullName));
                }
                return;
            case 3:
                // Actions 3, 4 and 5 all hide the preview card before the page changes, even when
                // the page then stays the same.
                fragment.binding.previewCard.setVisibility(View.INVISIBLE);
                ArrayList names = fragment.imageNames;
                if(!names.isEmpty()) {
                    // nextInt(size) returns 0 to size - 1, for example 0 to 9 for ten names, so
                    // the index always fits the list. The random page may equal the current one,
                    // and the true flag asks ViewPager2 for a smooth scroll.
                    fragment.binding.pager.setCurrentItem(new Random().nextInt(names.size()), true);
                }
                return;
            case 4:
                fragment.binding.previewCard.setVisibility(View.INVISIBLE);
                // Page 0 has no earlier page, so nothing moves there.
                if(fragment.binding.pager.getCurrentItem() > 0){
                    ViewPager2 pager = fragment.binding.pager;
                    pager.setCurrentItem(pager.getCurrentItem() - 1);
                }
                return;
            case 5:
                fragment.binding.previewCard.setVisibility(View.INVISIBLE);
                ArrayList images = fragment.imageNames;
                if(!images.isEmpty()) {
                    // With four names the last index is 3, so nothing moves from page 3. The
                    // emptiness check above keeps this bound from being -1.
                    if(fragment.binding.pager.getCurrentItem() < images.size() - 1){
                        ViewPager2 pager = fragment.binding.pager;
                        pager.setCurrentItem(pager.getCurrentItem() + 1);
                    }
                }
                return;
            default:
                ArrayList imageList = fragment.imageNames;
                if(!imageList.isEmpty()) {
                    final String imageName = (String) imageList.get(fragment.binding.pager.getCurrentItem());
                    // Each time this runs, a new dialog replaces optionsDialog. The cancel
                    // button's action 0 dismisses whichever dialog is stored there.
                    fragment.optionsDialog = new BottomSheetDialog(fragment.getHostContext());
                    fragment.optionsDialog.expandOnShow = true;
                    LayoutInflater layoutInflater = LayoutInflater.from(fragment.getHostContext());
                    View optionsView = layoutInflater.inflate(R.layout.set_image_as_options, null);
                    final TextView infoTV = optionsView.findViewById(R.id.infoTV);
                    final ViewGroup flexBox = optionsView.findViewById(R.id.flexBox);
                    final ViewGroup loadingSection = optionsView.findViewById(R.id.loadingState);
                    final LinearProgressIndicator progress = optionsView.findViewById(R.id.progress);
                    final View homeScreen = optionsView.findViewById(R.id.asHomeScreen);
                    final View lockScreen = optionsView.findViewById(R.id.asLockScreen);
                    final MaterialButton bothScreen = optionsView.findViewById(R.id.both);
                    MaterialButton cancelBtn = optionsView.findViewById(R.id.cancelBtn);

                    cancelBtn.setOnClickListener(new FullImageClickListener(fragment, 0));

                    // The sheet opens in its loading state, with the progress section shown, the
                    // option buttons hidden and the info text set to the wait message.
                    // FullImageLoadCallback receives the loading section, the option container and
                    // the three target buttons, so it can change them once the bitmap arrives.
                    loadingSection.setVisibility(View.VISIBLE);
                    flexBox.setVisibility(View.GONE);
                    infoTV.setText(fragment.getString(R.string.please_wait));

                    com.bumptech.glide.RequestManager manager = com.bumptech.glide.Glide.with(fragment);
                    com.bumptech.glide.RequestBuilder request = manager.asBitmap().load("https://wallpaperaccess.com/full/" + imageName + ".jpg");
                    request.into(new FullImageLoadCallback(fragment, loadingSection, flexBox, homeScreen, lockScreen, bothScreen));

                    // The content view is set and the dismiss listener attached before show(). The
                    // sheet therefore opens with this layout, and DismissListener action 1 runs
                    // whenever it closes, including when it is closed through the cancel button.
                    fragment.optionsDialog.setContentView(optionsView);
                    fragment.optionsDialog.setOnDismissListener(new DismissListener(1, fragment));
                    fragment.optionsDialog.show();
                }
                return;
        }
    }
}
