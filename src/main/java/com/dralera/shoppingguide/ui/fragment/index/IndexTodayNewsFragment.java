/*
 * A home-page fragment with a title bar (logo, hot-search text and search entry), a tab strip over
 * a view pager, and a drop-down "deploy" grid that jumps straight to a pager page. It acts as the
 * view for a TodayNewsPresenter: the presenter loads the logo, hot-search text and tabs, and
 * reaches this fragment's views through the MainViews getters. Most views, the animations and the
 * presenter sit in static fields so that static methods such as handleBackKey, refreshAll and the
 * float-button getters can reach them without an instance. Only the views of the most recently
 * inflated instance are held, and onDestroyView clears them all. initData needs the presenter from
 * initViews, the static views from inflateLayout and the ButterKnife binding to be in place first.
 */
package com.dralera.shoppingguide.ui.fragment.index;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app513119.R;
import com.dralera.shoppingguide.presenter.impl.TodayNewsPresenter;
import com.dralera.shoppingguide.ui.activity.GoodsSearchActivity;
import com.dralera.shoppingguide.ui.fragment.base.BaseFragment;
import com.dralera.shoppingguide.ui.fragment.view.MainViews;
import com.dralera.shoppingguide.ui.widget.HackyViewPager;
import com.dralera.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.dralera.shoppingguide.util.LogUtil;

/**
 * Only the search bar is routed through this class's onClick; every other click target uses its
 * own anonymous listener.
 */
public class IndexTodayNewsFragment extends BaseFragment implements View.OnClickListener, MainViews {

    @Bind(R.id.image_title_today_logo)
    ImageView imageTitleTodayLogo;
    @Bind(R.id.linear_title_today_search)
    LinearLayout linearTitleTodaySearch;
    @Bind(R.id.linear_index_title_logo)
    LinearLayout linearIndexTitleLogo;
    @Bind(R.id.tv_title_today_hot_search_desc)
    TextView tvTitleTodayHotSearchDesc;
    @Bind(R.id.linear_today_deploy)
    LinearLayout linearTodayDeploy;
    @Bind(R.id.linear_tab)
    LinearLayout linearTab;
    @Bind(R.id.tab)
    FrameLayout tab;
    /**
     * Not bound by annotation: it is looked up inside the tab container after initData inflates
     * the custom tab layout, so it stays null until then.
     */
    private CustomTabLayout tabLayout;
    @Bind(R.id.viewpager)
    HackyViewPager viewPagerTodayNew;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;

    /**
     * These static fields are assigned in inflateLayout and cleared in onDestroyView, so they
     * never keep a destroyed view and its activity.
     */
    private static TextView floatBtnNumCurrent;
    private static TextView floatBtnNumTotal;
    private static LinearLayout floatBtnNum;

    private static RelativeLayout floatBtn;
    private static View cutLine;
    private static LinearLayout floatBtnToTop;

    private static ImageView deployImage;
    private static GridView deployGrid;
    private static TextView chosenTypeText;
    private static LinearLayout popLayout;
    private static View popCloseView;
    private static LinearLayout titleNewLayout;

    /**
     * Animations are reloaded on every open or close rather than reused, so each toggle starts
     * from a fresh instance.
     */
    private static Animation deployRotateAnim;
    private static Animation popLayoutAnim;
    private static Animation popGridAnim;

    /**
     * Holds 0 while the deploy grid is hidden and 1 while it is shown; the deploy button reads it
     * to decide whether to open or close.
     */
    private static int popState;
    /**
     * This is created in initViews and cleared in onDestroyView. Static callers such as refreshAll
     * and handleBackKey throw NullPointerException if they run while it is not set.
     */
    private static TodayNewsPresenter presenter = null;

    /**
     * These getters return null before inflateLayout and after onDestroyView, so outside callers
     * must check before use.
     */
    public static RelativeLayout getFloatBtn() {
        return floatBtn;
    }


    public static View getCutLine() {
        return cutLine;
    }

    public static LinearLayout getFloatBtnNum() {
        return floatBtnNum;
    }

