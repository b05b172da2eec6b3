/*
 * Shows a rate-the-app alert over the given activity: the positive button opens the app's store
 * listing through an ACTION_VIEW intent, and the negative button only closes the dialog.
 */
package com.apps.biggy.businessideas;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

public class Rate_us_dialog {
    /**
     * Both owns the dialog and starts the store intent, so it must still be alive when the
     * positive button is tapped.
     */
    Activity activity;

    public Rate_us_dialog(Activity activity) {
        this.activity = activity;
    }

    /** Asks the user to rate the app; screen names the screen that asked. */
    public void show_rate_us(String screen) {
        // Borrows details_activity's log tag, so these lines sit with that screen's logs.
        Log.d(details_activity.TAG, "Rate us from " + screen);
        new AlertDialog.Builder(activity)
                .setTitle(R.string.rate_us_title)
                .setMessage(R.string.rate_us_message)
                .setPositiveButton(R.string.rate_us_rate, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.apps.biggy.businessideas"));
                        activity.startActivity(i);
                    }
                })
                .setNegativeButton(R.string.rate_us_later, null)
                .show();
    }
}
