/*
 * Handles taps on the navigation drawer's menu by list position: 0 just closes the drawer, 1 opens
 * this app's store listing, 2 shares a store link as text, 3 opens the publisher's store page and
 * 4 opens an email composer. Each of these positions closes the drawer afterwards; any other
 * position does nothing.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import com.sellevel.dailymessage.Activity.MainActivity;
import com.sellevel.dailymessage.R;

public class MainMenuItemClickListener implements AdapterView.OnItemClickListener {
    public final MainActivity activity;
    public MainMenuItemClickListener(MainActivity activity){
        this.activity = activity;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position == 0) {
            activity.drawerLayout.closeDrawers();
        }
        if (position == 1) {
            // The market: scheme is tried first; if no installed app handles it, the
            // ActivityNotFoundException branch opens the same listing on the Play Store website.
            Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            // NO_HISTORY keeps the store activity out of the history stack once the user leaves
            // it, and NEW_DOCUMENT with MULTIPLE_TASK opens it in a new task each time.
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            try {
                activity.startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {
                activity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id="
                                + activity.getPackageName())));
            }
            activity.drawerLayout.closeDrawers();
        }

        if (position == 2) {
            // The share subject is the app's label resource, and the body ends with a web store
            // link built from the package name.
            int applicationNameId = activity.getApplicationInfo().labelRes;
            final String appPackageName = activity.getPackageName(); // getPackageName() from Context or Activity object
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            String shareBody = "Hello, Here is Daily Message app for daily wish by images.\n Kindly download this app now.\n " + "https://play.google.com/store/apps/details?id=" + appPackageName;
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(applicationNameId));
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            activity.startActivity(Intent.createChooser(sharingIntent, "Share link:"));
            activity.drawerLayout.closeDrawers();
        }

        if (position == 3) {
            try {
                // As with the listing, a web URL is the fallback when no app handles market:
                // links.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:" + "Maple+Studio")));
            } catch (ActivityNotFoundException anfe) {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/developer?id=" + "Birch+Labs")));
            }
            activity.drawerLayout.closeDrawers();
        }
        if (position == 4) {
            Intent email = new Intent(Intent.ACTION_SEND);
            email.setType("message/rfc822");
            email.putExtra(Intent.EXTRA_EMAIL, new String[]{"maplestudio@mail.example"});
            email.putExtra(Intent.EXTRA_SUBJECT, activity.getResources().getString(R.string.app_name));
            email.putExtra(Intent.EXTRA_TEXT, "");
            // If starting the chooser throws ActivityNotFoundException, it is ignored and the
            // drawer still closes.
            try {
                activity.startActivity(Intent.createChooser(email, "Send mail..."));
            } catch (ActivityNotFoundException e) {
            }
            activity.drawerLayout.closeDrawers();
        }
    }
}
