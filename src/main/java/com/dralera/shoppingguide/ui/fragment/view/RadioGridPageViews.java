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
 * Like the radio grid contract but with a separate header layout and a divider view.
 */
public interface RadioGridPageViews {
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

    RadioGroup getRadioGroup();

    LinearLayout getFirstLayout();

    LinearLayout getSecondLayout();

    LinearLayout getThirdLayout();

    Button getActionButton();

    /**
     * Divider drawn between the radio group area and the list.
     */
    View getDividerView();
}
