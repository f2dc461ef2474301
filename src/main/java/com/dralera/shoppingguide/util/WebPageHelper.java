package com.dralera.shoppingguide.util;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app513119.R;

/**
 * Shop-car web page chrome: the "back to cart" bar shows everywhere but on the cart page itself.
 */
public class WebPageHelper {

    public static void showPage(Activity activity, String url, WebView webView, View backToCart, TextView label) {
        // This is a substring test, so http, https and any query string all match. The label is
        // set only when the bar is shown.
        if (url.contains("h5.m.taobao.com/mlapp/cart.html") || url.contains("h5.m.taobao.com/awp/base/cart.html")) {
            backToCart.setVisibility(View.GONE);
        } else {
            backToCart.setVisibility(View.VISIBLE);
            label.setText(R.string.back_to_cart);
        }
    }
}
