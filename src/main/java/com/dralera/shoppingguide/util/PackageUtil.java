package com.dralera.shoppingguide.util;

import android.content.pm.PackageManager;

import com.dralera.shoppingguide.App;

/**
 * Package queries.
 */
public class PackageUtil {

    /**
     * Whether an app with this package name is installed.
     */
    public static boolean isInstalled(String packageName) {
        try {
            // Flag 0 asks for no extra package details. An unknown package throws
            // NameNotFoundException, which becomes false.
            return App.getContext().getPackageManager().getPackageInfo(packageName, 0) != null;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
