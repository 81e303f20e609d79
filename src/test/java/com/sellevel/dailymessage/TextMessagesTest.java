/*
 * Walks the text side of the Good Morning category: home, menu, text list, zoom pager and
 * clipboard. The list has 3 entries tied to AppConstants.category1Messages items 12 and 13, and
 * the test checks that a long message is cut in the list but whole in the pager and on the
 * clipboard.
 */
package com.sellevel.dailymessage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import app.utils.AppConstants;

import com.sellevel.dailymessage.Activity.MainActivity;
import com.sellevel.dailymessage.Activity.MenuActivity;
import com.sellevel.dailymessage.Activity.TextMsgActivity;
import com.sellevel.dailymessage.Activity.TextZoomActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TextMessagesTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.setUp();
    }

    @Test
    public void textListZoomPagerAndCopy() throws Exception {
        MainActivity home = HomeScreenTest.home();
        Intent menuIntent = HomeScreenTest.click(home, R.id.imgGm);
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class, menuIntent).setup().get();
        menu.textLayout.performClick();
        Intent textIntent = shadowOf(menu).getNextStartedActivity();
        assertEquals("Good Morning - Text", textIntent.getStringExtra("name"));

        TextMsgActivity texts = Robolectric.buildActivity(TextMsgActivity.class, textIntent).setup().get();
        ListView list = texts.listView;
        assertEquals(3, list.getAdapter().getCount());
        String longText = AppConstants.category1Messages.get(13).message;
        assertEquals(longText, texts.textItems.get(1).message);
        // Row 1 shows only the first 95 characters of the long message followed by "...".
        assertEquals(longText.substring(0, 95) + "...", ((TextView) list.getChildAt(1).findViewById(R.id.txt_msg)).getText().toString());
        // Row 0 holds item 12, short enough to be shown whole.
        assertEquals(AppConstants.category1Messages.get(12).message, ((TextView) list.getChildAt(0).findViewById(R.id.txt_msg)).getText().toString());

        // The click passes row 1's view, position 1 and id 1, the same as a tap on that row.
        list.performItemClick(list.getChildAt(1), 1, 1);
        Intent zoomIntent = shadowOf(texts).getNextStartedActivity();
        TextZoomActivity zoom = Robolectric.buildActivity(TextZoomActivity.class, zoomIntent).setup().get();
        assertEquals("Good Morning - Text", zoom.titleText.getText().toString());
        assertEquals(1, zoom.viewPager.getCurrentItem());
        // Page index 1 is shown as counter "2", counting from one.
        assertEquals("2", zoom.counterView.getText().toString());

        zoom.copyButton.performClick();
        ClipboardManager clipboard = (ClipboardManager) zoom.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy places the full message on the clipboard, not the cut one from the list.
        assertEquals(longText, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        zoom.viewPager.setCurrentItem(2, false);
        assertEquals("3", zoom.counterView.getText().toString());
    }
}
