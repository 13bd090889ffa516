// Stand-in for libGDX's Vector2: only the type is used.
package com.badlogic.gdx.math;

public class Vector2 {
}
