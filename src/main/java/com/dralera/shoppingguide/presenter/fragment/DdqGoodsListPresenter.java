/*
 * Presenter for one ddq page. It wraps a GoodsListLoader that filters the server's goods by this
 * page's session index and always sorts by average, because no radio group is passed. All three
 * methods forward to the loader unchanged.
 */
package com.dralera.shoppingguide.presenter.fragment;

import com.dralera.shoppingguide.presenter.fragment.contract.GoodsListPresenter;
import com.dralera.shoppingguide.ui.fragment.view.LinearListViews;

/**
 * A ddq page: the goods of the session at the page's index; an empty session shows the empty view.
 */
public class DdqGoodsListPresenter implements GoodsListPresenter {
    private final GoodsListLoader loader;

    public DdqGoodsListPresenter(LinearListViews view) {
        // The empty view is passed, so a session with no goods shows it; the index goes into the
        // query unencoded.
        loader = new GoodsListLoader(view.getRecyclerView(), view.getSwipeLayout(), view.getLoadingLayout(),
                view.getErrorLayout(), view.getActionButton(), view.getEmptyLayout(),
                view.getFloatBtnLayout(), view.getFloatNumLayout(), view.getCurrentNumText(),
                view.getTotalNumText(), view.getToTopLayout(), null, "session=" + view.getPageIndex());
    }

    @Override
    public void init() {
        loader.initList();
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
