/*
 * Lists recorded .mp4 files in a RecyclerView. A reload happens on resume, on a RefreshListener
 * refresh, and when the adapter reports a change. Each reload runs LoadRecordingsTask:
 * onPreExecute hides both views and shows progress, and doInBackground builds the list and
 * registers this fragment as RecordingService's listener. onPostExecute then hides progress and
 * shows either a new adapter or the empty view. context and activity are captured in onCreateView.
 */
package com.zenrafen.soundrecoder.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import app.recordings.RecordingListAdapter;
import app.listener.RefreshListener;
import app.util.PackageUtils;

import com.zenrafen.soundrecoder.R;
import com.zenrafen.soundrecoder.services.RecordingService;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ShowRecordingFragments extends Fragment implements RefreshListener, RecordingListAdapter.OnRecordingsChangedListener {


  public RecyclerView recyclerView;
  public LinearLayout ll_no_data_found;

  /**
   * Captured in onCreateView, so a reload before the view exists sees null here.
   */
  public Context context;
  public List<File> recordings;
  public Activity activity;


  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    View v = inflater.inflate(R.layout.fragment_show_recording_fragments, container, false);
    Log.e("showRecording-->", "onCreateView()");
    ButterKnife.bind(this, v);


    context = getContext();
    activity = getActivity();
    return v;
  }

  @Override
  public void onResume() {
    super.onResume();
    refreshRecordings();
    Log.e("showRecording-->", "onResume()");
  }

  @Override
  public void onRefresh() {
    refreshRecordings();
  }

  @Override
  public void onRecordingsChanged() {
    refreshRecordings();
  }

  public boolean loadRecordings() {
    // A fresh list is built on each load and published only when full, so overlapping loads never
    // fill the list an adapter holds. A null or empty file array leaves it empty.
    List<File> recordings = new ArrayList<>();
    File[] files = PackageUtils.getRecordingFiles();
    if (files != null && files.length > 0) {
      for (File file : files) {
        // The suffix match is case-sensitive, so a name ending in ".MP4" is skipped.
        if (file.toString().endsWith(".mp4")) {
          recordings.add(file);
        }
      }
    }
    this.recordings = recordings;
    // The fragment registers itself again on every load.
    RecordingService.setListener(this);
    return true;
  }

  public void refreshRecordings() {
    // Runs on the shared thread pool, so overlapping refreshes can each replace recordings with
    // their own list.
    new LoadRecordingsTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
  }


  @SuppressLint("StaticFieldLeak")
  public class LoadRecordingsTask extends AsyncTask<Void, Void, Boolean> {
    @Override
    public Boolean doInBackground(Void... params) {
      return loadRecordings();
    }

    @Override
    public void onPostExecute(Boolean b) {
      super.onPostExecute(b);
      PackageUtils.hideProgress();

      if (recordings != null && recordings.size() > 0) {
        recyclerView.setVisibility(View.VISIBLE);
        ll_no_data_found.setVisibility(View.GONE);
        // A new layout manager and adapter are created on each refresh.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context,
          LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Passing this fragment as the listener lets the adapter trigger onRecordingsChanged,
        // which starts another reload.
        recyclerView.setAdapter(new RecordingListAdapter(recordings, context, ShowRecordingFragments.this));
      } else {
        recyclerView.setVisibility(View.GONE);
        ll_no_data_found.setVisibility(View.VISIBLE);
      }

    }

    @Override
    public void onPreExecute() {
      super.onPreExecute();
      // Both views stay hidden until onPostExecute chooses one, so the progress indicator is the
      // only thing shown.
      recyclerView.setVisibility(View.GONE);
      ll_no_data_found.setVisibility(View.GONE);
      PackageUtils.showProgress(activity);
    }
  }
}
