// Stand-in for libGDX's camera: unprojects view coordinates (y down) to the world's (y up), using
// the game view's size.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector3;

public abstract class Camera {
    public float viewportWidth, viewportHeight;

    /**
     * This ignores the camera position, unlike libGDX.
     */
    public void unproject(Vector3 point) {
        point.set(point.x * viewportWidth / Gdx.graphics.width,
                (Gdx.graphics.height - point.y) * viewportHeight / Gdx.graphics.height, point.z);
    }
}
