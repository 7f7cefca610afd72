package com.zenrafen.soundrecoder.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import b.b.b_2;
import b.b.c_2;

import butterknife.Unbinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zenrafen.soundrecoder.R;

/**
 * Assigns ShowRecordingActivity's view fields by id and routes their clicks to onclick.
 */
public class ShowRecordingActivity_ViewBinding implements Unbinder {
    public ShowRecordingActivity_ViewBinding(final ShowRecordingActivity target, View view) {
        target.ll_progressBar = c_2.b(view, R.id.ll_progressBar, "field 'll_progressBar'", LinearLayout.class);
        // ll_no_data_found is both a field and clickable. Tapping the empty view starts
        // VoiceRecorderActivity, just like the floating button.
        View view1 = c_2.a(view, R.id.ll_no_data_found, "field 'll_no_data_found' and method 'onclick'");
        target.ll_no_data_found = c_2.a(view1, R.id.ll_no_data_found, "field 'll_no_data_found'", LinearLayout.class);
        view1.setOnClickListener(new b_2() {
            @Override
            public void a(View v) {
                target.onclick(v);
            }
        });
        target.recyclerView = c_2.b(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.rl_outer = c_2.b(view, R.id.rl_outer, "field 'rl_outer'", RelativeLayout.class);
        View view2 = c_2.a(view, R.id.floating_recording, "field 'floating_recording' and method 'onclick'");
        target.floating_recording = c_2.a(view2, R.id.floating_recording, "field 'floating_recording'", FloatingActionButton.class);
        view2.setOnClickListener(new b_2() {
            @Override
            public void a(View v) {
                target.onclick(v);
            }
        });
        target.rl_ads = c_2.b(view, R.id.rl_ads, "field 'rl_ads'", RelativeLayout.class);
        target.toolbar = c_2.b(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // iv_back gets no field, only a click listener. Its click goes through onclick to
        // onBackPressed and the exit confirmation.
        c_2.a(view, R.id.iv_back, "method 'onclick'").setOnClickListener(new b_2() {
            @Override
            public void a(View v) {
                target.onclick(v);
            }
        });
    }
}
