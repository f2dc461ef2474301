/*
 * Attaches the twelve annotated view fields of IndexTodayNewsFragment to views in an inflated
 * layout, and detaches them again. bind looks up each id in source through the finder, which fails
 * with the quoted field name when the id is absent, and casts the view to the field's declared
 * type. unbind sets the same twelve fields back to null so the fragment holds none of those views
 * once its view is gone.
 */
package com.dralera.shoppingguide.ui.fragment.index;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app513119.R;
import com.dralera.shoppingguide.ui.widget.HackyViewPager;

/**
 * The bound on T lets bind and unbind write the fragment's package-private fields directly, which
 * works only because both classes share a package.
 */
public class IndexTodayNewsFragment$$ViewBinder<T extends IndexTodayNewsFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The string names the field in the error raised when the id is missing, so a layout
        // without any of these ids fails here at bind time instead of leaving a null field.
        target.imageTitleTodayLogo = finder.castView(finder.findRequiredView(source, R.id.image_title_today_logo, "field 'imageTitleTodayLogo'"), R.id.image_title_today_logo, "field 'imageTitleTodayLogo'");
        target.linearTitleTodaySearch = finder.castView(finder.findRequiredView(source, R.id.linear_title_today_search, "field 'linearTitleTodaySearch'"), R.id.linear_title_today_search, "field 'linearTitleTodaySearch'");
        target.linearIndexTitleLogo = finder.castView(finder.findRequiredView(source, R.id.linear_index_title_logo, "field 'linearIndexTitleLogo'"), R.id.linear_index_title_logo, "field 'linearIndexTitleLogo'");
        target.tvTitleTodayHotSearchDesc = finder.castView(finder.findRequiredView(source, R.id.tv_title_today_hot_search_desc, "field 'tvTitleTodayHotSearchDesc'"), R.id.tv_title_today_hot_search_desc, "field 'tvTitleTodayHotSearchDesc'");
        target.linearTodayDeploy = finder.castView(finder.findRequiredView(source, R.id.linear_today_deploy, "field 'linearTodayDeploy'"), R.id.linear_today_deploy, "field 'linearTodayDeploy'");
        target.linearTab = finder.castView(finder.findRequiredView(source, R.id.linear_tab, "field 'linearTab'"), R.id.linear_tab, "field 'linearTab'");
        target.tab = finder.castView(finder.findRequiredView(source, R.id.tab, "field 'tab'"), R.id.tab, "field 'tab'");
        // The field name differs from its id, so renaming the viewpager id in the layout means
        // changing it here and in the fragment's @Bind.
        target.viewPagerTodayNew = finder.castView(finder.findRequiredView(source, R.id.viewpager, "field 'viewPagerTodayNew'"), R.id.viewpager, "field 'viewPagerTodayNew'");
        target.imageErrorReminder = finder.castView(finder.findRequiredView(source, R.id.image_error_reminder, "field 'imageErrorReminder'"), R.id.image_error_reminder, "field 'imageErrorReminder'");
        target.tvErrorReminder = finder.castView(finder.findRequiredView(source, R.id.tv_error_reminder, "field 'tvErrorReminder'"), R.id.tv_error_reminder, "field 'tvErrorReminder'");
        target.btnErrorReload = finder.castView(finder.findRequiredView(source, R.id.btn_error_reload, "field 'btnErrorReload'"), R.id.btn_error_reload, "field 'btnErrorReload'");
        target.linearErrorReload = finder.castView(finder.findRequiredView(source, R.id.linear_error_reload, "field 'linearErrorReload'"), R.id.linear_error_reload, "field 'linearErrorReload'");

    }

    @Override
    public void unbind(T target) {
        // This list must match the assignments in bind one for one; a field added to bind but not
        // here would stay referenced after unbind.
        target.imageTitleTodayLogo = null;
        target.linearTitleTodaySearch = null;
        target.linearIndexTitleLogo = null;
        target.tvTitleTodayHotSearchDesc = null;
        target.linearTodayDeploy = null;
        target.linearTab = null;
        target.tab = null;
        target.viewPagerTodayNew = null;
        target.imageErrorReminder = null;
        target.tvErrorReminder = null;
        target.btnErrorReload = null;
        target.linearErrorReload = null;
    }
}