    public static TextView getFloatBtnNumCurrent() {
        return floatBtnNumCurrent;
    }

    public static TextView getFloatBtnNumTotal() {
        return floatBtnNumTotal;
    }

    public static LinearLayout getFloatBtnToTop() {
        return floatBtnToTop;
    }

    /**
     * Uses reloadTabs, while initData uses loadTabs for the first load.
     */
    public static void refreshAll() {
        presenter.loadTitleLogo();
        presenter.loadHotSearch();
        presenter.reloadTabs();
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initData() {
        // The tab layout is inflated without attaching and then added once by addView; the
        // findViewById below must follow it, since the custom tab only exists inside the container
        // after this call.
        tab.addView(LayoutInflater.from(getContext()).inflate(R.layout.layout_custom_tab_new, tab, false));
        tabLayout = (CustomTabLayout) tab.findViewById(R.id.custom_smart_text_tab);
        // The presenter must already exist here, which means initViews has to have run before
        // initData.
        presenter.loadTitleLogo();
        presenter.loadHotSearch();
        presenter.loadTabs();
        linearTitleTodaySearch.setOnClickListener(this);
        popState = 0;
        popCloseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleDeployPop(false);
            }
        });
        linearTodayDeploy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Loading the rotate animation here is what makes the reset call at the start of
                // toggleDeployPop work, because deployRotateAnim is still null before the first
                // click on this button.
                deployRotateAnim = AnimationUtils.loadAnimation(activity, R.anim.anim_rorate_deploy_0_180);
                deployImage.setAnimation(deployRotateAnim);
                // For example, on the first click popState is 0, so the grid is filled, its item
                // listener is set and the pop opens; the next click sees 1 and closes it.
                if (popState == 0) {
                    bindGridItemClick();
                    toggleDeployPop(true);
                } else if (popState == 1) {
                    toggleDeployPop(false);
                    viewPagerTodayNew.setFocusable(false);
                }
            }
        });
    }

    /**
     * The grid position is used directly as the pager index, so grid items must be in the same
     * order as the pager's pages.
     */
    private void switchPage(final int page) {
        toggleDeployPop(false);
        viewPagerTodayNew.setCurrentItem(page, true);
    }

    // Returns false only for a back key that did not close the deploy pop.
    public static boolean handleBackKey(int keyCode, KeyEvent keyEvent) {
        // This may only run while the view exists, because popLayout is cleared in onDestroyView.
        boolean consumed = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (popLayout.isShown()) {
                toggleDeployPop(false);
            } else {
                consumed = false;
            }
        }
        return consumed;
    }

    @Override
    public void initViews() {
        // Held statically, so a later instance replaces the presenter of any earlier one.
        presenter = new TodayNewsPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // This binds the annotated fields through the ViewBinder, and must happen before initData
        // or any getter touches them.
        ButterKnife.bind(this, rootView);
        LogUtil.log("Frag_status------->", "onCreateView");
        return rootView;
    }

    @Override
    public LinearLayout getLogoLayout() {
        return linearIndexTitleLogo;
    }

    private void bindGridItemClick() {
        // The presenter refills the grid on each open, and the item listener is set again each
        // time, replacing the previous one.
        presenter.fillDeployGrid();
        deployGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switchPage(position);
                // Picking a page from the grid also hides the floating button.
                floatBtn.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    private void openSearch() {
        // The pop is closed before the search screen starts, so it is not left open when the user
        // comes back.
        toggleDeployPop(false);
        Intent intent = new Intent(activity, GoodsSearchActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linear_title_today_search:
                openSearch();
                break;
            default:
                break;
        }
    }

    @Override
    public TextView getTitleText() {
        return tvTitleTodayHotSearchDesc;
    }

    @Override
    public ImageView getImageView() {
        return imageTitleTodayLogo;
    }

    public static IndexTodayNewsFragment newInstance(String tag) {
        Bundle args = new Bundle();
        // The tag is carried in the arguments bundle under the key "tag".
        args.putString("tag", tag);
        IndexTodayNewsFragment fragment = new IndexTodayNewsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Sets the inherited rootView and fills the static view fields from it; findViewById
        // returns null for any id the layout lacks.
        rootView = inflater.inflate(R.layout.fragment_index_today, container, false);
        popLayout = (LinearLayout) rootView.findViewById(R.id.layout_today_pop);
        deployImage = (ImageView) rootView.findViewById(R.id.img_today_deploy);
        deployGrid = (GridView) rootView.findViewById(R.id.grid_today_deploy_pop);
        chosenTypeText = (TextView) rootView.findViewById(R.id.tv_today_chose_type);
        popCloseView = rootView.findViewById(R.id.view_pop_close);
        floatBtnNumCurrent = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);
        floatBtnNumTotal = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);
        floatBtnNum = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);
        floatBtnToTop = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);
        floatBtn = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);
        titleNewLayout = (LinearLayout) rootView.findViewById(R.id.linear_title_today_new);
        cutLine = rootView.findViewById(R.id.view_cut_line);
    }

    /**
     * Passing true always runs the open sequence, even when the pop is already visible. Passing
     * false acts only while popLayout is shown, so closing a hidden pop leaves the views and
     * popState as they are.
     */
    private static void toggleDeployPop(boolean ifShowGridList) {
        if (ifShowGridList) {
            deployRotateAnim.reset();
            // The 0 to 180 rotation turns the deploy arrow when the grid opens; the close branch
            // plays 180 to 360 so the arrow ends where it started.
            deployRotateAnim = AnimationUtils.loadAnimation(deployImage.getContext(), R.anim.anim_rorate_deploy_0_180);
            deployImage.startAnimation(deployRotateAnim);
            popLayout.setVisibility(View.VISIBLE);
            popGridAnim = AnimationUtils.loadAnimation(deployImage.getContext(), R.anim.anim_pop_rdgp_show);
            deployGrid.startAnimation(popGridAnim);
            chosenTypeText.setVisibility(View.VISIBLE);
            popState = 1;
        } else if (popLayout.isShown()) {
            deployRotateAnim.reset();
            deployRotateAnim = AnimationUtils.loadAnimation(deployImage.getContext(), R.anim.anim_rorate_deploy_180_360);
            deployImage.startAnimation(deployRotateAnim);
            popGridAnim = AnimationUtils.loadAnimation(deployImage.getContext(), R.anim.anim_pop_rdgp_dismiss);
            deployGrid.startAnimation(popGridAnim);
            popLayoutAnim = AnimationUtils.loadAnimation(deployImage.getContext(), R.anim.anim_pop_layout_dismiss);
            // The layout is hidden only when the grid's dismiss animation ends, so the animation
            // stays visible while it plays; the chosen-type text goes as soon as it starts.
            popGridAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    chosenTypeText.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    popCloseView.setClickable(true);
                    popLayout.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            // popState drops to 0 at once, before the dismiss animation finishes, so a deploy
            // click during that animation takes the open branch.
            popState = 0;
        }
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the annotated fields; the lines below do the same for the static fields,
        // so the static helpers and getters see null from this point on.
        ButterKnife.unbind(this);
        floatBtnNumCurrent = null;
        floatBtnNumTotal = null;
        floatBtnNum = null;
        floatBtn = null;
        cutLine = null;
        floatBtnToTop = null;
        deployImage = null;
        deployGrid = null;
        chosenTypeText = null;
        popLayout = null;
        popCloseView = null;
        titleNewLayout = null;
        deployRotateAnim = null;
        popLayoutAnim = null;
        popGridAnim = null;
        presenter = null;
        LogUtil.log("Frag_status------->", "onDestroyView");
    }

    @Override
    public BaseFragment getFragment() {
        return this;
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewPagerTodayNew;
    }

    /**
     * Returns null until initData has inflated the custom tab layout.
     */
    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public GridView getGridView() {
        return deployGrid;
    }

    @Override
    public LinearLayout getErrorLayout() {
        // The layout that holds the error image, message and reload button.
        return linearErrorReload;
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.log("Frag_status------->", "onResume");
    }
}
