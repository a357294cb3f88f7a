/*
 * Each constant overrides getScreenInstance to construct a new libGDX Screen of its own class, so
 * every call returns a fresh instance.
 */
package com.zaldanor.screens;

public enum Screen {
	SPLASH {
		@Override
		protected com.badlogic.gdx.Screen getScreenInstance() {
			return new SplashScreen();
		}
	},
	GAME {
		@Override
		protected com.badlogic.gdx.Screen getScreenInstance() {
			return new GameScreen();
		}
	},
	HIGHSCORE {
		@Override
		protected com.badlogic.gdx.Screen getScreenInstance() {
			return new HighScoreScreen();
		}
	};
	protected abstract com.badlogic.gdx.Screen getScreenInstance();
}
