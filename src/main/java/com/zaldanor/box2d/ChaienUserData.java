/*
 * Tags Chaien's body with the CHAIEN type and gives it the runner's jumping impulse. Both return
 * the same Constants vector, so changing that vector changes both jumps.
 */
package com.zaldanor.box2d;

import com.badlogic.gdx.math.Vector2;
import com.zaldanor.Utils.Constants;
import com.zaldanor.enums.UserDataType;

public class ChaienUserData extends UserData {

	public ChaienUserData(float width, float height) {
		super(width, height);
		userDataType = UserDataType.CHAIEN;
	}

	public Vector2 getJumpingLinearImpulse() {
		return Constants.RUNNER_JUMPING_LINEAR_IMPULSE;
	}
}
