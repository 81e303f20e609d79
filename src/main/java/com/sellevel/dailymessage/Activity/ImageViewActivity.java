/*
 * Shows one category's messages of type "2" as a three-column image grid with native and banner
 * ads. onCreate picks the category's list from AppConstants, filters it into displayItems, starts
 * an AdMob request for adLoadCount native ads, and after a 1.5 s delay runs LoadMoreImagesTask
 * behind a progress bar; showProgress repeats that delayed step. The static helpers take the
 * activity as an argument, so listener classes can read and change its ad lists, counters, manager
 * and adapter. insertAdMobAds and insertFacebookAds splice three ads into each full 15-slot block
 * of displayItems and then replace the adapter.
 */
package com.sellevel.dailymessage.Activity;

import android.support.v7.app.AppCompatActivity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.adapters.NativeAdsAdapter;
import app.listeners.ImageNativeAdLoadedListener;
import app.listeners.ImageViewActivityBase;
import app.listeners.LoadMoreImagesTask;
import app.listeners.NativeAdsLoadTask;
import app.data.AdBannerHelper;
import app.utils.AppConstants;
import app.data.ImageItem;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdsManager;
import com.sellevel.dailymessage.R;
import com.sellevel.dailymessage.Utility.RealInterAd;

import java.util.ArrayList;
import java.util.List;

public class ImageViewActivity extends AppCompatActivity {



    public Toolbar toolbar;
    public String category;
    public TextView titleView;
    public String title;
    public ArrayList<ImageItem> images = new ArrayList<>() ;
    /**
     * Starts as the category's type "2" images and later gets ad objects spliced in by the insert
     * helpers, so it mixes ImageItem and ad types.
     */
    public ArrayList<Object> displayItems = new ArrayList<>();
    /**
     * Every NativeAdsAdapter built in this class is given this list; onCreate itself adds nothing
     * to it and fills only displayItems.
     */
    public ArrayList<Object> adapterItems = new ArrayList<>();
    public NativeAdsAdapter adapter;
    /**
     * The Application object cast to RealInterAd, so the manifest's application class must be
     * RealInterAd or the cast in onCreate throws ClassCastException.
     */
    public RealInterAd interstitialAd;
    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public String placementId =AppConstants.nativeAdUnitId;

    public NativeAdsManager nativeAdsManager;
    /**
     * Static, so every instance shares it; it is the count requested from the AdLoader and matches
     * the three ads, at indices 0 to 2, that each insert helper reads.
     */
    public static int adLoadCount = 3;
    public AdLoader adLoader;

    public List<UnifiedNativeAd> adMobAds=new ArrayList<UnifiedNativeAd>();
    public List<NativeAd> facebookAds=new ArrayList<NativeAd>();

