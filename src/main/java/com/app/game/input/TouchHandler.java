/*
 * Makes the ball widget follow the finger. reset must run first: it fetches the ball from group
 * 0x32 and the effect widget. Until then, touches are ignored but still reported as consumed.
 * Touch-down shows the ball, plays sound 0 and marks the config active. Dragging moves the ball
 * and the effect. Touch-up hides the ball, moves the effect to (1500, 1500), stops the sound,
 * clears the active flag and sends "zapp".
 */
package com.app.game.input;

import com.game.screens.LoadingScreen;
import com.app.game.entity.Ball;
import com.game.core.action.GameInputProcessor;
import com.d.a.widget.EffectWidget;

public class TouchHandler extends GameInputProcessor {
	
	private Ball ball;
	private boolean ready = false;
	private EffectWidget ballMover;
	
	public TouchHandler(LoadingScreen screen){
			super(screen);
	}
	@Override
	public void reset() {
		// Assumes group 0x32 already holds a Ball at index 0; otherwise the cast or get fails.
		ball = (Ball)screen.getTicker().getGroup(0x32).get(0);
		ballMover = ((LoadingScreen)screen).getEffects();
		ready = true;
	}
	@Override
	public boolean touchDragged(int x, int y, int arg2) {
		if(ready){
			// The camera converts screen pixels into world coordinates, writing into the reused
			// touchPoint vector.
			camera.unproject(touchPoint.set(x, y, 0));
			ball.posX = (int) touchPoint.x;
			ball.posY = (int) touchPoint.y;
			ballMover.spawnAt(touchPoint.x, touchPoint.y);
		}
		return true;
	}
	@Override
	public boolean touchDown(int x, int y, int arg2, int arg3) {
		if(ready){
			camera.unproject(touchPoint.set(x, y, 0));
			ball.posX = (int) touchPoint.x;
			ball.posY = (int) touchPoint.y;
			ball.visible = true;
			ballMover.spawnAt(touchPoint.x, touchPoint.y);
			screen.getSoundController().playSound(0);
			screen.getConfig().setActive(true);
		}
		return true;
	}
	@Override
	public boolean touchUp(int x, int y, int arg2, int arg3) {
		if(ready){
			ball.visible = false;
			ballMover.spawnAt(1500, 1500);
			screen.getSoundController().stopCurrent();
			screen.getConfig().setActive(false);
			screen.getConfig().sendEvent("zapp", null, null);			
		}
			
		return true;
	}

}
