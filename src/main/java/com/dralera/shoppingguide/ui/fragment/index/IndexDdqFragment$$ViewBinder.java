/*
 * Assigns IndexDdqFragment's four annotated fields from the layout for ButterKnife and clears them
 * on unbind. Each lookup throws if its id is missing or its view is of another type, so the layout
 * must hold all four.
 */
package com.dralera.shoppingguide.ui.fragment.index;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app513119.R;

public class IndexDdqFragment$$ViewBinder<T extends IndexDdqFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Each field is assigned directly, so the fragment's fields must stay non-private and in
        // this package.
        target.linearTitleDdqToYtd = finder.castView(finder.findRequiredView(source, R.id.linear_title_ddq_to_ytd, "field 'linearTitleDdqToYtd'"), R.id.linear_title_ddq_to_ytd, "field 'linearTitleDdqToYtd'");
        target.linearTitleDdqToTmr = finder.castView(finder.findRequiredView(source, R.id.linear_title_ddq_to_tmr, "field 'linearTitleDdqToTmr'"), R.id.linear_title_ddq_to_tmr, "field 'linearTitleDdqToTmr'");
        target.swipeTarget = finder.castView(finder.findRequiredView(source, R.id.swipe_target, "field 'swipeTarget'"), R.id.swipe_target, "field 'swipeTarget'");
        target.swipeToLoadLayout = finder.castView(finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'"), R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    }

    @Override
    public void unbind(T target) {
        // Called from ButterKnife.unbind in onDestroyView, and nulls each field that bind set, in
        // the same order.
        target.linearTitleDdqToYtd = null;
        target.linearTitleDdqToTmr = null;
        target.swipeTarget = null;
        target.swipeToLoadLayout = null;
    }
}
