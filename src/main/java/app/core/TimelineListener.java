package app.core;

/**
 * Receives the timeline when it starts.
 */
public interface TimelineListener {
    /**
     * Stage.Root keeps the timeline passed here and advances it on each act.
     */
    void onStart(Timeline timeline);
}
