/*
 * Shows one category of goods in a two-column grid and leaves the requests, sorting and list
 * handling to a NineNineListPresenter. The category string comes in through the arguments and
 * reaches the presenter through getPageTag. The sort radio group, refresh layout, error views and
 * loading views are handed over through the RadioGridViews getters. The floating count and
 * back-to-top controls come from static accessors on IndexNineNineFragment. initData configures
 * the grid and calls loadData, which starts the first request only when the page is visible;
 * pull-to-refresh goes to onRefresh.
 */
package com.dralera.shoppingguide.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app513119.R;
import com.dralera.shoppingguide.presenter.fragment.NineNineListPresenter;
import com.dralera.shoppingguide.presenter.fragment.contract.OrderedGoodsListPresenter;
import com.dralera.shoppingguide.ui.fragment.base.BaseFragment;
import com.dralera.shoppingguide.ui.fragment.index.IndexNineNineFragment;
import com.dralera.shoppingguide.ui.fragment.view.RadioGridViews;
import com.dralera.shoppingguide.ui.widget.BetterRecyclerView;
import com.dralera.shoppingguide.util.SpaceItemDecoration;

public class NineNineListFragment extends BaseFragment implements com.aspsine.swipetoloadlayout.OnRefreshListener,
        com.bigkoo.convenientbanner.listener.OnItemClickListener, RadioGridViews {
    /**
     * Bundle key written by newInstance and read by inflateLayout.
     */
    private static final String MALL_CATEGORY = "categoryTag";

    @Bind(R.id.linear_order)
    LinearLayout linearOrder;// 商品排序方式布局
    @Bind(R.id.rbt_order_by_average)
    RadioButton rbtOrderByAverage;// 商品排序方式RadioButton-综合
    @Bind(R.id.rbt_order_by_latest)
    RadioButton rbtOrderByLatest;// 商品排序方式RadioButton-最新
    @Bind(R.id.rbt_order_by_sell)
    RadioButton rbtOrderBySell;// 商品排序方式RadioButton-销量
    @Bind(R.id.rbt_order_by_price)
    RadioButton rbtOrderByPrice;// 商品排序方式RadioButton-价格
    @Bind(R.id.rgp_goods_list_order_by)
    RadioGroup rgpGoodsListOrderBy;// 商品排序方式RadioGroup
    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;// 错误图标
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;// 错误提示信息
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;// 重新加载按钮
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;// 错误提示布局
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;// 加载提示布局
    private OrderedGoodsListPresenter presenter;
    private GridLayoutManager layoutManager;// 两列网格布局管理器
    /**
     * Starts as an empty string and is replaced only by a non-empty argument, so getPageTag never
     * returns null.
     */
    private String category = "";

    /**
     * A null or empty category is stored as given but ignored on read, which leaves the tag empty.
     * inflateLayout calls getArguments() unchecked, so instances must come from here.
     */
    public static NineNineListFragment newInstance(String category) {
        Bundle args = new Bundle();
        args.putString(MALL_CATEGORY, category);
        NineNineListFragment fragment = new NineNineListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void loadData() {
        // 确保Fragment可见性
        if (visibleToUser && dataLoaded) {
            // 1 is the position kept when the first batch is requested; an existing adapter means
            // the grid already shows goods, so the real last visible position replaces it.
            presenter.setCurrentPosition(1);
            if (recyclerGoodsList.getAdapter() == null) {
                if (activity != null) {
                    presenter.init();
                    // The first load sends the presenter a different code than onRefresh does.
                    presenter.requestGoods(70002);
                }
            } else {
                // In the two-column grid, if the third row is the last one visible this is item 5
                // (rows hold items 0-1, 2-3, 4-5); with nothing laid out it is -1.
                presenter.setCurrentPosition(layoutManager.findLastVisibleItemPosition());
            }
        }
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_nine_nine_list, container, false);
        String category = getArguments().getString(MALL_CATEGORY);
        // TextUtils.isEmpty treats null and the empty string alike, so either one keeps the
        // default.
        if (!TextUtils.isEmpty(category))
            this.category = category;
    }


    @Override
    protected void initData() {
        recyclerGoodsList.setHasFixedSize(true);
        // Two columns, so the position from findLastVisibleItemPosition() counts grid items, not rows.
        layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(10006, 8));
        // Set before loadData so that its guard can pass; the grid manager must already exist
        // because loadData may read its last visible position.
        dataLoaded = true;
        loadData();
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    public void initViews() {
        // Created before initData; loadData and onRefresh use it without a null check.
        presenter = new NineNineListPresenter(this);
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public String getPageTag() {
        return category;
    }

    @Override
    public RadioGroup getRadioGroup() {
        // Only the group is handed over; the presenter works with the checked button through it,
        // and the four buttons themselves are not exposed.
        return rgpGoodsListOrderBy;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public GridLayoutManager getGridLayoutManager() {
        return layoutManager;
    }

    @Override
    public RelativeLayout getFloatBtnLayout() {
        // These controls sit in IndexNineNineFragment's layout, not in this fragment's, and are
        // reached through static methods.
        return IndexNineNineFragment.getFloatBtnLayout();
    }

    @Override
    public LinearLayout getFloatNumLayout() {
        return IndexNineNineFragment.getFloatNumLayout();
    }

    @Override
    public TextView getCurrentNumText() {
        return IndexNineNineFragment.getCurrentNumText();
    }

    @Override
    public TextView getTotalNumText() {
        return IndexNineNineFragment.getTotalNumText();
    }

    @Override
    public LinearLayout getToTopLayout() {
        return IndexNineNineFragment.getToTopLayout();
    }

    @Override
    public LinearLayout getErrorLayout() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public Button getActionButton() {
        return btnErrorReload;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding uses the view the base class returns, so the bound fields hold views only from
        // here until onDestroyView.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onRefresh() {
        // Refresh requests goods with the refresh code, not the first-load code used in loadData.
        presenter.requestGoods(70001);
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Base teardown runs first, then every bound field is nulled.
        ButterKnife.unbind(this);
    }
}
