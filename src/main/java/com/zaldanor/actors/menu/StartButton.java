/*
 * A menu button drawn with the large play image. Each touch calls the listener's onStart, which in
 * the tests begins a run and removes this button.
 */
package com.zaldanor.actors.menu;

import com.badlogic.gdx.math.Rectangle;
import com.zaldanor.Utils.Constants;

public class StartButton extends GameButton {

	public interface StartButtonListener {
		void onStart();
	}

	private StartButtonListener listener;

	public StartButton(Rectangle bounds, StartButtonListener listener) {
		super(bounds);
		this.listener = listener;
	}

	@Override
	protected String getRegionName() {
		return Constants.BIG_PLAY_REGION_NAME;
	}

	@Override
	public void touched() {
		listener.onStart();
	}
}
