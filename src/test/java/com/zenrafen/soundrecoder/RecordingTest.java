/*
 * Robolectric tests of recording from VoiceRecorderActivity and from MainActivity's record tab:
 * taps start and stop RecordingService and send it paused extras, and the service writes a file
 * and a recorddata row. Robolectric only records service starts, so each test takes the started
 * intent and drives a service controller with it itself. Host.click idles the main looper before
 * each tap, and showWindow lets Chronometers tick, so status texts and shown times follow the
 * simulated clock.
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
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static com.zenrafen.soundrecoder.Host.click;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaRecorder;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageButton;

import app.storage.RecordingDatabaseHelper;
import app.util.AppConstants;

import com.zenrafen.soundrecoder.activities.MainActivity;
import com.zenrafen.soundrecoder.activities.VoiceRecorderActivity;
import com.zenrafen.soundrecoder.fragments.RecordingFragment;
import com.zenrafen.soundrecoder.services.RecordingService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class RecordingTest {
    final Application app = RuntimeEnvironment.getApplication();

    @After
    public void idle() {
        // Runs whatever each test left posted on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    VoiceRecorderActivity startRecorder() {
        VoiceRecorderActivity activity = Robolectric.buildActivity(VoiceRecorderActivity.class).setup().get();
        // The status texts checked below change only while the chronometer ticks, and that needs
        // the window visible.
        Host.showWindow(activity);
        return activity;
    }

    @Test
    public void recordAndStopSavesANewRecordingAndTellsTheList() throws Exception {
        shadowOf(app).grantPermissions(RECORD_AUDIO);
        File folder = new File(Environment.getExternalStorageDirectory(), "VoiceRecorder");
        folder.mkdirs();
        // The expected name Recording_2.mp4 depends on setFileNameAndPath skipping this taken
        // Recording_1.mp4.
        new File(folder, "Recording_1.mp4").createNewFile();
        boolean[] refreshed = {false};
        // Set on the static field before any service exists; the service built below calls it
        // after saving.
        RecordingService.setListener(() -> refreshed[0] = true);
        // Cleared first, so the assert after the tap shows that the tap set it.
        AppConstants.reloadRequired = false;
        VoiceRecorderActivity activity = startRecorder();

        click(activity.btnRecord);
        assertTrue(AppConstants.reloadRequired);
        assertEquals(View.VISIBLE, activity.btnpause.getVisibility());
        assertEquals("Recording.", activity.recording_status_text.getText().toString());
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(RecordingService.class.getName(), started.getComponent().getClassName());
        // create and startCommand with the screen's intent run onStartCommand, which starts a new
        // recording at once when there is no paused extra.
        ServiceController<RecordingService> service = Robolectric.buildService(RecordingService.class, started).create().startCommand(0, 1);
        ShadowMediaRecorder recorder = shadowOf(service.get().recorder);
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, recorder.getState());
        assertEquals(MediaRecorder.AudioSource.MIC, recorder.getAudioSource());
        String path = new File(folder, "Recording_2.mp4").getAbsolutePath();
        assertEquals(path, recorder.getOutputPath());

        // The status text follows elapsed time: after two simulated seconds it reads Recording...
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("Recording...", activity.recording_status_text.getText().toString());

        click(activity.btnRecord);
        assertEquals(started.getComponent(), shadowOf(app).getNextStoppedService().getComponent());
        // Destroying the service runs onDestroy, which stops and releases the recorder, writes the
        // row and calls the listener; the screen itself only asked for the stop.
        service.destroy();
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, recorder.getState());
        assertTrue(refreshed[0]);
        try (Cursor row = new RecordingDatabaseHelper(app).getReadableDatabase()
                .rawQuery("SELECT recording_name, file_path FROM recorddata", null)) {
            // The only row is the one written by this test's stop.
            assertTrue(row.moveToFirst());
            assertEquals("Recording_2.mp4", row.getString(0));
            assertEquals(path, row.getString(1));
        }
        // A stop hides the pause button and brings back the prompt.
        assertEquals(View.GONE, activity.btnpause.getVisibility());
        assertEquals("Tap the button to start recording", activity.recording_status_text.getText().toString());
    }

    /** MediaRecorder's pause and resume, which Robolectric leaves as no-ops, remembered. */
    @Implements(MediaRecorder.class)
    public static class ShadowPausingRecorder extends ShadowMediaRecorder {
        /**
         * Set by pause and cleared by resume, so it shows which of the two the service called
         * last.
         */
        boolean paused;

        @Implementation
        protected void pause() {
            paused = true;
        }

        @Implementation
        protected void resume() {
            paused = false;
        }
    }

    /** Hands the service the next intent the screen started it with, as the system does. */
    boolean recorderPausedAfterNextStart(ServiceController<RecordingService> service) {
        // Each pause tap restarts the service with a paused extra; giving that intent to the same
        // controller runs onStartCommand against the live recorder.
        service.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, 1);
        // Shadow.extract returns the ShadowPausingRecorder that this test's Config installs.
        return ((ShadowPausingRecorder) Shadow.extract(service.get().recorder)).paused;
    }

    @Test
    @Config(shadows = ShadowPausingRecorder.class)
    public void pausePausesTheRecorderAndHoldsTheShownTimeAndBackOrUpCloses() {
        shadowOf(app).grantPermissions(RECORD_AUDIO);
        VoiceRecorderActivity activity = startRecorder();
        click(activity.btnRecord);
        ServiceController<RecordingService> service = Robolectric.buildService(RecordingService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        // Three simulated seconds are recorded before the first pause.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        click(activity.btnpause);
        assertTrue(recorderPausedAfterNextStart(service));
        assertEquals("RESUME", activity.recording_status_text.getText().toString());
        // pauseOffset holds the shown time negated, so after three seconds it is at least 3000 ms.
        long shown = -activity.pauseOffset;
        assertTrue(shown >= 3000);
        // Five paused seconds leave the text at RESUME.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("RESUME", activity.recording_status_text.getText().toString());
        click(activity.btnpause);
        assertFalse(recorderPausedAfterNextStart(service));
        // On resume the chronometer base is moved so it shows the same time as at the pause,
        // leaving out the five paused seconds.
        assertEquals(shown, SystemClock.elapsedRealtime() - activity.chronometer.getBase());

        // Stopped while paused, the next recording's first pause tap pauses.
        click(activity.btnpause);
        // Record while paused stops the recording, and the next record tap starts a new one.
        click(activity.btnRecord);
        click(activity.btnRecord);
        click(activity.btnpause);
        assertEquals("RESUME", activity.recording_status_text.getText().toString());

        // Both the back image and the toolbar's navigation button finish the screen; the
        // navigation button is found as the toolbar's ImageButton child.
        click(activity.findViewById(R.id.iv_back));
        assertTrue(activity.isFinishing());
        VoiceRecorderActivity other = startRecorder();
        for (int i = 0; i < other.toolbar.getChildCount(); i++) {
            if (other.toolbar.getChildAt(i) instanceof ImageButton) {
                click(other.toolbar.getChildAt(i));
            }
        }
        assertTrue(other.isFinishing());
    }

    @Test
    public void withoutThePermissionItAsksAndADenialToastsAndAsksAgain() {
        // Cleared first: the tap sets it even when no recording can start because the permission
        // is missing.
        AppConstants.reloadRequired = false;
        VoiceRecorderActivity activity = startRecorder();
        click(activity.btnRecord);
        assertTrue(AppConstants.reloadRequired);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Code 111 is used for the audio request, apart from the 101 that MainActivity uses.
        assertEquals(111, request.requestCode);
        assertArrayEquals(new String[]{RECORD_AUDIO}, request.requestedPermissions);
        // Nothing starts until the permission is granted.
        assertNull(shadowOf(app).getNextStartedService());

        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(RECORD_AUDIO, true);
        // While the system would still explain the permission, a denial toasts and asks again, so
        // a new request object appears.
        Host.answerPermissions(activity, 111, new String[]{RECORD_AUDIO}, PERMISSION_DENIED);
        assertEquals("Record permission required", ShadowToast.getTextOfLatestToast());
        ShadowActivity.PermissionsRequest again = shadowOf(activity).getLastRequestedPermission();
        assertNotSame(request, again);

        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(RECORD_AUDIO, false);
        // Once the system won't explain it any more, a denial points to settings and asks nothing;
        // the last request is still the earlier one.
        Host.answerPermissions(activity, 111, new String[]{RECORD_AUDIO}, PERMISSION_DENIED);
        assertEquals("Please grant the permission from the app settings", ShadowToast.getTextOfLatestToast());
        assertSame(again, shadowOf(activity).getLastRequestedPermission());
        assertNull(shadowOf(app).getNextStartedService());

        // A grant starts the service at once, without another tap on record.
        Host.answerPermissions(activity, 111, new String[]{RECORD_AUDIO}, PERMISSION_GRANTED);
        assertEquals(RecordingService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void theRecordTabTogglesRecordingAndPauses() {
        shadowOf(app).grantPermissions(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE, RECORD_AUDIO);
        // Runs inline as in MainActivityTest, so the version check completes during the idles.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.showWindow(main);
        // With all three permissions granted, this builds the pager; page 0 is the record
        // fragment.
        main.checkPermissions();
        shadowOf(Looper.getMainLooper()).idle();
        RecordingFragment fragment = (RecordingFragment) main.pagerAdapter.getItem(0);

        click(fragment.btnRecord);
        assertEquals(RecordingService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals(View.VISIBLE, fragment.btnpause.getVisibility());
        click(fragment.btnpause);
        // The pause tap's start intent carries paused=true.
        assertTrue(shadowOf(app).getNextStartedService().getBooleanExtra("paused", false));
        assertEquals("RESUME", fragment.recording_status_text.getText().toString());
        click(fragment.btnpause);
        // Resume brings back the recording status; startsWith leaves room for the dots that
        // follow.
        assertTrue(fragment.recording_status_text.getText().toString().startsWith("Recording."));

        // Pause, then stop: the service is stopped and the pause button hidden.
        click(fragment.btnpause);
        click(fragment.btnRecord);
        assertEquals(RecordingService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertEquals(View.GONE, fragment.btnpause.getVisibility());
        // Stopped while paused, the next recording's first pause tap pauses.
        click(fragment.btnRecord);
        click(fragment.btnpause);
        assertEquals("RESUME", fragment.recording_status_text.getText().toString());
    }
}
