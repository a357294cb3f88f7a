/*
 * Toggles sound in the shared AudioUtils. The image name also comes from AudioUtils, so the
 * picture flips on the next draw without the button holding any state.
 */
package com.zaldanor.actors.menu;

import com.badlogic.gdx.math.Rectangle;
import com.zaldanor.Utils.AudioUtils;

public class SoundButton extends GameButton {

	public SoundButton(Rectangle bounds) {
		super(bounds);
	}

	@Override
	protected String getRegionName() {
		return AudioUtils.getInstance().getSoundRegionName();
	}

	@Override
	public void touched() {
		AudioUtils.getInstance().toggleSound();
	}
}
