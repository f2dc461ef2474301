package com.dralera.shoppingguide.ui.fragment.view;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Exposes, read-only, the host activity and the text, layout and image views of a header showing
 * cache size and version name.
 */
public interface HeaderViews {
    Activity getHostActivity();

    TextView getCacheSizeText();

    TextView getVersionNameText();

    LinearLayout getVersionLayout();

    ImageView getImageView();
}
