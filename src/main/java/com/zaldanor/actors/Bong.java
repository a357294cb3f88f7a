/*
 * Draws a ground shadow for a body, pinned at screen y 30 and 17 pixels high, that narrows as the
 * body's screen y rises. Kinematic bodies get no shadow.
 */
package com.zaldanor.actors;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.zaldanor.Utils.AssetsManager;
import com.zaldanor.box2d.UserData;

public class Bong extends GameActor {

	TextureRegion region;
	Sprite sprite;

	public Bong(Body body) {
		super(body);
		region = AssetsManager.getTextureRegion("BONG");
		sprite = new Sprite(region);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		// Width factor is 1 - (y - 40) / 480: at y 40 it is full width, at y 280 it is 0.5, and
		// the x offset (w - w/2) / 2 = w/4 keeps it centred.
		if (body.getType() != BodyDef.BodyType.KinematicBody) {
			// shadow shrinks as the body rises above the ground
			batch.draw(sprite,
					screenRectangle.x
							+ (screenRectangle.width -
							(screenRectangle.width * (1 - (screenRectangle.y - 40 )/480)))/2 ,
					30 ,
					screenRectangle.width * (1 - (screenRectangle.y - 40 )/480),
					17);
		}
	}

	@Override
	public UserData getUserData() {
		return null;
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		// Removes the actor from the stage once it has no body.
		if (body == null)
			remove();
	}

	@Override
	public boolean remove() {
		return super.remove();
	}
}
