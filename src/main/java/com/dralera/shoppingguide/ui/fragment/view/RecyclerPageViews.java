package com.dralera.shoppingguide.ui.fragment.view;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

/**
 * Paged recycler screen; the only contract here that also exposes an action, hiding progress.
 */
public interface RecyclerPageViews {

    Activity getHostActivity();

    RecyclerView getRecyclerView();

    SwipeToLoadLayout getSwipeLayout();

    RelativeLayout getRelativeLayout();

    LinearLayout getLinearLayout();

    TextView getFirstText();

    TextView getSecondText();

    LinearLayout getFooterLayout();

    View getDividerView();

    LinearLayout getBottomLayout();

    /**
     * Called once loading ends so the screen can drop its progress indicator.
     */
    void hideProgress();

    GridLayoutManager getGridLayoutManager();

}
