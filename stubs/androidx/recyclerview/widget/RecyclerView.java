// Stand-in for androidx RecyclerView: a real LinearLayout that creates and binds one holder per item.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;

/**
 * Extends LinearLayout and does not scroll by itself, unlike androidx RecyclerView.
 */
public class RecyclerView extends LinearLayout {
    public static final int NO_POSITION = -1;

    private final ArrayList<ViewHolder> holders = new ArrayList<>();
    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            // Rebuilds at once inside the notify call, while androidx rebinds on the next layout
            // pass.
            rebuild();
        }

        @Override
        /** As in RecyclerView, the changed rows are rebound on the next pass, not inside the notify call. */
        public void onItemRangeChanged(int positionStart, int itemCount) {
            post(() -> {
                for (int i = positionStart; i < positionStart + itemCount && i < holders.size(); i++) {
                    adapter.bindViewHolder(holders.get(i), i);
                }
            });
        }
    };
    private Adapter adapter;
    private LayoutManager layoutManager;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterAdapterDataObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
        }
        rebuild();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        if (layoutManager != null) {
            layoutManager.recyclerView = this;
            setOrientation(layoutManager.orientation);
        }
        rebuild();
    }

    public LayoutManager getLayoutManager() {
        return layoutManager;
    }

    /**
     * Drops every row and creates and binds a fresh holder for each item. A grid puts spanCount
     * items side by side in each row.
     */
    private void rebuild() {
        removeAllViews();
        // As in RecyclerView, a holder that is no longer laid out has no position (-1).
        for (ViewHolder old : holders) old.position = -1;
        holders.clear();
        if (adapter == null) {
            return;
        }
        // With no layout manager the items are still shown here, while androidx skips layout and
        // shows nothing.
        int span = layoutManager instanceof GridLayoutManager ? ((GridLayoutManager) layoutManager).spanCount : 1;
        LinearLayout row = this;
        // Creates and binds a holder for every item at once, while androidx creates them only for
        // visible items and reuses them as it scrolls.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            ViewHolder holder = adapter.onCreateViewHolder(this, adapter.getItemViewType(i));
            holders.add(holder);
            if (span > 1) {
                if (i % span == 0) {
                    row = new LinearLayout(getContext());
                    row.setWeightSum(span);
                    addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                }
                row.addView(holder.itemView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            } else {
                addView(holder.itemView);
            }
            adapter.bindViewHolder(holder, i);
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        private final ArrayList<AdapterDataObserver> observers = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        final void bindViewHolder(VH holder, int position) {
            holder.position = position;
            onBindViewHolder(holder, position);
        }

        public void registerAdapterDataObserver(AdapterDataObserver observer) {
            // A repeat register is accepted here, while androidx throws IllegalStateException, as
            // it also does when unregistering an unknown observer.
            observers.add(observer);
        }

        public void unregisterAdapterDataObserver(AdapterDataObserver observer) {
            observers.remove(observer);
        }

        public final void notifyDataSetChanged() {
            for (AdapterDataObserver observer : new ArrayList<>(observers)) {
                observer.onChanged();
            }
        }

        public final void notifyItemChanged(int position) {
            for (AdapterDataObserver observer : new ArrayList<>(observers)) {
                observer.onItemRangeChanged(position, 1);
            }
        }
    }

    public abstract static class AdapterDataObserver {
        public void onChanged() {
        }

        public void onItemRangeChanged(int positionStart, int itemCount) {
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int position = -1;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public final int getBindingAdapterPosition() {
            return position;
        }

        public final int getAdapterPosition() {
            return position;
        }

        public final int getAbsoluteAdapterPosition() {
            return position;
        }
    }

    public abstract static class LayoutManager {
        int orientation = VERTICAL;
        RecyclerView recyclerView;

        public void requestLayout() {
            if (recyclerView != null) {
                recyclerView.requestLayout();
            }
        }
    }
}
