/*
 * Shows a category screen reached from MainActivity. It takes its title from the "name" extra,
 * keeps the "cat" extra as its category, loads two banners and blinks two images. It hands taps on
 * the text and image layouts to MenuTextClickListener and MenuImageClickListener, which receive
 * this activity. Opening another screen goes through launchWithAd, and leaving by back also
 * advances the interstitial counter shared through AppConstants.
 */
package com.sellevel.dailymessage.Activity;

import android.support.v7.app.AppCompatActivity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.data.AdBannerHelper;
import app.utils.AppConstants;
import app.listeners.MenuImageClickListener;
import app.listeners.MenuTextClickListener;

import com.sellevel.dailymessage.R;
import com.sellevel.dailymessage.Utility.RealInterAd;

public class MenuActivity extends AppCompatActivity {
    /**
     * category holds the code from the "cat" extra, or null if the intent has none. title falls
     * back to the app name.
     */
    public String category,title;

    public ImageView squareImage, squareImageAlt;
    public TextView titleText,textButton,imageButton;
    public RelativeLayout textLayout,imageLayout;
    public Toolbar toolbar;
    public RealInterAd interAd;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);
        toolbar = findViewById(R.id.toolbar);
        titleText = (TextView) findViewById(R.id.txt_title);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        title = this.getResources().getString(R.string.app_name);
        // The launching intent must carry a "name" extra, or isEmpty() fails on null. An empty
        // name keeps the app name as the title.
        if(!getIntent().getStringExtra("name").isEmpty()){
            title = getIntent().getStringExtra("name");
        }
        titleText.setText(title);
        category = getIntent().getStringExtra("cat");
        interAd = (RealInterAd) getApplicationContext();
        View viewAdBack=findViewById(R.id.adView);
        AdBannerHelper adBannerHelper = new AdBannerHelper(MenuActivity.this, viewAdBack);
        adBannerHelper.loadBanner();
        View viewAdText=findViewById(R.id.adView1);
        AdBannerHelper adBannerHelper1 = new AdBannerHelper(MenuActivity.this, viewAdText);
        // The second banner uses loadSecondaryBanner on its own view, separate from the top
        // banner.
        adBannerHelper1.loadSecondaryBanner();

        squareImage = (ImageView) findViewById(R.id.squre);
        squareImageAlt = (ImageView) findViewById(R.id.squre1);
        textLayout = (RelativeLayout) findViewById(R.id.txtlyt);
        imageLayout = (RelativeLayout) findViewById(R.id.imglyt);
        textButton = (TextView)findViewById(R.id.txt);
        imageButton = (TextView)findViewById(R.id.img);
        Typeface robotoThin = Typeface.createFromAsset(getAssets(), "QUESHA.TTF");
        titleText.setTypeface(robotoThin);
        textButton.setTypeface(robotoThin);
        imageButton.setTypeface(robotoThin);
        Animation aniBlink = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink);
        // Each image gets its own animation resource, so the two blinks can differ.
        squareImage.startAnimation(aniBlink);
        Animation aniBlink1 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink1);
        squareImageAlt.startAnimation(aniBlink1);


        textLayout.setOnClickListener(new MenuTextClickListener(MenuActivity.this));
        imageLayout.setOnClickListener(new MenuImageClickListener(MenuActivity.this));

    }
    /**
     * Follows the same counter and threshold rule as MainActivity.launchWithAd. Both read and bump
     * the same AppConstants.adCounter.
     */
    public final void launchWithAd(Intent intent){
        AppConstants.adCounter++;
        if(AppConstants.adCounter >= Integer.parseInt(AppConstants.adFrequency) && Integer.parseInt(AppConstants.adFrequency)!=0) {
            interAd.showAd(intent);
        }
        else {
            MenuActivity.this.startActivity(intent);
        }
    }

    /**
     * Leaving the screen counts toward the ad threshold like a launch. Example: with adFrequency
     * "2" and the counter at 1, back raises it to 2 and shows the ad with no intent to start
     * afterwards, since the screen is closing.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AppConstants.adCounter++;
        if(AppConstants.adCounter >= Integer.parseInt(AppConstants.adFrequency) && Integer.parseInt(AppConstants.adFrequency)!=0) {
            interAd.showAd((Intent) null);
        }
        finish();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The Up arrow goes through the same path as back, so it also advances the ad counter.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:{
                return super.onOptionsItemSelected(item);
            }
        }
    }
}
