/*
 * Main menu stage created by LoadingScreen.createStage(). The constructor captures the screen's
 * ticker group, input handler, prefs slots 1 and 3 and config, and installs ScreenFactory. show()
 * builds a background widget at the design size, hands it to the input handler and routes libGDX
 * input there. enter() attaches the loading screen's effects and runs the main menu action.
 * dispose() releases the config and nulls every held reference.
 */
package com.game.screens;

import com.badlogic.gdx.Gdx;
import com.d.a.widget.ImageWidget;
import com.game.core.EntityGroup;
import com.game.core.Stage;
import com.game.core.action.GameInputProcessor;
import com.game.core.config.Config;
import com.game.core.data.Prefs;

public class MainMenuScreen extends Stage {
    private EntityGroup effects;
    private ImageWidget menuBackground;
    private int frameCount = 0;
    private Prefs menuPrefs;
    private GameInputProcessor inputProcessor;
    private Prefs sessionPrefs;
    private Config config;

    public MainMenuScreen(LoadingScreen screen) {
        super(screen, "", "scene1.s");
        effects = screen.getTicker();
        inputProcessor = screen.getInputHandler();
        menuPrefs = screen.getCacheStore().getPrefs(1);
        sessionPrefs = screen.getCacheStore().getPrefs(3);
        // Id 50 is the marker id that ScreenFactory.create turns into a new Ball.
        effects.registerType("Sparks", 50);
        setFactory(new ScreenFactory());
        config = screen.getConfig();
    }

    @Override
    public void dispose() {
        Config.releaseAll();
        effects = null;
        menuBackground = null;
        inputProcessor = null;
        config = null;
        sessionPrefs = null;
        menuPrefs = null;
        frameCount = 0;
    }

    @Override
    public void show() {
        menuBackground = new ImageWidget();
        menuBackground.setToOrtho(false, screen.getDesignWidth(), screen.getDesignHeight());
        effects.add(menuBackground);
        inputProcessor.setCamera(menuBackground);
        Gdx.input.setInputProcessor(inputProcessor);
    }

    @Override
    public void enter() {
        // The cast relies on the constructor receiving a LoadingScreen as the screen.
        effects.attach(((LoadingScreen) screen).getEffects());
        runAction("MAIN_MENU_ACTION");
        inputProcessor.reset();
        config.logEvent("homeScreen", "null", "null");
    }
}
