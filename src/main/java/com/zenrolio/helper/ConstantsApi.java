package com.zenrolio.helper;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/** Holds the app's one Volley queue; requests carry their screen as tag, so cancelAll(tag) drops a screen's requests. */
public class ConstantsApi {
    private static ConstantsApi instance;
    private final Context appContext;
    private final RequestQueue requestQueue;

    private ConstantsApi(Context appContext) {
        this.appContext = appContext;
        requestQueue = Volley.newRequestQueue(appContext);
    }

    // One queue per application: a new application (a new process, or a new test) gets a new queue.
    public static synchronized ConstantsApi getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        if (instance == null || instance.appContext != appContext) {
            if (instance != null)
                instance.requestQueue.stop();
            instance = new ConstantsApi(appContext);
        }
        return instance;
    }

    public <T> Request<T> add(Request<T> request) {
        return requestQueue.add(request);
    }

    public void cancelAll(Object tag) {
        requestQueue.cancelAll(tag);
    }
}
