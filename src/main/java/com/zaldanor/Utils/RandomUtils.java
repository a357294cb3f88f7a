/*
 * Picks enum values uniformly at random from one shared Random, to choose Cnv and ChaiBullet
 * variants. Each call reads values() afresh, so new constants join the draw without changes here.
 */
package com.zaldanor.Utils;

import com.zaldanor.enums.ChaiBulletType;
import com.zaldanor.enums.CnvType;

import java.util.Random;

public class RandomUtils {

	private static Random random = new Random();

	public static CnvType getRandomCnvType() {
		CnvType[] types = CnvType.values();
		return types[random.nextInt(types.length)];
	}

	public static ChaiBulletType getRandomChaiBulletType() {
		ChaiBulletType[] types = ChaiBulletType.values();
		return types[random.nextInt(types.length)];
	}
}
