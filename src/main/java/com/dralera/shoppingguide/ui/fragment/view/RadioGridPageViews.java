/*
 * Exposes through getters the parts of a paged grid list with a radio group: the recycler, layout
 * manager and swipe views, the float-button views, the error and loading states and an action
 * button.
 */
package com.dralera.shoppingguide.ui.fragment.view;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dralera.shoppingguide.ui.widget.BetterRecyclerView;

/**
 * Like the radio grid contract but with the sort order layout and a divider view.
 */
public interface RadioGridPageViews {
    Activity getHostActivity();

    BetterRecyclerView getRecyclerView();

    String getPageTag();

    SwipeToLoadLayout getSwipeLayout();

    GridLayoutManager getGridLayoutManager();

    RelativeLayout getFloatBtnLayout();

    LinearLayout getFloatNumLayout();

    TextView getCurrentNumText();

    TextView getTotalNumText();

    LinearLayout getToTopLayout();

    RadioGroup getRadioGroup();

    LinearLayout getOrderLayout();

    LinearLayout getErrorLayout();

    LinearLayout getLoadingLayout();

    Button getActionButton();

    View getDividerView();
}
