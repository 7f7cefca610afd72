/*
 * Fills MainActivity's view fields from the inflated layout and routes clicks on btn_grant and
 * btn_ok to its onclick method. Every lookup is required: a missing id or a view of the wrong type
 * throws at bind time, with the field or method name in the message. The listeners are debouncing
 * ones, so a second click that lands almost at once is dropped. unbind does nothing, so the fields
 * and listeners stay in place for the activity's lifetime.
 */
package com.zenrafen.soundrecoder.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zenrafen.soundrecoder.R;

public class MainActivity_ViewBinding implements Unbinder {
    public MainActivity_ViewBinding(final MainActivity target, View view) {
        target.ll_main = Utils.findRequiredViewAsType(view, R.id.ll_main, "field 'll_main'", LinearLayout.class);
        target.ll_permission_required = Utils.findRequiredViewAsType(view, R.id.ll_permission_required, "field 'll_permission_required'", LinearLayout.class);
        target.ll_setting_permission = Utils.findRequiredViewAsType(view, R.id.ll_setting_permission, "field 'll_setting_permission'", LinearLayout.class);
        target.tabs = Utils.findRequiredViewAsType(view, R.id.tabs, "field 'tabs'", TabLayout.class);
        target.pager = Utils.findRequiredViewAsType(view, R.id.pager, "field 'pager'", ViewPager.class);
        target.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tv_app_link = Utils.findRequiredViewAsType(view, R.id.tv_app_link, "field 'tv_app_link'", TextView.class);
        target.tv_checkfailed = Utils.findRequiredViewAsType(view, R.id.tv_checkfailed, "field 'tv_checkfailed'", TextView.class);
        // btn_grant and btn_ok are not stored in fields; they are looked up only to attach the
        // listener.
        Utils.findRequiredView(view, R.id.btn_grant, "method 'onclick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        Utils.findRequiredView(view, R.id.btn_ok, "method 'onclick'").setOnClickListener(new DebouncingOnClickListener() {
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
