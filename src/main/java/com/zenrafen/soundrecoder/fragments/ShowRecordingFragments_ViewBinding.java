/*
 * Fills ShowRecordingFragments' recyclerView and empty-state layout from the inflated view and
 * sets no click listeners. A missing id fails with the description string. unbind does nothing.
 */
package com.zenrafen.soundrecoder.fragments;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrafen.soundrecoder.R;

public class ShowRecordingFragments_ViewBinding implements Unbinder {
  public ShowRecordingFragments_ViewBinding(ShowRecordingFragments target, View source) {
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ll_no_data_found = Utils.findRequiredViewAsType(source, R.id.ll_no_data_found, "field 'll_no_data_found'", LinearLayout.class);
  }

  @Override
  public void unbind() {

  }
}
