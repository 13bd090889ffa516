// Stand-in for libGDX's second set of static entry points: the same graphics as Gdx, and the files.
package com.badlogic.gdx;

public class i {
    public static Gdx.Graphics b;
    public static Gdx.Files e;
}
