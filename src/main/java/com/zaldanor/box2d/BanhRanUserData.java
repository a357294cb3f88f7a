/*
 * User data tagged BANHRAN that draws a random impulse when built, exposed through the jumping
 * impulse getter and setter.
 */
package com.zaldanor.box2d;

import com.badlogic.gdx.math.Vector2;
import com.zaldanor.enums.UserDataType;

import java.util.Random;

public class BanhRanUserData extends UserData {

	private Vector2 BanhRanLinearImpulse;

	public BanhRanUserData(float x, float y, float width, float height) {
		super( width, height);
		Random ran = new Random();
		// nextInt(4) - 2 yields -2, -1, 0 or 1, so the impulse is horizontal only.
		BanhRanLinearImpulse = new Vector2(ran.nextInt(4) - 2, 0);
		userDataType = UserDataType.BANHRAN;
	}

	public Vector2 getJumpingLinearImpulse() {
		return BanhRanLinearImpulse;
	}
	public void setJumpingLinearImpulse(Vector2 jumpingLinearImpulse) {
		this.BanhRanLinearImpulse = jumpingLinearImpulse;
	}

}
