/*
 * Presenter for one today category page: a GoodsListLoader asking for the goods of the category id
 * held in the page tag, in the sort chosen in the page's radio group. List setup and sort setup
 * are separate calls here, and the rest forwards to the loader.
 */
package com.dralera.shoppingguide.presenter.fragment;

import android.net.Uri;

import com.dralera.shoppingguide.presenter.fragment.contract.ITodayCategoryPresenter;
import com.dralera.shoppingguide.ui.fragment.view.RadioGridPageViews;

/**
 * A today category page: the goods of the category id in the page tag, in the chosen sort.
 */
public class TodayCategoryPresenter implements ITodayCategoryPresenter {
    private final GoodsListLoader loader;

    public TodayCategoryPresenter(RadioGridPageViews view) {
        // The tag is URI-encoded into the query. No empty view is passed, so a category with no
        // goods shows an empty grid.
        loader = new GoodsListLoader(view.getRecyclerView(), view.getSwipeLayout(), view.getLoadingLayout(),
                view.getErrorLayout(), view.getActionButton(), null, view.getFloatBtnLayout(),
                view.getFloatNumLayout(), view.getCurrentNumText(), view.getTotalNumText(), view.getToTopLayout(),
                view.getRadioGroup(), "cid=" + Uri.encode(view.getPageTag()));
    }

    @Override
    public void initList() {
        loader.initList();
    }

    @Override
    public void initOrderBy() {
        loader.initOrderBy();
    }

    @Override
    public void requestData(int code) {
        // 70001 refreshes in place; any other code is remembered as the first-load code.
        loader.request(code);
    }

    @Override
    public void setCurrentPosition(int position) {
        loader.setCurrentPosition(position);
    }
}
