/*
 * Robolectric tests of MainActivity. Each test builds and resumes a fresh activity, finds
 * fragments by class in the support FragmentManager, taps bottom-bar tabs and idles the main
 * looper so posted work runs. The tests cover tab selection and user-visible hints, and back-key
 * routing through the shop car's web history and out of the personal tab. They also cover the
 * nine-nine inner tab strip, the ddq and broadcast layouts, and the shop car's WebView load,
 * refresh, history reset and link handling, checked through ShadowWebView.
 */
package com.dralera.shoppingguide;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dataoke.shoppingguide.app513119.R;
import com.dralera.shoppingguide.ui.activity.MainActivity;
import com.dralera.shoppingguide.ui.fragment.index.IndexBroadcastFragment;
import com.dralera.shoppingguide.ui.fragment.index.IndexDdqFragment;
import com.dralera.shoppingguide.ui.fragment.index.IndexNineNineFragment;
import com.dralera.shoppingguide.ui.fragment.index.IndexPersonalFragment;
import com.dralera.shoppingguide.ui.fragment.index.IndexShopCarFragment;
import com.dralera.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main screen, its static tabs and the shop car, run from the launcher activity.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The cart URL the shop car is expected to load. WebPageHelper hides the back-to-cart bar on
     * this page.
     */
    private static final String CART = "http://h5.m.taobao.com/mlapp/cart.html";
    private MainActivity activity;
    private ViewPager pager;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        pager = (ViewPager) activity.findViewById(R.id.main_viewpager);
    }

    @SuppressWarnings("unchecked")
    private <T extends Fragment> T fragment(Class<T> type) {
        // Returns the first added fragment of the class. The pager keeps all six index pages, so
        // each one can be found.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return (T) f;
            }
        }
        // Fails the test instead of returning null when no fragment of that class has been added.
        throw new AssertionError(type.getSimpleName() + " not added");
    }

    /** Taps the bottom bar's tab at the index and runs what it posts. */
    private void showTab(int index) {
        ((ViewGroup) activity.findViewById(R.id.main_tab_bar)).getChildAt(index).performClick();
        // The click only changes the pager's page. Idling runs whatever the switch posts to the
        // main looper.
        ShadowLooper.idleMainLooper();
    }

    private boolean pressBack() {
        // Only the down event's result is returned, because onKeyDown handles the down event. The
        // up event is sent to complete the key press.
        boolean down = activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        return down;
    }

    @Test
    public void startsOnTodayAndEachBottomTabShowsItsFragment() {
        assertEquals(0, pager.getCurrentItem());
        assertTrue(fragment(IndexTodayNewsFragment.class).getUserVisibleHint());
        Class<?>[] tabs = {IndexTodayNewsFragment.class, IndexNineNineFragment.class, IndexDdqFragment.class,
                IndexBroadcastFragment.class, IndexShopCarFragment.class, IndexPersonalFragment.class};
        // Walks from the last tab to the first, so tab 0 is also reached by a tap from another
        // tab.
        for (int i = tabs.length - 1; i >= 0; i--) {
            showTab(i);
            assertEquals(i, pager.getCurrentItem());
            Fragment shown = fragment(tabs[i].asSubclass(Fragment.class));
            // The pager sets the user-visible hint for its current page.
            assertTrue(shown.getUserVisibleHint());
            assertTrue(((ViewGroup) activity.findViewById(R.id.main_tab_bar)).getChildAt(i).isSelected());
        }
    }

    @Test
    public void backKeyStepsBackInShopCarHistoryAndLeavesFromPersonal() {
        showTab(4);
        WebView webView = (WebView) activity.findViewById(R.id.webview_shop_car);
        ShadowWebView shadow = shadowOf(webView);
        // Two history entries make canGoBack true, so the shop car's handler steps back in the
        // WebView instead of letting the activity finish.
        shadow.pushEntryToHistory(CART);
        shadow.pushEntryToHistory("https://h5.m.taobao.com/item.html");
        assertTrue(pressBack());
        assertEquals(1, shadow.getGoBackInvocations());
        // The back key was handled, so super.onKeyDown was skipped and the activity stays open.
        assertFalse(activity.isFinishing());

        showTab(5);
        // On the personal tab the handler returns false, so the default back handling runs and
        // finishes the activity.
        pressBack();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void nineNineTabShowsTwoNamedPagesAndSwitchesOnTap() {
        showTab(1);
        IndexNineNineFragment nineNine = fragment(IndexNineNineFragment.class);
        ViewGroup strip = (ViewGroup) nineNine.getView().findViewById(R.id.custom_smart_text_tab);
        String[] names = activity.getResources().getStringArray(R.array.nine_nine_tab_name);
        // Two children mean two tabs, the second titled from nine_nine_tab_name.
        assertEquals(2, strip.getChildCount());
        assertEquals(names[1], ((TextView) strip.getChildAt(1)).getText().toString());
        strip.getChildAt(1).performClick();
        // The tap sets the inner pager's page. Its page listener then marks the tapped tab
        // selected.
        ShadowLooper.idleMainLooper();
        assertEquals(1, ((ViewPager) nineNine.getView().findViewById(R.id.viewpager)).getCurrentItem());
        assertTrue(strip.getChildAt(1).isSelected());
    }

    @Test
    public void ddqAndBroadcastTabsShowTheirLayouts() {
        showTab(2);
        assertNotNull(fragment(IndexDdqFragment.class).getView().findViewById(R.id.linear_title_ddq_to_ytd));
        showTab(3);
        ProgressBar bar = (ProgressBar) fragment(IndexBroadcastFragment.class).getView()
                .findViewById(R.id.bar_ProgressBar);
        assertEquals(48, bar.getProgress());
    }

    @Test
    public void shopCarLoadsCartRefreshesAndOpensAppLinks() throws Exception {
        WebView webView = (WebView) activity.findViewById(R.id.webview_shop_car);
        ShadowWebView shadow = shadowOf(webView);
        showTab(4);
        // The cart is not loaded at the moment the tab is shown, but only after the looper is
        // idled for 100 ms.
        assertNull(shadow.getLastLoadedUrl());
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(CART, shadow.getLastLoadedUrl());

        activity.findViewById(R.id.linear_shop_car_top_refresh).performClick();
        // The refresh view reloads the WebView exactly once.
        assertEquals(1, shadow.getReloadInvocations());
        shadow.pushEntryToHistory(CART);
        shadow.pushEntryToHistory("https://h5.m.taobao.com/item.html");
        activity.findViewById(R.id.linear_shop_car_top_load_base).performClick();
        // The load-base view clears the history, so canGoBack is false despite the two entries
        // pushed just before.
        assertTrue(shadow.wasClearHistoryCalled());
        assertFalse(webView.canGoBack());

        String appLink = "taobao://item.taobao.com/item.htm?id=1";
        // An app-scheme link is overridden even when the target app is missing, and then nothing
        // is started.
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(webView, appLink));
        assertNull(shadowOf(activity).getNextStartedActivity());
        PackageInfo taobao = new PackageInfo();
        taobao.packageName = "com.taobao.taobao";
        // Once the package is installed, the same link starts an activity whose data is the link
        // itself.
        shadowOf(activity.getPackageManager()).installPackage(taobao);
        shadow.getWebViewClient().shouldOverrideUrlLoading(webView, appLink);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(appLink, started.getDataString());

        String page = "https://h5.m.taobao.com/item.html";
        // A plain https page is not overridden, and the client loads it into the WebView, as the
        // last loaded URL shows.
        assertFalse(shadow.getWebViewClient().shouldOverrideUrlLoading(webView, page));
        assertEquals(page, shadow.getLastLoadedUrl());
    }
}
