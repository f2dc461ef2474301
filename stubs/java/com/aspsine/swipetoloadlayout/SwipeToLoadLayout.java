// A small stand-in for the SwipeToLoadLayout library (com.aspsine:swipetoloadlayout),
// written from its callers in this app.
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Layout around a scrolling target (its first child). Pulling down while the target is at its top
 * by more than 64dp starts a refresh; the caller ends it with setRefreshing(false).
 */
public class SwipeToLoadLayout extends FrameLayout {
    private static final int PULL_DISTANCE_DP = 64;

    private OnRefreshListener refreshListener;
    private boolean refreshing;
    private boolean dragging;
    private float downY;
    private final int touchSlop;
    private final int pullDistance;

    public SwipeToLoadLayout(Context context) {
        this(context, null);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        pullDistance = (int) (PULL_DISTANCE_DP * context.getResources().getDisplayMetrics().density);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /**
     * true starts a refresh and calls the listener, unless one is already running; false ends it.
     */
    public void setRefreshing(boolean refreshing) {
        if (refreshing && !this.refreshing) {
            this.refreshing = true;
            if (refreshListener != null) {
                refreshListener.onRefresh();
            }
        } else if (!refreshing) {
            this.refreshing = false;
        }
    }

    // The target is at its top when it cannot scroll up any more.
    private boolean targetAtTop() {
        View target = getChildCount() > 0 ? getChildAt(0) : null;
        return target == null || !ViewCompat.canScrollVertically(target, -1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!refreshing && ev.getY() - downY > touchSlop && targetAtTop()) {
                    dragging = true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // No child took the touch: follow it here.
                downY = ev.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!refreshing && ev.getY() - downY > touchSlop && targetAtTop()) {
                    dragging = true;
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging && ev.getY() - downY > pullDistance) {
                    setRefreshing(true);
                }
                dragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                return true;
        }
        return super.onTouchEvent(ev);
    }
}
