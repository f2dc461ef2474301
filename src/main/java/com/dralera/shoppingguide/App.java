package com.dralera.shoppingguide;

import android.app.Application;
import android.content.Context;

/**
 * Application class: keeps the application context for code that has no view or activity at hand.
 */
public class App extends Application {
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        // The application context lives as long as the process, so keeping it static holds no
        // activity alive.
        context = getApplicationContext();
    }

    // Null until onCreate has run.
    public static Context getContext() {
        return context;
    }
}
