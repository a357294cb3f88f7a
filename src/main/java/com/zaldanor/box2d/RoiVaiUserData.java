/*
 * User data carrying a random impulse on both axes, each component -2, -1, 0 or 1.
 */
package com.zaldanor.box2d;

import com.badlogic.gdx.math.Vector2;
import com.zaldanor.enums.UserDataType;

import java.util.Random;

public class RoiVaiUserData extends UserData {

	private Vector2 BanhRanLinearImpulse;
	public RoiVaiUserData( float x, float y, float width, float height) {
		super( width, height);
		Random ran = new Random();
		BanhRanLinearImpulse = new Vector2(ran.nextInt(4) - 2, ran.nextInt(4) - 2);
		// Tagged BANHRAN like BanhRanUserData, so code that checks only the type cannot tell the
		// two apart.
		userDataType = UserDataType.BANHRAN;
	}

	public Vector2 getJumpingLinearImpulse() {
		return BanhRanLinearImpulse;
	}
	public void setJumpingLinearImpulse(Vector2 jumpingLinearImpulse) {
		this.BanhRanLinearImpulse = jumpingLinearImpulse;
	}
}
