/*
 * An obstacle drawn from the texture region named in its user data and kept scrolling at
 * Constants.SPEED.x. Bodies placed above 2.1 world units also get a CNV_TONHEN image, 400 px tall
 * and 100 px above the obstacle, plus a BONG shadow at screen y 30.
 */
package com.zaldanor.actors;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.physics.box2d.Body;
import com.zaldanor.Utils.AssetsManager;
import com.zaldanor.Utils.Constants;
import com.zaldanor.box2d.CnvUserData;

public class Cnv extends GameActor {
	Sprite sprite;
	Sprite tonhen;
	Sprite bong;
	TextureRegion region;

	public Cnv(Body body) {
		super(body);
		region = AssetsManager.getTextureRegion(getUserData().getTextureRegion());
		sprite = new Sprite(region);
		// The extra sprites exist only for this case, so draw must use the same 2.1 test or it
		// would draw null sprites.
		if(body.getPosition().y > 2.1f)
		{
			region = AssetsManager.getTextureRegion("CNV_TONHEN");
			tonhen = new Sprite(region);
			region = AssetsManager.getTextureRegion("BONG");
			bong = new Sprite(region);
		}
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		if(body.getPosition().y > 2.1f)
		{
			batch.draw(tonhen,screenRectangle.x,screenRectangle.y+100, screenRectangle.width, 400);
			batch.draw(bong,screenRectangle.x,30, screenRectangle.width, 15);
		}
		// Drawn last so the obstacle sits over its image and shadow.
		batch.draw(sprite, screenRectangle.x, screenRectangle.y, screenRectangle.width, screenRectangle.height);
		
	}

	@Override
	public CnvUserData getUserData() {
		return (CnvUserData) userData;
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		// Resets to the current scroll speed whenever it drifts, so a change to Constants.SPEED
		// applies on the next frame.
		if (body.getLinearVelocity().x != Constants.SPEED.x) {
			body.setLinearVelocity(Constants.SPEED.x, 0);
		}
	}
	
	@Override
	public boolean remove() {
		return super.remove();
	}
}
