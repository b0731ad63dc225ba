/*
 * ViewPager2 page callback with three behaviours picked by kind. Kind 0 refreshes a
 * FullImageViewF's page info on each selection and may show an interstitial. Kind 1 writes a
 * "current/total" counter into a PreviewF toolbar. Kind 2, built by the no-argument constructor,
 * owns a list and forwards every scroll, scroll-state and selection event to the callbacks in it,
 * in list order. Kinds 0 and 1 pass scroll events to the base class, whose methods are empty.
 */
package app.ui;

import androidx.viewpager2.widget.ViewPager2;

import com.gk.stylishqr.fragments.FullImageViewF;
import com.gk.stylishqr.fragments.PreviewF;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;

public final class PageChangeDispatcher extends ViewPager2.OnPageChangeCallback {
    // 0: full image screen, 1: preview screen, 2: forwards every event to the listeners held in target
    public final int kind;
    /**
     * Holds the fragment for kinds 0 and 1 and an ArrayList of callbacks for kind 2; each
     * handler's cast depends on kind matching what was stored.
     */
    public final Object target;

    /**
     * Precondition: kind must be 0 or 1 and must match the fragment's actual type, because the
     * handlers cast target according to kind.
     */
    public PageChangeDispatcher(BaseAdFragment baseAdFragment, int kind) {
        super();
        this.kind = kind;
        this.target = baseAdFragment;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        switch (this.kind) {
            case 0:
            default:
                super.onPageScrollStateChanged(state);
                return;
            case 1:
                super.onPageScrollStateChanged(state);
                return;
            case 2:
                try {
                    ArrayList arrayList = (ArrayList) this.target;
                    // Callbacks run in list order starting at index 0, and the size is read once
                    // before the loop.
                    int size = arrayList.size();
                    for (int index = 0; index < size; index++) {
                        ((ViewPager2.OnPageChangeCallback) arrayList.get(index)).onPageScrollStateChanged(state);
                    }
                    return;
                } catch (ConcurrentModificationException e) {
                    // Wrapping turns a list change made during dispatch into an
                    // IllegalStateException that keeps the original exception as its cause.
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e);
                }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        switch (this.kind) {
            case 0:
            default:
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                return;
            case 1:
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                return;
            case 2:
                try {
                    ArrayList arrayList = (ArrayList) this.target;
                    int size = arrayList.size();
                    for (int index = 0; index < size; index++) {
                        ((ViewPager2.OnPageChangeCallback) arrayList.get(index)).onPageScrolled(position, positionOffset, positionOffsetPixels);
                    }
                    return;
                } catch (ConcurrentModificationException e) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e);
                }
        }
    }

    @Override
    public final void onPageSelected(int position) {
        switch (this.kind) {
            case 0:
                FullImageViewF fullImageViewF = (FullImageViewF) this.target;
                // Page info updates on every selection, before the ad check; for example,
                // positions 3, 6 and 9 trigger the interstitial, but 0, 1 and 4 do not.
                fullImageViewF.updatePageInfo();
                // every third page
                if (position > 0 && position % 3 == 0) {
                    fullImageViewF.showInterstitial();
                }
                break;
            case 1:
                PreviewF previewF = (PreviewF) this.target;
                // The title uses the pager's current item plus one over the item count, so item 0
                // of 12 shows "1/12".
                previewF.binding.appBar.toolbar.setTitle(String.format(BaseAdFragment.locale, "%d/%d", previewF.binding.viewPager.getCurrentItem() + 1, previewF.items.size()));
                break;
            default:
                try {
                    ArrayList arrayList = (ArrayList) this.target;
                    int size = arrayList.size();
                    for (int index = 0; index < size; index++) {
                        ((ViewPager2.OnPageChangeCallback) arrayList.get(index)).onPageSelected(position);
                    }
                } catch (ConcurrentModificationException e) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e);
                }
        }
    }

    /**
     * Builds kind 2 with an empty list of initial capacity 3; events reach no one until callbacks
     * are added to target.
     */
    public PageChangeDispatcher() {
        super();
        this.kind = 2;
        this.target = new ArrayList(3);
    }
}
