/*
 * Answers questions about a Box2D body from the UserData stored on it: whether the body is still
 * on screen, and which UserDataType it carries. Each bodyIs check delegates to one private
 * comparison, so a new type needs only a UserDataType constant and a one-line wrapper.
 */
package com.zaldanor.Utils;

import com.badlogic.gdx.physics.box2d.Body;
import com.zaldanor.box2d.UserData;
import com.zaldanor.enums.UserDataType;

public class BodyUtils {

	/**
	 * False once the body has passed the screen's left edge or fallen below its bottom.
	 */
	public static boolean bodyInBounds(Body body) {
		// The body's centre plus half its size must be at least zero on both axes. For example, a
		// body 2 wide whose centre is at x = -0.9 still counts, since -0.9 + 1 = 0.1.
		UserData userData = (UserData) body.getUserData();
		return body.getPosition().x + userData.getWidth() / 2 >= 0
				&& body.getPosition().y + userData.getHeight() / 2 >= 0;
	}

	private static boolean bodyIs(Body body, UserDataType type) {
		UserData userData = (UserData) body.getUserData();
		// A body with no user data answers false for every type instead of throwing.
		return userData != null && userData.getUserDataType() == type;
	}

	public static boolean bodyIsRunner(Body body) {
		return bodyIs(body, UserDataType.RUNNER);
	}

	public static boolean bodyIsGround(Body body) {
		return bodyIs(body, UserDataType.GROUND);
	}

	public static boolean bodyIsCnv(Body body) {
		return bodyIs(body, UserDataType.CNV);
	}

	public static boolean bodyIsSenser(Body body) {
		return bodyIs(body, UserDataType.SENSER);
	}

	public static boolean bodyIsBackGround(Body body) {
		return bodyIs(body, UserDataType.BACKGROUND);
	}

	public static boolean bodyIsChaienBullet(Body body) {
		return bodyIs(body, UserDataType.CHAIBULLET);
	}

	public static boolean bodyIsChaien(Body body) {
		return bodyIs(body, UserDataType.CHAIEN);
	}

	public static boolean bodyIsCoin(Body body) {
		return bodyIs(body, UserDataType.COIN);
	}

	public static boolean bodyIsBanhRan(Body body) {
		return bodyIs(body, UserDataType.BANHRAN);
	}
}
