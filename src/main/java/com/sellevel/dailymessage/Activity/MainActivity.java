/*
 * Runs the app's home screen: four category images, a navigation drawer, banner and native ads,
 * and the loading of the message lists that other screens read through AppConstants. When a
 * network is active, onCreate starts FetchMessagesTask; otherwise it builds the lists from bundled
 * assets and string arrays. A successful fetch fills the category lists and publishes them, then
 * clears the "dmsg" table and has SaveMessagesTask rewrite it. A failed fetch falls back to that
 * table, and an empty or unreadable table falls back to the bundled content. The flags
 * useDownloadTask and useDirectSave are set to true and false when a fetch starts, and
 * loadLocalMessages flips them whenever bundled content is used.
 */
package com.sellevel.dailymessage.Activity;

import android.support.v7.app.AppCompatActivity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import outcomes.PushSdk;
import app.adapters.DrawerAdapter;
import app.data.AdBannerHelper;
import app.utils.AppConstants;
import app.data.ImageItem;
import app.data.MessageDatabase;
import app.listeners.BirthdayClickListener;
import app.listeners.ClearLoadingFlagTask;
import app.listeners.FestivalClickListener;
import app.listeners.GoodMorningClickListener;
import app.listeners.GoodNightClickListener;
import app.listeners.MainMenuItemClickListener;
import app.listeners.MainNativeAdListener;
import app.listeners.NativeAdLoadTask;

