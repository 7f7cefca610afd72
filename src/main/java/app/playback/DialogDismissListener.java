/*
 * A dialog button click handler that ignores every click, doing nothing.
 */
package app.playback;

import android.content.DialogInterface;

public class DialogDismissListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
