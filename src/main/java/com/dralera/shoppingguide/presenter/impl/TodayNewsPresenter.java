/*
 * Fills the today screen: the title logo, a hot-search word, and a ViewPager with its tab strip
 * whose pages come from the server's "tabs" answer. Each tabs answer becomes parallel title and
 * category-id lists with the "new today" page put first. showPages stores these in the fields and
 * builds one fragment and one TabItem per entry. The fields are the state that reloadTabs compares
 * against and that fillDeployGrid lists.
 */
package com.dralera.shoppingguide.presenter.impl;

import android.view.View;
import android.widget.ArrayAdapter;

import com.dataoke.shoppingguide.app513119.R;
import com.dralera.shoppingguide.adapter.BaseFragmentAdapter;
import com.dralera.shoppingguide.data.ApiClient;
import com.dralera.shoppingguide.ui.fragment.TodayCategoryFragment;
import com.dralera.shoppingguide.ui.fragment.TodayNewsArrivalFragment;
import com.dralera.shoppingguide.ui.fragment.base.BaseFragment;
import com.dralera.shoppingguide.ui.fragment.view.MainViews;
import com.dralera.shoppingguide.ui.widget.tablayout.TabItem;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Today page: title logo, the server's hot-search word, and the pages built from the server's
 * category tabs ("new today" first, then one page per category).
 */
public class TodayNewsPresenter {
    private final MainViews view;
    /**
     * Titles and category ids of the pages shown, in pager order; the "new today" page has no id.
     */
    private final List<String> titles = new ArrayList<>();
    private final List<String> categoryIds = new ArrayList<>();

    public TodayNewsPresenter(MainViews view) {
        this.view = view;
    }

    public void loadTitleLogo() {
        view.getImageView().setImageResource(R.drawable.ic_logo);
    }

    public void loadHotSearch() {
        // A separate request to the same "tabs" path the pages use; on failure the title text
        // stays as it was.
        ApiClient.get("tabs", new ApiClient.Callback() {
            @Override
            public void onSuccess(JSONObject json) {
                view.getTitleText().setText(json.optString("hot_search"));
            }

            @Override
            public void onFailure(String message) {
            }
        });
    }

    public void loadTabs() {
        requestTabs(false);
    }

    /**
     * Asks for the tabs again; the pages are rebuilt only when the list differs from the shown one.
     */
    public void reloadTabs() {
        requestTabs(true);
    }

    /**
     * Fills the deploy grid with the page titles, in pager order.
     */
    public void fillDeployGrid() {
        // The ArrayAdapter holds the titles field list itself rather than a copy, and that list is
        // empty before the first tabs answer.
        view.getGridView().setAdapter(new ArrayAdapter<>(view.getHostActivity(), R.layout.item_deploy_grid,
                R.id.tv_deploy_grid_title, titles));
    }

    private void requestTabs(final boolean onlyWhenChanged) {
        ApiClient.get("tabs", new ApiClient.Callback() {
            @Override
            public void onSuccess(JSONObject json) {
                List<String> newTitles = new ArrayList<>();
                List<String> newIds = new ArrayList<>();
                newTitles.add(view.getHostActivity().getString(R.string.today_new_arrival));
                // The "new today" page takes slot 0 with an empty id, which keeps both lists the
                // same length.
                newIds.add("");
                JSONArray tabs = json.optJSONArray("tabs");
                // A missing "tabs" array leaves only the "new today" page.
                for (int i = 0; tabs != null && i < tabs.length(); i++) {
                    JSONObject tab = tabs.optJSONObject(i);
                    newTitles.add(tab.optString("title"));
                    newIds.add(tab.optString("cid"));
                }
                // List.equals compares in order, so a reordered or renamed tab set also rebuilds
                // the pages; a first load always rebuilds them.
                if (onlyWhenChanged && newTitles.equals(titles) && newIds.equals(categoryIds)) {
                    return;
                }
                // Hides an error view shown by an earlier failed load.
                view.getErrorLayout().setVisibility(View.GONE);
                showPages(newTitles, newIds);
            }

            @Override
            public void onFailure(String message) {
                // Pages already shown stay; with none, the error view asks again when tapped.
                if (titles.isEmpty()) {
                    view.getErrorLayout().setVisibility(View.VISIBLE);
                    view.getErrorLayout().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadTabs();
                        }
                    });
                }
            }
        });
    }

    private void showPages(List<String> newTitles, List<String> newIds) {
        // The final fields are refilled in place, so the list the deploy grid's adapter reads is
        // replaced as well.
        titles.clear();
        titles.addAll(newTitles);
        categoryIds.clear();
        categoryIds.addAll(newIds);
        List<BaseFragment> fragments = new ArrayList<>();
        List<TabItem> tabItems = new ArrayList<>();
        for (int i = 0; i < titles.size(); i++) {
            // Position 0 is always the "new today" page; every other position is a category page
            // built with its id.
            fragments.add(i == 0 ? TodayNewsArrivalFragment.newInstance(titles.get(i))
                    : TodayCategoryFragment.newInstance(titles.get(i), categoryIds.get(i)));
            TabItem tabItem = new TabItem();
            tabItem.setTitle(titles.get(i));
            tabItems.add(tabItem);
        }
        // A fresh adapter is made on each rebuild. The pager sits inside a fragment, so its pages
        // go into that fragment's child FragmentManager.
        BaseFragmentAdapter adapter = new BaseFragmentAdapter(view.getFragment().getChildFragmentManager(),
                view.getHostActivity());
        adapter.setData(titles, fragments);
        view.getViewPager().setAdapter(adapter);
        view.getTabLayout().setViewPager(view.getViewPager(), tabItems);
    }
}
