// Stands in for TwinklingRefreshLayout (com.lcodecore.tkrefreshlayout, not on any registry): a
// RelativeLayout around a list that asks for a refresh when the list is pulled down at its top and
// for more items when it is pulled up at its bottom.
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

public class TwinklingRefreshLayout extends RelativeLayout {

    /** A pull counts once it is this many dp long. */
    private static final int PULL_DP = 60;

    private RefreshListenerAdapter listener;
    private float downY;
    /** One gesture asks at most once. */
    private boolean pulled;
    private boolean refreshing;
    private boolean loadingMore;

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(RefreshListenerAdapter listener) {
        this.listener = listener;
    }

    public void finishRefreshing() {
        refreshing = false;
    }

    public void finishLoadmore() {
        loadingMore = false;
    }

    /** Watches every gesture, also the ones the list consumes itself. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
            pulled = false;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && listener != null && !pulled && !refreshing && !loadingMore) {
            float pull = (event.getY() - downY) / getResources().getDisplayMetrics().density;
            View list = getChildCount() > 0 ? getChildAt(0) : null;
            if (pull > PULL_DP && (list == null || !list.canScrollVertically(-1))) {
                refreshing = true;
                pulled = true;
                listener.onRefresh(this);
            } else if (pull < -PULL_DP && (list == null || !list.canScrollVertically(1))) {
                loadingMore = true;
                pulled = true;
                listener.onLoadMore(this);
            }
        }
        return super.dispatchTouchEvent(event);
    }
}
