/*
 * Keeps a static reference to the running Application, set in onCreate, and one lazily built
 * Volley RequestQueue that each addToRequestQueue call feeds.
 */
package com.symera.extraclass;

import android.app.Application;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * The application class: holds the one Volley queue that the Volley screens share.
 */
public class MyApplication extends Application {
    private static MyApplication appInstance;
    private RequestQueue requestQueue;

    @Override
    public void onCreate() {
        super.onCreate();
        appInstance = this;
    }

    public static MyApplication getAppInstance() {
        return appInstance;
    }

    public <T> void addToRequestQueue(Request<T> req) {
        // The queue is built on the first request rather than in onCreate, from the application
        // context, so it is not tied to any activity.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        requestQueue.add(req);
    }
}
