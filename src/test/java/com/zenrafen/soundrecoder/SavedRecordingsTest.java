/*
 * Drives the saved-recordings screens under Robolectric. Each test creates empty files in the
 * VoiceRecorder folder on external storage and registers with the shadow media player how long
 * each file lasts. It then starts ShowRecordingActivity, or MainActivity's saved tab, and checks
 * rows, dialogs, toasts and started intents. The helpers share state through fields: start()
 * stores the activity controller that later tests pause and resume, and row() idles the main
 * looper before it scans the list. setUp runs AsyncTasks inline, and the After hook drains the
 * main looper once each test ends.
 */
package com.zenrafen.soundrecoder;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.RECORD_AUDIO;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static com.zenrafen.soundrecoder.Host.click;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.playback.PlaybackFragment;
import app.util.AppConstants;

import com.zenrafen.soundrecoder.activities.MainActivity;
import com.zenrafen.soundrecoder.activities.ShowRecordingActivity;
import com.zenrafen.soundrecoder.activities.VoiceRecorderActivity;
import com.zenrafen.soundrecoder.fragments.ShowRecordingFragments;
import com.zenrafen.soundrecoder.services.RecordingService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.security.Permission;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class SavedRecordingsTest {
    /**
     * The order matters, because it is compared element by element with the permissions the
     * activity requests, so it must match that request's order.
     */
    static final String[] STORAGE = {WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE, RECORD_AUDIO};
    final Application app = RuntimeEnvironment.getApplication();
    /**
     * Where every helper places its recordings; the screens under test are expected to list this
     * folder.
     */
    final File folder = new File(Environment.getExternalStorageDirectory(), "VoiceRecorder");

    @Before
    public void setUp() {
        // mkdirs changes nothing when the folder already exists, so setting up again is harmless.
        folder.mkdirs();
        // The flag is static and outlives a test, so it is cleared here; otherwise a leftover
        // value would trigger the one-time reload that the permission test checks.
        AppConstants.reloadRequired = false;
        // Each AsyncTask runs on the calling thread, so background loads finish inline and only
        // their main-thread results wait for the looper to be idled.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void idle() {
        // Runs whatever is still queued on the main looper; tests also call it directly to flush
        // posted work before asserting.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Presses a dialog button; the dialog hears of it through the main thread. */
    static void press(View button) {
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A recording file the media player knows to last the given time. */
    File recording(String name, int durationMs) throws Exception {
        File file = new File(folder, name);
        // createNewFile leaves an existing file untouched and otherwise creates an empty one; the
        // length the app reports comes only from the media info that lasts registers.
        file.createNewFile();
        lasts(file, durationMs);
        return file;
    }

    void lasts(File file, int durationMs) {
        // The info holds the given duration and a preparation delay of zero.
        ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(durationMs, 0);
        // The same info is registered under two sources, the path parsed as a Uri with the
        // application context and the plain path string. The shadow player looks info up by the
        // exact source passed to setDataSource, so either form the code uses finds the duration. A
        // file with nothing registered stands for a recording the player cannot open.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.parse(file.getAbsolutePath())), info);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getAbsolutePath()), info);
    }

    /**
     * Set by start() and reused by tests that pause and resume the same screen; a test that builds
     * its own controller keeps it in a local variable instead.
     */
    ActivityController<ShowRecordingActivity> controller;

    ShowRecordingActivity start() {
        // Permissions are granted before the activity is built, so its startup goes straight to
        // loading the list instead of asking.
        shadowOf(app).grantPermissions(STORAGE);
        controller = Robolectric.buildActivity(ShowRecordingActivity.class).setup();
        // Flushes the load's posted results, so the list is filled by the time the activity is
        // returned.
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    static View row(RecyclerView list, String name) {
        // Only the list's current children are scanned, so a row that is not laid out returns null
        // just as a missing one does; idling first lets a pending adapter update reach the views.
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((TextView) row.findViewById(R.id.file_name_text)).getText().toString().equals(name)) {
                return row;
            }
        }
        return null;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Long-presses the row and picks share (0), rename (1) or delete (2). */
    static void option(ShowRecordingActivity activity, String name, int item) {
        // The long press must leave the options dialog as the latest alert dialog; clickOnItem
        // picks by position, so the 0, 1 and 2 mapping follows the order of that dialog's items.
        row(activity.recyclerView, name).performLongClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
    }

    @Test
    public void theListShowsEachRecordingWithLengthAndDateAndTheEmptyPanelWithout() throws Exception {
        // With no recordings yet, only the no-data panel is visible.
        ShowRecordingActivity empty = start();
        assertEquals(View.VISIBLE, empty.ll_no_data_found.getVisibility());
        assertEquals(View.GONE, empty.recyclerView.getVisibility());
        assertEquals(View.GONE, empty.ll_progressBar.getVisibility());

        File talk = recording("talk.mp4", 125000);
        recording("song.mp4", 3000);
        // The text file is filtered out: three rows appear, for talk, song and the unreadable
        // new.mp4.
        new File(folder, "notes.txt").createNewFile();
        // Still being written: the media player cannot open it.
        new File(folder, "new.mp4").createNewFile();
        // A fresh activity is started so that it reads the folder again with the new files in
        // place.
        ShowRecordingActivity activity = start();
        assertEquals(View.GONE, activity.ll_no_data_found.getVisibility());
        assertEquals(3, activity.recyclerView.getAdapter().getItemCount());
        // With no media info registered, the length falls back to 00:00 and the row is kept.
        assertEquals("00:00", text(row(activity.recyclerView, "new.mp4"), R.id.file_length_text));
        View row = row(activity.recyclerView, "talk.mp4");
        // 125000 ms is 125 s, which is 2 min 5 s, shown as 02:05.
        assertEquals("02:05", text(row, R.id.file_length_text));
        // The expected date is formatted from the file's own modification time, with the pattern
        // and locale the row is expected to use, so the check does not depend on when the test
        // runs.
        String date = new SimpleDateFormat("dd /MM/yyyy - hh:mm a", Locale.US).format(new Date(talk.lastModified()));
        assertEquals(date, text(row, R.id.file_date_added_text));
        // 3000 ms is 3 s, shown as 00:03.
        assertEquals("00:03", text(row(activity.recyclerView, "song.mp4"), R.id.file_length_text));
    }

    @Test
    public void theActivityAsksForStorageFirstAndReloadsOnceWhenTheFlagIsSet() throws Exception {
        // Built without granting anything, so the activity's own permission request is the first
        // one recorded.
        ActivityController<ShowRecordingActivity> controller = Robolectric.buildActivity(ShowRecordingActivity.class).setup();
        ShowRecordingActivity activity = controller.get();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // 101 is the request code that each answer below must echo back.
        assertEquals(101, request.requestCode);
        assertArrayEquals(STORAGE, request.requestedPermissions);
        // While the permissions are missing, the record button is hidden.
        assertEquals(View.GONE, activity.floating_recording.getVisibility());

        // When a rationale should be shown, a denial gives a short toast and a new request;
        // assertNotSame detects the new request by comparing request objects.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(WRITE_EXTERNAL_STORAGE, true);
        Host.answerPermissions(activity, 101, STORAGE, PERMISSION_DENIED, PERMISSION_DENIED, PERMISSION_DENIED);
        assertEquals("Storage permission required", ShadowToast.getTextOfLatestToast());
        assertNotSame(request, shadowOf(activity).getLastRequestedPermission());
        // With the rationale off, as after the user chose not to be asked again, the toast sends
        // the user to the app settings instead.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(WRITE_EXTERNAL_STORAGE, false);
        Host.answerPermissions(activity, 101, STORAGE, PERMISSION_DENIED, PERMISSION_DENIED, PERMISSION_DENIED);
        assertEquals("Please grant the permission from the app settings", ShadowToast.getTextOfLatestToast());

        recording("one.mp4", 1000);
        // The two storage permissions are granted and audio is denied, and the list still loads.
        Host.answerPermissions(activity, 101, STORAGE, PERMISSION_GRANTED, PERMISSION_GRANTED, PERMISSION_DENIED);
        idle();
        assertEquals(1, activity.recyclerView.getAdapter().getItemCount());

        // Back from recording: the list reloads once.
        recording("two.mp4", 1000);
        // With the flag set, resuming reloads the list once and clears the flag, so two.mp4
        // appears.
        AppConstants.reloadRequired = true;
        controller.pause().resume();
        idle();
        assertFalse(AppConstants.reloadRequired);
        assertEquals(2, activity.recyclerView.getAdapter().getItemCount());
        // The flag is now clear, so this resume must not pick up three.mp4 and the count stays at
        // 2.
        recording("three.mp4", 1000);
        controller.pause().resume();
        idle();
        assertEquals(2, activity.recyclerView.getAdapter().getItemCount());
    }

    /** Taps the row of a 65 s recording, which opens the playback dialog. */
    PlaybackFragment openTalk() throws Exception {
        // 65000 ms is 65 s, shown as 01:05; start() also sets controller for the tests that pause
        // the screen.
        recording("talk.mp4", 65000);
        ShowRecordingActivity activity = start();
        row(activity.recyclerView, "talk.mp4").performClick();
        idle();
        // The playback fragment is found by the tag under which the activity shows it.
        return (PlaybackFragment) activity.getSupportFragmentManager().findFragmentByTag("dialog_playback");
    }

    @Test
    public void tappingARowPlaysPausesResumesSeeksAndResetsAtTheEnd() throws Exception {
        PlaybackFragment playback = openTalk();
        assertEquals("talk.mp4", playback.fileNameText.getText().toString());
        assertEquals("01:05", playback.lengthText.getText().toString());

        // The first press only starts preparing; isPlaying turns true once the prepared callback
        // fires.
        playback.playButton.performClick();
        // On a device the player's prepared event arrives after prepare() returns.
        shadowOf(playback.mediaPlayer).invokePreparedListener();
        assertTrue(playback.mediaPlayer.isPlaying());
        // Later presses pause and resume the same player without preparing it again.
        playback.playButton.performClick();
        assertFalse(playback.mediaPlayer.isPlaying());
        playback.playButton.performClick();
        assertTrue(playback.mediaPlayer.isPlaying());

        // Simulates a user drag to 30000 ms; one more second of playback puts the label at 31 s,
        // shown as 00:31.
        shadowOf(playback.seekBar).getOnSeekBarChangeListener().onProgressChanged(playback.seekBar, 30000, true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("00:31", playback.currentTimeText.getText().toString());

        // Forty more seconds runs from 31 s past the 65 s end. Completion releases the player,
        // shows the full length and fills the seek bar.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(40));
        assertNull(playback.mediaPlayer);
        assertEquals("01:05", playback.currentTimeText.getText().toString());
        assertEquals(playback.seekBar.getMax(), playback.seekBar.getProgress());

        // Paused, then stopped as the screen pauses: the next press plays afresh.
        playback.playButton.performClick();
        playback.playButton.performClick();
        controller.pause().resume();
        assertNull(playback.mediaPlayer);
        // A fresh press builds a new player, which again needs the prepared callback before it
        // reports playing.
        playback.playButton.performClick();
        shadowOf(playback.mediaPlayer).invokePreparedListener();
        assertTrue(playback.mediaPlayer.isPlaying());
    }

    @Test
    public void draggingWithNothingLoadedPreparesThereAndClosingStops() throws Exception {
        PlaybackFragment playback = openTalk();

        // A drag before any press finds no player. A player is then created and prepared, and it
        // seeks to 20000 ms without playing; the seek bar's maximum is set from the 65000 ms
        // duration.
        shadowOf(playback.seekBar).getOnSeekBarChangeListener().onProgressChanged(playback.seekBar, 20000, true);
        idle();
        assertEquals(20000, playback.mediaPlayer.getCurrentPosition());
        assertEquals(65000, playback.seekBar.getMax());
        assertFalse(playback.mediaPlayer.isPlaying());

        // Dismissing tears the fragment down on the main looper, which releases the player.
        playback.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(playback.mediaPlayer);
    }

    @Test
    public void aLongPressOpensTheOptionsAndNotPlayback() throws Exception {
        recording("talk.mp4", 1000);
        ShowRecordingActivity activity = start();
        View card = row(activity.recyclerView, "talk.mp4").findViewById(R.id.card_view);
        // A down event, then one second of looper time, then an up event at the same point lets
        // the long-press timeout fire before the up. The up is then not counted as a tap.
        long down = SystemClock.uptimeMillis();
        card.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        card.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));
        idle();
        assertEquals("Options", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        // No playback fragment shows that the tap was swallowed by the long press.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("dialog_playback"));
    }

    @Test
    public void shareSendsTheFileThroughTheFileProvider() throws Exception {
        recording("talk.mp4", 1000);
        ShowRecordingActivity activity = start();
        option(activity, "talk.mp4", 0);
        // Share wraps an ACTION_SEND intent in a chooser, and the inner intent carries the file as
        // a content Uri under the app's FileProvider authority rather than as a file path.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("audio/mp4", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertEquals("com.zenrafen.soundrecoder.provider", stream.getAuthority());
        // Only the end of the path is checked, since the prefix comes from the provider's path
        // configuration.
        assertTrue(stream.getPath().endsWith("/VoiceRecorder/talk.mp4"));
    }

    @Test
    public void renameMovesTheFileAndATakenNameRenamesNothing() throws Exception {
        recording("talk.mp4", 1000);
        recording("song.mp4", 1000);
        ShowRecordingActivity activity = start();

        option(activity, "talk.mp4", 1);
        AlertDialog rename = ShadowAlertDialog.getLatestAlertDialog();
        EditText name = rename.findViewById(R.id.new_name);
        // The dialog pre-fills the name without its extension, and .mp4 is added back when
        // renaming.
        assertEquals("talk", name.getText().toString());
        name.setText("speech");
        // The new name's duration is registered before confirming, so the reloaded row can read
        // it.
        lasts(new File(folder, "speech.mp4"), 1000);
        press(rename.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(new File(folder, "speech.mp4").exists());
        assertFalse(new File(folder, "talk.mp4").exists());
        assertTrue(row(activity.recyclerView, "speech.mp4") != null);

        // Renaming onto the existing song.mp4 must fail with a toast and leave speech.mp4 where it
        // is.
        option(activity, "speech.mp4", 1);
        rename = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) rename.findViewById(R.id.new_name)).setText("song");
        press(rename.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("The file song.mp4 already exists. Please choose a different file name.", ShadowToast.getTextOfLatestToast());
        assertTrue(new File(folder, "speech.mp4").exists());
    }

    @Test
    public void deleteAsksFirstAndOnlyYesDeletes() throws Exception {
        File talk = recording("talk.mp4", 1000);
        ShowRecordingActivity activity = start();

        option(activity, "talk.mp4", 2);
        // No closes the question and keeps the file.
        press(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE));
        assertTrue(talk.exists());

        option(activity, "talk.mp4", 2);
        // Yes deletes the file; the extra idle lets the reload that follows reach the now-empty
        // list, which brings back the no-data panel.
        press(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        idle();
        assertFalse(talk.exists());
        assertEquals("talk.mp4 deleted", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.ll_no_data_found.getVisibility());
    }

    @Test
    public void backAsksToExitAndOnlyYesEndsTheApp() {
        ShowRecordingActivity activity = start();
        // The back icon opens an exit confirmation built as an AppCompat AlertDialog, hence the
        // casts below.
        click(activity.findViewById(R.id.iv_back));
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        press(((androidx.appcompat.app.AlertDialog) exit).getButton(DialogInterface.BUTTON_NEGATIVE));
        assertFalse(exit.isShowing());
        // No closes the dialog and does not kill the process.
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));

        // The system back press brings up the same confirmation again.
        activity.onBackPressed();
        // Yes ends the process with System.exit, which this test stops before it ends the JVM.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                // Turns System.exit into an exception carrying the exit status, which the
                // assertion reads.
                throw new SecurityException("exit " + status);
            }
        });
        try {
            SecurityException exited = assertThrows(SecurityException.class, () ->
                    press(((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE)));
            // Yes calls exit with status 1 and also kills its own process, which ShadowProcess
            // records instead of doing.
            assertEquals("exit 1", exited.getMessage());
        } finally {
            // The default security manager is restored even when an assertion fails.
            System.setSecurityManager(null);
        }
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void theButtonAndTheEmptyPanelOpenTheRecorderAndTheAdStripShowsOnlyForALoadedAd() {
        ShowRecordingActivity activity = start();
        // The ad strip stays hidden until the ad view reports a loaded ad; the listener is called
        // directly, so no real ad is loaded.
        assertEquals(View.GONE, activity.rl_ads.getVisibility());
        activity.adView.getAdListener().onAdLoaded();
        assertEquals(View.VISIBLE, activity.rl_ads.getVisibility());

        // getNextStartedActivity takes each intent off the queue, so each check sees the launch
        // from its own click.
        click(activity.floating_recording);
        assertEquals(VoiceRecorderActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        click(activity.ll_no_data_found);
        assertEquals(VoiceRecorderActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theSavedTabShowsProgressWhileLoadingAndReloadsWhenARecordingIsSaved() throws Exception {
        shadowOf(app).grantPermissions(STORAGE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Called directly with permissions already granted; the checks below show that it loads
        // the saved tab.
        main.checkPermissions();
        shadowOf(Looper.getMainLooper()).idle();
        // The saved list is the pager's second page.
        ShowRecordingFragments saved = (ShowRecordingFragments) main.pagerAdapter.getItem(1);
        assertEquals(View.VISIBLE, saved.ll_no_data_found.getVisibility());
        // A ProgressDialog was shown during the load, and the latest dialog is no longer showing
        // once loading is done.
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof ProgressDialog));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        recording("new.mp4", 1000);
        // RecordingService holds a static listener; calling onRefresh, as a saved recording would,
        // makes the saved tab reload and show the new file.
        RecordingService.listener.onRefresh();
        idle();
        assertEquals(View.VISIBLE, saved.recyclerView.getVisibility());
        assertEquals(1, saved.recyclerView.getAdapter().getItemCount());
    }
}
