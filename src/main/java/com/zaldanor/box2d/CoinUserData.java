/*
 * Tags a coin body with the COIN type and its size, and nothing else.
 */
package com.zaldanor.box2d;

import com.zaldanor.enums.UserDataType;

public class CoinUserData extends UserData {

	public CoinUserData(float width, float height) {
		super(width, height);
		userDataType = UserDataType.COIN;
	}
}
