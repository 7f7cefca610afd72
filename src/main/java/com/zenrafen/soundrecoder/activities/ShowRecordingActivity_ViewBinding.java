/*
 * Connects ShowRecordingActivity's fields to the views in its layout and sends clicks on
 * ll_no_data_found, floating_recording and iv_back to its onclick method. Required lookups throw
 * if an id is missing or a view has the wrong type. For the two views that are both a field and a
 * click target, the view is found once, cast into the field, and given its listener on that same
 * instance. unbind is empty, so nothing is released.
 */
package com.zenrafen.soundrecoder.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zenrafen.soundrecoder.R;

public class ShowRecordingActivity_ViewBinding implements Unbinder {
    public ShowRecordingActivity_ViewBinding(final ShowRecordingActivity target, View view) {
        target.ll_progressBar = Utils.findRequiredViewAsType(view, R.id.ll_progressBar, "field 'll_progressBar'", LinearLayout.class);
        // One lookup serves both roles. The cast names the field if the type is wrong, and the
        // listener goes on the same view that ends up in the field.
        View view1 = Utils.findRequiredView(view, R.id.ll_no_data_found, "field 'll_no_data_found' and method 'onclick'");
        target.ll_no_data_found = Utils.castView(view1, R.id.ll_no_data_found, "field 'll_no_data_found'", LinearLayout.class);
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.rl_outer = Utils.findRequiredViewAsType(view, R.id.rl_outer, "field 'rl_outer'", RelativeLayout.class);
        View view2 = Utils.findRequiredView(view, R.id.floating_recording, "field 'floating_recording' and method 'onclick'");
        target.floating_recording = Utils.castView(view2, R.id.floating_recording, "field 'floating_recording'", FloatingActionButton.class);
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        target.rl_ads = Utils.findRequiredViewAsType(view, R.id.rl_ads, "field 'rl_ads'", RelativeLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // iv_back has no field. Clicking it calls onclick, which runs onBackPressed and its exit
        // prompt.
        Utils.findRequiredView(view, R.id.iv_back, "method 'onclick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
    }

    @Override
    public void unbind() {

    }
}
