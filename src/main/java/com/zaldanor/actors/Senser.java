/*
 * Actor for a Box2D body whose inherited user data is cast to SenserUserData, which stores the
 * kind string given at construction; each act step holds the body at the constant horizontal
 * speed.
 */
package com.zaldanor.actors;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.physics.box2d.Body;
import com.zaldanor.Utils.Constants;
import com.zaldanor.box2d.SenserUserData;

public class Senser extends GameActor {

	
	public Senser(Body body, String loai) {
		super(body);
		getUserData().setLoaiSenser(loai);
	}
	
	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);

	}
	@Override
	public SenserUserData getUserData() {
		return (SenserUserData) userData;
	}
	
	@Override
	public void act(float delta) {
		super.act(delta);
		// Velocity is rewritten only when x drifts, so vertical motion is zeroed only on those
		// frames.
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
