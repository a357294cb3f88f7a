/*
 * Names eleven user-data kinds, from GROUND to COIN, with no fields or methods.
 */
package com.zaldanor.enums;

public enum UserDataType {
	GROUND, RUNNER, CHAIEN,CHAIBULLET,ENEMY,CNV,SENSER,JOINT,BACKGROUND,BANHRAN,COIN
}
