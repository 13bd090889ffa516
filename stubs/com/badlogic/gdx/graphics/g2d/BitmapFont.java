// Stand-in for libGDX's font: loaded as an asset, never drawn.
package com.badlogic.gdx.graphics.g2d;

import java.io.InputStream;

public class BitmapFont {
    public BitmapFont(InputStream file) {
    }
}
