/*
 * Drives the image screens under Robolectric. Each test goes from the home screen through a
 * category's menu to its image grid, and from a grid tap to the zoom pager, building each next
 * activity from the intent the previous one started. The checks cover the grid's paged loading,
 * which item the zoom opens at, saving, deleting and sharing an image file in external storage,
 * and the bundled images used when offline. ImagesZoomActivity.imageItems is static state that the
 * tests read and even overwrite.
 */
package com.sellevel.dailymessage;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.data.ImageItem;

import com.sellevel.dailymessage.Activity.ImageViewActivity;
import com.sellevel.dailymessage.Activity.ImagesZoomActivity;
import com.sellevel.dailymessage.Activity.MainActivity;
import com.sellevel.dailymessage.Activity.MenuActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import standin.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class ImagesTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.setUp();
    }

    /** Home tile, then the menu's Image entry: the grid of that category's images. */
    static ImageViewActivity grid(MainActivity home, int tile) {
        // The menu is built from the intent the home tile started; setup() runs create, start and
        // resume, so the menu's views exist before the click.
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class, HomeScreenTest.click(home, tile)).setup().get();
        menu.imageLayout.performClick();
        // getNextStartedActivity consumes the intent, so the grid receives exactly the extras the
        // menu sent for its category.
        return Robolectric.buildActivity(ImageViewActivity.class, shadowOf(menu).getNextStartedActivity()).setup().get();
    }

    /** Taps the grid's image at position and opens the zoom screen it asks for. */
    static ImagesZoomActivity zoomAt(ImageViewActivity grid, int position) throws Exception {
        // Until the recycler has laid out the row, findViewHolderForAdapterPosition returns null,
        // so the test polls for enough children before tapping.
        AppTestSupport.waitFor(() -> grid.recyclerView.getChildCount() > position);
        // The tap goes to the nt_image view inside the row, not to the row itself.
        grid.recyclerView.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.nt_image).performClick();
        Intent zoom = shadowOf(grid).getNextStartedActivity();
        return Robolectric.buildActivity(ImagesZoomActivity.class, zoom).setup().get();
    }

    static File saved(String name) {
        // For example, saved("gm3.jpg") is <external storage>/Daily Message/gm3.jpg, the path the
        // download and share checks compare against.
        return new File(Environment.getExternalStorageDirectory(), "Daily Message/" + name);
    }

    @Test
    public void gridShowsEightThenTheRestWhenScrolledToItsEnd() throws Exception {
        ImageViewActivity grid = grid(HomeScreenTest.home(), R.id.imgGm);
        // Before anything loads, the spinner shows and the adapter is empty.
        assertEquals(View.VISIBLE, grid.progressBar.getVisibility());
        assertEquals(0, grid.adapter.getItemCount());
        // After 1.5 s of simulated idle time, only the first page of 8 items is expected.
        AppTestSupport.idleFor(1500);
        assertEquals(8, grid.adapterItems.size());
        AppTestSupport.waitFor(() -> {
            // Scrolling to the last item on every poll asks for the next page; 12 items means the
            // 8 first plus 4 more.
            grid.recyclerView.scrollToPosition(grid.recyclerView.getAdapter().getItemCount() - 1);
            return grid.adapterItems.size() == 12;
        });
        // Index 11 is the twelfth item, so the last loaded id should be gm12.
        assertEquals("gm12", ((ImageItem) grid.adapterItems.get(11)).id);
        // Another 3 s idle shows that no further page arrives and that the spinner is hidden at
        // the end.
        AppTestSupport.idleFor(3000);
        assertEquals(12, grid.recyclerView.getAdapter().getItemCount());
        assertEquals(View.GONE, grid.progressBar.getVisibility());
    }

    @Test
    public void tapOpensTheZoomAtThatImageOfItsOwnCategory() throws Exception {
        MainActivity home = HomeScreenTest.home();
        ImagesZoomActivity morning = zoomAt(grid(home, R.id.imgGm), 2);
        // Grid position 2 opens pager page 2, while the label counts from one and shows "3".
        assertEquals(2, morning.viewPager.getCurrentItem());
        assertEquals("3", morning.nameView.getText().toString());
        morning.onBackPressed();

        // The same home opens the night grid, whose pager must hold only that category's 4 items,
        // with position 2 mapping to gn3.jpg.
        ImagesZoomActivity night = zoomAt(grid(home, R.id.imgGn), 2);
        assertEquals(4, night.viewPager.getAdapter().getCount());
        assertEquals("https://content.example/images/gn3.jpg", ImagesZoomActivity.imageItems.get(night.viewPager.getCurrentItem()).message);
        assertEquals("3", night.nameView.getText().toString());
        // smoothScroll false switches page at once, so the label reads "4" without waiting for an
        // animation.
        night.viewPager.setCurrentItem(3, false);
        assertEquals("4", night.nameView.getText().toString());
    }

    @Test
    public void downloadOfAServerImageSavesTheServerBytesAndASecondTapDeletesIt() throws Exception {
        ImagesZoomActivity zoom = zoomAt(grid(HomeScreenTest.home(), R.id.imgGm), 2);
        zoom.downloadButton.performClick();
        AppTestSupport.waitFor(() -> "Image download successfully.".equals(ShadowToast.getTextOfLatestToast()));
        // The saved file must match, byte for byte, what the content server holds for gm3.jpg.
        byte[] served = Files.readAllBytes(new File(ContentServer.DATA, "images/gm3.jpg").toPath());
        assertArrayEquals(served, Files.readAllBytes(saved("gm3.jpg").toPath()));
        // The saved path is also expected to be handed to the media scanner.
        assertEquals(saved("gm3.jpg").getPath(), ShadowMediaScannerConnection.getSavedPaths().iterator().next());
        // A second tap on the same button deletes the saved file instead of downloading again.
        zoom.downloadButton.performClick();
        assertFalse(saved("gm3.jpg").exists());
    }

    @Test
    public void aFailedDownloadSavesNothingAndSaysSo() throws Exception {
        ImagesZoomActivity zoom = zoomAt(grid(HomeScreenTest.home(), R.id.imgGm), 2);
        // Item 2's URL is replaced with one the content server is expected not to serve, so the
        // download must fail.
        ImagesZoomActivity.imageItems.get(2).message = "https://content.example/images/gone.jpg";
        zoom.downloadButton.performClick();
        AppTestSupport.waitFor(() -> "Image download failed.".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(saved("gone.jpg").exists());
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().isEmpty());
    }

    @Test
    public void downloadOfABundledImageWritesAJpeg() throws Exception {
        // Offline, the Br category's images come from bundled assets, saved here as "3 (3).jpg".
        AppTestSupport.goOffline();
        ImagesZoomActivity zoom = zoomAt(grid(HomeScreenTest.home(), R.id.imgBr), 2);
        zoom.downloadButton.performClick();
        byte[] jpeg = Files.readAllBytes(saved("3 (3).jpg").toPath());
        // FF D8 is the JPEG start-of-image marker, so the bundled image was written as a JPEG.
        assertEquals((byte) 0xFF, jpeg[0]);
        assertEquals((byte) 0xD8, jpeg[1]);
    }

    @Test
    public void offlineTheZoomPagesShowTheirBundledImages() throws Exception {
        AppTestSupport.goOffline();
        ImagesZoomActivity zoom = zoomAt(grid(HomeScreenTest.home(), R.id.imgFs), 2);
        // Offline, the item at page 2 points to an asset URI rather than a server URL.
        assertEquals("file:///android_asset/msg/4 (3).jpg", ImagesZoomActivity.imageItems.get(zoom.viewPager.getCurrentItem()).message);
        ViewGroup pages = zoom.viewPager;
        // ViewPager's default offscreen limit of 1 keeps pages 1, 2 and 3 around current page 2,
        // so the wait ends only when exactly 3 pages exist and each has a drawable.
        AppTestSupport.waitFor(() -> {
            for (int i = 0; i < pages.getChildCount(); i++) {
                if (((ImageView) pages.getChildAt(i).findViewById(R.id.imageview)).getDrawable() == null) {
                    return false;
                }
            }
            return pages.getChildCount() == 3;
        });
    }

    /** Taps Share and waits for the chooser it starts. */
    static Intent share(ImagesZoomActivity zoom) throws Exception {
        zoom.shareButton.performClick();
        // A one-slot array lets the lambda store the intent it finds, since the lambda can only
        // capture effectively final locals.
        Intent[] chooser = new Intent[1];
        AppTestSupport.waitFor(() -> {
            Intent next = shadowOf(zoom).getNextStartedActivity();
            // Other started activities are skipped, and a chooser already found is kept.
            chooser[0] = next != null && Intent.ACTION_CHOOSER.equals(next.getAction()) ? next : chooser[0];
            return chooser[0] != null;
        });
        return chooser[0];
    }

    @Test
    public void shareSavesTheImageAndSharesItsFileProviderUriEachTime() throws Exception {
        ImagesZoomActivity zoom = zoomAt(grid(HomeScreenTest.home(), R.id.imgGm), 0);
        // The chooser wraps the share intent in EXTRA_INTENT; the image's URI is in that inner
        // intent's EXTRA_STREAM.
        Uri stream = share(zoom).<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertEquals("com.sellevel.dailymessage.fileprovider", stream.getAuthority());
        // The content URI's path must end with the same file name under Daily Message that the
        // share wrote.
        assertTrue(stream.getPath().endsWith("/Daily Message/gm1.jpg"));
        assertTrue(saved("gm1.jpg").exists());
        // A second share of the same image must still work and leave the file in place.
        share(zoom);
        assertTrue(saved("gm1.jpg").exists());
    }
}
