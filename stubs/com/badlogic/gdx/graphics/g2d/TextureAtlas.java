// Stand-in for libGDX's texture atlas: reads the page image's asset path and each region's "size: w, h".
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.Gdx;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class TextureAtlas {
    public final List<AtlasRegion> regions = new ArrayList<>();

    public TextureAtlas(InputStream file) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(file));
        String line = reader.readLine();
        // The page image must be there, as the engine would load it.
        Gdx.files.internal(line.trim()).close();
        while ((line = reader.readLine()) != null) {
            line = line.trim();
            if (line.startsWith("size:")) {
                String[] size = line.substring(5).split(",");
                regions.add(new AtlasRegion(Integer.parseInt(size[0].trim()), Integer.parseInt(size[1].trim())));
            }
        }
    }

    /** A region of the atlas's page. */
    public static class AtlasRegion extends TextureRegion {
        public AtlasRegion(int width, int height) {
            super(width, height);
        }
    }
}
