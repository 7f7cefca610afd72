package com.zenrafen.soundrecoder.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import b.b.b_2;
import b.b.c_2;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.zenrafen.soundrecoder.R;

/**
 * Assigns the views with these ids to MainActivity's public fields. The fields must stay
 * non-private for this class to set them.
 */
public class MainActivity_ViewBinding implements Unbinder {
    public MainActivity_ViewBinding(final MainActivity target, View view) {
        target.ll_main = c_2.b(view, R.id.ll_main, "field 'll_main'", LinearLayout.class);
        target.ll_permission_required = c_2.b(view, R.id.ll_permission_required, "field 'll_permission_required'", LinearLayout.class);
        target.ll_setting_permission = c_2.b(view, R.id.ll_setting_permission, "field 'll_setting_permission'", LinearLayout.class);
        target.tabs = c_2.b(view, R.id.tabs, "field 'tabs'", TabLayout.class);
        target.pager = c_2.b(view, R.id.pager, "field 'pager'", ViewPager.class);
        target.toolbar = c_2.b(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tv_app_link = c_2.b(view, R.id.tv_app_link, "field 'tv_app_link'", TextView.class);
        target.tv_checkfailed = c_2.b(view, R.id.tv_checkfailed, "field 'tv_checkfailed'", TextView.class);
        // btn_grant and btn_ok both forward to the same onclick, which tells them apart by view
        // id. A new button needs both a listener here and a case there.
        c_2.a(view, R.id.btn_grant, "method 'onclick'").setOnClickListener(new b_2() {
            @Override
            public void a(View v) {
                target.onclick(v);
            }
        });
        c_2.a(view, R.id.btn_ok, "method 'onclick'").setOnClickListener(new b_2() {
            @Override
            public void a(View v) {
                target.onclick(v);
            }
        });
    }
}
