package com.sellevel.dailymessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.sellevel.dailymessage.Activity.MainActivity;
import com.sellevel.dailymessage.Utility.RealInterAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.setUp();
    }

    @Test
    public void homeShowsFourTilesAndFiveDrawerRows() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(home.getApplication() instanceof RealInterAd);
        assertNotNull(home.findViewById(R.id.imgGm));
        assertNotNull(home.findViewById(R.id.imgGn));
        assertNotNull(home.findViewById(R.id.imgBr));
        assertNotNull(home.findViewById(R.id.imgFs));
        ListView drawer = home.findViewById(R.id.lv_drawer);
        assertEquals(5, drawer.getAdapter().getCount());
        assertEquals(5, drawer.getChildCount());
    }
}
