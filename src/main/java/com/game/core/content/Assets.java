/*
 * finishLoading reads by the same keys that loadScene queued, so both need the same atlas name and
 * the same font names. The fonts array then keeps the order of fontNames. getRegion and getAtlas
 * only work once finishLoading has run and before dispose, because atlas is null outside that
 * window.
 */
package com.game.core.content;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.game.core.BaseScreen;

/**
 * The scene's atlas and fonts, queued on the screen's asset manager and taken once it has loaded
 * them.
 */
public class Assets {
    private BaseScreen screen;
    private String[] soundNames;
    private TextureAtlas atlas;
    private BitmapFont[] fonts;

    public Assets(BaseScreen screen) {
        this.screen = screen;
    }

    public void setSoundNames(String[] soundNames) {
        this.soundNames = soundNames;
    }

    public void loadScene(String atlasName, String[] fontNames) {
        screen.getAssetManager().load(atlasName, TextureAtlas.class);
        for (String font : fontNames) {
            screen.getAssetManager().load(font + ".ttf", BitmapFont.class);
        }
    }

    public void finishLoading(String atlasName, String[] fontNames) {
        atlas = (TextureAtlas) screen.getAssetManager().get(atlasName);
        fonts = new BitmapFont[fontNames.length];
        for (int n = 0; n < fontNames.length; n++) {
            // The ".ttf" suffix has to match the key that loadScene queued.
            fonts[n] = (BitmapFont) screen.getAssetManager().get(fontNames[n] + ".ttf");
        }
    }

    public AtlasRegion getRegion(int index) {
        // Indexes the atlas regions in the order the atlas lists them.
        return atlas.regions.get(index);
    }

    public TextureAtlas getAtlas() {
        return atlas;
    }

    public void dispose() {
        // Only drops the references; dispose() is not called on the atlas or the fonts here.
        atlas = null;
        fonts = null;
        soundNames = null;
    }
}
