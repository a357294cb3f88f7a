package com.zaldanor.enums;

/**
 * ABOUT sits beside the play states, though Screen has no ABOUT entry.
 */
public enum GameState {
	RUNNING, // When the game is in progress
	PAUSED, // When the game is paused
	OVER, // When the game is out
	ABOUT // When the about screen is active
}
