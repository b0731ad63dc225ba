// Stand-in for androidx ViewPager2: a FrameLayout over a RecyclerView that binds every page and shows the current one.
package androidx.viewpager2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class ViewPager2 extends FrameLayout {
    private final RecyclerView recyclerView;
    private final ArrayList<OnPageChangeCallback> callbacks = new ArrayList<>();
    private final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            showPage(Math.max(0, Math.min(currentItem, getItemCount() - 1)));
        }
    };
    private RecyclerView.Adapter adapter;
    private int currentItem;

    public ViewPager2(Context context) {
        this(context, null);
    }

    public ViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        recyclerView.setOrientation(RecyclerView.HORIZONTAL);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterAdapterDataObserver(observer);
        }
        this.adapter = adapter;
        currentItem = 0;
        recyclerView.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
            showPage(0);
            // Like the real pager, the first page is reported once the pager has been laid out.
            post(() -> {
                if (getItemCount() > 0) {
                    for (OnPageChangeCallback callback : new ArrayList<>(callbacks)) {
                        callback.onPageSelected(currentItem);
                    }
                }
            });
        }
    }

    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    /**
     * smoothScroll is ignored in this stub: the page switches at once and only onPageSelected is
     * called, whereas ViewPager2 scrolls to the page and also reports onPageScrolled and
     * onPageScrollStateChanged.
     */
    public void setCurrentItem(int item, boolean smoothScroll) {
        int count = getItemCount();
        if (count == 0) {
            return;
        }
        item = Math.max(0, Math.min(item, count - 1));
        if (item == currentItem) {
            return;
        }
        showPage(item);
        for (OnPageChangeCallback callback : new ArrayList<>(callbacks)) {
            callback.onPageSelected(item);
        }
    }

    /**
     * This stub ignores the limit and accepts any value, whereas ViewPager2 stores it and throws
     * IllegalArgumentException for a limit below 1 other than OFFSCREEN_PAGE_LIMIT_DEFAULT.
     */
    public void setOffscreenPageLimit(int limit) {
    }

    public void registerOnPageChangeCallback(OnPageChangeCallback callback) {
        callbacks.add(callback);
    }

    public void unregisterOnPageChangeCallback(OnPageChangeCallback callback) {
        callbacks.remove(callback);
    }

    private int getItemCount() {
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /** Only the current page is visible; the others stay bound but gone. */
    private void showPage(int item) {
        currentItem = item;
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View page = recyclerView.getChildAt(i);
            page.setVisibility(i == item ? VISIBLE : GONE);
        }
    }

    public abstract static class OnPageChangeCallback {
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        public void onPageSelected(int position) {
        }

        public void onPageScrollStateChanged(int state) {
        }
    }
}
