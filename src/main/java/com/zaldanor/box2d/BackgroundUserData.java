/*
 * User data tagging a body as background, with a fixed 1 by 1 size, a velocity, and an int index
 * set and read through SetIndex and GetIndex.
 */
package com.zaldanor.box2d;

import com.badlogic.gdx.math.Vector2;
import com.zaldanor.Utils.Constants;
import com.zaldanor.enums.UserDataType;

public class BackgroundUserData extends UserData {
private int index = 0;
	private Vector2 linearVelocity;

	public BackgroundUserData() {
		super(1, 1);
		userDataType = UserDataType.BACKGROUND;
		// Starts as the same Vector2 object as Constants.SPEED, not a copy.
		linearVelocity = Constants.SPEED;
	}

	public void setLinearVelocity(Vector2 linearVelocity) {
		this.linearVelocity = linearVelocity;
	}

	public Vector2 getLinearVelocity() {
		return linearVelocity;
	}
	public void SetIndex(int i){
		index = i;
	}
	public int GetIndex(){
		return index;
	}

}
