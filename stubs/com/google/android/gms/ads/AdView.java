// Stand-in for Google Mobile Ads' AdView (an ad service, not rebuilt): a plain view that the
// layout paints as a solid banner. It keeps the request it was given and its last lifecycle
// state, so a run can see what the screen did. No network.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    public AdRequest request;
    public String state = "created";

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only stores it; the library loads an ad.
     */
    public void loadAd(AdRequest request) {
        this.request = request;
    }

    public void resume() {
        state = "resumed";
    }

    public void pause() {
        state = "paused";
    }

    public void destroy() {
        state = "destroyed";
    }
}
