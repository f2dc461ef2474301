/*
 * Gives a main screen's callers read-only access to its header views, host activity, current
 * BaseFragment, pager with its tab strip, grid view and error layout.
 */
package com.dralera.shoppingguide.ui.fragment.view;

import android.app.Activity;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralera.shoppingguide.ui.fragment.base.BaseFragment;
import com.dralera.shoppingguide.ui.widget.HackyViewPager;
import com.dralera.shoppingguide.ui.widget.tablayout.CustomTabLayout;

public interface MainViews {

    LinearLayout getLogoLayout();

    TextView getTitleText();

    ImageView getImageView();

    Activity getHostActivity();

    BaseFragment getFragment();

    HackyViewPager getViewPager();

    CustomTabLayout getTabLayout();

    GridView getGridView();

    LinearLayout getErrorLayout();

}
