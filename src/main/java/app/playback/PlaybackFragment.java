/*
 * Shows one recording in a dialog with its name, total length, a seek bar and a play button, and
 * drives a MediaPlayer for that file. The path, name and length arrive as fragment arguments.
 * onCreate reads them before onCreateDialog builds the views that every playback method uses. The
 * play button goes through playOrPause to start, pause or resume. Dragging the bar seeks, or
 * prepares a paused player when none exists. While a player exists, progressUpdater reposts itself
 * each second to move the bar and elapsed time. stopPlayback releases the player and resets the
 * display on completion, pause or destroy.
 */
package app.playback;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.LightingColorFilter;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zenrafen.soundrecoder.R;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class PlaybackFragment extends androidx.fragment.app.DialogFragment {
    private static final String LOG_TAG = "PlaybackFragment";
    /**
     * Created with no looper argument, so it runs on the creating thread's looper. Every tick is
     * posted and cancelled through this one handler, so removeCallbacks clears whatever tick is
     * pending.
     */
    public Handler handler = new Handler();
    /**
     * Null whenever no file is loaded. Methods test this to choose between creating a player and
     * reusing one, and stopPlayback sets it back to null.
     */
    public MediaPlayer mediaPlayer = null;
    public SeekBar seekBar = null;
    public FloatingActionButton playButton = null;
    public TextView currentTimeText = null;
    public TextView fileNameText = null;
    public TextView lengthText = null;
    public String filePath;
    public String fileName;
    /**
     * True after a press that started or resumed playback. False at first, after a press that
     * paused, and after stopPlayback. The click handler passes it to playOrPause as playing.
     */
    public boolean isPaused = false;
    /**
     * Total length split for display, set in onCreate: whole minutes here and the leftover seconds
     * below.
     */
    public long minutes = 0;
    public long seconds = 0;
    /**
     * Total length in milliseconds from the arguments, 0 when none were given.
     */
    public int length;
    /**
     * Each run reads the position in ms, moves the bar and elapsed text, and posts itself again
     * one second later. The chain lasts until the player is null or the callback is removed. For
     * 125000 ms, toMinutes gives 2 and toSeconds gives 125, minus 120 leaves 5, so the text reads
     * 02:05. Past 99 minutes the field just widens, so 6000000 ms shows 100:00.
     */
    public Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer != null) {
                int mCurrentPosition = mediaPlayer.getCurrentPosition(); // In milliseconds
                seekBar.setProgress(mCurrentPosition);

                long mMinutes = TimeUnit.MILLISECONDS.toMinutes(mCurrentPosition);
                long mSeconds = TimeUnit.MILLISECONDS.toSeconds(mCurrentPosition) - TimeUnit.MINUTES.toSeconds(mMinutes);
                currentTimeText.setText(String.format("%02d:%02d", mMinutes, mSeconds));
                scheduleProgress();
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            stopPlayback();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mediaPlayer != null) {
            stopPlayback();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // make the dialog background transparent
        getDialog().getWindow().setBackgroundDrawableResource(
                android.R.color.transparent
        );
        final AlertDialog d = (AlertDialog) getDialog();
        Button positiveButton = d.getButton(AlertDialog.BUTTON_POSITIVE);
        Button negativeButton = d.getButton(AlertDialog.BUTTON_NEGATIVE);
        Button neutralButton = d.getButton(AlertDialog.BUTTON_NEUTRAL);
        positiveButton.setEnabled(false);
        negativeButton.setEnabled(false);
        neutralButton.setEnabled(false);
    }

    /**
     * Builds a separate fragment carrying the path, length in ms and name under the keys onCreate
     * reads. The fragment it is called on is not changed, so callers must use the one returned.
     */
    public PlaybackFragment newInstance(String filePath, int length, String name) {
        PlaybackFragment playbackFragment = new PlaybackFragment();

        Bundle b = new Bundle();
        b.putString("filepath", filePath);
        b.putInt("length", length);
        b.putString("filename", name);
        playbackFragment.setArguments(b);

        return playbackFragment;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            filePath = arguments.getString("filepath", "");
            fileName = arguments.getString("filename", "");
            length = arguments.getInt("length", 0);
            minutes = TimeUnit.MILLISECONDS.toMinutes(length);
            seconds = TimeUnit.MILLISECONDS.toSeconds(length) - TimeUnit.MINUTES.toSeconds(minutes);
        }
    }

    /**
     * Runs when the user drags the bar while no player is loaded. It prepares the file, sets the
     * bar range to the duration in ms and seeks, but does not start playback. A file that cannot be
     * prepared leaves no player, so the next drag or press tries again.
     */
    public final void playFrom(final int seekPos) {

        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(filePath);
            mediaPlayer.prepare();
            // Max becomes the duration in ms, so later bar progress and seekTo share that unit.
            seekBar.setMax(mediaPlayer.getDuration());
            mediaPlayer.seekTo(seekPos);
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    stopPlayback();
                }
            });
        } catch (IOException e) {
            Log.e(LOG_TAG, "prepare() failed");
            mediaPlayer.release();
            mediaPlayer = null;
            return;
        }

        // Reached only after a successful prepare; stopPlayback clears this flag again.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * playing false with no player creates and starts one; playing false with a player resumes it;
     * playing true pauses.
     */
    public final void playOrPause(boolean playing)
    {
        if (!playing) {
            if (mediaPlayer == null) {
                startPlayer();
            } else {
                // A player prepared by playFrom after a drag also lands here, since the drag
                // leaves isPaused false, so the press starts it from the dragged spot.
                resumePlayback();
            }
        } else {
            pausePlayback();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog d = super.onCreateDialog(savedInstanceState);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.fragment_media_playrecording, null);

        fileNameText = view.findViewById(R.id.file_name_text_view);
        lengthText = view.findViewById(R.id.file_length_text_view);
        currentTimeText = view.findViewById(R.id.current_progress_text_view);

        seekBar = view.findViewById(R.id.seekbar);
        // The primary color serves as both multiplier and addend, tinting the progress drawable
        // and, from API 16 where getThumb exists, the thumb.
        LightingColorFilter progressColorFilter = new LightingColorFilter(getResources().getColor(R.color.colorPrimary), getResources().getColor(R.color.colorPrimary));
        seekBar.getProgressDrawable().setColorFilter(progressColorFilter);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            seekBar.getThumb().setColorFilter(progressColorFilter);
        }

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // With a player, a user drag seeks at once, cancels the pending tick and shows the
                // new time without waiting up to a second. Changes made by code, such as the
                // updater's setProgress, fall through to the return.
                if (mediaPlayer != null && fromUser) {
                    mediaPlayer.seekTo(progress);
                    handler.removeCallbacks(progressUpdater);
                    long mMinutes = TimeUnit.MILLISECONDS.toMinutes(mediaPlayer.getCurrentPosition());
                    long mSeconds = TimeUnit.MILLISECONDS.toSeconds(mediaPlayer.getCurrentPosition()) - TimeUnit.MINUTES.toSeconds(mMinutes);
                    currentTimeText.setText(String.format("%02d:%02d", mMinutes, mSeconds));
                } else if (mediaPlayer == null && fromUser) {
                    // With no player, a drag prepares one paused at that spot. The
                    // scheduleProgress below then shows its position, or stops at once if
                    // preparing failed and the player is null.
                    playFrom(progress);
                } else {
                    return;
                }
                scheduleProgress();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Ticks stop while the thumb is held, so the updater cannot pull it back to the
                // playing position mid-drag.
                if (mediaPlayer != null) {
                    // remove message Handler from updating progress bar
                    handler.removeCallbacks(progressUpdater);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // On release, seeks to the final thumb position, refreshes the elapsed text and
                // restarts the one-second chain.
                if (mediaPlayer != null) {
                    handler.removeCallbacks(progressUpdater);
                    mediaPlayer.seekTo(seekBar.getProgress());

                    long mMinutes = TimeUnit.MILLISECONDS.toMinutes(mediaPlayer.getCurrentPosition());
                    long mSeconds = TimeUnit.MILLISECONDS.toSeconds(mediaPlayer.getCurrentPosition()) - TimeUnit.MINUTES.toSeconds(mMinutes);
                    currentTimeText.setText(String.format("%02d:%02d", mMinutes, mSeconds));
                    scheduleProgress();
                }
            }
        });

        playButton = view.findViewById(R.id.fab_play);
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isPaused flips on every press, and stopPlayback sets it back to false, so the
                // press after playback ends starts a fresh player.
                playOrPause(isPaused);
                isPaused = !isPaused;
            }
        });

        fileNameText.setText(fileName);
        // Shows the total length from onCreate; stopPlayback later copies this text into the
        // elapsed field.
        lengthText.setText(String.format("%02d:%02d", minutes, seconds));

        builder.setView(view);
        d.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return builder.create();
    }

    /**
     * Requires a player. The pending tick is cancelled so the bar stays where playback paused.
     */
    public final void pausePlayback() {
        playButton.setImageResource(R.drawable.ic_play);
        handler.removeCallbacks(progressUpdater);
        mediaPlayer.pause();
    }

    /**
     * Requires a player. Removing first keeps a single tick chain, since posting while a tick is
     * pending would queue a second runnable.
     */
    public final void resumePlayback() {
        playButton.setImageResource(R.drawable.ic_pause);
        handler.removeCallbacks(progressUpdater);
        mediaPlayer.start();
        scheduleProgress();
    }

    /**
     * Prepares synchronously and sets the bar's max to the duration, so progress is in
     * milliseconds. Completion routes to stopPlayback, and the keep-screen-on flag stays until
     * stopPlayback clears it.
     */
    public final void startPlayer() {
        playButton.setImageResource(R.drawable.ic_pause);
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(filePath);
            mediaPlayer.prepare();
            seekBar.setMax(mediaPlayer.getDuration());

            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mediaPlayer.start();
                }
            });
        } catch (IOException e) {
            Log.e(LOG_TAG, "prepare() failed");
        }
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                stopPlayback();
            }
        });

        scheduleProgress();

        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Requires a non-null player. Stops, resets and releases it, then nulls the field so the next
     * press or drag builds a new one. It leaves the bar full and the elapsed text equal to the
     * total length.
     */
    public final void stopPlayback() {
        playButton.setImageResource(R.drawable.ic_play);
        handler.removeCallbacks(progressUpdater);
        mediaPlayer.stop();
        mediaPlayer.reset();
        mediaPlayer.release();
        mediaPlayer = null;
        seekBar.setProgress(seekBar.getMax());
        isPaused = false;

        currentTimeText.setText(lengthText.getText());
        seekBar.setProgress(seekBar.getMax());

        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Posts one tick a second ahead; callers that may already have one pending remove it first.
     */
    public final void scheduleProgress() {
        handler.postDelayed(progressUpdater, 1000);
    }
}
