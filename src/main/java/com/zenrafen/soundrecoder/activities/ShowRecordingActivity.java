/*
 * Lists saved .mp4 recordings in a RecyclerView and has a button that opens VoiceRecorderActivity.
 * Loading runs in LoadRecordingsTask on the thread pool. onPreExecute shows the spinner,
 * doInBackground calls loadRecordings to replace the recordings field, and onPostExecute shows
 * either the list or the no-data panel. A load starts when storage permission is confirmed, when
 * the adapter reports a change, and on resume when the shared AppConstants.reloadRequired flag is
 * set, which is then cleared. A banner ad is added in code and shown only after it loads.
 */
package com.zenrafen.soundrecoder.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import app.recordings.RecordingListAdapter;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import app.util.AppConstants;
import app.util.ExitHelper;
import app.util.PackageUtils;

import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zenrafen.soundrecoder.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

public class ShowRecordingActivity extends AppCompatActivity implements RecordingListAdapter.OnRecordingsChangedListener {

    public LinearLayout ll_progressBar;

    public LinearLayout ll_no_data_found;


    public RecyclerView recyclerView;

    /**
     * The whole list is replaced by each background load and read on the main thread in
     * onPostExecute; it is null until the first load finishes.
     */
    public List<File> recordings;
    public Context context;

    public RelativeLayout rl_outer;

    public FloatingActionButton floating_recording;

    public RelativeLayout rl_ads;

    public Toolbar toolbar;

    public AdView adView;

    @Override
    public void onRecordingsChanged() {
        loadRecordingsAsync();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 101:
                checkPermissions();
                break;
        }
    }

    /**
     * The lambda goes to ExitHelper.confirmExit. When it runs, it moves the task to the back and
     * ends the whole process rather than only finishing this activity.
     */
    @Override
    public void onBackPressed() {
        ExitHelper.confirmExit(ShowRecordingActivity.this, () -> {
            moveTaskToBack(true);
            Process.killProcess(Process.myPid());
            System.exit(1);
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recording);
        ButterKnife.bind(this);
        context = ShowRecordingActivity.this;
        setSupportActionBar(toolbar);
        // The ad view is created in code and added to rl_ads, so the binding does not know about
        // it; onDestroy releases it.
        adView = PackageUtils.createAdView(ShowRecordingActivity.this);
        rl_ads.addView(adView);
        // The no-data panel stays hidden until a finished load decides which panel to show.
        ll_no_data_found.setVisibility(View.GONE);
        checkPermissions();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adView != null){
            adView.destroy();
        }
    }

    /**
     * Only the first two results, the two storage permissions, decide success; record audio,
     * requested third, is not needed here. When the rationale for write storage is off, a toast
     * asks the user to grant it and no new request is made. Otherwise a toast is shown and
     * checkPermissions asks again at once.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 101:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    loadRecordingsAsync();
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                            !shouldShowRequestPermissionRationale(permissions[0])) {
                        Toast.makeText(ShowRecordingActivity.this, getString(R.string.grant_the_permission), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(ShowRecordingActivity.this, "Storage " + getString(R.string.permission_required), Toast.LENGTH_SHORT).show();
                        checkPermissions();
                    }
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hidden on every resume. In the listener below, onAdLoaded() shows it and onAdFailedToLoad(int)
        // hides it again.
        rl_ads.setVisibility(View.GONE);
        if (adView != null) {
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            adView.loadAd(adRequest);
            // Each resume makes a new request and attaches a new listener to the same ad view.
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int errorCode) {
                    super.onAdFailedToLoad(errorCode);
                    rl_ads.setVisibility(View.GONE);
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    rl_ads.setVisibility(View.VISIBLE);
                }
            });
        }
        // reloadRequired is a static shared flag. Clearing it right after starting the reload
        // means one resume consumes each request for a reload.
        if (AppConstants.reloadRequired) {
            loadRecordingsAsync();
            AppConstants.reloadRequired = false;
        }
    }

    /**
     * Bound to floating_recording, ll_no_data_found and iv_back. Tapping the empty-state panel
     * also starts a new recording.
     */
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.floating_recording:
            case R.id.ll_no_data_found:
                startActivity(new Intent(ShowRecordingActivity.this, VoiceRecorderActivity.class));
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
        }

    }

    /**
     * Runs on a background thread. It builds a fresh list with only names ending in ".mp4" and
     * publishes it only when full, so overlapping loads never fill the list an adapter holds. A
     * null or empty file array leaves the list empty, and the result is always true.
     */
    public boolean loadRecordings() {

        List<File> recordings = new ArrayList<>();
        File[] files = PackageUtils.getRecordingFiles();

        if (files != null && files.length > 0) {
            for (File file : files) {
                // The match is on the full path string and is case-sensitive, so "a.MP4" is
                // skipped while "a.mp4" is kept.
                if (file.toString().endsWith(".mp4"))
                recordings.add(file);
            }
        }

        this.recordings = recordings;
        return true;
    }

    @SuppressLint("RestrictedApi")
    public void checkPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                    || checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                floating_recording.setVisibility(View.GONE);
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO}, 101);
            } else {
                loadRecordingsAsync();
            }
        } else {
            floating_recording.setVisibility(View.VISIBLE);
            loadRecordingsAsync();
        }
    }

    @SuppressLint("RestrictedApi")
    public void loadRecordingsAsync() {
        floating_recording.setVisibility(View.VISIBLE);
        new LoadRecordingsTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @SuppressLint("StaticFieldLeak")
    public class LoadRecordingsTask extends AsyncTask<Void, Void, Boolean> {
        @Override
        public Boolean doInBackground(Void... params) {
            return loadRecordings();
        }

        @Override
        public void onPostExecute(Boolean success) {
            super.onPostExecute(success);
            ll_progressBar.setVisibility(View.GONE);
            // A successful load sets a new layout manager, overscroll effect and adapter each
            // time, so the list reflects the latest scan.
            if (recordings!=null && recordings.size()>0)
            {
                recyclerView.setVisibility(View.VISIBLE);
                ll_no_data_found.setVisibility(View.GONE);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
                recyclerView.setLayoutManager(linearLayoutManager);
                OverScrollDecoratorHelper.setUpOverScroll(recyclerView, OverScrollDecoratorHelper.ORIENTATION_VERTICAL);
                recyclerView.setAdapter(new RecordingListAdapter(recordings, context, ShowRecordingActivity.this));
            }
            else
            {
                recyclerView.setVisibility(View.GONE);
                ll_no_data_found.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            recyclerView.setVisibility(View.GONE);
            ll_no_data_found.setVisibility(View.GONE);
            ll_progressBar.setVisibility(View.VISIBLE);
        }
    }
}
