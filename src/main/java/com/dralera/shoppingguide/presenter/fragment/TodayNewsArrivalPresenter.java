package com.dralera.shoppingguide.presenter.fragment;

import com.dralera.shoppingguide.presenter.fragment.contract.ITodayNewsArrivalPresenter;
import com.dralera.shoppingguide.ui.fragment.view.RecyclerPageViews;

/**
 * The "new today" page: all goods, newest first. The page has no loading view and no reload
 * button: a tap on the error view asks again. Each load's end tells the view to hide its progress.
 */
public class TodayNewsArrivalPresenter implements ITodayNewsArrivalPresenter {
    private final GoodsListLoader loader;

    public TodayNewsArrivalPresenter(final RecyclerPageViews view) {
        // The error view is also the reload view, so a tap anywhere on it asks again. With no
        // radio group, the sort is always average.
        loader = new GoodsListLoader(view.getRecyclerView(), view.getSwipeLayout(), null,
                view.getErrorLayout(), view.getErrorLayout(), null, view.getFloatBtnLayout(),
                view.getFloatNumLayout(), view.getCurrentNumText(), view.getTotalNumText(), view.getToTopLayout(),
                null, "new=1") {
            @Override
            protected void onLoadEnd() {
                // Runs after every answer, success or failure.
                view.hideProgress();
            }
        };
    }

    @Override
    public void initList() {
        loader.initList();
    }

    @Override
    public void requestData(int code) {
        loader.request(code);
    }

    @Override
    public void setCurrentPosition(int position) {
        loader.setCurrentPosition(position);
    }
}
