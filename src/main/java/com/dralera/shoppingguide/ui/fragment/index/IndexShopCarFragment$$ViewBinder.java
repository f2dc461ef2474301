/*
 * Fills and clears the four views that IndexShopCarFragment marks with @Bind: two tappable bars,
 * the tvFix text and the page progress bar. bind fails with the quoted field text when an id is
 * missing or its view has another type. unbind nulls the same four fields when the fragment calls
 * ButterKnife.unbind.
 */
package com.dralera.shoppingguide.ui.fragment.index;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app513119.R;

public class IndexShopCarFragment$$ViewBinder<T extends IndexShopCarFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.linear_shop_car_top_refresh, "field 'linearShopCarTopRefresh'");
    target.linearShopCarTopRefresh = finder.castView(view, R.id.linear_shop_car_top_refresh, "field 'linearShopCarTopRefresh'");
    // The field linearShopCarTopReload is bound to the id linear_shop_car_top_load_base. The names
    // differ, and onClick matches on this id.
    view = finder.findRequiredView(source, R.id.linear_shop_car_top_load_base, "field 'linearShopCarTopReload'");
    target.linearShopCarTopReload = finder.castView(view, R.id.linear_shop_car_top_load_base, "field 'linearShopCarTopReload'");
    view = finder.findRequiredView(source, R.id.tv_fix, "field 'tvFix'");
    target.tvFix = finder.castView(view, R.id.tv_fix, "field 'tvFix'");
    view = finder.findRequiredView(source, R.id.progress_shop_car, "field 'progressShopCar'");
    target.progressShopCar = finder.castView(view, R.id.progress_shop_car, "field 'progressShopCar'");
  }

  @Override public void unbind(T target) {
    target.linearShopCarTopRefresh = null;
    target.linearShopCarTopReload = null;
    target.tvFix = null;
    target.progressShopCar = null;
  }
}
