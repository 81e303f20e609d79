/*
 * Shows the type "1" messages of one category in a list. onCreate reads the "cat" and "name"
 * extras, picks the matching shared list from AppConstants, filters it into textItems and hands
 * that same list to TextZoomActivity through its static field before wiring the adapter and the
 * tap listener. A banner is loaded into the adView container on creation, and the application
 * object is kept as RealInterAd for interstitials. The toolbar's up arrow finishes the screen.
 */
package com.sellevel.dailymessage.Activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.TextView;

import app.adapters.TextListAdapter;
import app.data.AdBannerHelper;
import app.data.ImageItem;
import app.listeners.TextMsgItemClickListener;
import app.utils.AppConstants;

import com.sellevel.dailymessage.R;
import com.sellevel.dailymessage.Utility.RealInterAd;

import java.util.ArrayList;

/**
 * List of one category's ("cat") text messages, type "1", titled by "name". A tap opens
 * TextZoomActivity at that message.
 */
public class TextMsgActivity extends AppCompatActivity {
    public Toolbar toolbar;
    public TextView titleText;
    public ListView listView;
    public String category, title;
    public ArrayList<ImageItem> textItems = new ArrayList<>();
    public Intent zoomIntent;
    public RealInterAd adHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_msg);
        toolbar = findViewById(R.id.toolbar);
        titleText = findViewById(R.id.txt_title);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        title = getIntent().getStringExtra("name");
        category = getIntent().getStringExtra("cat");
        titleText.setText(title);
        Typeface font = Typeface.createFromAsset(getAssets(), "QUESHA.TTF");
        titleText.setTypeface(font);
        // The cast succeeds only when the application object is a RealInterAd, which
        // HomeScreenTest asserts.
        adHelper = (RealInterAd) getApplicationContext();
        new AdBannerHelper(this, findViewById(R.id.adView)).loadBanner();

        ArrayList<ImageItem> messages = new ArrayList<>();
        // A category other than "1", "2", "3" or "6" leaves the empty list, so no rows show; a
        // missing "cat" extra makes the switch on a null String throw.
        switch (category) {
            case "1": messages = AppConstants.category1Messages; break;
            case "2": messages = AppConstants.category2Messages; break;
            case "3": messages = AppConstants.category3Messages; break;
            case "6": messages = AppConstants.category6Messages; break;
        }
        for (ImageItem item : messages) {
            // Image items (type "2") are skipped; for example a list of 15 holding 8 texts yields
            // 8 rows, and each row's position matches its index in textItems.
            if (item.type.equals("1")) {
                textItems.add(item);
            }
        }
        // The zoom screen pages through the same list that this screen shows.
        TextZoomActivity.items = textItems;

        listView = findViewById(R.id.lv_text);
        listView.setAdapter(new TextListAdapter(this, textItems, font));
        listView.setOnItemClickListener(new TextMsgItemClickListener(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the up arrow enabled above; finishing returns to the screen below
        // on the back stack.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
