/*
 * Runs a voice recording screen. A record tap passes through a permission check and then
 * toggleRecording, which starts or stops RecordingService, runs the chronometer and animates the
 * status text with dots. A pause tap sends a "paused" extra to the service and freezes or resumes
 * the chronometer through pauseOffset. recordNext and pauseNext hold what the next tap of each
 * button does, and stopping resets the pause state. The view fields are filled by
 * VoiceRecorderActivity_ViewBinding in onCreate, before any click can arrive. The ad view is
 * created there, loaded on each resume and destroyed with the activity.
 */
package com.zenrafen.soundrecoder.activities;

import android.Manifest.permission;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build.VERSION;
import android.os.Build.VERSION_CODES;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.view.View;
import android.view.WindowManager;
import android.widget.Chronometer;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import app.util.AppConstants;
import app.util.PackageUtils;

import butterknife.ButterKnife;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zenrafen.soundrecoder.R;
import com.zenrafen.soundrecoder.services.RecordingService;

import java.io.File;

public class VoiceRecorderActivity extends AppCompatActivity {

  public FloatingActionButton btnRecord;
  public Chronometer chronometer;
  public FloatingActionButton btnpause;
  public TextView recording_status_text;
  public RelativeLayout rl_ads;

  public Toolbar toolbar;

  /**
   * Chronometer base minus the current time at the moment of pausing, which is minus the time
   * shown. For example, base 1000 paused at 6000 gives -5000, and resuming at 9000 sets the base
   * to 4000, so the display continues from 5 s.
   */
  public long pauseOffset = 0;
  /**
   * Cycles through 0, 1 and 2 while recording, and the tick listener shows one more dot than the
   * phase.
   */
  public int dotPhase = 0;
  /**
   * True means the next record tap starts a recording, and false means it stops one. It flips
   * after every toggleRecording.
   */
  public boolean recordNext = true;
  /**
   * True means the next pause tap pauses, and false means it resumes. setRecording(false) sets it
   * back to true.
   */
  public boolean pauseNext = true;

  /**
   * Assigned in onCreate and used for intents and toasts, so it is null before onCreate runs.
   */
  public Context context;

  public AdView adView;

  public final void setPaused(boolean paused) {
    // The running RecordingService pauses or resumes the recorder itself.
    startService(new Intent(context, RecordingService.class).putExtra("paused", paused));
    if (paused) {
      btnpause.setImageResource(R.drawable.ic_play);
      recording_status_text.setText(getString(R.string.resume).toUpperCase());
      // The offset is taken before stop() so that it captures the time shown at the moment of the
      // pause.
      pauseOffset = chronometer.getBase() - SystemClock.elapsedRealtime();
      chronometer.stop();
    } else {
      btnpause.setImageResource(R.drawable.ic_pause);
      recording_status_text.setText(getString(R.string.pause).toUpperCase());
      // Moving the base forward by the paused span keeps the paused time out of the count.
      chronometer.setBase(SystemClock.elapsedRealtime() + pauseOffset);
      chronometer.start();
    }
  }

