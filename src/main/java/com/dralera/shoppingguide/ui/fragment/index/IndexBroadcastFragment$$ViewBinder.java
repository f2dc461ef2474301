/*
 * Binds and releases the ten views of IndexBroadcastFragment for ButterKnife, which finds this
 * class by the fragment's class name plus the $$ViewBinder suffix. bind looks up each view by
 * resource id in source and assigns it straight to the fragment's field. Those fields must
 * therefore stay non-private, and this class must share the fragment's package. unbind sets every
 * one of the ten fields back to null.
 */
package com.dralera.shoppingguide.ui.fragment.index;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app513119.R;
import com.dralera.shoppingguide.ui.widget.AvaterCircleImageView;

public class IndexBroadcastFragment$$ViewBinder<T extends IndexBroadcastFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // viewCutLine is declared as a plain View, so no cast is needed. findRequiredView throws
        // if the id is absent from the inflated layout, and the quoted field name goes into that
        // error message.
        target.viewCutLine = finder.findRequiredView(source, R.id.view_cut_line, "field 'viewCutLine'");
        // castView casts the found view to the field's declared type and throws, citing the same
        // id and field name, if the view is some other class. A layout change to another widget
        // type therefore fails here at bind time.
        target.imageBac = finder.castView(finder.findRequiredView(source, R.id.image_bac, "field 'imageBac'"), R.id.image_bac, "field 'imageBac'");
        target.tvBac = finder.castView(finder.findRequiredView(source, R.id.tv_bac, "field 'tvBac'"), R.id.tv_bac, "field 'tvBac'");
        target.itemFreeNextWeekRecyclerGoodsPic = finder.castView(finder.findRequiredView(source, R.id.item_free_next_week_recycler_goods_pic, "field 'itemFreeNextWeekRecyclerGoodsPic'"), R.id.item_free_next_week_recycler_goods_pic, "field 'itemFreeNextWeekRecyclerGoodsPic'");
        target.linearFreeNextWeekToTaobaoDetail = finder.castView(finder.findRequiredView(source, R.id.linear_free_next_week_to_taobao_detail, "field 'linearFreeNextWeekToTaobaoDetail'"), R.id.linear_free_next_week_to_taobao_detail, "field 'linearFreeNextWeekToTaobaoDetail'");
        target.itemFreeNextWeekRecyclerGoodsName = finder.castView(finder.findRequiredView(source, R.id.item_free_next_week_recycler_goods_name, "field 'itemFreeNextWeekRecyclerGoodsName'"), R.id.item_free_next_week_recycler_goods_name, "field 'itemFreeNextWeekRecyclerGoodsName'");
        target.itemFreeNextWeekRecyclerGoodsVoteRank = finder.castView(finder.findRequiredView(source, R.id.item_free_next_week_recycler_goods_vote_rank, "field 'itemFreeNextWeekRecyclerGoodsVoteRank'"), R.id.item_free_next_week_recycler_goods_vote_rank, "field 'itemFreeNextWeekRecyclerGoodsVoteRank'");
        target.tvItemDdqOriginPrice = finder.castView(finder.findRequiredView(source, R.id.tv_item_ddq_origin_price, "field 'tvItemDdqOriginPrice'"), R.id.tv_item_ddq_origin_price, "field 'tvItemDdqOriginPrice'");
        target.barProgressBar = finder.castView(finder.findRequiredView(source, R.id.bar_ProgressBar, "field 'barProgressBar'"), R.id.bar_ProgressBar, "field 'barProgressBar'");
        target.settingImgUserAvater = finder.castView(finder.findRequiredView(source, R.id.setting_img_user_avater, "field 'settingImgUserAvater'"), R.id.setting_img_user_avater, "field 'settingImgUserAvater'");
    }

    @Override
    public void unbind(T target) {
        // Runs from ButterKnife.unbind in the fragment's onDestroyView, so the fragment keeps no
        // views of its destroyed layout. Any field added to bind needs a matching line here.
        target.viewCutLine = null;
        target.imageBac = null;
        target.tvBac = null;
        target.itemFreeNextWeekRecyclerGoodsPic = null;
        target.linearFreeNextWeekToTaobaoDetail = null;
        target.itemFreeNextWeekRecyclerGoodsName = null;
        target.itemFreeNextWeekRecyclerGoodsVoteRank = null;
        target.tvItemDdqOriginPrice = null;
        target.barProgressBar = null;
        target.settingImgUserAvater = null;
    }
}
