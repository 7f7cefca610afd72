package app.listener;

/**
 * Told by VersionCheckTask, on the UI thread, that the store has a newer version.
 */
public interface UpdateCheckListener {
    void onUpdateRequired();
}
