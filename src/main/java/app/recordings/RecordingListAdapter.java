/*
 * Binds a list of recording files to cards that show each file's name, length and last-modified
 * time, and turns taps into actions on those files. A tap opens PlaybackFragment for the file. A
 * long press offers share, rename and delete, each through its own dialog. Rename and delete
 * change files on disk, then call changeListener. This adapter never edits recordings or notifies
 * RecyclerView itself.
 */
package app.recordings;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrafen.soundrecoder.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import app.playback.PlaybackFragment;

public class RecordingListAdapter extends RecyclerView.Adapter<RecordingListAdapter.RecordingViewHolder> {

    /**
     * Used to inflate views, build dialogs and start activities; the tap handler casts it to
     * FragmentActivity to show playback.
     */
    public Context context;
    public List<File> recordings;

    /**
     * Called after a rename or delete so the owner can reload the files.
     */
    public interface OnRecordingsChangedListener {
        void onRecordingsChanged();
    }

    public OnRecordingsChangedListener changeListener;

    @Override
    public int getItemCount() {
        return recordings.size();
    }

    /**
     * Asks before deleting. Any exception from deleteFile is logged and the dialog closes either
     * way. No, back or a tap outside just cancel.
     */
    public final void confirmDelete(final int position, final File file) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getString(R.string.dialog_title_delete));
        builder.setMessage(context.getString(R.string.dialog_text_delete));
        builder.setCancelable(true);

        builder.setPositiveButton(
                context.getString(R.string.dialog_action_yes),
                (dialog, id) -> {
                    try {
                        deleteFile(position, file);
                    } catch (Exception e) {
                        Log.e("RecordingListAdapter", "exception", e);
                    }
                    dialog.cancel();
                });
        builder.setNegativeButton(
                context.getString(R.string.dialog_action_no),
                (dialog, id) -> dialog.cancel());

        AlertDialog alert = builder.create();
        alert.show();
    }

    public RecordingListAdapter(List<File> recordings, Context context, OnRecordingsChangedListener listener) {
        this.context = context;
        this.recordings = recordings;
        changeListener = listener;
    }

    public final void showRenameDialog(final int position, final File file) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        final View view = inflater.inflate(R.layout.dialog_rename_file, null);
        final EditText input = view.findViewById(R.id.new_name);

        // The editable name drops a trailing .mp4, which the OK handler adds back.
        String fileName = file.getName();
        if (fileName != null) {
            if (fileName.endsWith(".mp4")) {
                // Only the ending is removed, so "a.mp4b.mp4" is shown as "a.mp4b".
                fileName = fileName.substring(0, fileName.length() - ".mp4".length());
            }
            input.setText(fileName);
            // Puts the cursor at the end of the shown name.
            input.setSelection(fileName.length());
        }

        builder.setTitle(context.getString(R.string.dialog_title_rename));
        builder.setCancelable(true);
        builder.setPositiveButton(
                context.getString(R.string.dialog_action_ok),
                (dialog, id) -> {
                    try {
                        // Whitespace is trimmed before the ending is added, so " take 2 " becomes
                        // "take 2.mp4"; an empty entry gives just ".mp4".
                        String value = input.getText().toString().trim() + ".mp4";
                        renameFile(position, value, file);
                    } catch (Exception e) {
                        Log.e("RecordingListAdapter", "exception", e);
                    }
                    dialog.cancel();
                });

        builder.setNegativeButton(
                context.getString(R.string.dialog_action_cancel),
                (dialog, id) -> dialog.cancel());

        builder.setView(view);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    public void renameFile(int position, String newFileName, File file) {
        // The target is built in VoiceRecorder under external storage, not beside the old file, so
        // a file elsewhere is moved there when the rename succeeds.
        String newFilePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/VoiceRecorder/" + newFileName;

        File newFile = new File(newFilePath);
        // An existing regular file with the new name blocks the rename with a toast. For a file
        // already in VoiceRecorder, pressing OK without editing shows that toast, because the file
        // finds itself.
        if (newFile.exists() && !newFile.isDirectory()) {
            Toast.makeText(
                    context,
                    String.format(
                            context.getString(R.string.toast_file_exists),
                            newFileName),
                    Toast.LENGTH_SHORT).show();
        } else {
            file.renameTo(newFile);
            changeListener.onRecordingsChanged();
        }
    }

    /**
     * Deletes, then toasts the file's name and tells the listener so the owner reloads.
     */
    public void deleteFile(int position, File file) {
        file.delete();
        Toast.makeText(
                context,
                String.format(
                        context.getString(R.string.toast_file_delete),
                        file.getName()),
                Toast.LENGTH_SHORT).show();
        changeListener.onRecordingsChanged();
    }

    @Override
    public void onBindViewHolder(final RecordingViewHolder holder, int position) {

        final File file = recordings.get(position);
        // Every bind opens the file with MediaPlayer only to read its length, then releases it at
        // once. A file the player cannot open, such as an empty one, shows a length of 0.
        final MediaPlayer player = MediaPlayer.create(context, Uri.parse(file.getAbsolutePath()));
        final int duration = player != null ? player.getDuration() : 0;
        if (player != null) player.release();

        // Day/month/year, then a 12-hour clock with AM or PM. Locale.US fixes the digits and AM/PM
        // text whatever the device language.
        String strAdded = new SimpleDateFormat("dd /MM/yyyy - hh:mm a", Locale.US).format(new Date(file.lastModified()));
        // A duration of 0 from an unreadable file shows 00:00.
        final long minutes = TimeUnit.MILLISECONDS.toMinutes(duration);
        final long seconds = TimeUnit.MILLISECONDS.toSeconds(duration) - TimeUnit.MINUTES.toSeconds(minutes);

        holder.nameText.setText(file.getName());
        holder.lengthText.setText(String.format("%02d:%02d", minutes, seconds));
        holder.dateText.setText(strAdded);

        // The duration read at bind time is passed on, so the dialog shows the same length as the
        // card.
        holder.cardView.setOnClickListener(view -> {
            try {
                PlaybackFragment playbackFragment = new PlaybackFragment().newInstance(file.getAbsolutePath(), duration, file.getName());
                // A context that is not a FragmentActivity throws in the cast, and that is only
                // logged.
                playbackFragment.show(((FragmentActivity) context).getSupportFragmentManager().beginTransaction(), "dialog_playback");
            } catch (Exception e) {
                Log.e("RecordingListAdapter", "exception", e);
            }
        });

        holder.cardView.setOnLongClickListener(view -> {

            // This order fixes the indexes checked below: 0 share, 1 rename, 2 delete.
            final ArrayList<CharSequence> itemList = new ArrayList<>();
            itemList.add(context.getString(R.string.dialog_file_share));
            itemList.add(context.getString(R.string.dialog_file_rename));
            itemList.add(context.getString(R.string.dialog_file_delete));
            CharSequence[] items = itemList.toArray(new CharSequence[itemList.size()]);

            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(context.getString(R.string.dialog_title_options));
            builder.setItems(items, (dialogInterface, i) -> {
                //share file
                if (i == 0) {
                    shareFile(file);
                }
                //rename file
                if (i == 1) {
                    // getAdapterPosition is read when the item is picked, not at bind, so it
                    // follows moves made since binding.
                    showRenameDialog(holder.getAdapterPosition(), file);
                }
                //delete file
                else if (i == 2) {
                    confirmDelete(holder.getAdapterPosition(), file);
                }
            });
            builder.setCancelable(true);
            builder.setNegativeButton(context.getString(R.string.dialog_action_cancel),
                    (dialog, id) -> dialog.cancel());
            AlertDialog alert = builder.create();
            alert.show();
            // Returning true consumes the long click, so no click follows and opens playback.
            return true;
        });
    }

    /**
     * Wraps the file in a content URI from the FileProvider with this authority, grants the
     * receiver read access and opens a chooser. A file outside the provider's configured paths
     * makes getUriForFile throw, which is logged and nothing is shown.
     */
    public final void shareFile(File file) {
        try {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);

            Uri fileWithinMyDir = FileProvider.getUriForFile(context, "com.zenrafen.soundrecoder.provider", file);

            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.putExtra(Intent.EXTRA_STREAM, fileWithinMyDir);
            shareIntent.setType("audio/mp4");

            context.startActivity(Intent.createChooser(shareIntent, context.getText(R.string.send_to)));

        } catch (Exception e) {
            Log.e("RecordingListAdapter", "shareFile : exception :" + e);
        }
    }

    @Override
    public RecordingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The parent is passed so its layout params apply, while attachToRoot is false because
        // RecyclerView adds the view itself.
        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.custom_show_recording, parent, false);

        return new RecordingViewHolder(itemView);
    }

    /**
     * Looks up the four views once per holder, so each bind only sets text and listeners.
     */
    public class RecordingViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public TextView lengthText;
        public TextView dateText;
        public View cardView;

        public RecordingViewHolder(View itemView) {
            super(itemView);

            nameText = itemView.findViewById(R.id.file_name_text);
            lengthText = itemView.findViewById(R.id.file_length_text);
            dateText = itemView.findViewById(R.id.file_date_added_text);
            cardView = itemView.findViewById(R.id.card_view);
        }
    }

}
