package com.game.core;

import android.util.Log;

import app.core.Timeline;
import app.core.TimelineListener;
import app.core.TweenCallback;
import com.badlogic.gdx.Gdx;
import com.d.a.widget.Marker;
import com.d.a.widget.Widget;
import com.d.a.widget.WidgetType;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * A scene of the screen: its widgets come from the scene file, whose lines read
 * "ACTION_NAME TypeName number...".
 */
public abstract class Stage {
    protected BaseScreen screen;
    /**
     * Acted each frame by BaseScreen; advances the timeline that was started with it.
     */
    public final Root root = new Root();
    private final String sceneFile;
    /**
     * Must be set before runAction reaches a line whose type name is registered.
     */
    private BaseScreenFactory factory;

    public Stage(BaseScreen screen, String name, String sceneFile) {
        this.screen = screen;
        this.sceneFile = sceneFile;
    }

    public void setFactory(BaseScreenFactory factory) {
        this.factory = factory;
    }

    public abstract void show();

    public abstract void enter();

    public abstract void dispose();

    /**
     * Builds the widgets listed under the action and adds them to the ticker; lines with a type
     * name that was never registered, or that the factory doesn't make, are skipped.
     */
    public void runAction(String action) {
        // The whole file is read again on every call and closed when done.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(Gdx.files.internal(sceneFile)))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Trimming and splitting on runs of whitespace keep empty words out; a blank line
                // gives one empty word and never matches.
                String[] words = line.trim().split("\\s+");
                // The first word must equal the action exactly; a line with no type name is
                // skipped.
                if (!words[0].equals(action) || words.length < 2) continue;
                // Unregistered names give null, so the factory isn't called for them.
                Integer type = screen.getTicker().getType(words[1]);
                Marker marker = type == null ? null : factory.create(type);
                if (marker == null) {
                    Log.w("Stage", "Unknown type in " + sceneFile + ": " + words[1]);
                    continue;
                }
                // The remaining words; for example, "X Sparks 240 400" gives {240, 400}.
                Object[] numbers = new Object[words.length - 2];
                for (int n = 0; n < numbers.length; n++) {
                    // A word that isn't a whole number throws NumberFormatException, which stops
                    // the reading of the rest of the file.
                    numbers[n] = Integer.valueOf(words[n + 2]);
                }
                ((Widget) marker).configure(numbers);
                // Added only after configure; the marker must be both a Widget and a WidgetType,
                // or a cast fails.
                screen.getTicker().add((WidgetType) marker);
            }
        } catch (IOException e) {
            // Rethrown unchecked, with the file name.
            throw new RuntimeException("Couldn't read " + sceneFile, e);
        }
    }

    public void showReward() {
        // Badges change first, then the scene is entered.
        setBadgesVisible(true);
        enter();
    }

    public void hideReward() {
        setBadgesVisible(false);
        enter();
    }

    /**
     * Hides the reward badges when the reward animation ends.
     */
    public TweenCallback getFinishListener() {
        // Ignores type and source, and hides every widget in layer 5.
        return (type, source) -> setBadgesVisible(false);
    }

    private void setBadgesVisible(boolean visible) {
        // Layer 5 holds the badges; an empty layer is created if there is none.
        for (Object badge : screen.getTicker().getLayer(5)) {
            ((Widget) badge).visible = visible;
        }
    }

    /**
     * Holds only the latest timeline started; until one starts, act does nothing.
     */
    public static class Root implements TimelineListener, Listener {
        private Timeline timeline;

        @Override
        public void onStart(Timeline timeline) {
            this.timeline = timeline;
        }

        @Override
        public void act(float delta) {
            if (timeline != null) timeline.advance(delta);
        }
    }
}
