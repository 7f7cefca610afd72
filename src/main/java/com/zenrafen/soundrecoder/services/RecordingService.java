package com.zenrafen.soundrecoder.services;

import android.app.Service;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.util.Log;

import app.listener.RefreshListener;
import app.storage.PreferenceStore;
import app.storage.RecordingDatabaseHelper;

import java.io.File;
import java.io.IOException;

/**
 * Records from the microphone while started, into a new .mp4 file in the VoiceRecorder folder.
 * When stopped it saves the recording as a row of recorddata and tells the set listener.
 */
public class RecordingService extends Service {

    /**
     * Static, so the list that sets it hears of recordings made through any screen.
     */
    public static RefreshListener listener;

    public MediaRecorder recorder;
    public String fileName;
    public String filePath;
    public long startTime;

    public static void setListener(RefreshListener refreshListener) {
        listener = refreshListener;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * A start with the "paused" extra, sent by the screens' pause button, pauses or resumes the
     * running recording; any other start begins a new one.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.hasExtra("paused")) {
            setPaused(intent.getBooleanExtra("paused", false));
        } else {
            startRecording();
        }
        return START_STICKY;
    }

    /**
     * MediaRecorder can pause only from API 24; below that the recording goes on.
     */
    public void setPaused(boolean paused) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (paused) {
                recorder.pause();
            } else {
                recorder.resume();
            }
        }
    }

    @Override
    public void onDestroy() {
        if (recorder != null) {
            stopRecording();
        }
        super.onDestroy();
    }

    public void startRecording() {
        setFileNameAndPath();
        recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        recorder.setOutputFile(filePath);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        recorder.setAudioChannels(1);
        if (PreferenceStore.isHighQuality(this)) {
            recorder.setAudioSamplingRate(44100);
            recorder.setAudioEncodingBitRate(192000);
        }
        try {
            recorder.prepare();
            recorder.start();
            startTime = System.currentTimeMillis();
        } catch (IOException e) {
            Log.e("RecordingService", "prepare() failed", e);
        }
    }

    /**
     * Takes the next number of the stored file count whose name is free in the folder, so no
     * recording is overwritten, and stores it.
     */
    public void setFileNameAndPath() {
        File folder = new File(Environment.getExternalStorageDirectory() + "/VoiceRecorder");
        if (!folder.exists()) {
            folder.mkdirs();
        }
        int count = PreferenceStore.getFileCount(this);
        File file;
        do {
            count++;
            fileName = "Recording_" + count + ".mp4";
            file = new File(folder, fileName);
        } while (file.exists());
        filePath = file.getAbsolutePath();
        PreferenceManager.getDefaultSharedPreferences(this).edit().putInt(PreferenceStore.fileCountKey, count).apply();
    }

    public void stopRecording() {
        recorder.stop();
        recorder.release();
        recorder = null;
        long length = System.currentTimeMillis() - startTime;

        ContentValues values = new ContentValues();
        values.put("recording_name", fileName);
        values.put("file_path", filePath);
        values.put("length", length);
        values.put("time_added", System.currentTimeMillis());
        SQLiteDatabase db = new RecordingDatabaseHelper(this).getWritableDatabase();
        db.insert("recorddata", null, values);
        db.close();

        if (listener != null) {
            listener.onRefresh();
        }
    }
}
