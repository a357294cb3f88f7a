/*
 * GameButton drawn from the "close" region that forwards each touch to the listener given at
 * construction; a null listener fails only when touched.
 */
package com.zaldanor.actors.menu;

import com.badlogic.gdx.math.Rectangle;

public class CloseButton extends GameButton {

	public interface CloseButtonListener {
		void onClose();
	}

	private CloseButtonListener listener;
	public CloseButton(Rectangle bounds, CloseButtonListener listener) {
		super(bounds);
		this.listener = listener;
	}

	@Override
	protected String getRegionName() {
		return "close";
	}

	@Override
	public void touched() {
		listener.onClose();
	}

}
