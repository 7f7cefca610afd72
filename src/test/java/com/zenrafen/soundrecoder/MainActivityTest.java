/*
 * Robolectric tests of MainActivity at launch: the panel shown when the check fails, the
 * permission request with its retry and settings routes, the store version check and the rate
 * dialog. AsyncTasks run inline and start idles the main looper, so the version check has answered
 * by the time start returns. storeUrl is a static shared by every test, so it is reset after any
 * test that points it at a local StoreServer.
 */
package com.zenrafen.soundrecoder;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.RECORD_AUDIO;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import app.storage.PreferenceStore;
import app.util.AppConstants;

import com.sun.net.httpserver.HttpServer;
import com.zenrafen.soundrecoder.activities.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import playstore.StoreServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The store page without its language suffix: the check panel shows it with &hl=en, while the
     * update and rate intents open it bare.
     */
    static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=com.zenrafen.soundrecoder";
    final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void runTasksInline() {
        // The background half of each AsyncTask runs on the calling thread; its result is still
        // posted to the main looper, and the idle in start runs it.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void idle() {
        // Puts back the store.url property value after tests that aimed storeUrl at a server that
        // is now stopped.
        AppConstants.storeUrl = System.getProperty("store.url");
        shadowOf(Looper.getMainLooper()).idle();
    }

    MainActivity start() {
        // setup takes the activity to resumed; the idle then runs everything it posted, including
        // VersionCheckTask's result.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void startShowsTheCheckFailedPanelWithTheStoreLink() {
        MainActivity activity = start();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_check123Failed).getVisibility());
        assertEquals(View.GONE, activity.ll_main.getVisibility());
        assertEquals(STORE_PAGE + "&hl=en", activity.tv_app_link.getText().toString());
        // The stored check flag stays false and no pager adapter is set, so nothing behind the
        // panel is built.
        assertFalse(PreferenceStore.getCheckFlag(activity));
        assertNull(activity.pager.getAdapter());
    }

    @Test
    public void behindTheCheckGrantedPermissionsShowTheRecordAndSavedTabs() {
        shadowOf(app).grantPermissions(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE, RECORD_AUDIO);
        MainActivity activity = start();
        // Called by hand; with all three permissions already granted, it shows the main layout and
        // both tabs without asking.
        activity.checkPermissions();
        assertEquals(View.VISIBLE, activity.ll_main.getVisibility());
        assertEquals(2, activity.tabs.getTabCount());
        assertEquals("Record", activity.tabs.getTabAt(0).getText().toString());
        assertEquals("Saved recordings", activity.tabs.getTabAt(1).getText().toString());
    }

    @Test
    public void aDeniedPermissionShowsRetryOrSettingsPanel() {
        MainActivity activity = start();
        activity.checkPermissions();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(101, request.requestCode);
        String[] asked = {WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE, RECORD_AUDIO};
        assertArrayEquals(asked, request.requestedPermissions);
        // A single denial among the three is enough to keep the main layout hidden.
        int[] denied = {PERMISSION_DENIED, PERMISSION_GRANTED, PERMISSION_GRANTED};

        // While the system would still explain WRITE_EXTERNAL_STORAGE, a denial shows the retry
        // panel.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(WRITE_EXTERNAL_STORAGE, true);
        activity.onRequestPermissionsResult(101, asked, denied);
        assertEquals(View.VISIBLE, activity.ll_permission_required.getVisibility());
        assertEquals(View.GONE, activity.ll_setting_permission.getVisibility());

        // The system won't ask again: only the settings route is left.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(WRITE_EXTERNAL_STORAGE, false);
        activity.onRequestPermissionsResult(101, asked, denied);
        assertEquals(View.GONE, activity.ll_permission_required.getVisibility());
        assertEquals(View.VISIBLE, activity.ll_setting_permission.getVisibility());
        // btn_grant opens this app's details screen in Settings for a result, reusing request code
        // 101.
        activity.findViewById(R.id.btn_grant).performClick();
        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.getAction());
        assertEquals(101, settings.requestCode);

        // A later all-granted result swaps the settings panel for the main layout.
        activity.onRequestPermissionsResult(101, asked, new int[]{PERMISSION_GRANTED, PERMISSION_GRANTED, PERMISSION_GRANTED});
        assertEquals(View.VISIBLE, activity.ll_main.getVisibility());
        assertEquals(View.GONE, activity.ll_setting_permission.getVisibility());
    }

    @Test
    public void aNewerVersionInTheStoreShowsTheUpdateDialog() throws Exception {
        // The next test treats 1.0 as the installed version, and 1.10 beats it part by part, 10
        // against 0.
        HttpServer store = StoreServer.start("1.10", 0);
        try {
            // The port is read back from the running server, so the URL matches whatever port it
            // bound.
            AppConstants.storeUrl = "http://127.0.0.1:" + store.getAddress().getPort() + "/";
            MainActivity activity = start();
            assertTrue(activity.dialog.isShowing());
            // Update opens the bare store page for a result with request code 101; cancel then
            // closes the dialog.
            activity.dialog.findViewById(R.id.btn_update).performClick();
            ShadowActivity.IntentForResult update = shadowOf(activity).getNextStartedActivityForResult();
            assertEquals(101, update.requestCode);
            assertEquals(Uri.parse(STORE_PAGE), update.intent.getData());
            activity.dialog.findViewById(R.id.btn_cancel).performClick();
            assertFalse(activity.dialog.isShowing());
        } finally {
            store.stop(0);
        }
    }

    @Test
    public void theSameOrAnOlderVersionOrNoAnswerShowsNoDialog() throws Exception {
        // 1.0 is equal and 0.9.5 is older at its first part, while x fails the version pattern, so
        // the task returns null; none of the three sets the dialog.
        for (String version : new String[]{"1.0", "0.9.5", "x"}) {
            HttpServer store = StoreServer.start(version, 0);
            try {
                AppConstants.storeUrl = "http://127.0.0.1:" + store.getAddress().getPort() + "/";
                // The version doubles as the assert message, so a failure names its case.
                assertNull(version, start().dialog);
            } finally {
                store.stop(0);
            }
        }
        // Back on the configured store URL, start still shows no dialog.
        AppConstants.storeUrl = System.getProperty("store.url");
        assertNull(start().dialog);
    }

    @Test
    public void rateDialogShowsAboveEightyAndItsButtonsStoreEightyOrTwenty() {
        shadowOf(app).grantPermissions(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE, RECORD_AUDIO);
        MainActivity activity = start();
        // Starting from 80, checkPermissions raises the count to 81 without a dialog; the next
        // showMainLayout finds it above 80 and shows the dialog.
        PreferenceStore.saveRateUsCount(80, activity);
        activity.checkPermissions();
        assertNull(activity.rateDialog);
        assertEquals(81, PreferenceStore.getRateUsCount(activity));

        activity.showMainLayout();
        assertTrue(activity.rateDialog.isShowing());
        // OK opens the store page and resets the count to 80.
        activity.rateDialog.findViewById(R.id.btn_ok).performClick();
        assertEquals(80, PreferenceStore.getRateUsCount(activity));
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(Uri.parse(STORE_PAGE), rate.getData());

        // From 80 again, the first call only raises the count and the second shows the dialog.
        activity.showMainLayout();
        activity.showMainLayout();
        assertTrue(activity.rateDialog.isShowing());
        activity.rateDialog.findViewById(R.id.btn_cancel).performClick();
        // Cancel stores 20, a lower starting point than the 80 that OK stores.
        assertEquals(20, PreferenceStore.getRateUsCount(activity));
    }
}
