/*
 * Drives the personal page. On load it shows the cache size, the installed version name and the
 * logo. It also clears the cache directory, shares a text through a chooser, and checks the
 * server's "version" answer for a newer release. Pages are opened by code through ACTION_VIEW
 * intents: service pages under the server base URL, and order pages at URLs held whole in string
 * resources. Every method reads the host activity from the view at call time.
 */
package com.dralera.shoppingguide.presenter.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.format.Formatter;
import android.view.View;
import android.widget.Toast;

import com.dataoke.shoppingguide.app513119.R;
import com.dralera.shoppingguide.data.ApiClient;
import com.dralera.shoppingguide.presenter.fragment.contract.PersonalPresenter;
import com.dralera.shoppingguide.ui.fragment.view.HeaderViews;

import org.json.JSONObject;

import java.io.File;

public class PersonalPresenterImpl implements PersonalPresenter {
    private static final int[] PAGES = {R.string.page_footprint, R.string.page_suggestion,
            R.string.page_service, R.string.page_about};
    private static final int[] ORDER_PAGES = {R.string.order_page_cart, R.string.order_page_orders,
            R.string.order_page_logistics, R.string.order_page_after_sale};
    private final HeaderViews view;

    public PersonalPresenterImpl(HeaderViews view) {
        this.view = view;
    }

    @Override
    public void loadData() {
        showCacheSize();
        view.getVersionNameText().setText(versionName());
        view.getVersionLayout().setVisibility(View.VISIBLE);
        view.getImageView().setImageResource(R.drawable.ic_logo);
    }

    @Override
    public void clearCache() {
        // Only the cache directory's children are deleted, so the directory itself stays; the size
        // is read again afterwards so the text shows what is left.
        for (File file : view.getHostActivity().getCacheDir().listFiles()) {
            delete(file);
        }
        showCacheSize();
        Toast.makeText(view.getHostActivity(), R.string.cache_cleared, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void share() {
        Activity activity = view.getHostActivity();
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.share_text));
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share_title)));
    }

    @Override
    public void checkUpdate() {
        final Activity activity = view.getHostActivity();
        ApiClient.get("version", new ApiClient.Callback() {
            @Override
            public void onSuccess(JSONObject json) {
                // Missing fields come back as "", and an empty version_name counts as 0 in
                // compareVersions.
                String latest = json.optString("version_name");
                final String url = json.optString("url");
                // Equal or older counts as up to date. For example, "1.10" against "1.9" gives 10
                // - 9 = 1, so the dialog offers the download.
                if (compareVersions(latest, versionName()) <= 0) {
                    Toast.makeText(activity, R.string.update_latest, Toast.LENGTH_SHORT).show();
                    return;
                }
                new AlertDialog.Builder(activity)
                        .setMessage(activity.getString(R.string.update_found, latest))
                        .setPositiveButton(R.string.update_download, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                open(url);
                            }
                        })
                        .setNegativeButton(R.string.cancel, null)
                        .show();
            }

            @Override
            public void onFailure(String message) {
                Toast.makeText(activity, R.string.update_failed, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void openPage(int code) {
        Activity activity = view.getHostActivity();
        // The page string is appended to the base URL with no slash added; e.g. code 20007 reads
        // PAGES[2], the service page.
        open(activity.getString(R.string.server_base_url) + activity.getString(PAGES[code - 20005]));
    }

    @Override
    public void openOrderPage(int code) {
        // Order pages are full URLs, not paths; code 30001 gives index 0, the cart.
        open(view.getHostActivity().getString(ORDER_PAGES[code - 30001]));
    }

    private void open(String url) {
        view.getHostActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    private void showCacheSize() {
        Activity activity = view.getHostActivity();
        view.getCacheSizeText().setText(Formatter.formatFileSize(activity, sizeOf(activity.getCacheDir())));
    }

    private String versionName() {
        Activity activity = view.getHostActivity();
        try {
            return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An empty name splits into one part, which compareVersions reads as 0.
            return "";
        }
    }

    /**
     * Compares dotted version names part by part, as numbers.
     */
    static int compareVersions(String a, String b) {
        // split takes a regex, hence the escaped dot. "1.2" and "1.2.0" compare equal, since a
        // missing part counts as 0.
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int diff = part(x, i) - part(y, i);
            if (diff != 0) {
                // The sign carries the answer and the size is the gap in the first differing part;
                // e.g. "2.0" against "1.5" gives 1.
                return diff;
            }
        }
        return 0;
    }

    private static int part(String[] parts, int i) {
        try {
            return i < parts.length ? Integer.parseInt(parts[i]) : 0;
        } catch (NumberFormatException e) {
            // A part that is not a plain integer, like "3-beta", counts as 0, so "1.3-beta" equals
            // "1.0".
            return 0;
        }
    }

    private static long sizeOf(File file) {
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        for (File child : file.listFiles()) {
            size += sizeOf(child);
        }
        return size;
    }

    private static void delete(File file) {
        if (file.isDirectory()) {
            for (File child : file.listFiles()) {
                delete(child);
            }
        }
        // Children are deleted first because File.delete removes a directory only when it is
        // empty.
        file.delete();
    }
}
