/*
 * Tags the runner's body with the RUNNER type and supplies its jump impulse from Constants and the
 * angle it turns to while dodging.
 */
package com.zaldanor.box2d;

import com.badlogic.gdx.math.Vector2;
import com.zaldanor.Utils.Constants;
import com.zaldanor.enums.UserDataType;

public class RunnerUserData extends UserData {

	public RunnerUserData(float width, float height) {
		super(width, height);
		userDataType = UserDataType.RUNNER;
	}

	public Vector2 getJumpingLinearImpulse() {
		return Constants.RUNNER_JUMPING_LINEAR_IMPULSE;
	}

	/**
	 * -π/2 is about -1.5708 radians, the angle the slide test expects the body to reach.
	 */
	public float getDodgeAngle() {
		// A quarter turn, as Chaien.truot uses.
		return (float) (-Math.PI / 2);
	}
}
