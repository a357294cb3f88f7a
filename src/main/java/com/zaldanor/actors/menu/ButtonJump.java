package com.zaldanor.actors.menu;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.alpha;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * A gameplay control's picture; the stage reads the touch areas itself.
 */
public class ButtonJump extends Actor {

	private TextureRegion region;
	private Rectangle bounds;

	public ButtonJump(TextureRegion region, Rectangle bounds) {
		this.region = region;
		this.bounds = bounds;
		setBounds(bounds.x, bounds.y, bounds.width, bounds.height);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		batch.setColor(1, 1, 1, getColor().a * parentAlpha);
		batch.draw(region, bounds.x, bounds.y, bounds.width, bounds.height);
		batch.setColor(1, 1, 1, 1);
	}

	public void hieuung() {
		// A short flash: dimmed, then back to full in 0.2 s.
		clearActions();
		addAction(sequence(alpha(0.3f), alpha(1f, 0.2f)));
	}
}
