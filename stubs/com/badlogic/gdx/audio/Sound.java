// Stand-in for libGDX's sound type: only the type is used.
package com.badlogic.gdx.audio;

public class Sound {
}
