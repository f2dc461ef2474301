package com.dralera.shoppingguide.presenter.fragment.contract;

/**
 * Presenter of a goods list page that also has the sort radio group; init() sets that up too.
 */
public interface OrderedGoodsListPresenter extends GoodsListPresenter {
}
