package com.dralera.shoppingguide.presenter.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app513119.R;
import com.dralera.shoppingguide.adapter.GoodsAdapter;
import com.dralera.shoppingguide.data.ApiClient;
import com.dralera.shoppingguide.data.Goods;
import com.dralera.shoppingguide.util.LogUtil;

import org.json.JSONObject;

import java.util.List;

/**
 * What the goods list presenters share: asks the server for one list's goods and shows them, with
 * the loading, error and empty views, the pull to refresh, the sort radio group and the float
 * button. The float button's views belong to the host page and are shared by its lists;
 * {@link #setCurrentPosition(int)} points them at this list.
 */
public class GoodsListLoader {
    /**
     * Only this code is a pull to refresh; every other code counts as a first load.
     */
    private static final int CODE_REFRESH = 70001;

    private final RecyclerView recyclerView;
    private final SwipeToLoadLayout swipeLayout;
    private final View loadingView;
    private final View errorView;
    private final View reloadView;
    private final View emptyView;
    private final View floatButton;
    private final View floatNumLayout;
    private final TextView currentText;
    private final TextView totalText;
    private final View toTopView;
    private final RadioGroup radioGroup;
    private final String filter;

    private final GoodsAdapter adapter = new GoodsAdapter();
    /**
     * The server's total, or the number of goods received when the answer has none; the float
     * button shows it.
     */
    private int total;
    /** First-load code of the last first load; reload and a change of sort ask with it again. */
    private int firstLoadCode = 70002;
    /** Answers of requests older than the latest one are dropped. */
    private int requestCount;

    /**
     * @param loadingView shown during a first load, or null
     * @param reloadView  a click asks again: the error view's button, or the error view itself
     * @param emptyView   shown when the answer holds no goods, or null
     * @param radioGroup  the sort radio group, or null (then the sort is average)
     * @param filter      the server's goods filter for this list, e.g. "cid=3"
     */
    public GoodsListLoader(RecyclerView recyclerView, SwipeToLoadLayout swipeLayout, View loadingView,
                           View errorView, View reloadView, View emptyView, View floatButton,
                           View floatNumLayout, TextView currentText, TextView totalText, View toTopView,
                           RadioGroup radioGroup, String filter) {
        this.recyclerView = recyclerView;
        this.swipeLayout = swipeLayout;
        this.loadingView = loadingView;
        this.errorView = errorView;
        this.reloadView = reloadView;
        this.emptyView = emptyView;
        this.floatButton = floatButton;
        this.floatNumLayout = floatNumLayout;
        this.currentText = currentText;
        this.totalText = totalText;
        this.toTopView = toTopView;
        this.radioGroup = radioGroup;
        this.filter = filter;
    }

    /** Puts the adapter on the list and sets up the float button's scroll tracking and reload. */
    public void initList() {
        // Call once: each call adds another scroll listener.
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // The number shows while the list moves, the to-top view once it rests.
                boolean idle = newState == RecyclerView.SCROLL_STATE_IDLE;
                floatNumLayout.setVisibility(idle ? View.GONE : View.VISIBLE);
                toTopView.setVisibility(idle ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Each scroll sets the shown number to the last visible row.
                showPosition(lastVisiblePosition());
            }
        });
        reloadView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reload repeats the last first load, so the loading view shows again.
                request(firstLoadCode);
            }
        });
    }

    /** Checks the average sort; choosing another sort asks again in that order. */
    public void initOrderBy() {
        // Checked before the listener is set, so this check starts no request.
        radioGroup.check(R.id.rbt_order_by_average);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // checkedId is not used; sort() reads the checked button when the URL is built.
                request(firstLoadCode);
            }
        });
    }

    /**
     * Asks the server for this list's goods. Any code but 70001 (pull to refresh) is a first load,
     * which shows the loading view until the answer; every answer ends the refreshing.
     */
    public void request(int code) {
        // Counted when the request is sent: with requests 1 and 2 out, an answer to 1 that arrives
        // last is dropped.
        final int count = ++requestCount;
        if (code != CODE_REFRESH) {
            firstLoadCode = code;
            if (loadingView != null) {
                loadingView.setVisibility(View.VISIBLE);
            }
        }
        // The filter goes in as given, so callers encode its values. Filter "cid=3" with the
        // latest sort asks for "goods?cid=3&sort=latest".
        ApiClient.get("goods?" + filter + "&sort=" + sort(), new ApiClient.Callback() {
            @Override
            public void onSuccess(JSONObject json) {
                if (count != requestCount) {
                    return;
                }
                List<Goods> goodsList = Goods.listFrom(json);
                // Falls back to the number of goods received when the answer has no total.
                total = json.optInt("total", goodsList.size());
                adapter.setData(goodsList);
                totalText.setText(String.valueOf(total));
                // Shown again, since a failed answer hides it.
                recyclerView.setVisibility(View.VISIBLE);
                errorView.setVisibility(View.GONE);
                if (emptyView != null) {
                    emptyView.setVisibility(goodsList.isEmpty() ? View.VISIBLE : View.GONE);
                }
                // Called after the views are set, so onLoadEnd sees the final state.
                endLoad();
            }

            @Override
            public void onFailure(String message) {
                if (count != requestCount) {
                    return;
                }
                LogUtil.log("GoodsListLoader", message);
                // The old goods stay in the adapter; only the list is hidden.
                recyclerView.setVisibility(View.GONE);
                if (emptyView != null) {
                    emptyView.setVisibility(View.GONE);
                }
                errorView.setVisibility(View.VISIBLE);
                endLoad();
            }
        });
    }

    /**
     * Points the shared float button at this list: its to-top view scrolls this list, and the
     * texts show this list's numbers. position is the last visible position, shown as position + 1
     * (the pages' first call passes 1: the top row of a two-column grid).
     */
    public void setCurrentPosition(int position) {
        // Rebound on every call, so the shared to-top view scrolls whichever list called last.
        toTopView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyclerView.scrollToPosition(0);
                // Hidden at once, without waiting for a scroll event.
                floatButton.setVisibility(View.GONE);
            }
        });
        // Resting state: the number is hidden and the to-top view shown, as after a scroll ends.
        floatNumLayout.setVisibility(View.GONE);
        toTopView.setVisibility(View.VISIBLE);
        showPosition(position);
    }

    /** Called when an answer (goods or failure) has been shown. */
    protected void onLoadEnd() {
    }

    private void endLoad() {
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
        // Runs for every answer, first loads included, so a pull to refresh started during a first
        // load also ends.
        swipeLayout.setRefreshing(false);
        onLoadEnd();
    }

    private void showPosition(int position) {
        // Positions count from 0 and the shown number from 1: position 9 shows 10.
        currentText.setText(String.valueOf(position + 1));
        totalText.setText(String.valueOf(total));
        // The float button goes back to the top: it shows only while the list is away from it.
        floatButton.setVisibility(recyclerView.canScrollVertically(-1) ? View.VISIBLE : View.GONE);
    }

    /**
     * The cast needs a LinearLayoutManager or a subclass of it, such as GridLayoutManager.
     */
    private int lastVisiblePosition() {
        // The page's layout manager is read here: it is made after the presenter.
        return ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
    }

    private String sort() {
        // Without a group, or with nothing checked, the sort is average.
        int checked = radioGroup == null ? View.NO_ID : radioGroup.getCheckedRadioButtonId();
        if (checked == R.id.rbt_order_by_latest) {
            return "latest";
        } else if (checked == R.id.rbt_order_by_sell) {
            return "sales";
        } else if (checked == R.id.rbt_order_by_price) {
            return "price";
        }
        return "average";
    }
}
