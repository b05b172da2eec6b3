/*
 * Robolectric tests of the launcher path: the launch intent must resolve to MainActivity, its list
 * must hold all 55 entries with the two outside entries last, and each of the first 53 ideas must
 * open its own bundled page that mentions its name. They reuse DetailsActivityTest's open and
 * loadedUrl helpers.
 */
package com.apps.biggy.businessideas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.util.HashSet;
import java.util.Scanner;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherListsEveryEntryAndATapOpensIt() {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        ListView list = (ListView) activity.findViewById(R.id.list);
        // 53 ideas come first, then Privacy Policy at index 53 and Rate this App at index 54.
        assertEquals(55, list.getAdapter().getCount());
        assertEquals("Privacy Policy", list.getAdapter().getItem(53));
        assertEquals("Rate this App", list.getAdapter().getItem(54));

        // Tapping row 0 must pass its text, "Bike Repair", as the item extra.
        shadowOf(list).performItemClick(0);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(details_activity.class.getName(), started.getComponent().getClassName());
        assertEquals("Bike Repair", started.getStringExtra("item"));
    }

    @Test
    public void everyIdeaOpensItsOwnBundledPage() throws Exception {
        String[] entries = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.entries);
        Set<String> pages = new HashSet<>();
        // Only indices 0 to 52, because the last two entries leave the screen instead of loading a
        // page.
        for (int i = 0; i < 53; i++) {
            details_activity activity = DetailsActivityTest.open(entries[i]).get();
            String url = DetailsActivityTest.loadedUrl(activity);
            assertTrue(entries[i], url.startsWith("file:///android_asset/"));
            pages.add(url);
            try (InputStream page = activity.getAssets().open(url.substring("file:///android_asset/".length()))) {
                // The \\A delimiter makes Scanner return the whole stream as one token, so the
                // full page text must contain the entry name.
                assertTrue(entries[i], new Scanner(page).useDelimiter("\\A").next().contains(entries[i]));
            }
        }
        // The set catches two names sharing a page: 53 distinct URLs means no two of the 53 ideas
        // share one.
        assertEquals(53, pages.size());
    }
}
