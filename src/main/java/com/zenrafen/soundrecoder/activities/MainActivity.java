/*
 * Hosts the main screen: a toolbar, a banner ad, and a ViewPager with two tabs, one for recording
 * and one for saved recordings. On creation it starts a background version check with this
 * activity as its listener, then runs an integrity check that writes a flag to PreferenceStore. On
 * API 19 and above a false flag hides every normal panel and shows a failure message with a store
 * link. Otherwise checkPermissions picks one of three panels: main, retry or settings. Request
 * code 101 routes both the permission request and the return from outside screens back to
 * checkPermissions. Each time the main panel is shown a launch counter advances, and once it
 * passes 80 a rate dialog appears.
 */
package com.zenrafen.soundrecoder.activities;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import app.storage.PreferenceStore;

import com.google.android.gms.ads.AdRequest;
import app.util.AppConstants;
import app.util.PackageUtils;
import app.util.VersionCheckTask;
import app.listener.UpdateCheckListener;

import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;
import com.zenrafen.soundrecoder.R;
import com.zenrafen.soundrecoder.fragments.RecordingFragment;
import com.zenrafen.soundrecoder.fragments.ShowRecordingFragments;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity implements UpdateCheckListener {

    /**
     * This and the view fields below it, through tv_checkfailed, are filled by ButterKnife.bind in
     * onCreate and are null before that call.
     */
    public TabLayout tabs;

    public ViewPager pager;

    public LinearLayout ll_main;

    public LinearLayout ll_permission_required;

    public LinearLayout ll_setting_permission;

    public Toolbar toolbar;

    public TextView tv_app_link;

    public TextView tv_checkfailed;


    /**
     * Replaced by every setupPager call, so each call builds a new adapter with new fragment
     * instances.
     */
    public TabsAdapter pagerAdapter;

    public AdView adView;

    /**
     * Assigned to this activity in onCreate before any dialog or PreferenceStore call, all of
     * which use it.
     */
    public Context context;
    /**
     * Held in a field so that the cancel listener, created before the dialog exists, can dismiss
     * the instance that showUpdateDialog later assigns here.
     */
    public AlertDialog dialog;
    /**
     * Same role as dialog, but for the rate prompt built in showRateDialog.
     */
    public AlertDialog rateDialog;

    /**
     * Callback from the UpdateCheckListener interface; the VersionCheckTask started in onCreate
     * receives this activity as that listener.
     */
    @Override
    public void onUpdateRequired() {
        showUpdateDialog();
    }

    /**
     * Request code 101 is used by the settings screen that btn_grant opens and by the store intent
     * in the update dialog. Either return re-checks permissions, so permissions granted in
     * settings lead straight to the main panel. Other request codes are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 101:
                checkPermissions();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        context = MainActivity.this;
        // Must run before setSupportActionBar and setupWithViewPager, because those use the
        // toolbar, tabs and pager fields that this call fills.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        // The banner is not part of the binding, so it is looked up directly and given a request
        // right away.
        adView = findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // The pager has no adapter yet; the tabs get their labels when setupPager later sets an
        // adapter whose getPageTitle supplies them.
        tabs.setupWithViewPager(pager);
        VersionCheckTask task = new VersionCheckTask(context, this);
        // The check runs on the thread pool, so it does not queue behind other AsyncTasks on the
        // default serial executor.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        // Integrity check: the signature and the package name must match
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (PackageUtils.getSignature(context).equals(PackageUtils.decode(PackageUtils.getSignatureKey()))) {
                if ("com.example.soundrecoder".equals(PackageUtils.decode(PackageUtils.getEncodedPackageName())))
                {
                    // Both flags become true only when the signature and the package name both
                    // match. On any mismatch false is written to the check flag, which the block
                    // below reads.
                    PreferenceStore.setCheckFlag(true,context);
                    PreferenceStore.setCheckAbcdFlag(true,context);

                }
                else {
                    PreferenceStore.setCheckFlag(false,context);
                    PreferenceStore.setCheckFlag(false,context);

                }
            }
            else {
                PreferenceStore.setCheckFlag(false,context);
                PreferenceStore.setCheckFlag(false,context);
            }

        }
        else {
            // Below KitKat the integrity check is skipped entirely and no flag is written.
            checkPermissions();
        }




        // Level 19 is KITKAT, so on every device where this branch runs the flag was just written
        // above. A false flag hides all three panels, no permission request is made, and the store
        // link is built from AppConstants.PACKAGE_NAME.
        if (Build.VERSION.SDK_INT >= 19)
        {
            if (!PreferenceStore.getCheckFlag(context)) {
                ll_main.setVisibility(View.GONE);
                ll_permission_required.setVisibility(View.GONE);
                ll_setting_permission.setVisibility(View.GONE);

                findViewById(R.id.ll_check123Failed).setVisibility(View.VISIBLE);
                tv_checkfailed.setText(PackageUtils.decode(PackageUtils.getEncodedMessage()));
                tv_app_link.setText("https://play.google.com/store/apps/details?id=" + AppConstants.PACKAGE_NAME + "&hl=en");
            }
            else {
                checkPermissions();
            }

        }
        else {
            checkPermissions();
        }
    }

    /**
     * The results arrive in the order checkPermissions requests them: write storage, read storage,
     * record audio. All three must be granted for the main panel to appear.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 101:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED && grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                    showMainLayout();
                } else {
                    // When the rationale is not to be shown after a denial, the system will not
                    // ask again. Only the settings route remains, so that layout is shown instead
                    // of the retry one. The rationale is asked for the first denied permission.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                            !shouldShowRequestPermissionRationale(permissions[grantResults[0] != PackageManager.PERMISSION_GRANTED ? 0 : grantResults[1] != PackageManager.PERMISSION_GRANTED ? 1 : 2])) {
                        // Example: results granted, denied, granted select index 1, read storage.
                        // If its rationale is off, the settings panel appears here.
                        ll_main.setVisibility(View.GONE);
                        ll_permission_required.setVisibility(View.GONE);
                        ll_setting_permission.setVisibility(View.VISIBLE);
                    } else {
                        ll_main.setVisibility(View.GONE);
                        ll_setting_permission.setVisibility(View.GONE);
                        ll_permission_required.setVisibility(View.VISIBLE);
                    }
                }
                break;
        }
    }


    /**
     * Linked to btn_ok and btn_grant by the binding class. btn_ok repeats the runtime request.
     * btn_grant opens this app's system details page, and the return from that page reaches
     * onActivityResult under code 101.
     */
    public void onclick(View view)
    {
        switch (view.getId())
        {
            case R.id.btn_ok:
                checkPermissions();
                break;
            case R.id.btn_grant:
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                startActivityForResult(intent, 101);
                break;
        }
    }


    /**
     * On API 23 and above, a single missing permission hides the main panel and requests all three
     * together under code 101, and onRequestPermissionsResult handles the answer. When nothing is
     * missing, and on older APIs where permissions are granted at install time, it goes straight
     * to showMainLayout.
     */
    public void checkPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                    || checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                    || checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                ll_main.setVisibility(View.GONE);

                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO}, 101);
            } else {
                showMainLayout();
            }
        } else {
            showMainLayout();
        }
    }

    /**
     * The counter is read, compared, then stored plus one, so the prompt first appears on the call
     * that reads 81. The rate dialog's buttons later overwrite the stored value: from 20 the calls
     * reading 20 to 80 pass silently and the 62nd shows it; from 80 the second call shows it. A
     * dialog closed by back leaves the stored value above 80, so it shows on the next call.
     */
    public void showMainLayout() {

        int rateUsCount = PreferenceStore.getRateUsCount(context);
        if (rateUsCount > 80) {
            showRateDialog();
        }
        rateUsCount++;
        PreferenceStore.saveRateUsCount(rateUsCount, context);
        ll_main.setVisibility(View.VISIBLE);
        ll_permission_required.setVisibility(View.GONE);
        ll_setting_permission.setVisibility(View.GONE);

        // This runs on every entry to the main panel, including a return from settings, and
        // rebuilds the pager each time.
        setupPager();
    }

    /**
     * Record is added first and saved recordings second. TabsAdapter serves pages and titles by
     * insertion index, so this order is the tab order.
     */
    public final void setupPager() {
        pagerAdapter = new TabsAdapter(getSupportFragmentManager());
        pagerAdapter.addFragment(new RecordingFragment(), getString(R.string.record));//ADDING 1ST FRAGMENT
        pagerAdapter.addFragment(new ShowRecordingFragments(), getString(R.string.saved_recordings));//ADDING 2ND FRAGMENT

        pager.setAdapter(pagerAdapter);//set pagerAdapter to the view pager
    }




    /**
     * The update prompt is inflated from app_update_alert. Cancel dismisses it. Update opens the
     * store page for this app's own package name.
     */
    public final void showUpdateDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View appUpdateAlertView = LayoutInflater.from(context).inflate(R.layout.app_update_alert, null, false);
        Button btn_update = appUpdateAlertView.findViewById(R.id.btn_update);
        Button btn_cancel = appUpdateAlertView.findViewById(R.id.btn_cancel);

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        btn_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String appPackageName = getApplicationContext().getPackageName(); // getPackageName() from Context or Activity object
                try {
                    Intent storeIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName));
                    // Started with code 101, so coming back from the store re-runs
                    // checkPermissions through onActivityResult.
                    startActivityForResult(storeIntent, 101);
                } catch (Exception e) {
                    // Reached when no app can handle the view intent; the toast appears and the
                    // dialog stays open.
                    Toast.makeText(context,getResources().getString(R.string.device_not_supported),Toast.LENGTH_SHORT).show();
                }
            }
        });

        builder.setView(appUpdateAlertView);
        dialog = builder.create();
        // A transparent window background leaves only the inflated layout's own background
        // visible. The width is then widened to match the parent through a copy of the window
        // attributes.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(dialog.getWindow().getAttributes());
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);
        dialog.setCancelable(true);
        dialog.show();
    }

    /**
     * Built the same way as the update dialog, from app_rateus_alert. Cancel stores 20 and OK
     * stores 80 in the counter, so after OK the prompt comes back much sooner than after cancel
     * (see showMainLayout). OK opens the store page and closes the dialog even if no app could
     * handle the page.
     */
    public final void showRateDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View rateUsAlertView = LayoutInflater.from(context).inflate(R.layout.app_rateus_alert, null, false);
        Button btn_ok = rateUsAlertView.findViewById(R.id.btn_ok);
        Button btn_cancel = rateUsAlertView.findViewById(R.id.btn_cancel);

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rateDialog.dismiss();
                PreferenceStore.saveRateUsCount(20, context);
            }
        });

        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PreferenceStore.saveRateUsCount(80, context);
                String appPackageName = getApplicationContext().getPackageName(); // getPackageName() from Context or Activity object
                try {
                    Intent storeIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName));
                    startActivity(storeIntent);
                } catch (Exception e) {
                    Toast.makeText(context, getResources().getString(R.string.device_not_supported), Toast.LENGTH_SHORT).show();
                }
                rateDialog.dismiss();
            }
        });

        builder.setView(rateUsAlertView);
        rateDialog = builder.create();
        rateDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(rateDialog.getWindow().getAttributes());
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        rateDialog.getWindow().setAttributes(params);
        rateDialog.setCancelable(true);
        rateDialog.show();
    }

    /**
     * Holds two parallel lists in which index i of fragments and index i of titles describe the
     * same page; addFragment appends to both together, which keeps their sizes equal.
     */
    public class TabsAdapter extends FragmentPagerAdapter {

        public final List<Fragment> fragments = new ArrayList<>();//fragments list
        public final List<String> titles = new ArrayList<>();
        private String tabsNames[] = {getString(R.string.record), getString(R.string.saved_recordings)};

        public TabsAdapter(FragmentManager fm) {
            super(fm);

        }

        @Override
        public int getCount() {
            // The page count, so the pager and the tabs show exactly as many pages as addFragment
            // has added.
            return fragments.size();//return the fragments list size
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);//return the fragment at specific index
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // TabLayout reads this to label each tab once the adapter is set.
            return titles.get(position);//return the title of the specific fragment
        }

        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);//adding fragment to the array list
            titles.add(title);//adding title to array list
        }
    }
}
