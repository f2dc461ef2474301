/*
 * Shows two NineNineListFragment pages in a ViewPager under a custom tab strip. inflateLayout
 * stores the float-button views in static fields so that other classes can reach them through the
 * static getters. initData builds the tab strip, the pages and the adapter. The titles, the pages
 * and the tab items all come from the one nine_nine_tab_name array, so their positions line up.
 */
package com.dralera.shoppingguide.ui.fragment.index;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app513119.R;
import com.dralera.shoppingguide.adapter.BaseFragmentAdapter;
import com.dralera.shoppingguide.ui.fragment.NineNineListFragment;
import com.dralera.shoppingguide.ui.fragment.base.BaseFragment;
import com.dralera.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.dralera.shoppingguide.ui.widget.tablayout.TabItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class IndexNineNineFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Because these are static, they hold the float-button views of whichever instance inflated
     * last. They are null before the first inflateLayout and after onDestroyView.
     */
    private static TextView currentNumText, totalNumText;
    private static LinearLayout toTopLayout, floatNumLayout;
    private static RelativeLayout floatBtnLayout;
    private String[] tabNames;
    private CustomTabLayout tabLayout;
    @Bind(R.id.tab)
    FrameLayout tab;
    @Bind(R.id.view_cut_line)
    View viewCutLine;
    @Bind(R.id.linear_tab)
    LinearLayout linearTab;
    @Bind(R.id.viewpager)
    ViewPager viewpager;
    private BaseFragmentAdapter pagerAdapter;
    private List<TabItem> tabItems = new ArrayList<>();
    private List<BaseFragment> fragments = new ArrayList<>();

    public static RelativeLayout getFloatBtnLayout() {
        return floatBtnLayout;
    }

    public static TextView getCurrentNumText() {
        return currentNumText;
    }

    public static TextView getTotalNumText() {
        return totalNumText;
    }

    public static LinearLayout getToTopLayout() {
        return toTopLayout;
    }

    public static LinearLayout getFloatNumLayout() {
        return floatNumLayout;
    }

    /**
     * Puts tag into the arguments Bundle under the key "tag", and the system keeps the arguments
     * if it recreates the fragment.
     */
    public static IndexNineNineFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexNineNineFragment fragment = new IndexNineNineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initData() {
        // Inflates the custom tab layout with attachToRoot set to false and adds it to the bound
        // tab FrameLayout by hand. The CustomTabLayout is then found inside tab by its own id.
        tab.addView(LayoutInflater.from(getActivity()).inflate(R.layout.layout_custom_tab_nine, tab, false));
        tabLayout = (CustomTabLayout) tab.findViewById(R.id.custom_smart_text_tab);
        // Indexes 0 and 1 are read below, so the array resource needs at least two entries or this
        // throws ArrayIndexOutOfBoundsException.
        tabNames = getResources().getStringArray(R.array.nine_nine_tab_name);
        fragments.add(NineNineListFragment.newInstance(tabNames[0]));
        fragments.add(NineNineListFragment.newInstance(tabNames[1]));
        // The child fragment manager ties the page fragments to this fragment's lifecycle instead
        // of the activity's.
        pagerAdapter = new BaseFragmentAdapter(getChildFragmentManager(), activity);
        List<String> tabList = Arrays.asList(tabNames);
        pagerAdapter.setData(tabList, fragments);
        viewpager.setAdapter(pagerAdapter);
        // Makes one TabItem per title in array order. For example, two names give two items,
        // matching the pages at positions 0 and 1.
        for (String tabName : tabList) {
            TabItem tabItem = new TabItem();
            tabItem.setTitle(tabName);
            tabItems.add(tabItem);
        }
        tabLayout.setViewPager(viewpager, tabItems);
        // A limit of 2 keeps up to two pages alive on each side of the current one, so with two
        // pages neither is destroyed when swiping.
        viewpager.setOffscreenPageLimit(2);

    }

    @Override
    public void initViews() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The float-button lookups below call findViewById on rootView, and any id missing from
        // the layout leaves its static field null.
        rootView = inflater.inflate(R.layout.fragment_index_nine_nine, container, false);
        currentNumText = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);
        totalNumText = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);
        floatNumLayout = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);
        toTopLayout = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);
        floatBtnLayout = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // The static views would otherwise keep this view tree and its activity.
        currentNumText = null;
        totalNumText = null;
        toTopLayout = null;
        floatNumLayout = null;
        floatBtnLayout = null;
    }


    @Override
    public void onClick(View v) {


    }
}
