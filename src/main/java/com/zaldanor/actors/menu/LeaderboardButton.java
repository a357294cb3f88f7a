/*
 * A menu button drawn with the leaderboard image. Each touch calls onLeaderboard on the listener
 * passed in, and that listener decides what is shown.
 */
package com.zaldanor.actors.menu;

import com.badlogic.gdx.math.Rectangle;
import com.zaldanor.Utils.Constants;

public class LeaderboardButton extends GameButton {

	public interface LeaderboardButtonListener {
		void onLeaderboard();
	}

	private LeaderboardButtonListener listener;

	public LeaderboardButton(Rectangle bounds, LeaderboardButtonListener listener) {
		super(bounds);
		this.listener = listener;
	}

	@Override
	protected String getRegionName() {
		return Constants.LEADERBOARD_REGION_NAME;
	}

	@Override
	public void touched() {
		listener.onLeaderboard();
	}
}
