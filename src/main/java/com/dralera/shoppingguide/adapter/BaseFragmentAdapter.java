package com.dralera.shoppingguide.adapter;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dralera.shoppingguide.ui.fragment.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter over a list of fragment pages and their titles.
 */
public class BaseFragmentAdapter extends FragmentPagerAdapter {
    /**
     * Both lists start empty, so the pager shows no pages before setData.
     */
    private List<String> titles = new ArrayList<>();
    private List<BaseFragment> fragments = new ArrayList<>();

    public BaseFragmentAdapter(FragmentManager fm, Activity activity) {
        super(fm);
    }

    /**
     * Titles and fragments are matched by position; both lists are copied.
     */
    public void setData(List<String> titles, List<? extends BaseFragment> fragments) {
        // Copied, so later changes to the caller's lists cannot change the pages under the pager.
        this.titles = new ArrayList<>(titles);
        this.fragments = new ArrayList<BaseFragment>(fragments);
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles must be at least as long as fragments, since getCount counts only fragments.
        return titles.get(position);
    }

    /**
     * Unique per fragment instance, so a rebuilt page list never reuses a fragment left in the
     * FragmentManager under the same position.
     */
    @Override
    public long getItemId(int position) {
        return System.identityHashCode(fragments.get(position));
    }
}
