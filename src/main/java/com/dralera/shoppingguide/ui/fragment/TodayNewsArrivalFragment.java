/*
 * Shows newly arrived goods in a two-column pull-to-refresh grid, driven by a
 * TodayNewsArrivalPresenter. onCreateView binds the views, initViews creates the presenter, and
 * initData configures the grid, sets dataLoaded and runs loadData, which on the first visible pass
 * builds the list and requests code 60003. Pull-to-refresh sends the same code. The
 * RecyclerPageViews getters give the presenter this fragment's views, and take the float button,
 * counters, to-top and divider views from static IndexTodayNewsFragment methods. hideProgress
 * forwards to IndexTodayNewsFragment.refreshAll.
 */
package com.dralera.shoppingguide.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app513119.R;
import com.dralera.shoppingguide.presenter.fragment.TodayNewsArrivalPresenter;
import com.dralera.shoppingguide.presenter.fragment.contract.ITodayNewsArrivalPresenter;
import com.dralera.shoppingguide.ui.fragment.view.RecyclerPageViews;
import com.dralera.shoppingguide.ui.fragment.base.BaseFragment;
import com.dralera.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;
import com.dralera.shoppingguide.util.SpaceItemDecoration;

public class TodayNewsArrivalFragment extends BaseFragment
        implements ViewPager.OnPageChangeListener, AdapterView.OnItemClickListener, OnRefreshListener,
        RecyclerPageViews {

    @Bind(R.id.swipe_target)
    RecyclerView recyclerNewsArrival;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;

    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;

    private ITodayNewsArrivalPresenter presenter;
    private GridLayoutManager layoutManager;

    /**
     * The tag is stored under "tag" in the arguments; no code in this class reads it back.
     */
    public static TodayNewsArrivalFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        TodayNewsArrivalFragment todayNewsArrivalFragment = new TodayNewsArrivalFragment();
        todayNewsArrivalFragment.setArguments(args);
        return todayNewsArrivalFragment;
    }

    @Override
    protected void loadData() {
        // Nothing happens until initData has set dataLoaded and BaseFragment reports the fragment
        // visible.
        if (visibleToUser && dataLoaded) {
            presenter.setCurrentPosition(1);
            if (recyclerNewsArrival.getAdapter() == null) {
                // no adapter yet: set up the list before requesting data
                presenter.initList();
                // Unlike the category list, there is no order-by setup; the initial request uses
                // code 60003.
                presenter.requestData(60003);
            } else {
                // layoutManager is assigned in initData before dataLoaded becomes true, so it is
                // never null on this path.
                presenter.setCurrentPosition(layoutManager.findLastVisibleItemPosition());
            }
        }
    }

    @Override
    protected void initData() {
        recyclerNewsArrival.setHasFixedSize(true);
        layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerNewsArrival.setLayoutManager(layoutManager);
        recyclerNewsArrival.addItemDecoration(new SpaceItemDecoration(10001, 8));

        dataLoaded = true;
        loadData();

        // The refresh listener is attached only after the first loadData, so that first request
        // does not go through onRefresh.
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    public void initViews() {
        presenter = new TodayNewsArrivalPresenter(this);
    }


    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerNewsArrival;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public RelativeLayout getFloatBtnLayout() {
        // These getters use static IndexTodayNewsFragment methods rather than an instance, so the
        // presenter reads whatever views that class currently holds.
        return IndexTodayNewsFragment.getFloatBtn();
    }

    @Override
    public LinearLayout getFloatNumLayout() {
        return IndexTodayNewsFragment.getFloatBtnNum();
    }

    @Override
    public TextView getCurrentNumText() {
        return IndexTodayNewsFragment.getFloatBtnNumCurrent();
    }

    @Override
    public TextView getTotalNumText() {
        return IndexTodayNewsFragment.getFloatBtnNumTotal();
    }

    @Override
    public LinearLayout getToTopLayout() {
        return IndexTodayNewsFragment.getFloatBtnToTop();
    }

    @Override
    public View getDividerView() {
        return IndexTodayNewsFragment.getCutLine();
    }

    @Override
    public LinearLayout getErrorLayout() {
        return linearErrorReload;
    }

    @Override
    public void hideProgress() {
        // Hiding progress here means asking IndexTodayNewsFragment to refresh everything, not
        // hiding a local view.
        IndexTodayNewsFragment.refreshAll();
    }

    @Override
    public void onRefresh() {
        // A refresh reuses code 60003, the same code as the initial load.
        presenter.requestData(60003);
    }

    @Override
    public GridLayoutManager getGridLayoutManager() {
        return layoutManager;
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_today_news_arrival, container, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        // Bound after super.onCreateView returns the content view; the fields are null until then.
        ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);//解除绑定
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

    }

    @Override
    public void onPageSelected(int position) {

    }
}
