/*
 * Copies each view that TodayCategoryFragment needs from its inflated layout into the fragment's
 * package-private fields, and clears those fields again when the view goes away. bind receives a
 * ButterKnife Finder and the source view that TodayCategoryFragment.onCreateView hands to
 * ButterKnife.bind. For each field it calls findRequiredView and then castView with the same id,
 * passing a quoted field description for error messages. unbind nulls every field that bind set,
 * so the fragment keeps no view references once its view is destroyed. Until bind has run, all of
 * these fields are null.
 */
package com.dralera.shoppingguide.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app513119.R;
import com.dralera.shoppingguide.ui.widget.BetterRecyclerView;

/**
 * Each lookup is by id and is then cast to the field's declared type, so a layout that lacks one
 * of these ids, or uses a different widget type for it, fails inside bind with an error that names
 * the field.
 */
public class TodayCategoryFragment$$ViewBinder<T extends TodayCategoryFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The goods list is found through swipe_target, the id SwipeToLoadLayout expects on its
        // scrolling content child, and not through a list-specific id.
        view = finder.findRequiredView(source, R.id.swipe_target, "field 'recyclerGoodsList'");
        target.recyclerGoodsList = finder.castView(view, R.id.swipe_target, "field 'recyclerGoodsList'");
        view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
        target.mSwipeToLoadLayout = finder.castView(view, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
        view = finder.findRequiredView(source, R.id.rgp_goods_list_order_by, "field 'rgpGoodsListOrderBy'");
        target.rgpGoodsListOrderBy = finder.castView(view, R.id.rgp_goods_list_order_by, "field 'rgpGoodsListOrderBy'");
        // The four order buttons are bound individually in addition to their RadioGroup, so each
        // one can be reached directly.
        view = finder.findRequiredView(source, R.id.rbt_order_by_average, "field 'rbt_order_by_average'");
        target.rbt_order_by_average = finder.castView(view, R.id.rbt_order_by_average, "field 'rbt_order_by_average'");
        view = finder.findRequiredView(source, R.id.rbt_order_by_latest, "field 'rbt_order_by_latest'");
        target.rbt_order_by_latest = finder.castView(view, R.id.rbt_order_by_latest, "field 'rbt_order_by_latest'");
        view = finder.findRequiredView(source, R.id.rbt_order_by_sell, "field 'rbt_order_by_sell'");
        target.rbt_order_by_sell = finder.castView(view, R.id.rbt_order_by_sell, "field 'rbt_order_by_sell'");
        view = finder.findRequiredView(source, R.id.rbt_order_by_price, "field 'rbt_order_by_price'");
        target.rbt_order_by_price = finder.castView(view, R.id.rbt_order_by_price, "field 'rbt_order_by_price'");
        view = finder.findRequiredView(source, R.id.linear_order, "field 'linearOrder'");
        target.linearOrder = finder.castView(view, R.id.linear_order, "field 'linearOrder'");
        view = finder.findRequiredView(source, R.id.image_error_reminder, "field 'imageErrorReminder'");
        target.imageErrorReminder = finder.castView(view, R.id.image_error_reminder, "field 'imageErrorReminder'");
        view = finder.findRequiredView(source, R.id.tv_error_reminder, "field 'tvErrorReminder'");
        target.tvErrorReminder = finder.castView(view, R.id.tv_error_reminder, "field 'tvErrorReminder'");
        view = finder.findRequiredView(source, R.id.btn_error_reload, "field 'btnErrorReload'");
        target.btnErrorReload = finder.castView(view, R.id.btn_error_reload, "field 'btnErrorReload'");
        view = finder.findRequiredView(source, R.id.linear_error_reload, "field 'linearErrorReload'");
        target.linearErrorReload = finder.castView(view, R.id.linear_error_reload, "field 'linearErrorReload'");
        view = finder.findRequiredView(source, R.id.linear_loading, "field 'linearLoading'");
        target.linearLoading = finder.castView(view, R.id.linear_loading, "field 'linearLoading'");
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the thirteen fields that bind sets; any field added to bind without a
        // matching line here stays pointing at a destroyed view.
        target.recyclerGoodsList = null;
        target.mSwipeToLoadLayout = null;
        target.rgpGoodsListOrderBy = null;
        target.rbt_order_by_average = null;
        target.rbt_order_by_latest = null;
        target.rbt_order_by_sell = null;
        target.rbt_order_by_price = null;
        target.linearOrder = null;
        target.imageErrorReminder = null;
        target.tvErrorReminder = null;
        target.btnErrorReload = null;
        target.linearErrorReload = null;
        target.linearLoading = null;
    }
}
