/*
 * Lets other code reach a grid list screen's parts through getters only: the host activity, a
 * recycler view with its GridLayoutManager and swipe layout, header and footer layouts, two text
 * views and an action button.
 */
package com.dralera.shoppingguide.ui.fragment.view;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dralera.shoppingguide.ui.widget.BetterRecyclerView;

public interface GridListViews {
    Activity getHostActivity();

    BetterRecyclerView getRecyclerView();

    String getPageTag();

    SwipeToLoadLayout getSwipeLayout();

    GridLayoutManager getGridLayoutManager();

    RelativeLayout getRelativeLayout();

    LinearLayout getLinearLayout();

    TextView getFirstText();

    TextView getSecondText();

    LinearLayout getHeaderLayout();

    LinearLayout getFooterLayout();

    Button getActionButton();
}
