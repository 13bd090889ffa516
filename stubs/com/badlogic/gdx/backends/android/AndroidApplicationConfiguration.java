// Stand-in for libGDX's Android configuration: colour bits and flags, which nothing here reads.
package com.badlogic.gdx.backends.android;

public class AndroidApplicationConfiguration {
    public int a, b, c, d;
    public boolean t, u;
}
