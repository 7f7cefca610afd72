package app.listener;

/**
 * Told by RecordingService that a recording was saved, so a list on screen reloads.
 */
public interface RefreshListener {
    void onRefresh();
}
