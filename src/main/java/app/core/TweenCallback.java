/*
 * Callback that gets an event type and the Timeline it came from.
 */
package app.core;

public interface TweenCallback {
    void onEvent(int type, Timeline source);
}
