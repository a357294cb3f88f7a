/*
 * A menu button that shows the about image and passes each touch to the listener given at
 * construction. touched calls the listener without a check, so the listener must not be null.
 */
package com.zaldanor.actors.menu;

import com.badlogic.gdx.math.Rectangle;
import com.zaldanor.Utils.Constants;

public class AboutButton extends GameButton {

	public interface AboutButtonListener {
		void onAbout();
	}

	private AboutButtonListener listener;

	public AboutButton(Rectangle bounds, AboutButtonListener listener) {
		super(bounds);
		this.listener = listener;
	}

	@Override
	protected String getRegionName() {
		return Constants.ABOUT_REGION_NAME;
	}

	@Override
	public void touched() {
		listener.onAbout();
	}
}
