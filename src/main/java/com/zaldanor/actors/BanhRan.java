/*
 * Shows a BANHRAN sprite whose body gets one jumping impulse from its user data at construction
 * and then moves under physics alone. It is drawn over its screen rectangle, rotated to the body's
 * angle.
 */
package com.zaldanor.actors;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.physics.box2d.Body;
import com.zaldanor.Utils.AssetsManager;
import com.zaldanor.box2d.BanhRanUserData;

public class BanhRan extends GameActor {

	Sprite sprite;
	TextureRegion region;
	public BanhRan(Body body) {
		super(body);
		region = AssetsManager.getTextureRegion("BANHRAN");
		sprite = new Sprite(region);
		// The impulse is applied at the world center, so it adds no spin; no code here steers the
		// body after this.
		body.applyLinearImpulse(getUserData().getJumpingLinearImpulse(), body.getWorldCenter(), true);
	}

	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		batch.draw(sprite, screenRectangle.x, screenRectangle.y, screenRectangle.width / 2, screenRectangle.height / 2,
				screenRectangle.width, screenRectangle.height, 1, 1,(float) Math.toDegrees(body.getAngle()));
	}
	
	@Override
	public BanhRanUserData getUserData() {
		return (BanhRanUserData) userData;
	}
	
	@Override
	public boolean remove() {
		return super.remove();
	}
}
