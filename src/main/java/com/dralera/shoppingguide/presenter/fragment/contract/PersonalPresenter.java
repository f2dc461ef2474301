package com.dralera.shoppingguide.presenter.fragment.contract;

/**
 * 我的界面: cache and version, sharing, the update check and the pages it opens.
 */
public interface PersonalPresenter {
    /**
     * Shows the cache size, the version name and the logo.
     */
    void loadData();

    /**
     * Deletes the cache contents, then shows the new size.
     */
    void clearCache();

    void share();

    void checkUpdate();

    /**
     * Codes 20005 to 20008: footprint, suggestion, service, about.
     */
    void openPage(int code);

    /**
     * Codes 30001 to 30004: cart, orders, logistics, after-sale.
     */
    void openOrderPage(int code);
}
