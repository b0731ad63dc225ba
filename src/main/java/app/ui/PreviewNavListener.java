/*
 * Handles the buttons of the status preview pager, using the action code chosen when the listener
 * is built. Action 0 shows an interstitial and goes back, and 1 and 2 share the current status,
 * passing false or true to shareFiles. Action 3 moves to the next page, 4 to a random page, and
 * any other code to the previous page. Each paging action calls updateTitle afterwards, even when
 * the page did not move.
 */
package app.ui;

import android.net.Uri;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.gk.stylishqr.data.StatusModel;
import com.gk.stylishqr.fragments.PreviewF;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public final class PreviewNavListener implements View.OnClickListener {
    public final int action;
    public final PreviewF fragment;
    public PreviewNavListener(PreviewF previewF, int action) {
        this.action = action;
        this.fragment = previewF;
    }
    @Override
    public final void onClick(View view) {
        PreviewF fragment = this.fragment;
        switch (this.action){
            case 0:
                fragment.showInterstitial();
                fragment.hostActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 1:
                // selectedStatuses is borrowed as a one-item buffer and cleared afterwards. Anything
                // already in it is handled along with the current page.
                ArrayList<StatusModel> list = fragment.selectedStatuses;
                // Cases 1 and 2 differ only in the boolean passed to shareFiles. Both look up the
                // status at the pager's current position in items.
                StatusModel model = (StatusModel) fragment.items.get(fragment.binding.viewPager.getCurrentItem());
                list.add(model);
                ArrayList<Uri> uris = fragment.convertToUris(list);
                fragment.shareFiles(uris, false);
                list.clear();
                return;
            case 2:
                ArrayList<StatusModel> list2 = fragment.selectedStatuses;
                StatusModel model2 = (StatusModel) fragment.items.get(fragment.binding.viewPager.getCurrentItem());
                list2.add(model2);
                ArrayList<Uri> uris2 = fragment.convertToUris(list2);
                fragment.shareFiles(uris2, true);
                list2.clear();
                return;
            case 3:
                // With five items the last index is 4, so nothing moves from page 4. An empty list
                // gives a bound of -1 and never moves.
                if(fragment.binding.viewPager.getCurrentItem() < fragment.items.size() - 1){
                    ViewPager2 viewPager2 = fragment.binding.viewPager;
                    viewPager2.setCurrentItem(viewPager2.getCurrentItem() + 1);
                }
                fragment.updateTitle();
                return;
            case 4:
                // nextInt needs a positive bound, so an empty items list makes this throw
                // IllegalArgumentException. Otherwise it picks 0 to size - 1, and the page may
                // stay the same.
                fragment.binding.viewPager.setCurrentItem(new Random().nextInt(fragment.items.size()));
                fragment.updateTitle();
                return;
            default:
                // Page 0 has no previous page, so nothing moves there.
                if(fragment.binding.viewPager.getCurrentItem() >= 1){
                    ViewPager2 viewPager = fragment.binding.viewPager;
                    viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
                }
                fragment.updateTitle();
                return;
        }
    }
}
