/*
 * Base for the app's fragments: onCreateView runs a fixed order of hooks, and the pager's
 * visibility hint drives loading. Subclasses must set rootView in inflateLayout, because
 * everything after it uses that view: fetching the host activity, the ButterKnife binding,
 * initViews and initData.
 */
package com.dralera.shoppingguide.ui.fragment.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

public abstract class BaseFragment extends Fragment {
    public final String className = this.getClass().getName();
    /**
     * This fragment's host, set when its view is created.
     */
    protected Activity activity;
    protected View rootView;
    protected boolean visibleToUser; // 判断fragment是否可见
    protected boolean dataLoaded;

    // 布局初始化
    protected abstract void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    // 视图初始化
    public abstract void initViews();

    // 数据初始化
    protected abstract void initData();

    //加载数据
    protected abstract void loadData();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Subclasses must assign rootView here, since ButterKnife.bind below and the returned view
        // both depend on it.
        inflateLayout(inflater, container, savedInstanceState);
        activity = getActivity();//获取宿主—activity
        ButterKnife.bind(this, rootView);
        initViews();
        initData();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A page shown again before its view is remade loads only once initData has run.
        dataLoaded = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each call with true runs loadData again, so repeated hints reload. A call with false
        // goes to lazyStop, which does nothing unless it is overridden.
        if (getUserVisibleHint()) {
            visibleToUser = true;
            lazyLoad();
        } else {
            visibleToUser = false;
            lazyStop();
        }
    }

    protected void lazyLoad() {
        loadData();
    }

    protected void lazyStop() {
    }
}
