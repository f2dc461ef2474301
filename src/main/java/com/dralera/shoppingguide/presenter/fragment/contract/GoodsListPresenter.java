package com.dralera.shoppingguide.presenter.fragment.contract;

/**
 * Presenter of a goods list page.
 */
public interface GoodsListPresenter {
    /** Sets up the list, its float button and reload; call once, before the first request. */
    void init();

    /**
     * Asks the server for the page's goods: 70002/70004 are first loads (loading view shown),
     * 70001 a pull to refresh (ends the swipe layout's refreshing).
     */
    void requestGoods(int code);

    /** Points the shared float button at this list, showing the given last visible position. */
    void setCurrentPosition(int position);
}
