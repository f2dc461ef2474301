/*
 * Hosts the six index fragments in a HackyViewPager, with a CustomTabLayout bar titled from
 * main_tab_name. Key presses are routed by the current page position to a static method on that
 * page's fragment class: 0 today news, 2 ddq, 3 broadcast, 4 shop car, 5 personal. Position 1 has
 * no handler. When the chosen method returns false, the default activity handling runs.
 */
package com.dralera.shoppingguide.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;

import com.dataoke.shoppingguide.app513119.R;
import com.dralera.shoppingguide.adapter.BaseFragmentAdapter;
import com.dralera.shoppingguide.ui.fragment.base.BaseFragment;
import com.dralera.shoppingguide.ui.fragment.index.IndexBroadcastFragment;
import com.dralera.shoppingguide.ui.fragment.index.IndexDdqFragment;
import com.dralera.shoppingguide.ui.fragment.index.IndexNineNineFragment;
import com.dralera.shoppingguide.ui.fragment.index.IndexPersonalFragment;
import com.dralera.shoppingguide.ui.fragment.index.IndexShopCarFragment;
import com.dralera.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;
import com.dralera.shoppingguide.ui.widget.HackyViewPager;
import com.dralera.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.dralera.shoppingguide.ui.widget.tablayout.TabItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 首页: the six index tabs in a pager over a bottom tab bar. The back key goes to the shown tab's
 * static handler first and to the activity when that returns false.
 */
public class MainActivity extends FragmentActivity {
    private HackyViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        viewPager = (HackyViewPager) findViewById(R.id.main_viewpager);
        // The order of this list is the page order. It must match both the main_tab_name titles
        // and the case numbers in onKeyDown, so moving a fragment means updating all three.
        List<BaseFragment> fragments = Arrays.<BaseFragment>asList(
                IndexTodayNewsFragment.newInstance("today"), IndexNineNineFragment.newInstance("nine"),
                new IndexDdqFragment(), new IndexBroadcastFragment(), new IndexShopCarFragment(),
                IndexPersonalFragment.newInstance("personal"));
        List<String> titles = Arrays.asList(getResources().getStringArray(R.array.main_tab_name));
        BaseFragmentAdapter adapter = new BaseFragmentAdapter(getSupportFragmentManager(), this);
        adapter.setData(titles, fragments);
        viewPager.setAdapter(adapter);
        // Every tab stays alive, so the static views of the index fragments stay the shown ones.
        viewPager.setOffscreenPageLimit(fragments.size() - 1);
        List<TabItem> tabItems = new ArrayList<>();
        for (String title : titles) {
            TabItem tabItem = new TabItem();
            tabItem.setTitle(title);
            tabItems.add(tabItem);
        }
        ((CustomTabLayout) findViewById(R.id.main_tab_bar)).setViewPager(viewPager, tabItems);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled;
        // Position 1 (nine-nine) takes the default case, so its key presses always go straight to
        // super.onKeyDown.
        switch (viewPager.getCurrentItem()) {
            case 0:
                handled = IndexTodayNewsFragment.handleBackKey(keyCode, event);
                break;
            case 2:
                handled = IndexDdqFragment.isNotBackKey(keyCode, event);
                break;
            case 3:
                handled = IndexBroadcastFragment.isNotBackKey(keyCode, event);
                break;
            case 4:
                handled = IndexShopCarFragment.handleBackKey(keyCode, event);
                break;
            case 5:
                handled = IndexPersonalFragment.handleBackKey(keyCode, event);
                break;
            default:
                handled = false;
                break;
        }
        // The || short-circuits. When a handler returns true, super.onKeyDown is not called, so a
        // handled back key does not finish the activity.
        return handled || super.onKeyDown(keyCode, event);
    }
}
