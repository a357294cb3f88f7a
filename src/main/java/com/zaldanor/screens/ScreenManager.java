package com.zaldanor.screens;

import com.badlogic.gdx.Game;

public class ScreenManager {

	private static ScreenManager instance;
	private Game game;

	private ScreenManager() {
	}

	public static ScreenManager getInstance() {
		if (instance == null) {
			instance = new ScreenManager();
		}
		return instance;
	}

	public void initialize(Game game) {
		this.game = game;
	}

	/**
	 * Sets a new instance of the screen and disposes the one that it replaces.
	 */
	public void show(Screen screen) {
		com.badlogic.gdx.Screen currentScreen = game.getScreen();
		game.setScreen(screen.getScreenInstance());
		if (currentScreen != null) {
			currentScreen.dispose();
		}
	}

	public void dispose() {
		if (game.getScreen() != null) {
			game.getScreen().dispose();
		}
	}
}
