/*
 * Robolectric tests of details_activity, each started through open, which builds the activity with
 * an "item" extra and runs it to the resumed state. They read back what the screen did: the URL
 * its WebView last loaded, its toolbar title, the intents it started, the lifecycle state its
 * AdView records and the hits its tracker keeps. Together they fix how an item name selects a
 * bundled page, an outside address or nothing at all.
 */
package com.apps.biggy.businessideas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.Tracker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class DetailsActivityTest {
    /**
     * Store listing address that both the share text and the rate dialog's positive button must
     * use.
     */
    static final String STORE = "https://play.google.com/store/apps/details?id=com.apps.biggy.businessideas";

    static ActivityController<details_activity> open(String item) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), details_activity.class);
        // setup() drives create, start, resume and visible, so callers get a fully shown activity.
        return Robolectric.buildActivity(details_activity.class, intent.putExtra("item", item)).setup();
    }

    static String loadedUrl(details_activity activity) {
        // Gives null when the WebView never loaded anything, which the unknown-title test relies
        // on.
        return shadowOf((WebView) activity.findViewById(R.id.web_view)).getLastLoadedUrl();
    }

    static String toolbarTitle(details_activity activity) {
        return ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString();
    }

    @Test
    public void ideaShowsItsTitleAndBundledPage() throws Exception {
        details_activity activity = open("Bike Repair").get();

        assertEquals("Bike Repair", toolbarTitle(activity));
        // The action bar's own title must stay empty, so the name appears only in toolbar_title.
        assertNull(activity.getSupportActionBar().getTitle());
        // The expected asset name is the entry lowercased with spaces turned to underscores: "Bike
        // Repair" becomes bike_repair.html.
        assertEquals("file:///android_asset/bike_repair.html", loadedUrl(activity));
        // open throws if the asset is missing, so this proves the page really ships with the app.
        activity.getAssets().open("bike_repair.html").close();
    }

    @Test
    public void unknownTitleShowsTitleAndLoadsNothing() {
        details_activity activity = open("Lemonade Stand").get();

        assertEquals("Lemonade Stand", toolbarTitle(activity));
        assertNull(loadedUrl(activity));
        // An unmatched name must keep the screen open, unlike the outside entries tested next.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void outsideEntriesOpenTheirAddressAndFinish() {
        // Each pair is an entry name and the address its ACTION_VIEW intent must carry.
        String[][] cases = {{"Privacy Policy", "https://policy-pages.example/p/privacy-policy.html"},
                {"Rate this App", STORE}};
        for (String[] c : cases) {
            details_activity activity = open(c[0]).get();
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, started.getAction());
            assertEquals(c[1], started.getDataString());
            // After handing off to the outside address, the screen must finish itself.
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void shareOffersAChooserOverTheRecommendation() {
        details_activity activity = open("Bike Repair").get();
        shadowOf(activity).clickMenuItem(R.id.action_share);

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals("choose one", chooser.getStringExtra(Intent.EXTRA_TITLE));
        // The chooser wraps the SEND intent as its EXTRA_INTENT extra.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("My application name", send.getStringExtra(Intent.EXTRA_SUBJECT));
        // contains rather than equals, so text before the recommendation line is allowed.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("recommend you this application\n\n" + STORE));
    }

    @Test
    public void rateUsDialogRatesOrCloses() {
        details_activity activity = open("Bike Repair").get();
        // Negative goes first and must start nothing, so the one intent checked after the loop
        // comes from the positive click.
        for (int button : new int[] {AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_POSITIVE}) {
            shadowOf(activity).clickMenuItem(R.id.action_rateus);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(dialog.isShowing());
            dialog.getButton(button).performClick();
            // The button's dismissal is posted to the main looper, so it is idled before isShowing
            // is checked.
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(dialog.isShowing());
        }
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(STORE, started.getDataString());
        // No second intent proves the negative button started nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void adBannerFollowsTheScreen() {
        ActivityController<details_activity> controller = open("Bike Repair");
        AdView adView = (AdView) controller.get().findViewById(R.id.adView);

        // The banner's ad request must carry this exact test-device id.
        assertTrue(adView.request.testDevices.contains("07AA302D945DCD1E25D422371113075D"));
        // setup ended in resume, so the screen must have forwarded onResume to the banner; the
        // following steps check pause and destroy the same way.
        assertEquals("resumed", adView.state);
        controller.pause();
        assertEquals("paused", adView.state);
        controller.stop().destroy();
        assertEquals("destroyed", adView.state);
    }

    @Test
    public void eachResumeSendsAScreenView() {
        ActivityController<details_activity> controller = open("Bike Repair");
        Tracker tracker = ((AnalyticsApplication) RuntimeEnvironment.getApplication()).getDefaultTracker();

        // setup already sent one hit, so one more pause and resume gives two hits, and index 1 is
        // the second.
        controller.pause().resume();
        assertEquals(2, tracker.hits.size());
        assertEquals("screenview", tracker.hits.get(1).get("&t"));
        // The tracker stamps each hit with the screen name it held at send time, so the screen
        // must set this name before sending.
        assertEquals("Image~16842755", tracker.hits.get(1).get("&cd"));
    }
}
