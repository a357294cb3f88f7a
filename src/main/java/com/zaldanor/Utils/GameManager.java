/*
 * Keeps the current GameState in one shared instance, which buttons and labels read each frame to
 * choose their images and visibility. The state is null until something sets it.
 */
package com.zaldanor.Utils;

import com.zaldanor.enums.GameState;
import com.zaldanor.screens.Screen;
import com.zaldanor.screens.ScreenManager;

public class GameManager {

	private static GameManager ourInstance = new GameManager();
	private GameState gameState;

	public static GameManager getInstance() {
		return ourInstance;
	}

	private GameManager() {
	}

	public GameState getGameState() {
		return gameState;
	}

	public void setGameState(GameState gameState) {
		this.gameState = gameState;
	}

	/**
	 * Goes through ScreenManager, which disposes the screen being left.
	 */
	public void displayLeaderboard() {
		ScreenManager.getInstance().show(Screen.HIGHSCORE);
	}
}
