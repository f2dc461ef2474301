/*
 * Builds the personal tab: it inflates its layout, binds its views, and forwards each row tap to a
 * PersonalPresenter created with the fragment itself as the HeaderViews callback. The presenter
 * reaches back through getHostActivity and the four view getters to fill the logo, cache size and
 * version views. Loading depends on two BaseFragment flags, visibleToUser and dataLoaded, and
 * initData is what sets dataLoaded. As a result, the presenter's loadData runs only after the
 * listeners are wired and the tab is visible.
 */
package com.dralera.shoppingguide.ui.fragment.index;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app513119.R;
import com.dralera.shoppingguide.presenter.fragment.PersonalPresenterImpl;
import com.dralera.shoppingguide.presenter.fragment.contract.PersonalPresenter;
import com.dralera.shoppingguide.ui.fragment.base.BaseFragment;
import com.dralera.shoppingguide.ui.fragment.view.HeaderViews;

/**
 * 我的界面
 */
public class IndexPersonalFragment extends BaseFragment implements View.OnClickListener, HeaderViews {

    /**
     * Set in initViews. Both loadData and onClick dereference it, so initViews has to run before
     * either of them.
     */
    private PersonalPresenter presenter;

    @Bind(R.id.linear_to_myorder)
    LinearLayout linearToMyorder;
    @Bind(R.id.linear_to_mycar)
    LinearLayout linearToMycar;
    @Bind(R.id.linear_to_logistics)
    LinearLayout linearToLogistics;
    @Bind(R.id.linear_to_after_sale)
    LinearLayout linearToAfterSale;
    @Bind(R.id.linear_personal_foot)
    LinearLayout linearPersonalFoot;
    @Bind(R.id.linear_personal_suggestion)
    LinearLayout linearPersonalSuggestion;
    @Bind(R.id.linear_personal_service)
    LinearLayout linearPersonalService;
    @Bind(R.id.linear_personal_about_us)
    LinearLayout linearPersonalAboutUs;
    @Bind(R.id.linear_personal_clear_cache)
    LinearLayout linearPersonalClearCache;
    @Bind(R.id.linear_personal_share)
    LinearLayout linearPersonalShare;
    @Bind(R.id.linear_personal_update)
    LinearLayout linearPersonalUpdate;
    @Bind(R.id.image_personal_top_logo)
    ImageView imagePersonalTopLogo;
    @Bind(R.id.tv_personal_cache_size)
    TextView tvPersonalCacheSize;
    @Bind(R.id.tv_personal_version_name)
    TextView tvPersonalVersionName;
    @Bind(R.id.linear_version_name)
    LinearLayout linearVersionName;

    /**
     * Returns true for every key except back, so this tab reports back presses as unhandled
     * and everything else as handled.
     */
    public static boolean handleBackKey(int keyCode, KeyEvent keyEvent) {
        boolean flag;
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            flag = true;
        } else {
            flag = false;
        }
        return flag;
    }

    /**
     * The id is stored under the "tag" key of the arguments bundle; f.setArguments(args) attaches the bundle
     * before the fragment is returned.
     */
    public static IndexPersonalFragment newInstance(String id) {
        Bundle args = new Bundle();
        args.putString("tag", id);
        IndexPersonalFragment f = new IndexPersonalFragment();
        f.setArguments(args);
        return f;
    }

    /**
     * Calls the presenter only when both flags are true. With either flag false the call does
     * nothing, so it has to be made again after the missing flag turns true.
     */
    @Override
    protected void loadData() {
        if (visibleToUser && dataLoaded) {
            presenter.loadData();
        }
    }

    /**
     * Wires the eleven clickable rows to onClick, then marks data as ready and retries loadData.
     * The first load therefore happens here if the tab is already visible.
     */
    @Override
    protected void initData() {
        linearToMyorder.setOnClickListener(this);
        linearToMycar.setOnClickListener(this);
        linearToLogistics.setOnClickListener(this);
        linearToAfterSale.setOnClickListener(this);
        linearPersonalFoot.setOnClickListener(this);
        linearPersonalSuggestion.setOnClickListener(this);
        linearPersonalService.setOnClickListener(this);
        linearPersonalAboutUs.setOnClickListener(this);
        linearPersonalClearCache.setOnClickListener(this);
        linearPersonalShare.setOnClickListener(this);

        linearPersonalUpdate.setOnClickListener(this);
        dataLoaded = true;
        loadData();
    }

    @Override
    public void initViews() {
        presenter = new PersonalPresenterImpl(this);
    }

    /**
     * Gives the presenter its hosting Activity. getActivity returns null while the fragment is not
     * attached.
     */
    @Override
    public Activity getHostActivity() {
        return getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public TextView getCacheSizeText() {
        return tvPersonalCacheSize;
    }

    @Override
    public TextView getVersionNameText() {
        return tvPersonalVersionName;
    }

    /**
     * attachToRoot is false because the fragment system adds the returned view to the container
     * itself. The inflated view is kept in BaseFragment's rootView.
     */
    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index_personal, container, false);
    }

    @Override
    public LinearLayout getVersionLayout() {
        return linearVersionName;
    }

    /**
     * Calls super first, then clears every bound field through the ViewBinder's unbind.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public ImageView getImageView() {
        return imagePersonalTopLogo;
    }

    /**
     * Dispatches on the view id. The linear_personal_foot, _suggestion, _service and _about_us
     * rows call presenter.openPage, and the four linear_to_ rows call presenter.openOrderPage,
     * each with the numeric code shown. Clear cache, share and update call their own presenter
     * methods. An id with no matching case does nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.linear_personal_foot:
                presenter.openPage(20005);
                break;
            case R.id.linear_personal_suggestion:
                presenter.openPage(20006);
                break;
            case R.id.linear_personal_service:
                presenter.openPage(20007);
                break;
            case R.id.linear_personal_clear_cache:
                presenter.clearCache();
                break;
            case R.id.linear_personal_share:
                presenter.share();
                break;
            case R.id.linear_personal_update:
                presenter.checkUpdate();
                break;
            case R.id.linear_personal_about_us:
                presenter.openPage(20008);
                break;
            case R.id.linear_to_myorder:
                presenter.openOrderPage(30002);
                break;
            case R.id.linear_to_mycar:
                presenter.openOrderPage(30001);
                break;
            case R.id.linear_to_logistics:
                presenter.openOrderPage(30003);
                break;
            case R.id.linear_to_after_sale:
                presenter.openOrderPage(30004);
                break;

        }
    }

}
