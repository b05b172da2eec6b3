/*
 * Application subclass that lazily builds one analytics tracker from the global_tracker XML
 * resource and hands that same instance to every caller.
 */
package com.apps.biggy.businessideas;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

public class AnalyticsApplication extends Application {
    private Tracker mTracker;

    /** The app's one tracker, made on first use. */
    synchronized public Tracker getDefaultTracker() {
        // Because the method is synchronized, two first calls at once cannot each build their own
        // tracker.
        if (mTracker == null) {
            GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
            mTracker = analytics.newTracker(R.xml.global_tracker);
        }
        return mTracker;
    }
}