    public int insertedAdCount=0;



    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_images_view);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        titleView = (TextView) findViewById(R.id.txt_title);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        Bundle bundle= getIntent().getExtras();
        // The bundle and "cat" are required: a missing bundle or a null category makes the equals
        // checks below throw NullPointerException.
        category = bundle.getString("cat");
        title=bundle.getString("name");


        titleView.setText(title);
        // QUESHA.TTF must be present in the app's assets, or createFromAsset fails and the
        // activity does not start.
        Typeface myFont = Typeface.createFromAsset(getAssets(), "QUESHA.TTF");
        titleView.setTypeface(myFont);


        /* admob native code
              */
        String adUnitId = placementId;
        AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(this, adUnitId);

        ImageNativeAdLoadedListener nativeAdLoadedListener = new ImageNativeAdLoadedListener(this);
        adLoaderBuilder.forUnifiedNativeAd(nativeAdLoadedListener);

        NativeAdsLoadTask adListener = new NativeAdsLoadTask(this);
        adLoaderBuilder.withAdListener(adListener);

        adLoader = adLoaderBuilder.build();
        if (adLoader != null) {
            // One request for adLoadCount (3) native ads; ImageNativeAdLoadedListener receives
            // each loaded ad and NativeAdsLoadTask gets the load events.
            adLoader.loadAds(new AdRequest.Builder().build(), adLoadCount);
        }

        /* admob native code
        */

        interstitialAd = (RealInterAd)getApplicationContext();


        View mAdView = findViewById(R.id.adView);
        AdBannerHelper admobBannerHelper = new AdBannerHelper(this,mAdView);
        admobBannerHelper.loadBanner();


        View adView1 = findViewById(R.id.adView1);
        AdBannerHelper admobBannerHelper1 = new AdBannerHelper(this,adView1);
        admobBannerHelper1.loadSecondaryBanner();


        recyclerView = (RecyclerView)findViewById(R.id.images_list);

        GridLayoutManager LayoutManager = new GridLayoutManager(this,3,GridLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(LayoutManager);

        progressBar = (ProgressBar)findViewById(R.id.item_progress_bar);



        // The list is taken by reference from AppConstants, not copied; any category other than
        // "1", "2", "3" or "6" keeps the empty list, so nothing is filtered in.
        if (category.equals("1"))
            images = AppConstants.category1Messages;
        else if (category.equals("2"))
            images = AppConstants.category2Messages;
        else if (category.equals("3"))
            images = AppConstants.category3Messages;
        else if (category.equals("6"))
            images = AppConstants.category6Messages;


        for (int i=0;i<images.size();i++){

            // Only entries of type "2" become grid items; for example, a list of 10 with 4 entries
            // of type "2" gives displayItems 4 items.
            if (images.get(i).type.equals("2"))
            {
                displayItems.add(images.get(i));
            }
        }

          // Bound to adapterItems rather than displayItems; the insert helpers also rebuild the
          // adapter over adapterItems.
          adapter= new NativeAdsAdapter(this,adapterItems,title,interstitialAd);


        recyclerView.setAdapter(adapter);

        progressBar.setVisibility(View.VISIBLE);
        // Handler() uses the main looper here, so LoadMoreImagesTask runs on the UI thread 1500 ms
        // later while the progress bar is visible.
        new Handler().postDelayed(new LoadMoreImagesTask(this), 1500);

        recyclerView.addOnScrollListener(new ImageViewActivityBase(this));

    }


    /**
     * Each call posts a new LoadMoreImagesTask, so two calls within 1500 ms queue two loads.
     */
    public static void showProgress(ImageViewActivity imageViewActivityObj){

        imageViewActivityObj.progressBar.setVisibility(View.VISIBLE);
        new Handler().postDelayed(new LoadMoreImagesTask(imageViewActivityObj), 1500);
    }


    public static void insertFacebookAds(ImageViewActivity imageViewActivityObj){

        // Reads ads 0, 1 and 2, so the list needs at least three ads once it is non-empty.
        if (imageViewActivityObj.facebookAds.size() > 0) {
            // insert adds every 15 positions
            if(imageViewActivityObj.displayItems.size()>14){
                // The step adds 14 and then 1, so blocks start at 0, 15, 30; size is re-read after
                // each insert. With 30 items: block 0 has 16 > 0, so ads go to 2, 7 and 12 and
                // size becomes 33; block 15 has 4 > 0, so ads go to 17, 22 and 27 and size becomes
                // 36; block 30 gives -8 and is skipped.
                for (int displayIndex =0; displayIndex < imageViewActivityObj.displayItems.size(); displayIndex = displayIndex +14, displayIndex++) {
                    if ((imageViewActivityObj.displayItems.size() - displayIndex - 14) > 0) {
                        imageViewActivityObj.displayItems.add(displayIndex + 2, imageViewActivityObj.facebookAds.get(0));
                        imageViewActivityObj.displayItems.add(displayIndex + 7, imageViewActivityObj.facebookAds.get(1));
                        imageViewActivityObj.displayItems.add(displayIndex + 12, imageViewActivityObj.facebookAds.get(2));
                    }
                }

            }
        }

        // Added even when no ad was spliced in (no ads, or 15 or fewer items).
        imageViewActivityObj.insertedAdCount = imageViewActivityObj.insertedAdCount + 4;
        // A new adapter over adapterItems replaces the current one, and notifyDataSetChanged then
        // asks it to redraw.
        RecyclerView.Adapter adapter= new NativeAdsAdapter(imageViewActivityObj,imageViewActivityObj.adapterItems,imageViewActivityObj.title,imageViewActivityObj.interstitialAd);
        imageViewActivityObj.recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Same splice rule, block arithmetic and counter step as insertFacebookAds, using the first
     * three AdMob ads.
     */
    public static void insertAdMobAds(ImageViewActivity imageViewActivityObj){

        if (imageViewActivityObj.adMobAds.size() > 0) {
            // insert adds every 15 positions
            if(imageViewActivityObj.displayItems.size()>14){
                for (int displayIndex =0; displayIndex < imageViewActivityObj.displayItems.size(); displayIndex = displayIndex +14, displayIndex++) {
                    if ((imageViewActivityObj.displayItems.size() - displayIndex - 14) > 0) {
                        imageViewActivityObj.displayItems.add(displayIndex + 2, imageViewActivityObj.adMobAds.get(0));
                        imageViewActivityObj.displayItems.add(displayIndex + 7, imageViewActivityObj.adMobAds.get(1));
                        imageViewActivityObj.displayItems.add(displayIndex + 12, imageViewActivityObj.adMobAds.get(2));

                    }
                }

            }
        }

        imageViewActivityObj.insertedAdCount = imageViewActivityObj.insertedAdCount + 4;
        RecyclerView.Adapter adapter= new NativeAdsAdapter(imageViewActivityObj,imageViewActivityObj.adapterItems,imageViewActivityObj.title,imageViewActivityObj.interstitialAd);
        imageViewActivityObj.recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }


    @Override
    public void onBackPressed(){
        super.onBackPressed();

        AppConstants.adCounter++;
        // adCounter is shared with ImagesZoomActivity. With adInterval "4", the fourth counted
        // event shows the interstitial, and showAd resets the counter once one is shown; "0" never
        // shows it. adInterval must parse as an int.
        if (AppConstants.adCounter>=Integer.parseInt(AppConstants.adInterval) && Integer.parseInt(AppConstants.adInterval)!=0)
        {
            interstitialAd.showAd(null);
        }
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int id = menuItem.getItemId();
        if (id == android.R.id.home) {
           // The up arrow goes through onBackPressed, so it also counts toward the shared
           // interstitial counter.
           onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Stores the manager and returns the same instance, so a caller can assign and use it in one
     * expression.
     */
    public static NativeAdsManager setNativeAdsManager(ImageViewActivity imageViewActivityObj,NativeAdsManager cominmanager){
        imageViewActivityObj.nativeAdsManager = cominmanager;
        return cominmanager;
    }

    public static int getInsertedAdCount(ImageViewActivity imageViewActivityObj){
        return imageViewActivityObj.insertedAdCount;
    }

    public static int nextAdCount(ImageViewActivity imageViewActivityObj){
        // Post-increment: it returns the current count, then adds 1; with 4 stored, it returns 4
        // and leaves 5.
        return imageViewActivityObj.insertedAdCount++;
    }

    public static NativeAdsManager getNativeAdsManager(ImageViewActivity imageViewActivityObj){

        return imageViewActivityObj.nativeAdsManager;
    }

    /**
     * Returns the activity's own list, not a copy, so a caller that adds ads here changes what
     * insertFacebookAds reads.
     */
    public static  List getFacebookAds(ImageViewActivity imageViewActivityObj){
        return imageViewActivityObj.facebookAds;
    }

    public static  List getAdMobAds(ImageViewActivity imageViewActivityObj){
        return imageViewActivityObj.adMobAds;
    }

    public static  AdLoader getAdLoader(ImageViewActivity imageViewActivityObj){
        return imageViewActivityObj.adLoader;
    }


}
