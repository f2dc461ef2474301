package com.dralera.shoppingguide;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app513119.R;
import com.dralera.shoppingguide.server.GoodsServer;
import com.dralera.shoppingguide.ui.activity.MainActivity;
import com.dralera.shoppingguide.ui.fragment.index.IndexPersonalFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The personal tab, shown from MainActivity's bottom bar.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalPageTest {
    private GoodsServer server;
    private MainActivity activity;
    private IndexPersonalFragment personal;
    private File cached;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        cached = new File(activity.getCacheDir(), "page.html");
        FileOutputStream out = new FileOutputStream(cached);
        out.write(new byte[40000]);
        out.close();
        ((ViewGroup) activity.findViewById(R.id.main_tab_bar)).getChildAt(5).performClick();
        ShadowLooper.idleMainLooper();
        personal = (IndexPersonalFragment) activity.getSupportFragmentManager().getFragments().get(5);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private Intent click(int id) {
        personal.getView().findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void showsCacheSizeAndVersionAndClearsTheCache() {
        assertEquals("1.0.0", personal.getVersionNameText().getText().toString());
        assertTrue(personal.getVersionLayout().isShown());
        String before = personal.getCacheSizeText().getText().toString();
        assertTrue(before, before.startsWith("40"));
        click(R.id.linear_personal_clear_cache);
        assertFalse(cached.exists());
        assertNotEquals(before, personal.getCacheSizeText().getText().toString());
        assertEquals(activity.getString(R.string.cache_cleared), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sharesTheAppThroughAChooser() {
        Intent chooser = click(R.id.linear_personal_share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(activity.getString(R.string.share_text), share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void checkUpdateOffersANewerVersionAndSaysWhenItIsTheLatest() throws Exception {
        click(R.id.linear_personal_update);
        TestSupport.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent download = shadowOf(activity).getNextStartedActivity();
        assertEquals(activity.getString(R.string.server_base_url) + "download/shoppingguide-1.1.0.apk",
                download.getDataString());

        PackageInfo installed = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
        installed.versionName = "1.1.0";
        shadowOf(activity.getPackageManager()).installPackage(installed);
        click(R.id.linear_personal_update);
        final String latest = activity.getString(R.string.update_latest);
        TestSupport.idleUntil(() -> latest.equals(ShadowToast.getTextOfLatestToast()));

        server.stop();
        click(R.id.linear_personal_update);
        final String failed = activity.getString(R.string.update_failed);
        TestSupport.idleUntil(() -> failed.equals(ShadowToast.getTextOfLatestToast()));
        server = TestSupport.startServer();
    }

    @Test
    public void opensPagesUnderTheServerAndTaobaoOrderPages() {
        Intent about = click(R.id.linear_personal_about_us);
        assertEquals(Intent.ACTION_VIEW, about.getAction());
        assertEquals(activity.getString(R.string.server_base_url) + "page/about", about.getDataString());
        Intent orders = click(R.id.linear_to_myorder);
        assertEquals(activity.getString(R.string.order_page_orders), orders.getDataString());
    }
}
