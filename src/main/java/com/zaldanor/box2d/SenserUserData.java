/*
 * User data tagging a sensor body; it holds a kind string that Senser's constructor sets, and a
 * velocity that starts as the same Vector2 object as Constants.SPEED.
 */
package com.zaldanor.box2d;

import com.badlogic.gdx.math.Vector2;
import com.zaldanor.Utils.Constants;
import com.zaldanor.enums.UserDataType;

public class SenserUserData extends UserData {
	private Vector2 linearVelocity;
	private String loaisenser = "";
	public SenserUserData() {
		super();
		userDataType = UserDataType.SENSER;
		linearVelocity = Constants.SPEED;
	}
	public void setLinearVelocity(Vector2 linearVelocity) {
		this.linearVelocity = linearVelocity;
	}

	public Vector2 getLinearVelocity() {
		return linearVelocity;
	}
	
	public void setLoaiSenser(String loai){
		loaisenser = loai;
	}
	public String getLoaiSenser(){
		return loaisenser;
	}
}
