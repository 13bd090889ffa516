// Stand-in for libGDX's Color: b and c are the two colours the loading screen draws with.
package com.badlogic.gdx.graphics;

public class Color {
    public static final Color b = new Color();
    public static final Color c = new Color();
}
