/*
 * Launcher screen that shows the entries string array as a plain one-line list and, on a tap,
 * opens details_activity with the tapped entry's text as the "item" extra.
 */
package com.apps.biggy.businessideas;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Final so the anonymous listener can read it; the adapter and the listener share this one
        // array, so a click position indexes straight to the string shown in that row.
        final String[] entries = getResources().getStringArray(R.array.entries);
        ListView list = findViewById(R.id.list);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, entries));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent i = new Intent(MainActivity.this, details_activity.class);
                i.putExtra("item", entries[position]);
                startActivity(i);
            }
        });
    }
}
