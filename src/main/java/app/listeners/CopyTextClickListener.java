/*
 * Copies the message on the text pager's current page to the system clipboard as plain text, shows
 * a short toast, then calls TextZoomActivity.onTextCopied.
 */
package app.listeners;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import com.sellevel.dailymessage.Activity.TextZoomActivity;

public class CopyTextClickListener implements View.OnClickListener {
    public final TextZoomActivity activity;
    public CopyTextClickListener(TextZoomActivity activty) {
        this.activity = activty;
    }
    @Override
    public void onClick(View v) {
        int sdk = Build.VERSION.SDK_INT;
        // The pager's current item index doubles as the index into the static items list, so the
        // pages and that list must stay in step.
        int pos = activity.viewPager.getCurrentItem();
        String msg = TextZoomActivity.items.get(pos).message;
        String clipboardLabel = "Clip";
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(clipboardLabel, msg);
        Toast.makeText(activity.getApplicationContext(), "Text Copied ", Toast.LENGTH_SHORT).show();
        clipboard.setPrimaryClip(clip);

        TextZoomActivity.onTextCopied(activity);

    }
}
