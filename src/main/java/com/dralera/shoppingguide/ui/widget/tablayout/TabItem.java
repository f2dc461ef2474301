package com.dralera.shoppingguide.ui.widget.tablayout;

/**
 * One tab of a CustomTabLayout: the title it shows.
 */
public class TabItem {
    /**
     * This is the tab's text. It is null until setTitle is called.
     */
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
