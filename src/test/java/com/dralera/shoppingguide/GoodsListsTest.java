/*
 * Robolectric tests that start a GoodsServer through TestSupport before each test and stop it
 * afterwards. Each test builds MainActivity or DdqActivity and walks the pagers to reach the
 * goods-list fragments. Every check waits with idleUntil until a list's item count and first
 * laid-out title match. The tests then drive a pull refresh, the sort buttons, tab switches, the
 * float to-top button and the error view's retry. The counts and titles asserted here (36, 8, 12,
 * 9) must match the data the server returns.
 */
package com.dralera.shoppingguide;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app513119.R;
import com.dralera.shoppingguide.server.GoodsServer;
import com.dralera.shoppingguide.ui.activity.DdqActivity;
import com.dralera.shoppingguide.ui.activity.MainActivity;
import com.dralera.shoppingguide.ui.fragment.DdqGoodsListFragment;
import com.dralera.shoppingguide.ui.fragment.NineNineListFragment;
import com.dralera.shoppingguide.ui.fragment.TodayCategoryFragment;
import com.dralera.shoppingguide.ui.fragment.TodayNewsArrivalFragment;
import com.dralera.shoppingguide.ui.fragment.index.IndexNineNineFragment;
import com.dralera.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static com.dralera.shoppingguide.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The goods lists (new today, a category, the 9.9 tabs, the ddq sessions) against the goods server
 * stand-in, reached through the pages as the app joins them.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsListsTest {
    private GoodsServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
    }

    @After
    public void tearDown() {
        // The field is null when a test has already stopped the server itself, so it is not
        // stopped twice.
        if (server != null) {
            server.stop();
        }
    }

    private static Fragment page(ViewPager pager, int index) {
        // The cast throws ClassCastException for a pager whose adapter is not a
        // FragmentPagerAdapter.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index);
    }

    /** The title the list shows at the position, null while that item is not laid out. */
    private static String title(RecyclerView list, int position) {
        // Returns null for a position that has no laid-out view, for example before the first
        // layout or once that item has scrolled away.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null
                : ((TextView) holder.itemView.findViewById(R.id.tv_goods_title)).getText().toString();
    }

    /** Waits until the list shows count goods, the first one titled first. */
    private static void awaitGoods(final RecyclerView list, final int count, final String first)
            throws Exception {
        // All three conditions must hold in the same check. A list with the right count whose
        // first item is not yet bound keeps waiting, and first.equals tolerates a null title.
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count
                && first.equals(title(list, 0)));
    }

    private static ViewPager mainPager() {
        // setup() takes the activity through create, start, resume and visible, so the pager and
        // its adapter exist when this returns.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        return (ViewPager) activity.findViewById(R.id.main_viewpager);
    }

    private static ViewPager todayPager() throws Exception {
        final IndexTodayNewsFragment today = (IndexTodayNewsFragment) page(mainPager(), 0);
        // Waits until the inner pager has an adapter, because page() reads fragments through it.
        idleUntil(() -> today.getViewPager().getAdapter() != null);
        return today.getViewPager();
    }

    private static ViewPager ddqPager() {
        DdqActivity activity = Robolectric.buildActivity(DdqActivity.class).setup().get();
        return (ViewPager) activity.findViewById(R.id.ddq_viewpager);
    }

    // Real text sizes, so the list lays out goods as tall as on a screen.
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test
    public void newTodayShowsAllGoodsNewestFirstAndRefreshes() throws Exception {
        final TodayNewsArrivalFragment news = (TodayNewsArrivalFragment) page(todayPager(), 0);
        final RecyclerView list = news.getRecyclerView();
        // All 36 goods must arrive, with "Cotton socks 5 pairs" as the first.
        awaitGoods(list, 36, "Cotton socks 5 pairs");
        assertEquals("36", news.getTotalNumText().getText().toString());
        assertEquals(View.GONE, news.getFloatBtnLayout().getVisibility());

        news.getSwipeLayout().setRefreshing(true);
        assertTrue(news.getSwipeLayout().isRefreshing());
        // The wait passes once the fragment clears the refreshing flag after reloading.
        idleUntil(() -> !news.getSwipeLayout().isRefreshing());

        // The float button shows only while the list is scrolled down; its to-top view brings it back.
        list.scrollToPosition(30);
        idleUntil(() -> news.getFloatBtnLayout().getVisibility() == View.VISIBLE);
        news.getToTopLayout().performClick();
        // The list is back at the top once position 0 is laid out again with the first title. The
        // float button is then expected to be hidden.
        idleUntil(() -> "Cotton socks 5 pairs".equals(title(list, 0)));
        assertEquals(View.GONE, news.getFloatBtnLayout().getVisibility());
    }

    @Test
    public void categoryPageShowsItsGoodsInTheChosenSort() throws Exception {
        ViewPager pager = todayPager();
        // Makes the category page current before reading its fragment and list.
        pager.setCurrentItem(1);
        TodayCategoryFragment women = (TodayCategoryFragment) page(pager, 1);
        RecyclerView list = women.getRecyclerView();
        awaitGoods(list, 8, "Linen summer dress");

        // Each sort button makes the list reload. Only the first title is checked because the
        // count stays 8 in every sort.
        women.getView().findViewById(R.id.rbt_order_by_sell).performClick();
        awaitGoods(list, 8, "Hair clip set");
        // The second title pins the sell order beyond its first item.
        assertEquals("Cotton socks 5 pairs", title(list, 1));
        women.getView().findViewById(R.id.rbt_order_by_price).performClick();
        awaitGoods(list, 8, "Canvas tote bag");
    }

    @Test
    public void bothNineNineTabsShowTheirOwnGoods() throws Exception {
        ViewPager main = mainPager();
        main.setCurrentItem(1);
        final IndexNineNineFragment nineNine = (IndexNineNineFragment) page(main, 1);
        // The nine-nine fragment's view is null until the pager attaches it, and its inner pager
        // is found through that view.
        idleUntil(() -> nineNine.getView() != null);
        ViewPager tabs = (ViewPager) nineNine.getView().findViewById(R.id.viewpager);
        awaitGoods(((NineNineListFragment) page(tabs, 0)).getRecyclerView(), 12, "Canvas tote bag");

        tabs.setCurrentItem(1);
        // The second tab has its own 9 goods, different from the first tab's 12.
        awaitGoods(((NineNineListFragment) page(tabs, 1)).getRecyclerView(), 9, "Silk scarf");
    }

    @Test
    public void ddqPagesShowTheirSessionAndAnEmptySessionShowsTheEmptyView() throws Exception {
        ViewPager pager = ddqPager();
        DdqGoodsListFragment first = (DdqGoodsListFragment) page(pager, 0);
        awaitGoods(first.getRecyclerView(), 9, "Linen summer dress");
        assertEquals(View.GONE, first.getEmptyLayout().getVisibility());

        // Session index 4 gets no goods, so the fragment shows its empty layout and its adapter
        // holds 0 items.
        pager.setCurrentItem(4);
        final DdqGoodsListFragment last = (DdqGoodsListFragment) page(pager, 4);
        idleUntil(() -> last.getView() != null && last.getEmptyLayout().getVisibility() == View.VISIBLE);
        assertEquals(0, last.getRecyclerView().getAdapter().getItemCount());
    }

    @Test
    public void errorViewReloadsOnceTheServerIsBack() throws Exception {
        // The server stops before the ddq activity is built, so the first load fails. Setting the
        // field to null makes tearDown skip it.
        server.stop();
        server = null;
        final DdqGoodsListFragment first = (DdqGoodsListFragment) page(ddqPager(), 0);
        idleUntil(() -> first.getErrorLayout().getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, first.getLoadingLayout().getVisibility());

        // After a restart, clicking the error view's action button loads again. Success shows the
        // 9 goods and hides the error layout.
        server = TestSupport.startServer();
        first.getActionButton().performClick();
        awaitGoods(first.getRecyclerView(), 9, "Linen summer dress");
        assertEquals(View.GONE, first.getErrorLayout().getVisibility());
    }
}
