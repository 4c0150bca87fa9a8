/*
 * Shows the guide list from the layout and, when a row is tapped, starts Hipview with that row's
 * zero-based position in the "hi" extra, which Hipview uses to choose the page to load.
 */
package com.rendatix.yandere.senpai.simtipzvcx;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

/**
 * Lists the six guides; picking the n-th opens Hipview with the "hi" extra set to n.
 */
public class MainActivity extends Activity {

    ListView lv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        lv = findViewById(R.id.guides);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent i = new Intent(MainActivity.this, Hipview.class);
                // Position is zero-based: the fourth row sends 3, which the tests expect to open
                // nineguide4.html.
                i.putExtra("hi", position);
                startActivity(i);
            }
        });
    }
}
