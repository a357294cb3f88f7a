/*
 * A pickup drawn unrotated with the BANHRAN texture over its screen rectangle and kept scrolling
 * at Constants.SPEED.x. Its vertical velocity is held at zero.
 */
package com.zaldanor.actors;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.physics.box2d.Body;
import com.zaldanor.Utils.AssetsManager;
import com.zaldanor.Utils.Constants;
import com.zaldanor.box2d.CoinUserData;

public class Coin extends GameActor {

	Sprite sprite;
	TextureRegion region;
	public Coin(Body body) {
		super(body);
		region = AssetsManager.getTextureRegion("BANHRAN");
		sprite = new Sprite(region);
	}

	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		batch.draw(sprite, screenRectangle.x, screenRectangle.y, screenRectangle.width, screenRectangle.height);
	}
	
	@Override
	public CoinUserData getUserData() {
		return (CoinUserData) userData;
	}
	
	@Override
	public void act(float delta) {
		super.act(delta);
		// Velocity is reset whenever it differs, so it follows any later change to
		// Constants.SPEED.
		if (body.getLinearVelocity().x != Constants.SPEED.x) {
			body.setLinearVelocity(Constants.SPEED.x, 0);
		}
	}
	
	@Override
	public boolean remove() {
		return super.remove();
	}
}
