/*
 * User data tagging a body as ground with the given size; its velocity starts as the same Vector2
 * object as Constants.SPEED, so changes to either show in both.
 */
package com.zaldanor.box2d;

import com.badlogic.gdx.math.Vector2;
import com.zaldanor.Utils.Constants;
import com.zaldanor.enums.UserDataType;

public class GroundUserData extends UserData {
	private Vector2 linearVelocity;

	public GroundUserData( float width, float height) {
		super( width, height);
		userDataType = UserDataType.GROUND;
		linearVelocity = Constants.SPEED;
	}

	public void setLinearVelocity(Vector2 linearVelocity) {
		this.linearVelocity = linearVelocity;
	}

	public Vector2 getLinearVelocity() {
		return linearVelocity;
	}
}
