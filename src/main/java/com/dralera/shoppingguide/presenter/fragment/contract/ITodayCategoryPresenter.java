package com.dralera.shoppingguide.presenter.fragment.contract;

/**
 * Presenter of a today category page: a goods grid with the sort radio group.
 */
public interface ITodayCategoryPresenter {
    /** Sets up the list, its float button and reload. */
    void initList();

    /** Checks the average sort and asks again when another sort is chosen. */
    void initOrderBy();

    /** 70002 is the first load (loading view shown), 70001 a pull to refresh. */
    void requestData(int code);

    /** Points the shared float button at this list, showing the given last visible position. */
    void setCurrentPosition(int position);
}
