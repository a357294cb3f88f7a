/*
 * Draws the stored best score centred at two thirds of the window height. In show it installs its
 * own input processor, so that touches and the Back and Escape keys lead back through
 * ScreenManager. ScreenManager disposes the screen it replaces, so leaving this screen releases
 * its SpriteBatch.
 */
package com.zaldanor.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.zaldanor.Utils.AssetsManager;
import com.zaldanor.actors.Score;

/**
 * Shows the best score; a touch, Back or Escape goes back to the game screen.
 */
public class HighScoreScreen extends ScreenAdapter {

	/**
	 * Created with the screen, which therefore needs a GL context when it is built.
	 */
	private SpriteBatch batch = new SpriteBatch();

	@Override
	public void show() {
		Gdx.input.setInputProcessor(new InputAdapter() {
			@Override
			public boolean touchDown(int screenX, int screenY, int pointer, int button) {
				ScreenManager.getInstance().show(Screen.GAME);
				return true;
			}

			@Override
			public boolean keyDown(int keycode) {
				if (keycode == Input.Keys.BACK || keycode == Input.Keys.ESCAPE) {
					ScreenManager.getInstance().show(Screen.GAME);
					return true;
				}
				// Other keys are left to any later processor by returning false.
				return false;
			}
		});
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		batch.begin();
		// y is the top of the text, measured from the bottom. On a 440-pixel window it is about
		// 293, and the text is centred across the full width.
		AssetsManager.getLargeFont().drawWrapped(batch, "BEST " + Score.getBestScore(), 0,
				Gdx.graphics.getHeight() * 2 / 3f, Gdx.graphics.getWidth(), BitmapFont.HAlignment.CENTER);
		batch.end();
	}

	@Override
	public void dispose() {
		batch.dispose();
	}
}
