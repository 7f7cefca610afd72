/*
 * Offers the same recording controls as VoiceRecorderActivity inside a fragment. Service calls,
 * toasts and window flags all go through getActivity(), so the fragment must be attached when a
 * button is tapped. A record tap toggles recording directly, with no permission step. recordNext,
 * pauseNext and pauseOffset keep the start/stop and pause/resume states. The folder here sits at
 * the external storage root followed by VoiceRecorder.
 */
package com.zenrafen.soundrecoder.fragments;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Chronometer;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zenrafen.soundrecoder.R;
import com.zenrafen.soundrecoder.services.RecordingService;

import java.io.File;

public class RecordingFragment extends Fragment {

  public FloatingActionButton btnRecord;
  public Chronometer chronometer;
  public FloatingActionButton btnpause;
  public TextView recording_status_text;

  /**
   * The same value as the chronometer base minus the current time at pause. For example, 7 s shown
   * gives -7000.
   */
  public long pauseOffset = 0;
  public int dotPhase = 0;
  public boolean recordNext = true;
  public boolean pauseNext = true;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    View v = inflater.inflate(R.layout.fragment_recording, container, false);
    // Fills the view fields from v and sets up the click listeners through
    // RecordingFragment_ViewBinding.
    ButterKnife.bind(this, v);
    return v;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  public final void setPaused(boolean paused) {
    // The running RecordingService pauses or resumes the recorder itself.
    getActivity().startService(new Intent(getActivity(), RecordingService.class).putExtra("paused", paused));
    if (paused) {
      btnpause.setImageResource(R.drawable.ic_play);
      recording_status_text.setText(getString(R.string.resume).toUpperCase());
      // Taken before stop(). Resuming sets the base to now plus this value, so the count continues
      // from the paused time.
      pauseOffset = chronometer.getBase() - SystemClock.elapsedRealtime();
      chronometer.stop();
    } else {
      btnpause.setImageResource(R.drawable.ic_pause);
      recording_status_text.setText(getString(R.string.pause).toUpperCase());
      chronometer.setBase(SystemClock.elapsedRealtime() + pauseOffset);
      chronometer.start();
    }
  }

  @SuppressLint("RestrictedApi")
  public final void setRecording(boolean recording) {
    final Intent intent = new Intent(getActivity(), RecordingService.class);
    if (recording) {
      btnpause.setVisibility(View.VISIBLE);
      btnRecord.setImageResource(R.drawable.ic_stop);

      Toast.makeText(getActivity(), R.string.toast_recording_start, Toast.LENGTH_SHORT).show();
      File folder = new File(
        Environment.getExternalStorageDirectory() + "/VoiceRecorder");
      if (!folder.exists()) {
        folder.mkdir();
      }

      chronometer.setBase(SystemClock.elapsedRealtime());
      chronometer.start();
      // Cycles one, two and three dots: phase 2 resets to -1 and the increment brings it back to
      // 0.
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

      // getActivity() must not be null here, which holds only while the fragment is attached.
      getActivity().startService(intent);
      getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
      // The first frame shows one dot. Setting dotPhase to 1 makes the first tick show two.
      recording_status_text.setText(getString(R.string.record_in_progress) + ".");
      dotPhase = 1;
    } else {
      btnpause.setVisibility(View.GONE);
      btnRecord.setImageResource(R.drawable.ic_microphone);
      chronometer.stop();
      // Resetting the base and offset makes the next recording start at zero, and resetting
      // pauseNext and its icon makes its first pause tap pause.
      chronometer.setBase(SystemClock.elapsedRealtime());
      pauseOffset = 0;
      pauseNext = true;
      btnpause.setImageResource(R.drawable.ic_pause);
      recording_status_text.setText(getString(R.string.tab_the_button_to_start_recording));
      getActivity().stopService(intent);
      getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
  }


  /**
   * Handles btnRecord and btnpause only. Each case passes the flag and then flips it, so the
   * button alternates between its two actions.
   */
  public void onclick(View view) {
    switch (view.getId()) {
      case R.id.btnRecord:
        setRecording(recordNext);
        recordNext = !recordNext;
        break;
      case R.id.btnpause:
        setPaused(pauseNext);
        pauseNext = !pauseNext;
        break;
    }
  }
}
