/*
 * A menu button drawn with the achievements image that forwards each touch to its listener's
 * onAchievements. In the tests, the stage answers that touch by asking the services object to rate
 * the game.
 */
package com.zaldanor.actors.menu;

import com.badlogic.gdx.math.Rectangle;
import com.zaldanor.Utils.Constants;

public class AchievementsButton extends GameButton {

	public interface AchievementsButtonListener {
		void onAchievements();
	}

	private AchievementsButtonListener listener;

	public AchievementsButton(Rectangle bounds, AchievementsButtonListener listener) {
		super(bounds);
		this.listener = listener;
	}

	@Override
	protected String getRegionName() {
		return Constants.ACHIEVEMENTS_REGION_NAME;
	}

	@Override
	public void touched() {
		listener.onAchievements();
	}
}
