/*
 * A GameLabel fixed to the about text from Constants, placed in the given bounds.
 */
package com.zaldanor.actors.menu;

import com.badlogic.gdx.math.Rectangle;
import com.zaldanor.Utils.Constants;

public class AboutLabel extends GameLabel {

	public AboutLabel(Rectangle bounds) {
		super(bounds, Constants.ABOUT_TEXT);
	}
}
