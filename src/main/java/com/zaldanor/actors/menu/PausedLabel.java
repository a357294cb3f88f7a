/*
 * Shows the paused text only while GameManager reports PAUSED. In every other state draw does
 * nothing, so the label can stay on the stage for the whole run.
 */
package com.zaldanor.actors.menu;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Rectangle;
import com.zaldanor.Utils.Constants;
import com.zaldanor.Utils.GameManager;
import com.zaldanor.enums.GameState;

public class PausedLabel extends GameLabel {

	public PausedLabel(Rectangle bounds) {
		super(bounds, Constants.PAUSED_LABEL);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		if (GameManager.getInstance().getGameState() == GameState.PAUSED) {
			super.draw(batch, parentAlpha);
		}
	}
}
