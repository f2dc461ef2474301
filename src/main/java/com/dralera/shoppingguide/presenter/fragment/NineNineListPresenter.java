/*
 * Presenter for one 9.9 tab: a GoodsListLoader filtered by the page tag and sorted by the page's
 * radio group. init sets up both the list and the sort choice, and the other calls forward to the
 * loader.
 */
package com.dralera.shoppingguide.presenter.fragment;

import android.net.Uri;

import com.dralera.shoppingguide.presenter.fragment.contract.OrderedGoodsListPresenter;
import com.dralera.shoppingguide.ui.fragment.view.RadioGridViews;

/**
 * A 9.9 tab: the goods of the tab named by the page tag, in the chosen sort.
 */
public class NineNineListPresenter implements OrderedGoodsListPresenter {
    private final GoodsListLoader loader;

    public NineNineListPresenter(RadioGridViews view) {
        // Uri.encode keeps a tag with spaces, "&" or "=" from breaking the query. No empty view is
        // passed, so an empty answer leaves a blank list.
        loader = new GoodsListLoader(view.getRecyclerView(), view.getSwipeLayout(), view.getLoadingLayout(),
                view.getErrorLayout(), view.getActionButton(), null, view.getFloatBtnLayout(),
                view.getFloatNumLayout(), view.getCurrentNumText(), view.getTotalNumText(), view.getToTopLayout(),
                view.getRadioGroup(), "tab=" + Uri.encode(view.getPageTag()));
    }

    @Override
    public void init() {
        loader.initList();
        loader.initOrderBy();
    }

    @Override
    public void requestGoods(int code) {
        loader.request(code);
    }

    @Override
    public void setCurrentPosition(int position) {
        loader.setCurrentPosition(position);
    }
}
