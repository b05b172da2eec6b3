/*
 * Shows the details screen for one business idea: the title passed in the launching intent is
 * displayed in a custom toolbar text view and used to pick a bundled HTML page for the WebView, or
 * to open the privacy or store page outside the app and close. The same activity loads a banner ad
 * and passes the ad view's resume, pause and destroy along with its own lifecycle. It also sends
 * an analytics screen view on every resume, using the tracker taken from the application object in
 * onCreate. The options menu offers sharing the app's store link and a rate-us dialog.
 */
package com.apps.biggy.businessideas;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class details_activity extends AppCompatActivity {
    /**
     * Created in onCreate and given JavaScript support before any page is loaded into it.
     */
    WebView webView;
    private AdView mAdview;
    /**
     * Comes from the application object in onCreate, so it must be set before onResume calls it.
     */
    private Tracker mTracker;
    TextView ttitle;
    /**
     * Built once in onCreate with this activity and reused each time the rate-us menu item is
     * chosen.
     */
    Rate_us_dialog rud;
    /**
     * Used as the log tag both when sharing and when the screen name is logged.
     */
    public static String TAG = "Business";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features must be requested before setContentView, which is why this and the
        // fullscreen flag come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_details_activity);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        mAdview = findViewById(R.id.adView);
        // The request is built with a test device id, and the banner starts loading as soon as the
        // layout exists.
        final AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("07AA302D945DCD1E25D422371113075D")
                .build();
        mAdview.loadAd(adRequest);


        // The cast requires the app's application class to be AnalyticsApplication; any other
        // class throws here.
        AnalyticsApplication application = (AnalyticsApplication) getApplication();
        mTracker = application.getDefaultTracker();
        rud = new Rate_us_dialog(this);

        ttitle = findViewById(R.id.toolbar_title);

        webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // The launching intent must carry a string extra named "item", since its value is read
        // without a null check.
        Bundle extras = getIntent().getExtras();

        String myValue = extras.getString("item");

        // The action bar's own title is cleared so that only the custom toolbar text view shows
        // the item name.
        getSupportActionBar().setTitle(null);
        ttitle.setText(myValue);

        // The selected item title picks the bundled HTML page to show
        if (myValue.contains("Bike Repair")) {
            // Matching uses contains and the first matching branch wins, so branch order decides
            // ties. For example, "Dog Walking Tips" contains "Dog Walking" and loads
            // dog_walker.html. A title that matches no branch leaves the WebView empty.
            webView.loadUrl("file:///android_asset/bike_repair.html");
        } else if (myValue.contains("Book Keeper")) {
            webView.loadUrl("file:///android_asset/book_keeper.html");
        }else if (myValue.contains("Turo")) {
            webView.loadUrl("file:///android_asset/rent_car_turo.html");
        }else if (myValue.contains("Career Coaching")) {
            webView.loadUrl("file:///android_asset/career_coaching.html");
        }else if (myValue.contains("Catering Business")) {
            webView.loadUrl("file:///android_asset/catering.html");
        }else if (myValue.contains("Cleaning Service")) {
            webView.loadUrl("file:///android_asset/cleaning_service.html");
        }else if (myValue.contains("Computer Maintenance")) {
            webView.loadUrl("file:///android_asset/computer_maintenance.html");
        }else if (myValue.contains("Dog Walking")) {
            webView.loadUrl("file:///android_asset/dog_walker.html");
        }else if (myValue.contains("Electronics Repair")) {
            webView.loadUrl("file:///android_asset/electronics_repair.html");
        }else if (myValue.contains("Event Planner")) {
            webView.loadUrl("file:///android_asset/event_planner.html");
        }else if (myValue.contains("Farm to Table")) {
            webView.loadUrl("file:///android_asset/farm_to_table.html");
        }else if (myValue.contains("Financial Planner")) {
            webView.loadUrl("file:///android_asset/financial_planner.html");
        }else if (myValue.contains("Food Related Business Ideas")) {
            webView.loadUrl("file:///android_asset/food_related_business_ideas.html");
        }else if (myValue.contains("Gift Baskets")) {
            webView.loadUrl("file:///android_asset/gift_basket_service.html");
        }else if (myValue.contains("Grocery Delivery")) {
            webView.loadUrl("file:///android_asset/grocery_delivery.html");
        }else if (myValue.contains("Home based food service")) {
            webView.loadUrl("file:///android_asset/home_based_food_services.html");
        }else if (myValue.contains("Household Organizer")) {
            webView.loadUrl("file:///android_asset/household_organizer.html");
        }else if (myValue.contains("Interior Decoration")) {
            webView.loadUrl("file:///android_asset/interior_decorator.html");
        }else if (myValue.contains("Jewellery Making")) {
            webView.loadUrl("file:///android_asset/jewellery_making.html");
        }else if (myValue.contains("Laundry business")) {
            webView.loadUrl("file:///android_asset/laundry_business.html");
        }else if (myValue.contains("Music Lessons")) {
            webView.loadUrl("file:///android_asset/music_lessons.html");
        }else if (myValue.contains("Nutrition Coach")) {
            webView.loadUrl("file:///android_asset/nutrition_coach.html");
        }else if (myValue.contains("Personal Chef")) {
            webView.loadUrl("file:///android_asset/personal_chef.html");
        }else if (myValue.contains("Personal Training")) {
            webView.loadUrl("file:///android_asset/personal_trainer.html");
        }else if (myValue.contains("Translator")) {
            webView.loadUrl("file:///android_asset/translator.html");
        }else if (myValue.contains("Sell Used Books")) {
            webView.loadUrl("file:///android_asset/used_book_sale.html");
        }else if (myValue.contains("Video/film editor")) {
            webView.loadUrl("file:///android_asset/video_film_editor.html");
        }
        else if (myValue.contains("Baby Sitter")) {
            webView.loadUrl("file:///android_asset/babysitter.html");
        } else if (myValue.contains("Beauty Parlour")) {
            webView.loadUrl("file:///android_asset/beautyparlor.html");
        }else if (myValue.contains("Call Center")) {
            webView.loadUrl("file:///android_asset/callcenter.html");
        }else if (myValue.contains("Commission on sales")) {
            webView.loadUrl("file:///android_asset/commission_sales.html");
        }else if (myValue.contains("Custom Furniture")) {
            webView.loadUrl("file:///android_asset/custom_furniture.html");
        }else if (myValue.contains("Driving")) {
            // This key is only the single word "Driving", so any title holding that word lands
            // here unless an earlier branch already matched it.
            webView.loadUrl("file:///android_asset/driving_lessons.html");
        }else if (myValue.contains("Educator")) {
            webView.loadUrl("file:///android_asset/educator.html");
        }else if (myValue.contains("Handmade Items")) {
            webView.loadUrl("file:///android_asset/handmade_items.html");
        }else if (myValue.contains("Handyman")) {
            webView.loadUrl("file:///android_asset/handyman.html");
        }else if (myValue.contains("House Sitter")) {
            webView.loadUrl("file:///android_asset/house_sitter.html");
        }else if (myValue.contains("Local Consulting")) {
            webView.loadUrl("file:///android_asset/local_consulting.html");
        }else if (myValue.contains("Motivational")) {
            webView.loadUrl("file:///android_asset/motivational_speaker.html");
        }else if (myValue.contains("Online Dating")) {
            webView.loadUrl("file:///android_asset/online_dating_consultant.html");
        }else if (myValue.contains("Phone case")) {
            webView.loadUrl("file:///android_asset/phone_case_business.html");
        }else if (myValue.contains("Podcasting")) {
            webView.loadUrl("file:///android_asset/podcasting.html");
        }else if (myValue.contains("Property Management")) {
            webView.loadUrl("file:///android_asset/property_management.html");
        }else if (myValue.contains("Sports Coach")) {
            webView.loadUrl("file:///android_asset/sports_coach.html");
        }else if (myValue.contains("Tax Preparation")) {
            webView.loadUrl("file:///android_asset/tax_preparation.html");
        }else if (myValue.contains("Travel Agent")) {
            webView.loadUrl("file:///android_asset/travel_agent.html");
        }
        else if (myValue.contains("Accountant")) {
            webView.loadUrl("file:///android_asset/accountant.html");
        } else if (myValue.contains("Amazon")) {
            webView.loadUrl("file:///android_asset/amazonresell.html");
        }else if (myValue.contains("Business Plan")) {
            webView.loadUrl("file:///android_asset/businessplan.html");
        }else if (myValue.contains("DJ-ing")) {
            webView.loadUrl("file:///android_asset/djmusic.html");
        }else if (myValue.contains("Fashion Designer")) {
            webView.loadUrl("file:///android_asset/fashiondesigner.html");
        }else if (myValue.contains("Import/Export")) {
            webView.loadUrl("file:///android_asset/importexport.html");
        }else if (myValue.contains("Software House")) {
            webView.loadUrl("file:///android_asset/softwarehouse.html");
        }else if (myValue.contains("Privacy Policy")) {
            // Instead of a bundled page, these last two branches hand a web address to whatever
            // app handles ACTION_VIEW. They then finish, so this screen never stays open for them.
            Intent i2 = new Intent(Intent.ACTION_VIEW);
            i2.setData(Uri.parse("https://policy-pages.example/p/privacy-policy.html"));
            startActivity(i2);
            finish();
        }else if (myValue.contains("Rate this App")) {
            Intent i3 = new Intent(Intent.ACTION_VIEW);
            i3.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.apps.biggy.businessideas"));
            startActivity(i3);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Only delegates, so back behaves as in the base class and closes this screen.
        super.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main_menu, menu);
        // Returning true makes the inflated menu show.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();



        // The share and rate checks are separate ifs, and the call to the superclass runs after
        // both for every item.
        if (id == R.id.action_share) {
            Log.d(TAG, "SHARE");
            // If no app can take the share intent, the exception is caught and ignored, so the tap
            // does nothing.
            try {
                Intent i = new Intent(android.content.Intent.ACTION_SEND);
                i.setType("text/plain");
                i.putExtra(android.content.Intent.EXTRA_SUBJECT,
                        "My application name");
                // The message is a short recommendation line followed by the app's store link,
                // sent as plain text through a chooser titled "choose one".
                String sAux = "\nLet me recommend you this application\n\n";
                sAux = sAux
                        + "https://play.google.com/store/apps/details?id=com.apps.biggy.businessideas \n\n";
                i.putExtra(android.content.Intent.EXTRA_TEXT, sAux);
                startActivity(Intent.createChooser(i, "choose one"));
            } catch (Exception e) { //if no app is present then nothing will trigger
            }
        }

        if (id == R.id.action_rateus) {
            // The dialog is passed "details", the only argument this screen uses for it.
            rud.show_rate_us("details");

        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {

        // The ad view is resumed before super.onResume, mirroring onPause, where it is paused
        // before super.onPause.
        if (mAdview != null) {
            mAdview.resume();
        }

        super.onResume();
        // screenName holds the integer value of the framework attribute constant
        // android.R.attr.name. The logged and tracked name is therefore "Image~" followed by that
        // number, and it is the same on every resume whatever item is shown.
        int screenName = android.R.attr.name;
        Log.i(TAG, "Setting screen name: " + screenName);
        mTracker.setScreenName("Image~" + screenName);
        // A screen view hit goes out on every resume, including a return from the share chooser or
        // the browser.
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    @Override
    public void onPause() {
        if (mAdview != null) {
            mAdview.pause();
        }
        super.onPause();
    }

    /** Called before the activity is destroyed. */
    @Override
    public void onDestroy() {
        // The null check keeps destroy safe whenever the ad view was never assigned.
        if (mAdview != null) {
            mAdview.destroy();
        }
        super.onDestroy();
    }

}
