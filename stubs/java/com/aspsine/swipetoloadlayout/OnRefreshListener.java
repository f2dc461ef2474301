// A small stand-in for the SwipeToLoadLayout library (com.aspsine:swipetoloadlayout),
// written from its callers in this app.
package com.aspsine.swipetoloadlayout;

/**
 * Called when a refresh starts, by a pull or by setRefreshing(true).
 */
public interface OnRefreshListener {
    void onRefresh();
}
