/*
 * Connects VoiceRecorderActivity's layout to its public fields and sends clicks on btnRecord,
 * btnpause and iv_back to its onclick. Each required lookup fails with an error naming the field
 * or method in its description string when the id is missing. The constructor must run after the
 * content view is set, which the activity does in onCreate.
 */
package com.zenrafen.soundrecoder.activities;

import android.view.View;
import android.widget.Chronometer;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zenrafen.soundrecoder.R;

public class VoiceRecorderActivity_ViewBinding implements Unbinder {
  public VoiceRecorderActivity_ViewBinding(final VoiceRecorderActivity target, View source) {
    View view;
    view = Utils.findRequiredView(source, R.id.btnRecord, "field 'btnRecord' and method 'onclick'");
    target.btnRecord = Utils.castView(view, R.id.btnRecord, "field 'btnRecord'", FloatingActionButton.class);
    // The debouncing listener drops a tap that arrives during the same frame as the one before it,
    // so a double tap cannot toggle twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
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
    target.rl_ads = Utils.findRequiredViewAsType(source, R.id.rl_ads, "field 'rl_ads'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // iv_back is bound only for clicks and has no field.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  /**
   * Does nothing, so the fields and listeners stay attached after unbind.
   */
  @Override
  public void unbind() {

  }
}
