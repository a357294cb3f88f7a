package com.zaldanor.actors;

import com.badlogic.gdx.physics.box2d.Body;
import com.zaldanor.Utils.Constants;
import com.zaldanor.box2d.GroundUserData;

/**
 * A ground tile of the track; it scrolls with the world and draws nothing.
 */
public class Ground2 extends GameActor {

	public Ground2(Body body) {
		super(body);
	}

	@Override
	public GroundUserData getUserData() {
		return (GroundUserData) userData;
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		if (body.getLinearVelocity().x != Constants.SPEED.x) {
			body.setLinearVelocity(Constants.SPEED.x, 0);
		}
	}
}
