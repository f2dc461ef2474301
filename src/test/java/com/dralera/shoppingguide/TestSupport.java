package com.dralera.shoppingguide;

import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app513119.R;
import com.dralera.shoppingguide.server.GoodsServer;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the goods server stand-in on the port of the app's server setting, and runs the main
 * looper until an answer from it has arrived.
 */
public final class TestSupport {
    private TestSupport() {
    }

    public static GoodsServer startServer() throws Exception {
        String url = RuntimeEnvironment.getApplication().getString(R.string.server_base_url);
        return GoodsServer.start(Uri.parse(url).getPort());
    }

    /** Idles the main looper until the condition holds, failing after five seconds. */
    public static void idleUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("condition not met in time");
    }

    /** The goods titles a list's adapter holds, each bound into a view holder of its own. */
    @SuppressWarnings("unchecked")
    public static List<String> titles(RecyclerView list) {
        RecyclerView.Adapter adapter = list.getAdapter();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            titles.add(((TextView) holder.itemView.findViewById(R.id.tv_goods_title)).getText().toString());
        }
        return titles;
    }
}
