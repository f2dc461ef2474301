/*
 * Shows a vertical single-column goods list and leaves the requests and list handling to a
 * DdqGoodsListPresenter, which reaches the views and layout manager through the LinearListViews
 * getters. The floating count and back-to-top controls come from static accessors on DdqActivity,
 * not from this fragment's layout. initData prepares the RecyclerView, sets dataLoaded and calls
 * loadData. loadData starts the first request when the page is visible and otherwise only passes
 * on the last visible position. Pull-to-refresh arrives at onRefresh.
 */
package com.dralera.shoppingguide.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app513119.R;
import com.dralera.shoppingguide.presenter.fragment.DdqGoodsListPresenter;
import com.dralera.shoppingguide.presenter.fragment.contract.GoodsListPresenter;
import com.dralera.shoppingguide.ui.activity.DdqActivity;
import com.dralera.shoppingguide.ui.fragment.base.BaseFragment;
import com.dralera.shoppingguide.ui.fragment.view.LinearListViews;
import com.dralera.shoppingguide.ui.widget.BetterRecyclerView;
import com.dralera.shoppingguide.util.LogUtil;
import com.dralera.shoppingguide.util.SpaceItemDecoration;

public class DdqGoodsListFragment extends BaseFragment implements com.aspsine.swipetoloadlayout.OnRefreshListener,
        com.bigkoo.convenientbanner.listener.OnItemClickListener, LinearListViews {
    /**
     * Bundle key written by newInstance and read back in inflateLayout.
     */
    private static final String PAGE_INDEX = "typeTag";
    /**
     * Static, so all instances share it: onResume sets 0, onPause sets 1, and the latest such call
     * from any instance wins.
     */
    public static int pageState = 0;

    private int typeTag = 0;
    private int pendingCount = 0;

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
    @Bind(R.id.relative_empty_base)
    RelativeLayout relativeEmptyBase;
    private GoodsListPresenter presenter;
    private LinearLayoutManager layoutManager;// 单列表布局管理器

    /**
     * Create instances here: inflateLayout calls getArguments() without a null check, so a
     * fragment built with no arguments fails there.
     */
    public static DdqGoodsListFragment newInstance(int typeTag) {
        Bundle args = new Bundle();
        args.putInt(PAGE_INDEX, typeTag);
        DdqGoodsListFragment fragment = new DdqGoodsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void loadData() {
        LogUtil.log("isVisible-->" + visibleToUser);
        // 确保Fragment可见性
        if (visibleToUser && dataLoaded) {
            // 1 stays as the position for a first request; when an adapter already exists it is
            // overwritten with the real last visible position.
            presenter.setCurrentPosition(1);
            // No adapter means nothing has been shown yet, so the presenter is initialised and
            // asked for the first batch; with no activity nothing is requested.
            if (recyclerGoodsList.getAdapter() == null) {
                if (activity != null) {
                    presenter.init();
                    presenter.requestGoods(70004);
                }
            } else {
                // For example, with items 0 to 6 on screen this passes 6; with nothing laid out
                // the manager returns -1 (RecyclerView.NO_POSITION).
                presenter.setCurrentPosition(layoutManager.findLastVisibleItemPosition());
            }
        }
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_ddq_goods_list, container, false);
        // A missing key gives 0; getPageIndex passes this tag on to the presenter.
        typeTag = getArguments().getInt(PAGE_INDEX, 0);
    }


    @Override
    protected void initData() {
        recyclerGoodsList.setHasFixedSize(true);
        // Vertical, not reversed, single-column list.
        layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(10010, 8));
        // Order matters: loadData may read layoutManager, and without dataLoaded its guard would
        // skip the first request; the refresh listener is attached only after that call.
        dataLoaded = true;
        loadData();
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    public void initViews() {
        // loadData and onRefresh use the presenter without a null check, so it has to exist before
        // either of them runs.
        presenter = new DdqGoodsListPresenter(this);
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
    public int getPageIndex() {
        return typeTag;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public LinearLayoutManager getLinearLayoutManager() {
        return layoutManager;
    }

    @Override
    public RelativeLayout getEmptyLayout() {
        return relativeEmptyBase;
    }

    @Override
    public RelativeLayout getFloatBtnLayout() {
        // Taken from the host activity through static methods, so these views are shared with it
        // rather than bound here.
        return DdqActivity.getFloatBtnLayout();
    }

    @Override
    public LinearLayout getFloatNumLayout() {
        return DdqActivity.getFloatNumLayout();
    }

    @Override
    public TextView getCurrentNumText() {
        return DdqActivity.getCurrentNumText();
    }

    @Override
    public TextView getTotalNumText() {
        return DdqActivity.getTotalNumText();
    }

    @Override
    public LinearLayout getToTopLayout() {
        return DdqActivity.getFloatTipLayout();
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
        // Binds against the view the base class returns; this local rootView hides the field of
        // the same name.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onRefresh() {
        // Refresh asks the presenter for goods with a different code than the first load in
        // loadData.
        presenter.requestGoods(70001);
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        pageState = 0;
        LogUtil.log("onFragment--->onResume" + pageState);
    }

    @Override
    public void onPause() {
        super.onPause();
        pageState = 1;
        LogUtil.log("onFragment--->onPause" + pageState);
    }
}
