/*
 * Wraps one GameStage: each frame clears to black, steps the stage, then draws it, and resize and
 * dispose pass straight through. The stage is built in the constructor, so each new GameScreen
 * starts with a fresh stage.
 */
package com.zaldanor.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.GL20;
import com.zaldanor.stages.GameStage;

public class GameScreen extends ScreenAdapter {

	private GameStage stage;

	public GameScreen() {
		stage = new GameStage();
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		stage.act(delta);
		stage.draw();
	}

	@Override
	public void resize(int width, int height) {
		stage.resize(width, height);
	}

	@Override
	public void dispose() {
		stage.dispose();
	}
}
