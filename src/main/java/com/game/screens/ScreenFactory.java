/*
 * Maps a marker id to a new marker: 50 yields a Ball, and any other id yields null.
 */
package com.game.screens;

import com.d.a.widget.Marker;
import com.game.core.BaseScreenFactory;
import com.app.game.entity.Ball;

public class ScreenFactory extends BaseScreenFactory {
    @Override
    public Marker create(int markerId) {
        Ball ball = null;
        switch (markerId) {
            case 50: {
                ball = new Ball();
            }
        }
        return ball;
    }
}
