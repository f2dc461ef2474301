/*
 * Exposes a recycler page's views through getters and adds one action, hideProgress, that
 * implementers must provide. Unlike the other view contracts, it returns a plain RecyclerView
 * instead of BetterRecyclerView.
 */
package com.dralera.shoppingguide.ui.fragment.view;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

public interface RecyclerPageViews {

    Activity getHostActivity();

    RecyclerView getRecyclerView();

    SwipeToLoadLayout getSwipeLayout();

    RelativeLayout getFloatBtnLayout();

    LinearLayout getFloatNumLayout();

    TextView getCurrentNumText();

    TextView getTotalNumText();

    LinearLayout getToTopLayout();

    View getDividerView();

    LinearLayout getErrorLayout();

    void hideProgress();

    GridLayoutManager getGridLayoutManager();

}
