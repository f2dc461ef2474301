package com.dralera.shoppingguide.ui.widget.tablayout;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app513119.R;

import java.util.List;

/**
 * Horizontal tab strip for a ViewPager: one TextView per tab, the shown page's tab is selected,
 * and a tap on a tab shows its page.
 */
public class CustomTabLayout extends LinearLayout {
    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener pageListener;

    public CustomTabLayout(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * Replaces the tabs with one per item, bound to the given pager.
     */
    public void setViewPager(final ViewPager pager, List<TabItem> items) {
        // Drop the listener added for the previous pager, so old tabs stop following pages.
        if (viewPager != null && pageListener != null) {
            viewPager.removeOnPageChangeListener(pageListener);
        }
        viewPager = pager;
        // Child i is always tab i after this, which selectTab relies on.
        removeAllViews();
        float density = getResources().getDisplayMetrics().density;
        // Padding is 8 dp on every side. At density 2.0 that is 16 px.
        int padH = (int) (8 * density);
        int padV = (int) (8 * density);
        for (int i = 0; i < items.size(); i++) {
            final int position = i;
            TextView tabView = new TextView(getContext());
            tabView.setText(items.get(i).getTitle());
            tabView.setGravity(Gravity.CENTER);
            tabView.setPadding(padH, padV, padH, padV);
            tabView.setTextColor(getResources().getColorStateList(R.color.tab_text));
            tabView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tap uses the pager passed in, with the position captured for this tab.
                    pager.setCurrentItem(position);
                }
            });
            // Every tab has weight 1, so the tabs share the strip's spare width equally.
            addView(tabView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 1));
        }
        pageListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        };
        pager.addOnPageChangeListener(pageListener);
        // The listener only fires on later page changes, so the current page's tab is selected
        // here.
        selectTab(pager.getCurrentItem());
    }

    // Only the tab at position is selected.
    private void selectTab(int position) {
        // A position with no tab, such as -1, leaves every tab unselected.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
    }
}
