/*
 * Shows the shared items list in a ViewPager, one page per text, and keeps the counter and the
 * current position in step with paging through TextZoomPageListener. onCreate must run after
 * TextMsgActivity has filled the static items list, because the adapter is built from whatever the
 * list holds at that moment. onTextCopied counts toward the shared interstitial.
 */
package com.sellevel.dailymessage.Activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import app.adapters.TextPagerAdapter;
import app.data.ImageItem;
import app.listeners.CopyTextClickListener;
import app.listeners.TextZoomPageListener;
import app.utils.AppConstants;

import com.sellevel.dailymessage.R;
import com.sellevel.dailymessage.Utility.RealInterAd;

import java.util.ArrayList;

/**
 * Pages through the texts that TextMsgActivity showed, opened at "order" and titled by "title",
 * with a 1-based counter and a Copy button.
 */
public class TextZoomActivity extends AppCompatActivity {
    /**
     * Static so TextMsgActivity can hand its list over before starting this screen; each hand-over
     * replaces the reference, and it outlives both screens.
     */
    public static ArrayList<ImageItem> items = new ArrayList<>();
    public Toolbar toolbar;
    public TextView titleText, counterView, copyButton;
    public ViewPager viewPager;
    public int currentPosition;
    public RealInterAd interAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_zoom);
        toolbar = findViewById(R.id.toolbar);
        titleText = findViewById(R.id.txt_title);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        titleText.setText(getIntent().getStringExtra("title"));
        interAd = (RealInterAd) getApplicationContext();

        viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(new TextPagerAdapter(this, items));
        // Without an "order" extra the pager opens at the first page; the counter is 1-based, so
        // position 4 shows "5".
        currentPosition = getIntent().getIntExtra("order", 0);
        viewPager.setCurrentItem(currentPosition);
        counterView = findViewById(R.id.txt_counter);
        counterView.setText(String.valueOf(currentPosition + 1));
        viewPager.addOnPageChangeListener(new TextZoomPageListener(this));
        copyButton = findViewById(R.id.txt_copy);
        copyButton.setOnClickListener(new CopyTextClickListener(this));
    }

    /**
     * Same counter and rule as ImagesZoomActivity.countAndShowAd: the adInterval-th count shows
     * the interstitial, and showAd resets the counter once one is shown; "0" never shows it.
     */
    public static void onTextCopied(TextZoomActivity activity) {
        AppConstants.adCounter++;
        // With adInterval "4" and the counter at 3, a copy raises it to 4 and shows the ad; a
        // non-numeric adInterval makes parseInt throw NumberFormatException.
        if (AppConstants.adCounter >= Integer.parseInt(AppConstants.adInterval) && Integer.parseInt(AppConstants.adInterval) != 0) {
            activity.interAd.showAd(null);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
