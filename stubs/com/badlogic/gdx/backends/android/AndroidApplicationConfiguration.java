// Stand-in for libGDX's Android configuration: colour bits and flags, which nothing here reads.
package com.badlogic.gdx.backends.android;

public class AndroidApplicationConfiguration {
    public int r, g, b, a;
    public boolean t, u;
}
