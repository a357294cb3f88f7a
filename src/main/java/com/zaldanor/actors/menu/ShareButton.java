/*
 * A menu button drawn with the share image that hands every touch to its listener's onShare. In
 * the tests, the stage answers with the stored best score.
 */
package com.zaldanor.actors.menu;

import com.badlogic.gdx.math.Rectangle;
import com.zaldanor.Utils.Constants;

public class ShareButton extends GameButton {

	public interface ShareButtonListener {
		void onShare();
	}

	private ShareButtonListener listener;

	public ShareButton(Rectangle bounds, ShareButtonListener listener) {
		super(bounds);
		this.listener = listener;
	}

	@Override
	protected String getRegionName() {
		return Constants.SHARE_REGION_NAME;
	}

	@Override
	public void touched() {
		listener.onShare();
	}
}
