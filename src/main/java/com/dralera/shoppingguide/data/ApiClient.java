/*
 * Runs GET requests against the server on a two-thread pool and passes the parsed JSON, or an
 * error text, back through a main-looper Handler. get joins the base URL and the path, and read
 * fetches the body. Only an HTTP 200 whose body parses as a JSON object reaches onSuccess.
 */
package com.dralera.shoppingguide.data;

import android.os.Handler;
import android.os.Looper;

import com.dataoke.shoppingguide.app513119.R;
import com.dralera.shoppingguide.App;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Asks the app's server (base URL: string resource server_base_url) off the main thread and hands
 * the JSON answer back on the main thread.
 */
public final class ApiClient {
    private static final int TIMEOUT_MS = 10000;
    /**
     * At most two requests run at once; further calls wait for a free thread.
     */
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(2);

    /** Called on the main thread with the answer, or with why there is none. */
    public interface Callback {
        void onSuccess(JSONObject json);

        void onFailure(String message);
    }

    private ApiClient() {
    }

    /**
     * GETs base URL + pathAndQuery (e.g. "goods?new=1&sort=average"); a leading "/" is allowed.
     */
    public static void get(final String pathAndQuery, final Callback callback) {
        // Read on the caller's thread, so App.onCreate must already have run when get is called.
        final String base = App.getContext().getString(R.string.server_base_url);
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                // Drops one slash when both sides have one, so a base ending in "api/" and
                // "/goods" give "api/goods"; when neither side has a slash, none is added.
                String path = base.endsWith("/") && pathAndQuery.startsWith("/")
                        ? pathAndQuery.substring(1) : pathAndQuery;
                JSONObject json = null;
                String error = null;
                try {
                    json = new JSONObject(read(base + path));
                } catch (IOException | JSONException e) {
                    // Timeouts, non-200 codes and bodies that are not a JSON object all end here.
                    // The message is the exception's toString, e.g. "java.io.IOException: HTTP 404
                    // for ...".
                    error = e.toString();
                }
                final JSONObject answer = json;
                final String message = error;
                // Both callbacks run on the main thread, so they may touch views.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (answer != null) {
                            callback.onSuccess(answer);
                        } else {
                            callback.onFailure(message);
                        }
                    }
                });
            }
        });
    }

    private static String read(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(TIMEOUT_MS);
        connection.setReadTimeout(TIMEOUT_MS);
        try {
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                // Any status other than 200 counts as a failure, 204 included.
                throw new IOException("HTTP " + code + " for " + url);
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            in.close();
            // The body is decoded as UTF-8, whatever charset the server declares.
            return out.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }
}
