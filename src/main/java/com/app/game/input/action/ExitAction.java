/*
 * Menu action registered as "EXIT_ACTION"; a tap forwards to the screen config's exit().
 */
package com.app.game.input.action;

import com.game.screens.LoadingScreen;
import com.game.core.action.ItemAction;
import com.d.a.widget.LabelWidget;

public class ExitAction extends ItemAction {
	public ExitAction(LoadingScreen screen) {
		super("EXIT_ACTION", screen);
	}
	@Override
	public void handleTap(LabelWidget label) {
		screen.getConfig().exit();
	}
}
