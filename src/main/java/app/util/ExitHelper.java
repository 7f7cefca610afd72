package app.util;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import app.playback.DialogDismissListener;

import com.zenrafen.soundrecoder.R;

/**
 * Asks before the app is left.
 */
public class ExitHelper {

    /**
     * Yes runs onConfirm; no only closes the dialog.
     */
    public static void confirmExit(Activity activity, Runnable onConfirm) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.dialog_title_exit)
                .setMessage(R.string.dialog_text_exit)
                .setPositiveButton(R.string.dialog_action_yes, (dialog, which) -> onConfirm.run())
                .setNegativeButton(R.string.dialog_action_no, new DialogDismissListener())
                .show();
    }
}
