/*
 * Shows the chosen category's type "2" images in a swipeable ViewPager opened at the tapped image,
 * with buttons to save or share the current page. Clicks go to ImageDownloadClickListener and
 * ImageShareClickListener. DownloadImageTask fetches the current page's URL into a folder named
 * after the app on external storage. Its action then either scans the file into the gallery and
 * counts toward the interstitial, or shares it through a FileProvider. saveImageToGallery copies
 * an image bundled in assets instead. The static image lists and AppConstants.adCounter are shared
 * with other instances and with ImageViewActivity.
 */
package com.sellevel.dailymessage.Activity;

import android.support.v7.app.AppCompatActivity;

import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.adapters.ImagesZoomPagerAdapter;
import app.listeners.ImageDownloadClickListener;
import app.listeners.ImageShareClickListener;
import app.listeners.ImagesZoomPageListener;
import app.listeners.ScanCompletedListener;
import app.data.AdBannerHelper;
import app.utils.AppConstants;
import app.data.ImageItem;

import com.sellevel.dailymessage.R;
import com.sellevel.dailymessage.Utility.RealInterAd;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

public class ImagesZoomActivity extends AppCompatActivity {

    public Toolbar toolbar;
    public ViewPager viewPager;
    /**
     * Index of the page whose id equals the "id" extra, or 0 when none matches or the match is the
     * first page.
     */
    public int currentIndex;
    /**
     * Static, so it is shared by all instances. onCreate clears it and fills it with the launched
     * category's images, and DownloadImageTask and saveImageToGallery index it by pager position.
     */
    public static ArrayList<ImageItem> imageItems = new ArrayList<>() ;
    /**
     * Static and assigned by reference to an AppConstants list; an unknown category leaves
     * whatever list an earlier instance set, or the initial empty one.
     */
    public static ArrayList<ImageItem> allItems = new ArrayList<>();
    /**
     * The "order" extra, used as the opening page when currentIndex stays 0; it is not
     * range-checked here.
     */
    public int startOrder;
    public TextView nameView ;
    public TextView shareButton,downloadButton;
    public RealInterAd interstitialAd;
    public TextView titleView;
    public String category;
    public String title, imageId;
    /**
     * doInBackground, scanDownloadedImage and shareImage each join this name to the app folder, so
     * it must stay unchanged from the download until the scan or share.
     */
    public String imageFileName;
    /**
     * Folder path set by doInBackground, not the file path; scanDownloadedImage appends
     * imageFileName to it.
     */
    public String downloadedPath;


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_images_zoom);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        titleView = (TextView) findViewById(R.id.txt_title);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // Same cast as in ImageViewActivity, so both activities show the one interstitial held by
        // the application object.
        interstitialAd = (RealInterAd)getApplicationContext();

        View mAdView = findViewById(R.id.adView);
        AdBannerHelper admobBannerHelper = new AdBannerHelper(this,mAdView);
        admobBannerHelper.loadBanner();


        Bundle bundle = getIntent().getExtras();

        startOrder= bundle.getInt("order");
        title = bundle.getString("title");
        category = bundle.getString("cat");
        imageId = bundle.getString("id");



        titleView.setText(title);

        // Same category codes as ImageViewActivity, so a given position here matches the filtered
        // order there.
        if (category.equals("1"))
            allItems = AppConstants.category1Messages;
        else if (category.equals("2"))
            allItems = AppConstants.category2Messages;
        else if (category.equals("3"))
            allItems = AppConstants.category3Messages;
        else if (category.equals("6"))
            allItems = AppConstants.category6Messages;

        // Cleared first because the list is static and would otherwise still hold the previous
        // category's images.
        imageItems.clear();
        for (int i=0;i<allItems.size();i++){

            if (allItems.get(i).type.equals("2"))
            {
                imageItems.add(allItems.get(i));
            }

        }



        nameView = (TextView) findViewById(R.id.txt_imgName);

        shareButton = (TextView) findViewById(R.id.img_share);
        downloadButton = (TextView)findViewById(R.id.img_download);

         Typeface myFont = Typeface.createFromAsset(getAssets(), "QUESHA.TTF");
         downloadButton.setTypeface(myFont);
         shareButton.setTypeface(myFont);
         titleView.setTypeface(myFont);
         nameView.setTypeface(myFont);

        viewPager = (ViewPager) findViewById(R.id.view_pager);

        // Pages follow imageItems in filter order, so pager position i is imageItems index i in
        // the download and save code.
        ImagesZoomPagerAdapter adapter = new ImagesZoomPagerAdapter(this,imageItems);

        viewPager.setAdapter(adapter);

        // Open the pager at the clicked image if it is found, else at the passed order
        this.currentIndex = 0;
        for (int i = 0; i< imageItems.size(); i++) {
            if (imageItems.get(i).id.equals(imageId)) {
                this.currentIndex = i;
                break;
            }
        }
        // A match at index 0 cannot be told apart from no match: with the id found at 0 and order
        // 5, the pager opens at page 5.
        if (this.currentIndex != 0) {
            viewPager.setCurrentItem(this.currentIndex);
        }
        else {
            viewPager.setCurrentItem(startOrder);
        }

        // Shown 1-based, so the first page reads "1".
        nameView.setText(String.valueOf(viewPager.getCurrentItem()+1));


        viewPager.addOnPageChangeListener(new ImagesZoomPageListener(this));


        downloadButton.setOnClickListener(new ImageDownloadClickListener(this));
        shareButton.setOnClickListener(new ImageShareClickListener(this));


    }



    public static void triggerScan(ImagesZoomActivity imagesZoomActivityObj){
        imagesZoomActivityObj.scanDownloadedImage();
    }

    public static void triggerAdCheck(ImagesZoomActivity imagesZoomActivityObj){
        imagesZoomActivityObj.countAndShowAd();
    }

     // Download Image AsyncTask

      public class DownloadImageTask extends AsyncTask<String, String, Bitmap> {

        /**
         * args[0]; onPostExecute acts only on "download" or "share", and any other value saves the
         * file and does nothing more.
         */
        public String action;
        /** Set in doInBackground once the whole image is written; else nothing is scanned or shared. */
        public boolean saved;

        @Override
        public Bitmap doInBackground(String... args) {


            /*
              That code used to download image to device
            */

            int i = viewPager.getCurrentItem();


            // The message field is used as the image URL; a malformed URL throws
            // MalformedURLException, an IOException, so saved stays false.
            String url = imageItems.get(i).message;

            action = args[0];
            File file = null;
            try {
                URL newurl = new URL(url);
                InputStream is = null;

                // The folder is the external storage root plus "/" plus the app name, the same
                // folder that shareImage and saveImageToGallery use.
                downloadedPath = Environment.getExternalStorageDirectory().getPath()
                        + "/"
                        + getString(R.string.app_name);
                File dir = new File(downloadedPath);
                if (!dir.exists())
                {
                    // The result of mkdirs is not checked; if the folder cannot be made, the
                    // FileOutputStream below fails and the task reports failure.
                    dir.mkdirs();
                    Log.v("", "inside mkdir");
                }
                // file is set before connecting, so the cleanup after the catch blocks can delete
                // anything that was written.
                file = new File(dir, imageFileName);

                HttpURLConnection con = (HttpURLConnection) newurl
                        .openConnection();
                con.setRequestMethod("GET");
                con.connect();
                // Any status other than 200 throws, skipping the write entirely; saved stays false
                // and a failure toast follows.
                if (con.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    is = con.getInputStream();

                } else {
                    throw new IOException("HTTP " + con.getResponseCode());
                }
                FileOutputStream fileOutput = new FileOutputStream(file);
                // Used only in the progress log; HttpURLConnection returns -1 when the length is
                // unknown.
                int totalSize =  con.getContentLength();
                int downloadedSize = 0;
                byte[] buffer = new byte[1024];

                int bufferLength = 0;

                try {
                    // read returns -1 at end of stream; each chunk of up to 1024 bytes is written
                    // as read.
                    while ((bufferLength = is.read(buffer)) > 0) {
                        fileOutput.write(buffer, 0, bufferLength);
                        downloadedSize += bufferLength;
                        Log.i("Progress:","downloadedSize:"+downloadedSize+"totalSize:"+totalSize) ;
                    }
                } finally {
                    // Runs even when a write fails, so the streams and connection close before the
                    // exception reaches the outer catch.
                    fileOutput.close();
                    is.close();
                    con.disconnect();
                }
                // Reached only after the whole stream is copied without an exception.
                saved = true;

                Log.d("test", "Image Saved in sdcard..");
            } catch (IOException io) {
                io.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Removes a partly written file so a failed download leaves nothing to scan or share.
            if (!saved && file != null) {
                file.delete();
            }
            // Always null; onPostExecute branches on saved and action, not on this value.
            return null;
        }

        @Override
        public void onPostExecute(Bitmap result) {

            super.onPostExecute(result);


            // Runs on the UI thread, so toasts and the share chooser can start here.
            if (!saved) {
                Toast.makeText(ImagesZoomActivity.this, "Image download failed.", Toast.LENGTH_LONG).show();
            }
            else if (action.equals("download")){
                Toast.makeText(ImagesZoomActivity.this, "Image download successfully.", Toast.LENGTH_LONG).show();

                /*
                   Scan the currently downloaded image to the gallery
                 */

                triggerScan(ImagesZoomActivity.this);

                /*
                  Call the method to check that the ad should be display or not
                 */

                triggerAdCheck(ImagesZoomActivity.this);
            }
            else if (action.equals("share"))
            {
                // shareImage rebuilds the same path from the app folder and imageFileName.
                shareImage();
            }



        }
    }



    /**
     * Called through triggerScan after a successful download; ScanCompletedListener receives the
     * scan callback.
     */
    public final void scanDownloadedImage() {
        // downloadedPath is the folder set in doInBackground; the saved file is imageFileName in it.
        MediaScannerConnection.scanFile(this, new String[]{downloadedPath + "/" + imageFileName}, null,
                new ScanCompletedListener(this));

    }

    public void shareImage(){
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() +"/" + getString(R.string.app_name)+
                "/" +imageFileName;
        File fileWithinMyDir = new File(path);

        if (fileWithinMyDir.exists()) {
            Intent intentShare = new Intent(Intent.ACTION_SEND);
            // Lets the receiving app read the content URI without holding storage permission.
            intentShare.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intentShare.setType("image/*");
            File media = new File(path);

            // The authority string must match the FileProvider declared in the manifest, or
            // getUriForFile throws IllegalArgumentException.
            Uri contentUri = FileProvider.getUriForFile(this, "com.sellevel.dailymessage.fileprovider", media);

            intentShare.putExtra(Intent.EXTRA_STREAM, contentUri);
            startActivity(Intent.createChooser(intentShare, "Share Image"));
        }
        else {
            // A missing file ends the share silently, with no toast.
            return;
        }
    }


   /*

    Save the current image from the assets to the app folder on external storage
   */

    public static void saveImageToGallery(ImagesZoomActivity imagesZoomActivityObj){

        // Uses the static imageItems, so the page index must refer to the list this instance
        // filled.
        int i = imagesZoomActivityObj.viewPager.getCurrentItem();
        AssetManager assetManager = imagesZoomActivityObj.getAssets();
        InputStream istr = null;
        Bitmap bitmap = null;
        try {
            // Strips the asset URL prefix to get a path that AssetManager can open; if opening
            // fails, bitmap stays null and compress below throws, which the catch reports as a
            // failed download.
            istr = assetManager.open(imageItems.get(i).message.replace("file:///android_asset/",""));
            bitmap = BitmapFactory.decodeStream(istr);
            istr.close();
        } catch (IOException e) {
            Log.d("12",e.toString());
        }
        File direct = new File(Environment.getExternalStorageDirectory(), imagesZoomActivityObj.getApplicationContext().getString(R.string.app_name));

        if (!direct.exists()) {
            File wallpaperDirectory = direct;
            wallpaperDirectory.mkdirs();
        }

        String name = new File(imageItems.get(i).message).getName();

        String downloadedPath = direct+"/"+name;

        File file = new File(downloadedPath);
        try {
            // createNewFile returns false when the file already exists; FileOutputStream then
            // overwrites it.
            file.createNewFile();
            FileOutputStream ostream = new FileOutputStream(file);
            try {
                // The bitmap is always written as JPEG at quality 100, whatever extension the name
                // carries.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, ostream);
            } finally {
                ostream.close();
            }
            Toast.makeText(imagesZoomActivityObj,"Image download successfully.",Toast.LENGTH_SHORT).show();

        } catch (Exception e) {
            e.printStackTrace();
            // Deletes the empty or partial file so a failed copy leaves nothing behind.
            file.delete();
            Toast.makeText(imagesZoomActivityObj,"Image download failed.",Toast.LENGTH_SHORT).show();
        }



    }


    /**
     * Same counter and rule as ImageViewActivity.onBackPressed: the interstitial shows when
     * adCounter reaches adInterval, showAd resets the counter once one is shown, and adInterval
     * "0" disables it. This runs after each finished download and on back.
     */
    public final void countAndShowAd() {

        AppConstants.adCounter++;
        if (AppConstants.adCounter>=Integer.parseInt(AppConstants.adInterval) && Integer.parseInt(AppConstants.adInterval)!=0)
        {
            interstitialAd.showAd(null);
        }
    }

    @Override
    public void onBackPressed(){
        super.onBackPressed();
        // Back always counts once toward the shared interstitial counter.
        countAndShowAd();
        finish();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int id = menuItem.getItemId();
        if (id == android.R.id.home) {
            // app icon in action bar clicked; go home
            finish();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }



}
