/*
 * Keeps a scene2d actor in step with its Box2D body. Each act call converts the body's centre, and
 * the width and height from its UserData, into a pixel rectangle that subclasses can draw with.
 * The UserData is read once in the constructor, so it must be set on the body before the actor is
 * built.
 */
package com.zaldanor.actors;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.zaldanor.Utils.Constants;
import com.zaldanor.box2d.UserData;

/**
 * Base of the actors that stand for a Box2D body; screenRectangle is the body's box in pixels.
 */
public abstract class GameActor extends Actor {

	public Body body;
	protected UserData userData;
	protected Rectangle screenRectangle;

	public GameActor(Body body) {
		this.body = body;
		this.userData = (UserData) body.getUserData();
		screenRectangle = new Rectangle();
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		updateRectangle();
	}

	private void updateRectangle() {
		// Box2D positions are centres, so half the size is taken off before scaling. For example,
		// centre x 2 and width 1 give a left edge of 1.5 world units, which is then multiplied by
		// WORLD_TO_SCREEN.
		screenRectangle.x = (body.getPosition().x - userData.getWidth() / 2) * Constants.WORLD_TO_SCREEN;
		screenRectangle.y = (body.getPosition().y - userData.getHeight() / 2) * Constants.WORLD_TO_SCREEN;
		screenRectangle.width = userData.getWidth() * Constants.WORLD_TO_SCREEN;
		screenRectangle.height = userData.getHeight() * Constants.WORLD_TO_SCREEN;
	}

	public abstract UserData getUserData();
}
