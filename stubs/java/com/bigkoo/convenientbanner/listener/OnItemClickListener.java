// A small stand-in for the ConvenientBanner library (com.bigkoo:convenientbanner),
// written from its callers in this app.
package com.bigkoo.convenientbanner.listener;

/**
 * Click on the item at a position.
 */
public interface OnItemClickListener {
    void onItemClick(int position);
}
