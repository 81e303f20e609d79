package app.utils;

import app.data.ImageItem;

import java.util.ArrayList;

/**
 * Values shared by every screen: the four category lists that MainActivity publishes, how they
 * were loaded, the ad settings that the splash receives (built-in values until then) and the
 * shared ad counters.
 */
public class AppConstants {
    public static ArrayList<ImageItem> category1Messages = new ArrayList<>();
    public static ArrayList<ImageItem> category2Messages = new ArrayList<>();
    public static ArrayList<ImageItem> category3Messages = new ArrayList<>();
    public static ArrayList<ImageItem> category6Messages = new ArrayList<>();

    // useDownloadTask: the lists came from the server, so images are downloaded; useDirectSave:
    // they are bundled assets, saved directly.
    public static boolean useDownloadTask = false;
    public static boolean useDirectSave = false;

    public static String adMobUnitId = "";
    public static String nativeAdUnitId = "";
    public static String fbInterstitialId = "";
    public static String nativePlacementId = "";
    public static String bannerPlacementId = "";
    public static String adFrequency = "3";
    public static String adInterval = "4";
    public static String interAdInterval = "3";

    public static int adCounter = 0;
    public static int interAdCounter = 0;
    public static int clickCount = 0;
}
