package com.dralera.shoppingguide;

import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dralera.shoppingguide.server.GoodsServer;
import com.dralera.shoppingguide.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command: runs the launcher activity in Robolectric against the goods server
 * stand-in and prints the texts its first screen shows (those on screen). Not a test (surefire leaves it out unless
 * named with -Dtest).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        GoodsServer server = TestSupport.startServer();
        try {
            // setup() takes the activity through create, start and resume, so the first screen
            // gets laid out.
            ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
            // Twenty rounds of 100 ms of real sleep plus 100 ms of looper time give server replies
            // about two seconds to arrive and their main-thread callbacks time to run.
            for (int i = 0; i < 20; i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            print(controller.get().getWindow().getDecorView());
        } finally {
            // The server is stopped even if setup or printing throws.
            server.stop();
        }
    }

    private static void print(View view) {
        // A view that is not shown skips its whole subtree.
        if (!view.isShown()) {
            return;
        }
        // getGlobalVisibleRect is false for views clipped entirely off screen, such as pager pages
        // that are not shown. Only visible text is printed.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0
                && view.getGlobalVisibleRect(new Rect())) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
