package com.game.core;

import android.os.SystemClock;

import com.badlogic.gdx.utils.Array;
import com.d.a.widget.EffectWidget;
import com.d.a.widget.ImageWidget;
import com.d.a.widget.WidgetType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The screen's widgets, kept in one layer per type(), the type names the scene file may use, and a
 * stopwatch.
 */
public class EntityGroup {
    /**
     * Keyed by type(); a layer keeps insertion order, which DataSync keeps when drawing.
     */
    private final HashMap<Integer, Array> layers = new HashMap<>();
    /**
     * One id per name; registering a name again replaces its id, as ScreenTest does with "Sparks".
     */
    private final HashMap<String, Integer> typeNames = new HashMap<>();
    private long startMillis = SystemClock.uptimeMillis();

    public void registerType(String name, int type) {
        typeNames.put(name, type);
    }

    /**
     * Null for a name that was never registered.
     */
    public Integer getType(String name) {
        return typeNames.get(name);
    }

    public void add(WidgetType widget) {
        // The first widget of a type creates its layer.
        getLayer(widget.type()).add(widget);
    }

    public void attach(EffectWidget effect) {
        // Effects go to the layer of their own type(), like any widget.
        add(effect);
    }

    public List<WidgetType> getGroup(int type) {
        // A copy: changing the list leaves the layer as it is. A missing layer is created, empty.
        List<WidgetType> group = new ArrayList<>();
        for (Object widget : getLayer(type)) {
            group.add((WidgetType) widget);
        }
        return group;
    }

    public Array getLayer(int type) {
        // Stores an empty layer for a type that had none.
        return getLayer(type, true);
    }

    /**
     * Without create, a missing layer is returned empty and not kept.
     */
    public Array getLayer(int type, boolean create) {
        Array layer = layers.get(type);
        if (layer == null) {
            layer = new Array();
            if (create) {
                layers.put(type, layer);
            }
        }
        return layer;
    }

    public ImageWidget getCamera() {
        // The first widget of layer 0; fails if layer 0 is empty or starts with anything but an
        // ImageWidget.
        return (ImageWidget) getLayer(0).get(0);
    }

    /**
     * Seconds since the group was made or last reset.
     */
    public float getTime() {
        // Uptime stops during deep sleep. For example, 2500 ms gives 2.5.
        return (SystemClock.uptimeMillis() - startMillis) / 1000f;
    }

    public void clear() {
        // Type names and the stopwatch stay.
        layers.clear();
    }

    /**
     * Restarts the stopwatch; widgets and type names stay.
     */
    public void reset() {
        startMillis = SystemClock.uptimeMillis();
    }

    public void dispose() {
        // Unlike clear(), also drops the type names, so registerType must run again.
        layers.clear();
        typeNames.clear();
    }
}
