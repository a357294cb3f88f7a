/*
 * Draws one frame of the BACKGROUND animation, chosen by the index held in its BackgroundUserData,
 * and keeps its body moving horizontally at the shared Constants.SPEED.
 */
package com.zaldanor.actors;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.physics.box2d.Body;
import com.zaldanor.Utils.AssetsManager;
import com.zaldanor.Utils.Constants;
import com.zaldanor.box2d.BackgroundUserData;

public class BackGroundAuto extends GameActor {

	Animation animate = AssetsManager.getAnimation("BACKGROUND");
	TextureRegion region;

	public BackGroundAuto(Body body) {
		super(body);
	}

	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);

		// Scales by WORLD_TO_SCREEN and ends the 1310x384 frame at the body: body (40, 10) draws
		// from (290, 16).
		batch.draw(animate.getKeyFrames()[getUserData().GetIndex()],
				body.getPosition().x * Constants.WORLD_TO_SCREEN -1310,
				body.getPosition().y * Constants.WORLD_TO_SCREEN -384,1310,384);	
	}

	public BackgroundUserData getUserData() {
		return (BackgroundUserData) userData;
	}
	
	@Override
	public void act(float delta) {
		super.act(delta);
		// Velocity is checked every frame, so a change to Constants.SPEED (as Chaien.bat makes)
		// takes effect on the next act; any vertical motion is also zeroed.
		if(body.getLinearVelocity().x != Constants.SPEED.x)
		{
			body.setLinearVelocity(Constants.SPEED.x, 0);
		}
	}
	
	@Override
	public boolean remove() {
		return super.remove();
	}
}
