/*
 * Tags a Cnv body with the CNV type and keeps the texture region name that was passed in, returned
 * unchanged.
 */
package com.zaldanor.box2d;

import com.zaldanor.enums.UserDataType;

public class CnvUserData extends UserData {

	private String textureRegion;

	public CnvUserData(float width, float height, String textureRegion) {
		super(width, height);
		userDataType = UserDataType.CNV;
		this.textureRegion = textureRegion;
	}

	public String getTextureRegion() {
		return textureRegion;
	}
}
