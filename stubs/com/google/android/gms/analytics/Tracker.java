// Stand-in for Google Analytics' Tracker (an analytics service, not rebuilt): it keeps its
// screen name and every hit sent to it, each hit stamped with the screen name. No network.
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Tracker {
    public String screenName;
    public final List<Map<String, String>> hits = new ArrayList<>();

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void send(Map<String, String> params) {
        Map<String, String> hit = new HashMap<>(params);
        hit.put("&cd", screenName);
        // Kept in memory; the library sends hits out.
        hits.add(hit);
    }
}