import com.facebook.ads.AdIconView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.sellevel.dailymessage.R;
import com.sellevel.dailymessage.Utility.RealInterAd;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Members are public, so the app.listeners classes, which receive this activity, can reach them
 * from their own package.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Lists are keyed by category codes "1", "2", "3" and "6". Only an answer that fails to parse
     * clears them; every other load appends to what is already there.
     */
    public ArrayList<ImageItem> category1Messages = new ArrayList<>();
    public ArrayList<ImageItem> category2Messages = new ArrayList<>();
    public ArrayList<ImageItem> category3Messages = new ArrayList<>();
    public ArrayList<ImageItem> category6Messages = new ArrayList<>();
    /**
     * Holds only fetched items, in server order. The offline paths never add to it, and
     * SaveMessagesTask writes exactly these items to the table.
     */
    public ArrayList<ImageItem> allMessages = new ArrayList<>();
    /**
     * While this is true, the next back press finishes the activity. onBackPressed sets it and
     * posts ClearLoadingFlagTask to run 2000 ms later.
     */
    public boolean exitPressed = false;
    public ArrayList<String> drawerTitles;
    public DrawerLayout drawerLayout;
    public ListView drawerList;
    public DrawerAdapter drawerAdapter;
    /**
     * Parallel to drawerTitles by index (Back, Rate Us, Share App, More App, Contact Us). Both are
     * handed to DrawerAdapter, so they must keep the same length and order.
     */
    public static int[] drawerIcons = {R.drawable.back, R.drawable.rateus, R.drawable.shareapp, R.drawable.more, R.drawable.contact};
    public Toolbar toolbar;
    public ScrollView scrollView;
    public RelativeLayout loadingLayout;

    public MessageDatabase messageDb;
    public ImageView gmImage,gnImage,brImage,fsImage;
    public TextView titleText;

    public String nativeAdUnitId = AppConstants.nativeAdUnitId;
    /**
     * Set in onCreate by casting the Application object. The manifest must name RealInterAd as the
     * application class, or the cast throws ClassCastException.
     */
    public RealInterAd interAd;
    public AdLoader adLoader;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        toolbar = (Toolbar)findViewById(R.id.toolbar);
        titleText = (TextView) findViewById(R.id.txt_title);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        titleText.setText(R.string.app_name);
        // The builder settings take effect only when init() runs, so they must all be set before
        // that call.
        PushSdk.Builder notificationBuilder = PushSdk.startInit(this);
        notificationBuilder.displayOptionCarryOver = false;
        notificationBuilder.displayOption = PushSdk.DisplayOption.Notification;
        notificationBuilder.unsubscribeWhenNotificationsAreDisabled = true;
        notificationBuilder.init();
        TextView textview = (TextView)findViewById(R.id.lblwt);
        // createFromAsset throws a RuntimeException if the font file is missing from assets. The
        // same Typeface is reused for both text views.
        Typeface robotoThin = Typeface.createFromAsset(getAssets(), "QUESHA.TTF");
        titleText.setTypeface(robotoThin);
        textview.setTypeface(robotoThin);
        interAd = (RealInterAd) getApplicationContext();
        interAd.initAds();
        // MainNativeAdListener receives the loaded unified native ad, and NativeAdLoadTask is
        // registered as the AdListener for load events such as failures.
        AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(this, nativeAdUnitId);
        MainNativeAdListener mainNativeAdListener = new MainNativeAdListener(this);
        adLoaderBuilder.forUnifiedNativeAd(mainNativeAdListener);
        NativeAdLoadTask nativeAdLoadTask = new NativeAdLoadTask(this);
        adLoaderBuilder.withAdListener(nativeAdLoadTask);
        adLoader = adLoaderBuilder.build();
        if (adLoader != null) {
            adLoader.loadAd(new AdRequest.Builder().build());
        }
        View viewAdBack = findViewById(R.id.adView);
        AdBannerHelper adBannerHelper = new AdBannerHelper(MainActivity.this, viewAdBack);
        adBannerHelper.loadBanner();


        //Check For Permission.
        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(this,
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this,
                    android.Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {

                ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE}, 0);
            }
        }

        // The order here must match drawerIcons, because the adapter pairs titles and icons by
        // position.
        drawerTitles = new ArrayList<>();
        drawerTitles.add("Back");
        drawerTitles.add("Rate Us");
        drawerTitles.add("Share App");
        drawerTitles.add("More App");
        drawerTitles.add("Contact Us");

        drawerList = findViewById(R.id.lv_drawer);

        drawerLayout = findViewById(R.id.activity_main);
        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close);
        drawerLayout.addDrawerListener(drawerToggle);
        // Sync the drawer indicator with the current drawer state.
        drawerToggle.syncState();
        drawerAdapter = new DrawerAdapter(this, drawerTitles, drawerIcons);
        drawerList.setAdapter(drawerAdapter);
        drawerList.setOnItemClickListener(new MainMenuItemClickListener(MainActivity.this));
        scrollView = (ScrollView)findViewById(R.id.scrview);
        loadingLayout = (RelativeLayout)findViewById(R.id.loading);


        messageDb = new MessageDatabase(this);
        gmImage = (ImageView) findViewById(R.id.imgGm);
        gnImage = (ImageView) findViewById(R.id.imgGn);
        brImage = (ImageView) findViewById(R.id.imgBr);
        fsImage = (ImageView) findViewById(R.id.imgFs);
        // All four image listeners share this one Intent instance, which targets MenuActivity.
        // MenuActivity later reads its "name" and "cat" extras.
        Intent gmMessagesActivityIntent = new Intent(MainActivity.this,MenuActivity.class);

        gmImage.setOnClickListener(new GoodMorningClickListener(MainActivity.this,gmMessagesActivityIntent));
        gnImage.setOnClickListener(new GoodNightClickListener(MainActivity.this,gmMessagesActivityIntent));
        brImage.setOnClickListener(new BirthdayClickListener(MainActivity.this,gmMessagesActivityIntent));
        fsImage.setOnClickListener(new FestivalClickListener(MainActivity.this,gmMessagesActivityIntent));

        // execute returns at once, so these flags are set before onPostExecute runs. If the fetch
        // fails and the table is empty, loadLocalMessages later flips them.
        if(isNetworkAvailable()) {
            new FetchMessagesTask().execute("");
            AppConstants.useDownloadTask = true;
            AppConstants.useDirectSave = false;
        }
        else {
            loadLocalMessages();
        }

    }

    public final void loadLocalMessages(){
        AppConstants.useDownloadTask = false;
        AppConstants.useDirectSave = true;

        for(int i=1;i<=8;i++) {
            ImageItem temp = new ImageItem();
            temp.category = "1";
            temp.type = "2";
            temp.id = String.valueOf(i);
            temp.message = "file:///android_asset/msg/1 ("+String.valueOf(i)+").jpg";
            category1Messages.add(temp);
        }
        for(int i=1;i<=8;i++) {
            ImageItem temp = new ImageItem();
            temp.category = "2";
            temp.type = "2";
            temp.id = String.valueOf(i);
            temp.message = "file:///android_asset/msg/2 ("+String.valueOf(i)+").jpg";
            category2Messages.add(temp);
        }
        for(int i=1;i<=8;i++) {
            ImageItem temp = new ImageItem();
            temp.category = "3";
            temp.type = "2";
            temp.id = String.valueOf(i);
            temp.message = "file:///android_asset/msg/3 ("+String.valueOf(i)+").jpg";
            category3Messages.add(temp);
        }
        // Category "6" takes its images from files named 4 (n).jpg, not 6 (n).jpg.
        for(int i=1;i<=8;i++) {
            ImageItem temp = new ImageItem();
            temp.category = "6";
            temp.type = "2";
            temp.id = String.valueOf(i);
            temp.message = "file:///android_asset/msg/4 ("+String.valueOf(i)+").jpg";
            category6Messages.add(temp);
        }
        String[] category1Array = getResources().getStringArray(R.array.gm);
        for(int i=0;i<category1Array.length;i++){
            ImageItem temp=new ImageItem();
            temp.category="1";
            temp.type="1";
            temp.id=String.valueOf(i);
            temp.message=category1Array[i];
            category1Messages.add(temp);
        }
        String[] category2Array = getResources().getStringArray(R.array.gn);
        for(int i=0;i<category2Array.length;i++){
            ImageItem temp=new ImageItem();
            temp.category="2";
            temp.type="1";
            temp.id=String.valueOf(i);
            temp.message=category2Array[i];
            category2Messages.add(temp);
        }
        String[] category3Array = getResources().getStringArray(R.array.br);
        for(int i=0;i<category3Array.length;i++){
            ImageItem temp=new ImageItem();
            temp.category="3";
            temp.type="1";
            temp.id=String.valueOf(i);
            temp.message=category3Array[i];
            category3Messages.add(temp);
        }
        String[] category6Array = getResources().getStringArray(R.array.fs);
        for(int i=0;i<category6Array.length;i++){
            ImageItem temp=new ImageItem();
            temp.category="6";
            temp.type="1";
            temp.id=String.valueOf(i);
            temp.message=category6Array[i];
            category6Messages.add(temp);
        }
        // These assignments share the same ArrayList objects with AppConstants rather than copying
        // them, so later appends are seen through both references.
        AppConstants.category1Messages = category1Messages;
        AppConstants.category2Messages = category2Messages;
        AppConstants.category3Messages = category3Messages;
        AppConstants.category6Messages = category6Messages;

        // Hiding the loading view and showing the content is the last step of every successful
        // load path.
        loadingLayout.setVisibility(View.GONE);
        scrollView.setVisibility(View.VISIBLE);
    }

    /**
     * Reads the rows cached in "dmsg" from columns 0-3 as category, type, id and message. Any
     * exception, including a null cursor failing at getCount, falls back to loadLocalMessages.
     */
    public final void loadSavedMessages(){
        Cursor data = null;
        try{
            data = messageDb.query("dmsg");

            // An empty table, like a failed read, falls back to the bundled assets.
            if (data.getCount() == 0) {
                loadLocalMessages();
                return;
            }
            while (data.moveToNext()) {
                ImageItem row= new ImageItem();
                row.category=data.getString(0);
                row.type= data.getString(1);
                row.id=data.getString(2);
                row.message=data.getString(3);
                // The checks are independent ifs. A row whose category is none of the four codes
                // is read but kept in no list.
                if(row.category.equals("1")){
                    category1Messages.add(row);
                }
                if(row.category.equals("2")){
                    category2Messages.add(row);
                }
                if(row.category.equals("3")){
                    category3Messages.add(row);
                }
                if(row.category.equals("6")){
                    category6Messages.add(row);
                }
            }
            AppConstants.category1Messages = category1Messages;
            AppConstants.category2Messages = category2Messages;
            AppConstants.category3Messages = category3Messages;
            AppConstants.category6Messages = category6Messages;

            loadingLayout.setVisibility(View.GONE);
            scrollView.setVisibility(View.VISIBLE);
        }catch(Exception e){
            loadLocalMessages();
        } finally {
            // Runs on the early return for an empty table as well, so the cursor is closed on
            // every path.
            if (data != null) {
                data.close();
            }
        }

    }

    /**
     * Expects adView's headline view to already be set to a TextView. Only the headline is filled
     * in before setNativeAd binds the ad to the view.
     */
    public final void populateNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        adView.setNativeAd(nativeAd);

    }

    /**
     * unregisterView first drops any earlier view registration for this ad. Each call then
     * inflates a new layout and adds it to the container, making the container visible.
     */
    public final void showFacebookNativeAd(NativeAd nativeAd){
        nativeAd.unregisterView();

        NativeAdLayout nativeAdLayout = findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(MainActivity.this);
        LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.adfb_layout, nativeAdLayout, false);
        nativeAdLayout.addView(adView);
        nativeAdLayout.setVisibility(View.VISIBLE);

        AdIconView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        // INVISIBLE hides the button but keeps its space in the layout. The text is still set
        // either way.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());

        // Only the title and the call-to-action are clickable. The media and icon views are passed
        // separately to registerViewForInteraction.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        nativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);


    }

    /**
     * AppConstants.adCounter is shared with MenuActivity, so launches on both screens count toward
     * the same threshold. With adFrequency "3", launches 1 and 2 start directly, launch 3 shows
     * the interstitial with the intent, and showAd resets the counter to 0 once an ad is shown;
     * with no ad ready the next launch tries again. "0" disables ads. A
     * non-numeric value makes parseInt throw NumberFormatException.
     */
    public final void launchWithAd(Intent intent){
        AppConstants.adCounter++;
        if(AppConstants.adCounter >= Integer.parseInt(AppConstants.adFrequency) && Integer.parseInt(AppConstants.adFrequency)!=0) {
            interAd.showAd(intent);
        }
        else {
            MainActivity.this.startActivity(intent);
        }
    }

    /**
     * A network that is still connecting counts as available, so a fetch can start before the link
     * is up. Its failure then takes the fallback path.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    /**
     * Sends a POST with no body and 15-second connect and read timeouts. doInBackground returns
     * the response body on HTTP 200, "unsuccessful" for any other status, and "exception" on
     * errors. Only a body that parses as a JSON object with a "message" array counts as success.
     */
    private class FetchMessagesTask extends AsyncTask<String,Object,Object> {
        public URL url = null;
        public HttpURLConnection connection;
        /**
         * Created along with the task, on the UI thread, because the task is constructed in
         * onCreate.
         */
        public ProgressDialog progressDialog = new ProgressDialog(MainActivity.this);

        // Failures return a non-JSON result; onPostExecute then falls back to saved messages on the UI thread.
        @Override
        public Object doInBackground(String... params) {
            try {
                url = new URL("https://content.example/api/messages.php");
            } catch (MalformedURLException e) {
                e.printStackTrace();
                return "exception";
            }
            try {
                connection = (HttpURLConnection) url.openConnection();
                connection.setReadTimeout(15000);
                connection.setConnectTimeout(15000);
                connection.setRequestMethod("POST");
                connection.setDoInput(true);
                connection.setDoOutput(true);
                connection.connect();
            } catch (IOException e) {
                e.printStackTrace();
                return "exception";
            }
            try {
                int response_code = connection.getResponseCode();
                if(response_code == HttpURLConnection.HTTP_OK) {

                    InputStream input = connection.getInputStream();
                    // readLine strips line breaks, so the lines are joined with no separator. JSON
                    // still parses this way, but newlines inside the text are lost.
                    BufferedReader reader = new BufferedReader(new InputStreamReader(input));
                    StringBuilder result = new StringBuilder();
                    String line;
                    while ((line = reader.readLine()) != null) {
                        result.append(line);
                    }
                    return result.toString();
                }else{
                    return "unsuccessful";
                }

            } catch (IOException e) {
                e.printStackTrace();
            } finally{
                // Runs for both the success return and the "unsuccessful" return, so the
                // connection is always released once connect() has succeeded.
                connection.disconnect();
            }
            // Reached only when reading the response throws an IOException.
            return "exception";
        }
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressDialog.setMessage("Loading...");
            // A non-cancelable dialog blocks the screen until onPostExecute dismisses it, which
            // happens on every path.
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        public void onPostExecute(Object result) {
            // The cast holds because doInBackground returns only Strings. "unsuccessful" and
            // "exception" make the JSONObject constructor throw, which sends them to the fallback.
            String jsonString = (String) result;
            progressDialog.dismiss();
            try {
                JSONObject res = new JSONObject(jsonString);
                // Every element needs the "cat", "id", "type" and "msg" keys. One missing key
                // throws JSONException and sends the whole load to the fallback.
                JSONArray msg = res.getJSONArray("message");
                for (int i = 0; i < msg.length(); i++) {
                    JSONObject temp = msg.getJSONObject(i);
                    ImageItem imageItem = new ImageItem();
                    imageItem.category = temp.getString("cat");
                    imageItem.id = temp.getString("id");
                    imageItem.type = temp.getString("type");
                    imageItem.message = temp.getString("msg");
                    if (temp.getString("cat").equals("1")) {
                        category1Messages.add(imageItem);
                    }
                    if (temp.getString("cat").equals("2")) {
                        category2Messages.add(imageItem);
                    }
                    if (temp.getString("cat").equals("3")) {
                        category3Messages.add(imageItem);
                    }
                    if (temp.getString("cat").equals("6")) {
                        category6Messages.add(imageItem);
                    }
                    // Items in any category go into allMessages and get saved. On a later offline
                    // load, loadSavedMessages drops those outside the four codes.
                    allMessages.add(imageItem);
                }

                AppConstants.category1Messages = category1Messages;
                AppConstants.category2Messages = category2Messages;
                AppConstants.category3Messages = category3Messages;
                AppConstants.category6Messages = category6Messages;

                loadingLayout.setVisibility(View.GONE);
                scrollView.setVisibility(View.VISIBLE);

                // The table is cleared synchronously before the save task starts, so it ends up
                // holding only this fetch.
                messageDb.clearTable("dmsg");
                new SaveMessagesTask().execute("");


            } catch (JSONException e) {
                // Items parsed before the failure are dropped, so the lists hold the saved rows alone.
                category1Messages.clear();
                category2Messages.clear();
                category3Messages.clear();
                category6Messages.clear();
                allMessages.clear();
                loadSavedMessages();
                e.printStackTrace();
            }


        }
    }

    /**
     * Inserts one row per fetched item and fills the seven remaining columns with empty strings.
     * Apostrophes are removed before saving, so "It's" is cached as "Its" while the in-memory item
     * keeps "It's".
     */
    private class SaveMessagesTask extends AsyncTask<String,Object,Object>{

        @Override
        public Object doInBackground(String... params) {
            for(int i=0;i<allMessages.size();i++){
                messageDb.insert("dmsg",allMessages.get(i).category,allMessages.get(i).type,allMessages.get(i).id,allMessages.get(i).message.replace("'",""),"","","","","","","");
            }

            return null;
        }
    }

    @Override
    public void onBackPressed() {
        if(exitPressed){
            finish();
        }
        exitPressed=true;
        Toast.makeText(getApplicationContext(),"Please Click Again",Toast.LENGTH_SHORT).show();
        // The toast tells the user to press again within the 2000 ms before the posted task runs.
        new Handler().postDelayed(new ClearLoadingFlagTask(MainActivity.this), 2000);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The home/Up item is treated as a back press, so it follows the same two-press exit.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:{
                return super.onOptionsItemSelected(item);
            }
        }
    }
}
