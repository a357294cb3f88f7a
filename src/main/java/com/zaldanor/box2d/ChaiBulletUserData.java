/*
 * Physics data for a ChaiBullet body: its size, the name of its texture region, and the public
 * flags active and ready plus the body in chaienbody, which other code sets and reads. In the
 * tests, a bullet Chaien has picked up has active false and ready true.
 */
package com.zaldanor.box2d;

import com.badlogic.gdx.physics.box2d.Body;
import com.zaldanor.enums.UserDataType;

public class ChaiBulletUserData extends UserData {

	public boolean active = true;
	public boolean ready = false;
	public Body chaienbody;
	private String textureRegion;

	public ChaiBulletUserData(float width, float height, String textureRegion) {
		super(width, height);
		userDataType = UserDataType.CHAIBULLET;
		this.textureRegion = textureRegion;
	}

	public void setChaibody(Body body) {
		chaienbody = body;
	}

	public String getTextureRegion() {
		return textureRegion;
	}
}
