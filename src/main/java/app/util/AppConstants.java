package app.util;

/**
 * Values shared across screens.
 */
public class AppConstants {

    /** The app's own package, used for its store link. */
    public static final String PACKAGE_NAME = "com.zenrafen.soundrecoder";

    /**
     * The store page that VersionCheckTask reads. The system property store.url points it
     * elsewhere, such as the stand-in store in stubs/.
     */
    public static String storeUrl = System.getProperty("store.url",
            "https://play.google.com/store/apps/details?id=" + PACKAGE_NAME + "&hl=en");

    /**
     * Set when a recording is asked for; ShowRecordingActivity reloads its list once on resume and
     * clears it.
     */
    public static boolean reloadRequired = false;
}
