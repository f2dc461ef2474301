/*
 * Builds the ddq screen. It reads the session names from a string array and creates one
 * DdqGoodsListFragment per name, passing it the name's index, plus one TabItem titled with that
 * name. Both lists go to a BaseFragmentAdapter on the pager, and the CustomTabLayout is then bound
 * to that pager. onCreate looks up the five float views once and keeps them in static fields for
 * the static getters, and onDestroy sets them back to null. A getter therefore returns null before
 * onCreate and after onDestroy.
 */
package com.dralera.shoppingguide.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app513119.R;
import com.dralera.shoppingguide.adapter.BaseFragmentAdapter;
import com.dralera.shoppingguide.ui.fragment.DdqGoodsListFragment;
import com.dralera.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.dralera.shoppingguide.ui.widget.tablayout.TabItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 咚咚抢: one DdqGoodsListFragment page per session under the tab strip. Its float views are
 * static, so the pages reach them through the getters below.
 */
public class DdqActivity extends FragmentActivity {
    /**
     * These static fields are shared by every DdqActivity instance. A second instance's onCreate
     * overwrites them, and either instance's onDestroy clears them for both.
     */
    private static TextView currentNumText, totalNumText;
    private static LinearLayout floatNumLayout, floatTipLayout;
    private static RelativeLayout floatBtnLayout;

    public static RelativeLayout getFloatBtnLayout() {
        return floatBtnLayout;
    }

    public static LinearLayout getFloatNumLayout() {
        return floatNumLayout;
    }

    public static TextView getCurrentNumText() {
        return currentNumText;
    }

    public static TextView getTotalNumText() {
        return totalNumText;
    }

    public static LinearLayout getFloatTipLayout() {
        return floatTipLayout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ddq);
        currentNumText = (TextView) findViewById(R.id.tv_float_btn_num_current);
        totalNumText = (TextView) findViewById(R.id.tv_float_btn_num_total);
        floatNumLayout = (LinearLayout) findViewById(R.id.linear_float_btn_num);
        floatTipLayout = (LinearLayout) findViewById(R.id.linear_float_btn_to_top);
        floatBtnLayout = (RelativeLayout) findViewById(R.id.relative_float_btn);
        // The array's length sets the page count. For example, three names give pages 0, 1 and 2,
        // and the fragment for page i is built with newInstance(i).
        List<String> sessions = Arrays.asList(getResources().getStringArray(R.array.ddq_session_name));
        List<DdqGoodsListFragment> fragments = new ArrayList<>();
        List<TabItem> tabItems = new ArrayList<>();
        for (int i = 0; i < sessions.size(); i++) {
            fragments.add(DdqGoodsListFragment.newInstance(i));
            TabItem tabItem = new TabItem();
            tabItem.setTitle(sessions.get(i));
            tabItems.add(tabItem);
        }
        ViewPager viewPager = (ViewPager) findViewById(R.id.ddq_viewpager);
        // sessions and fragments are filled in the same order, so title i and fragment i belong to
        // the same session when setData pairs them by position.
        BaseFragmentAdapter adapter = new BaseFragmentAdapter(getSupportFragmentManager(), this);
        adapter.setData(sessions, fragments);
        // The adapter must be set before setViewPager, which reads pager.getCurrentItem() to mark
        // the starting tab selected.
        viewPager.setAdapter(adapter);
        ((CustomTabLayout) findViewById(R.id.ddq_tab)).setViewPager(viewPager, tabItems);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The static views would otherwise keep this activity.
        currentNumText = null;
        totalNumText = null;
        floatNumLayout = null;
        floatTipLayout = null;
        floatBtnLayout = null;
    }
}
