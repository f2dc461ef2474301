package com.dralera.shoppingguide.presenter.fragment.contract;

/**
 * Presenter of the "new today" page: all goods, newest first.
 */
public interface ITodayNewsArrivalPresenter {
    /** Sets up the list, its float button and reload. */
    void initList();

    /** 60003 is both the first load and the pull to refresh. */
    void requestData(int code);

    /** Points the shared float button at this list, showing the given last visible position. */
    void setCurrentPosition(int position);
}
