/*
 * Plays a fixed list of music tracks named at construction, loaded through the screen's
 * AssetManager. loadSounds queues each name; playSequence later fetches the loaded Music objects
 * in the same order and attaches a completion listener to each. The play methods address tracks by
 * that order. The enabled flag, set from the "Sound" preference, gates every play call but not
 * stop calls.
 */
package com.game.core;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.utils.Array;
import com.game.core.action.SoundCompletionListener;

import java.util.Iterator;
import java.util.Random;

public class SoundController {

    /**
     * Raw Array of Music whose index matches the position in soundNames.
     */
    private Array sounds;
    private Array completionListeners;
    private Random random;
    private Sound lastSound = null;
    /**
     * Last index played; stopCurrent stops this track.
     */
    private int currentIndex;
    private  boolean enabled = true;
    private String[] soundNames;

    protected BaseScreen screen;

    public SoundController(BaseScreen screen, String[] soundNames) {
        sounds = new Array();
        completionListeners = new Array();
        random = new Random();
        this.screen = screen;
        this.soundNames = soundNames;
    }

    public void stopAll(){
        // Clears both lists after stopping, so indices mean nothing until playSequence refills
        // them.
        Iterator it = sounds.iterator();

        while (it.hasNext()){
            ((Music) it.next()).stop();
        }
        sounds.clear();
        completionListeners.clear();
    }

    public void playSound(int index) {
        if (enabled) {
            // Needs 0 <= index < sounds.size, because libGDX Array.get throws outside that range.
            currentIndex = index;
            ((Music) sounds.get(currentIndex)).play();
        }
    }

    public void setEnabled(boolean enabled){
        this.enabled = enabled;
    }

    public void stopCurrent(){
        ((Music) sounds.get(currentIndex)).stop();
    }

    public void playFrom(int index){
        if (enabled) {
            // Out-of-range indices are ignored; with 3 tracks, index 3 or -1 plays nothing.
            if (index >= 0) {
                if (sounds != null && index < sounds.size) {
                    currentIndex = index;
                    ((Music) sounds.get(currentIndex)).play();
                }
            }
        }
    }

    /**
     * Only queues loading on the asset manager; sounds become playable after playSequence fetches
     * them.
     */
    public void loadSounds(){
        stopAll();

        for (String s : soundNames) {
            // Only queues the load; get() in playSequence succeeds after the AssetManager
            // finishes.
            screen.getAssetManager().load(s, Music.class);
        }
    }

    /**
     * Rebuilds both lists; listener n refers to sound n and replays it when it finishes.
     */
    public void playSequence(){
        // Stopping and clearing first keeps repeated calls from adding duplicate tracks and
        // listeners.
        stopAll();
        int index = 0;
        Music sound;

        for (String s : soundNames) {
            sound = (Music) screen.getAssetManager().get(s);
            sounds.add(sound);
            SoundCompletionListener listener = new SoundCompletionListener(index, this);
            completionListeners.add(listener);
            sound.setOnCompletionListener(listener);
            index++;
        }
    }

    public void loadSettings(){
        // Only the stored value 2 disables sound; any other value enables it.
        setEnabled(screen.getPreferences().getInt("Sound") != 2);
    }

    public void reset() {
        stopAll();
    }
}
