/*
 * Base of the objects stored as Box2D body user data. It holds the size in world units that
 * GameActor and BodyUtils read, and the type that each subclass sets in its constructor.
 */
package com.zaldanor.box2d;

import com.zaldanor.enums.UserDataType;

public abstract class UserData {

	protected UserDataType userDataType;
	/**
	 * Public and false on creation; game code sets it to mark a body for removal.
	 */
	public boolean isFlaggedForDelete;
	protected float width;
	protected float height;

	public UserData() {
	}

	public UserData(float width, float height) {
		this.width = width;
		this.height = height;
	}

	public UserDataType getUserDataType() {
		return userDataType;
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}
}
