/*
 * Exposes the parts of a list screen that uses a LinearLayoutManager, through getters only: the
 * recycler and swipe views, the empty, error and loading layouts, the float-button views and an
 * action button.
 */
package com.dralera.shoppingguide.ui.fragment.view;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dralera.shoppingguide.ui.widget.BetterRecyclerView;

//Linear布局
public interface LinearListViews {
    Activity getHostActivity();

    BetterRecyclerView getRecyclerView();

    /**
     * Identifies the page by an int index, whereas the grid contracts use a String tag.
     */
    int getPageIndex();

    SwipeToLoadLayout getSwipeLayout();

    LinearLayoutManager getLinearLayoutManager();

    RelativeLayout getEmptyLayout();

    RelativeLayout getFloatBtnLayout();

    LinearLayout getFloatNumLayout();

    TextView getCurrentNumText();

    TextView getTotalNumText();

    LinearLayout getToTopLayout();

    LinearLayout getErrorLayout();

    LinearLayout getLoadingLayout();

    Button getActionButton();
}
