/*
 * User data tagging a joint, built with the superclass's no-argument constructor; its velocity
 * starts as a fresh zero vector owned by this instance.
 */
package com.zaldanor.box2d;

import com.badlogic.gdx.math.Vector2;
import com.zaldanor.enums.UserDataType;

public class JointUserData extends UserData {
	private Vector2 linearVelocity;

	public JointUserData() {
		userDataType = UserDataType.JOINT;
		linearVelocity = new Vector2(0,0);
	}
	public void setLinearVelocity(Vector2 linearVelocity) {
		this.linearVelocity = linearVelocity;
	}

	public Vector2 getLinearVelocity() {
		return linearVelocity;
	}
}
