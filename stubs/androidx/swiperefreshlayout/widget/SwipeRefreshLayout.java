// Stand-in for androidx SwipeRefreshLayout: a FrameLayout whose downward drag starts a refresh.
package androidx.swiperefreshlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class SwipeRefreshLayout extends FrameLayout {
    private static final int TRIGGER_DISTANCE_DP = 64;
    private boolean mRefreshing;
    private OnRefreshListener listener;
    private float downY;

    public SwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void setRefreshing(boolean refreshing) {
        mRefreshing = refreshing;
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        }
        // Takes any downward move, even when the child could still scroll up, while androidx
        // intercepts only when the child is at its top.
        return event.getActionMasked() == MotionEvent.ACTION_MOVE && event.getY() - downY > 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP && !mRefreshing
                && event.getY() - downY > TRIGGER_DISTANCE_DP * getResources().getDisplayMetrics().density) {
            mRefreshing = true;
            if (listener != null) {
                listener.onRefresh();
            }
        }
        return true;
    }

    public interface OnRefreshListener {
        void onRefresh();
    }
}
