/*
 * One button that both pauses and resumes. Its image and its action follow GameManager's state:
 * while the state is RUNNING it shows the pause image and calls onPause, and in any other state,
 * null included, it shows the play image and calls onResume.
 */
package com.zaldanor.actors.menu;

import com.badlogic.gdx.math.Rectangle;
import com.zaldanor.Utils.Constants;
import com.zaldanor.Utils.GameManager;
import com.zaldanor.enums.GameState;

public class PauseButton extends GameButton {

	public interface PauseButtonListener {
		void onPause();

		void onResume();
	}

	private PauseButtonListener listener;

	public PauseButton(Rectangle bounds, PauseButtonListener listener) {
		super(bounds);
		this.listener = listener;
	}

	@Override
	protected String getRegionName() {
		return GameManager.getInstance().getGameState() == GameState.RUNNING ? Constants.PAUSE_REGION_NAME
				: Constants.PLAY_REGION_NAME;
	}

	@Override
	public void touched() {
		// The state is read at each touch, not remembered, so the listener's handlers must change
		// GameState for the next touch to do the opposite.
		if (GameManager.getInstance().getGameState() == GameState.RUNNING) {
			listener.onPause();
		} else {
			listener.onResume();
		}
	}
}
