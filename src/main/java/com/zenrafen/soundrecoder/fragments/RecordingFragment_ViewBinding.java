/*
 * Connects RecordingFragment's inflated view to its fields and sends clicks on btnRecord and
 * btnpause to onclick. A missing required id fails with the description string. It runs from
 * onCreateView through ButterKnife.bind, so the fields are null before the view is created.
 */
package com.zenrafen.soundrecoder.fragments;

import android.view.View;
import android.widget.Chronometer;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zenrafen.soundrecoder.R;

public class RecordingFragment_ViewBinding implements Unbinder {
  public RecordingFragment_ViewBinding(final RecordingFragment target, View source) {
    View view;
    view = Utils.findRequiredView(source, R.id.btnRecord, "field 'btnRecord' and method 'onclick'");
    target.btnRecord = Utils.castView(view, R.id.btnRecord, "field 'btnRecord'", FloatingActionButton.class);
    // Debounced, so a second tap in the same frame is dropped and cannot toggle recording twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The chronometer and status text get fields but no click handlers.
    target.chronometer = Utils.findRequiredViewAsType(source, R.id.chronometer, "field 'chronometer'", Chronometer.class);
    view = Utils.findRequiredView(source, R.id.btnpause, "field 'btnpause' and method 'onclick'");
    target.btnpause = Utils.castView(view, R.id.btnpause, "field 'btnpause'", FloatingActionButton.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.recording_status_text = Utils.findRequiredViewAsType(source, R.id.recording_status_text, "field 'recording_status_text'", TextView.class);
  }

  /**
   * Does nothing, so the fields keep their view references.
   */
  @Override
  public void unbind() {

  }
}
