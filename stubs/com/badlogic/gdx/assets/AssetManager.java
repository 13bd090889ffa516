// Stand-in for libGDX's asset manager: reads each queued file from the app's assets and builds the
// asset with its type's (InputStream) constructor, one file a call of isFinished.
package com.badlogic.gdx.assets;

import com.badlogic.gdx.Gdx;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class AssetManager {
    private final LinkedHashMap<String, Class<?>> queue = new LinkedHashMap<>();
    private final HashMap<String, Object> loaded = new HashMap<>();

    public void load(String name, Class<?> type) {
        queue.put(name, type);
    }

    /**
     * Each call loads the oldest queued file, then reports whether the queue is empty; libGDX's
     * isFinished only reports, and update does the loading.
     */
    public boolean isFinished() {
        Iterator<Map.Entry<String, Class<?>>> it = queue.entrySet().iterator();
        if (it.hasNext()) {
            Map.Entry<String, Class<?>> next = it.next();
            it.remove();
            try (InputStream in = Gdx.files.internal(next.getKey())) {
                loaded.put(next.getKey(), next.getValue().getConstructor(InputStream.class).newInstance(in));
            } catch (ReflectiveOperationException | java.io.IOException e) {
                throw new RuntimeException("Couldn't load asset: " + next.getKey(), e);
            }
        }
        return queue.isEmpty();
    }

    public Object get(String name) {
        if (!loaded.containsKey(name)) {
            throw new RuntimeException("Asset not loaded: " + name);
        }
        return loaded.get(name);
    }

    public void dispose() {
        queue.clear();
        loaded.clear();
    }
}