  @SuppressLint("RestrictedApi")
  public final void setRecording(boolean recording) {
    final Intent intent = new Intent(context, RecordingService.class);
    if (recording) {
      btnpause.setVisibility(View.VISIBLE);
      btnRecord.setImageResource(R.drawable.ic_stop);

      Toast.makeText(context, R.string.toast_recording_start, Toast.LENGTH_SHORT).show();
      // The folder path is the external storage root, then the app name, then VoiceRecorder. mkdir
      // creates only the last directory in that path.
      File folder = new File(Environment.getExternalStorageDirectory() +
        File.separator +
        context.getResources().getString(R.string.app_name) +
        File.separator +
        "/VoiceRecorder");
      if (!folder.exists()) {
        folder.mkdir();
      }

      chronometer.setBase(SystemClock.elapsedRealtime());
      chronometer.start();
      // Fires about once a second while the chronometer runs. Phase 2 sets dotPhase to -1, and the
      // increment below brings it back to 0, so the text cycles through one, two and three dots.
      chronometer.setOnChronometerTickListener(c -> {
        if (dotPhase == 0) {
          recording_status_text.setText(getString(R.string.record_in_progress) + ".");
        } else if (dotPhase == 1) {
          recording_status_text.setText(getString(R.string.record_in_progress) + "..");
        } else if (dotPhase == 2) {
          recording_status_text.setText(getString(R.string.record_in_progress) + "...");
          dotPhase = -1;
        }
        dotPhase++;
      });

      // Starts the service with no extras. setPaused uses the same service class with a "paused"
      // extra.
      startService(intent);
      // Keeps the display awake while recording. The stop branch clears the flag.
      getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
      // Shows the first frame with one dot right away. Setting dotPhase to 1 makes the first tick
      // show two dots.
      recording_status_text.setText(getString(R.string.record_in_progress) + ".");
      dotPhase = 1;
    } else {
      btnpause.setVisibility(View.GONE);
      btnRecord.setImageResource(R.drawable.ic_microphone);
      chronometer.stop();
      // Resetting the base and pauseOffset makes the next recording count from zero, and resetting
      // pauseNext and its icon makes its first pause tap pause.
      chronometer.setBase(SystemClock.elapsedRealtime());
      pauseOffset = 0;
      pauseNext = true;
      btnpause.setImageResource(R.drawable.ic_pause);
      recording_status_text.setText(getString(R.string.tab_the_button_to_start_recording));
      // Stopping uses an intent for the same service class as the one that started it.
      stopService(intent);
      getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // 111 is also the request code used by checkPermissionAndRecord, so any result for it runs the
    // permission check again.
    if (requestCode == 111) {
      checkPermissionAndRecord();
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_voice_recorder);
    // Builds VoiceRecorderActivity_ViewBinding, which fills the view fields and click listeners.
    // It must follow setContentView so that the views exist.
    ButterKnife.bind(this);
    context = VoiceRecorderActivity.this;
    setSupportActionBar(toolbar);

    // The ad view is added to rl_ads, which is bound just above, so the binding has to run first.
    adView = PackageUtils.createAdView(this);
    rl_ads.addView(adView);
  }

  @Override
  public boolean onSupportNavigateUp() {
    onBackPressed();
    return true;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // adView can be null if creation never happened, so it is checked before destroy.
    if (adView != null) adView.destroy();
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    if (requestCode == 111) {
      // If the first permission was granted, the tap that asked for it goes on to toggle
      // recording.
      if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
        toggleRecording();
      } else if (VERSION.SDK_INT >= VERSION_CODES.M && !shouldShowRequestPermissionRationale(permissions[0])) {
        Toast.makeText(context, getString(R.string.grant_the_permission), Toast.LENGTH_SHORT).show();
      } else {
        // Otherwise it shows a toast and asks again, so each denial that still allows a rationale
        // brings the request back.
        Toast.makeText(context, getString(R.string.record) + ' ' + getString(R.string.permission_required), Toast.LENGTH_SHORT).show();
        checkPermissionAndRecord();
      }
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    if (adView != null) adView.loadAd(new AdRequest.Builder().build());
  }

  /**
   * Click handler set by the view binding for btnRecord, btnpause and iv_back. Ids not listed here
   * do nothing.
   */
  public void onclick(View view) {
    switch (view.getId()) {
      case R.id.btnRecord:
        // The flag is set on every record tap, whether it starts or stops a recording, and even if
        // permission is then denied.
        AppConstants.reloadRequired = true;
        checkPermissionAndRecord();
        break;
      case R.id.btnpause:
        // Pauses when pauseNext is true and resumes when it is false, then flips the flag for the
        // next tap.
        setPaused(pauseNext);
        pauseNext = !pauseNext;
        break;
      case R.id.iv_back:
        onBackPressed();
        break;
    }
  }

  public void toggleRecording() {
    // Passing recordNext and then flipping it means taps alternate between start and stop.
    setRecording(recordNext);
    recordNext = !recordNext;
  }

  public final void checkPermissionAndRecord() {
    // Below API 23 the permission is granted at install time, so recording toggles at once.
    if (VERSION.SDK_INT >= VERSION_CODES.M && checkSelfPermission(permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
      ActivityCompat.requestPermissions(this, new String[]{permission.RECORD_AUDIO}, 111);
    } else {
      toggleRecording();
    }
  }

}
