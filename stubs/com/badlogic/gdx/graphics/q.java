// Stand-in for a libGDX graphics type: only the type is used.
package com.badlogic.gdx.graphics;

public class q {
}
