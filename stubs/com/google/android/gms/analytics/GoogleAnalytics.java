// Stand-in for Google Analytics (an analytics service, not rebuilt): hands out trackers that
// keep what they are sent. No network.
package com.google.android.gms.analytics;

import android.content.Context;

public class GoogleAnalytics {

    public static GoogleAnalytics getInstance(Context context) {
        // New each call; the library returns one instance.
        return new GoogleAnalytics();
    }

    public Tracker newTracker(int configResId) {
        return new Tracker();
    }
}
