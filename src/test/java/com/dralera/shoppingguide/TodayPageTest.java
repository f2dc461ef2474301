package com.dralera.shoppingguide;

import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app513119.R;
import com.dralera.shoppingguide.server.GoodsServer;
import com.dralera.shoppingguide.ui.activity.GoodsSearchActivity;
import com.dralera.shoppingguide.ui.activity.MainActivity;
import com.dralera.shoppingguide.ui.fragment.TodayNewsArrivalFragment;
import com.dralera.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The today page's header, its pages and deploy pop, and the goods search, from MainActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class TodayPageTest {
    private GoodsServer server;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private IndexTodayNewsFragment today;

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
    }

    private void start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        today = (IndexTodayNewsFragment) activity.getSupportFragmentManager().getFragments().get(0);
    }

    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void headerShowsLogoAndHotWordOpensSearchAndLetsGoOfItsViews() throws Exception {
        server = TestSupport.startServer();
        start();
        final TextView hotWord = today.getTitleText();
        TestSupport.idleUntil(() -> hotWord.getText().toString().equals("dried mango"));
        ImageView logo = today.getImageView();
        assertEquals(R.drawable.ic_logo, shadowOf(logo.getDrawable()).getCreatedFromResId());
        today.getView().findViewById(R.id.linear_title_today_search).performClick();
        assertEquals(GoodsSearchActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        controller.pause().stop().destroy();
        assertNull(IndexTodayNewsFragment.getFloatBtn());
    }

    @Test
    public void pagesComeFromServerTabsAndDeployPopSwitchesAndClosesOnBack() throws Exception {
        server = TestSupport.startServer();
        start();
        final ViewPager pager = today.getViewPager();
        TestSupport.idleUntil(() -> pager.getAdapter() != null);
        assertEquals(6, pager.getAdapter().getCount());
        assertEquals(activity.getString(R.string.today_new_arrival), pager.getAdapter().getPageTitle(0));
        assertEquals("Food", pager.getAdapter().getPageTitle(3));

        View pop = today.getView().findViewById(R.id.layout_today_pop);
        View deploy = today.getView().findViewById(R.id.linear_today_deploy);
        deploy.performClick();
        assertTrue(pop.isShown());
        GridView grid = today.getGridView();
        assertEquals(6, grid.getAdapter().getCount());
        assertEquals("Food", grid.getAdapter().getItem(3));
        grid.performItemClick(null, 3, 3);
        idleFor(500);
        assertEquals(3, pager.getCurrentItem());
        assertFalse(pop.isShown());

        deploy.performClick();
        assertTrue(pop.isShown());
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idleFor(500);
        assertFalse(pop.isShown());
        assertFalse(activity.isFinishing());

        // Page 0 loses its view once page 2 is shown; shown again, it loads its goods anew.
        pager.setCurrentItem(2, false);
        pager.setCurrentItem(0, false);
        final TodayNewsArrivalFragment newToday =
                (TodayNewsArrivalFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(0);
        TestSupport.idleUntil(() -> newToday.getRecyclerView().getAdapter().getItemCount() > 0);
    }

    @Test
    public void tabsFailureShowsErrorViewAndATapBuildsThePages() throws Exception {
        start();
        final View error = today.getErrorLayout();
        TestSupport.idleUntil(() -> error.getVisibility() == View.VISIBLE);
        server = TestSupport.startServer();
        error.performClick();
        final ViewPager pager = today.getViewPager();
        TestSupport.idleUntil(() -> pager.getAdapter() != null);
        assertEquals(6, pager.getAdapter().getCount());
        assertEquals(View.GONE, error.getVisibility());
    }

    @Test
    public void searchShowsEachKeywordsGoodsAndRefusesAnEmptyKeyword() throws Exception {
        server = TestSupport.startServer();
        GoodsSearchActivity search = Robolectric.setupActivity(GoodsSearchActivity.class);
        EditText keyword = (EditText) search.findViewById(R.id.edit_search_keyword);
        View button = search.findViewById(R.id.btn_search);
        final RecyclerView results = (RecyclerView) search.findViewById(R.id.recycler_search_result);

        button.performClick();
        idleFor(200);
        assertEquals(search.getString(R.string.search_empty_keyword), ShadowToast.getTextOfLatestToast());
        assertEquals(0, results.getAdapter().getItemCount());

        keyword.setText("mango");
        button.performClick();
        TestSupport.idleUntil(() -> results.getAdapter().getItemCount() > 0);
        assertEquals(Collections.singletonList("Dried mango 500g"), TestSupport.titles(results));

        keyword.setText("tea");
        button.performClick();
        TestSupport.idleUntil(() -> !TestSupport.titles(results).contains("Dried mango 500g"));
        assertEquals(Collections.singletonList("Green tea 100g"), TestSupport.titles(results));
    }
}
