/*
 * Menu action registered as "INSTALL_ACTION"; a tap forwards to the screen config's install()
 * call.
 */
package com.app.game.input.action;

import com.game.screens.LoadingScreen;
import com.game.core.action.ItemAction;
import com.d.a.widget.LabelWidget;

public class InstallAction extends ItemAction {
	public InstallAction(LoadingScreen screen) {
		super("INSTALL_ACTION", screen);
	}
	@Override
	public void handleTap(LabelWidget label) {
		screen.getConfig().install();
	}
}
