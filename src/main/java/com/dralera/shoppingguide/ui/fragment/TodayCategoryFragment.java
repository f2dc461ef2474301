/*
 * Shows one category's goods in a two-column pull-to-refresh grid with order-by buttons, and hands
 * all loading, ordering and scroll tracking to a TodayCategoryPresenter. newInstance puts the
 * category id in the arguments, inflateLayout reads it back into categoryId, and getPageTag
 * exposes it to the presenter. onCreateView binds the views, initViews creates the presenter, and
 * initData configures the grid, sets dataLoaded and calls loadData. The first visible load builds
 * the list and requests code 70002, while pull-to-refresh requests 70001. The RadioGridPageViews
 * getters give the presenter this fragment's views plus float-button and divider views taken from
 * an IndexTodayNewsFragment.
 */
package com.dralera.shoppingguide.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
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

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app513119.R;
import com.dralera.shoppingguide.presenter.fragment.TodayCategoryPresenter;
import com.dralera.shoppingguide.presenter.fragment.contract.ITodayCategoryPresenter;
import com.dralera.shoppingguide.ui.fragment.view.RadioGridPageViews;
import com.dralera.shoppingguide.ui.fragment.base.BaseFragment;
import com.dralera.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;
import com.dralera.shoppingguide.ui.widget.BetterRecyclerView;
import com.dralera.shoppingguide.util.SpaceItemDecoration;

public class TodayCategoryFragment extends BaseFragment
        implements OnRefreshListener, OnItemClickListener, RadioGridPageViews {
    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.rgp_goods_list_order_by)
    RadioGroup rgpGoodsListOrderBy;
    @Bind(R.id.rbt_order_by_average)
    RadioButton rbt_order_by_average;
    @Bind(R.id.rbt_order_by_latest)
    RadioButton rbt_order_by_latest;
    @Bind(R.id.rbt_order_by_sell)
    RadioButton rbt_order_by_sell;
    @Bind(R.id.rbt_order_by_price)
    RadioButton rbt_order_by_price;
    @Bind(R.id.linear_order)
    LinearLayout linearOrder;

    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;

    private GridLayoutManager layoutManager;

    /**
     * A separate instance created along with this fragment; in this file it is only read by the
     * float-button, counter and divider getters.
     */
    IndexTodayNewsFragment indexNewsFragment = new IndexTodayNewsFragment();
    /**
     * Stays empty unless the "cid" argument is non-empty, so getPageTag returns "" for a missing
     * category.
     */
    private String categoryId = "";

    private ITodayCategoryPresenter presenter;

    /**
     * Only cid goes into the arguments, under the key "cid" that inflateLayout reads.
     */
    public static TodayCategoryFragment newInstance(String title, String cid) {
        Bundle args = new Bundle();
        args.putString("cid", cid);
        TodayCategoryFragment todayCategoryFragment = new TodayCategoryFragment();
        todayCategoryFragment.setArguments(args);
        return todayCategoryFragment;
    }

    @Override
    protected void loadData() {
        // Both flags are required; dataLoaded is set only in initData after layoutManager exists,
        // so an earlier call does nothing, and visibleToUser comes from BaseFragment.
        if (visibleToUser && dataLoaded) {
            // Stays 1 on the first load; on later calls it is replaced below, for example by 15 if
            // item 15 is the last one visible.
            presenter.setCurrentPosition(1);
            if (recyclerGoodsList.getAdapter() == null) {
                // no adapter yet: set up the list before requesting data
                presenter.initList();
                // Order-by setup runs only on this first pass, while the list still has no
                // adapter.
                presenter.initOrderBy();
                presenter.requestData(70002);
            } else {
                // layoutManager is non-null here because dataLoaded is only true after initData
                // has assigned it.
                presenter.setCurrentPosition(layoutManager.findLastVisibleItemPosition());
            }
        }
    }

    @Override
    protected void initData() {
        recyclerGoodsList.setHasFixedSize(true);
        // Two columns, so items are laid out in pairs per row.
        layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(10003, 8));

        mSwipeToLoadLayout.setOnRefreshListener(this);

        // Setting the flag just before loadData lets the first call pass the dataLoaded check as
        // soon as the fragment is visible.
        dataLoaded = true;
        loadData();
    }

    @Override
    public void initViews() {
        // loadData and onRefresh both dereference presenter, so this must have run before either
        // of them.
        presenter = new TodayCategoryPresenter(this);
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
    public void onItemClick(int position) {
    }

    @Override
    public String getPageTag() {
        return categoryId;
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
        return indexNewsFragment.getFloatBtn();
    }

    @Override
    public LinearLayout getFloatNumLayout() {
        return indexNewsFragment.getFloatBtnNum();
    }

    @Override
    public TextView getCurrentNumText() {
        return indexNewsFragment.getFloatBtnNumCurrent();
    }

    @Override
    public TextView getTotalNumText() {
        return indexNewsFragment.getFloatBtnNumTotal();
    }

    @Override
    public LinearLayout getToTopLayout() {
        return indexNewsFragment.getFloatBtnToTop();
    }

    @Override
    public RadioGroup getRadioGroup() {
        return rgpGoodsListOrderBy;
    }

    @Override
    public LinearLayout getOrderLayout() {
        return linearOrder;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding follows super.onCreateView because that call returns the content view the fields
        // are looked up in.
        ButterKnife.bind(this, contentView);
        return contentView;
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
    public View getDividerView() {
        return indexNewsFragment.getCutLine();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh uses request code 70001, unlike the 70002 used for the first load.
        presenter.requestData(70001);
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_toady_category, container, false);
        Bundle bundle = getArguments();
        // getArguments must be non-null here, as it is when the fragment comes from newInstance.
        String cid = bundle.getString("cid");
        if (!TextUtils.isEmpty(cid)) {
            categoryId = cid;
        }
        Log.e("tabName------------>>>", "cid" + categoryId);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds after super.onDestroyView and nulls the bound fields through
        // TodayCategoryFragment$$ViewBinder.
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
}
