package com.zaldanor.desktop;

import com.badlogic.gdx.Gdx;
import com.zaldanor.IGoogleServices;

/**
 * Stand-in for the platform's sign-in, leaderboard, rating and share service, which is not
 * rebuilt here: it only logs each call with its argument, so a run shows what the game handed on.
 */
public class GoogleServicesStandIn implements IGoogleServices {

	private static final String TAG = "services";

	@Override
	public boolean isSignedIn() {
		return false;
	}

	@Override
	public void signIn() {
		Gdx.app.log(TAG, "signIn");
	}

	@Override
	public void signOut() {
		Gdx.app.log(TAG, "signOut");
	}

	@Override
	public void rateGame() {
		Gdx.app.log(TAG, "rateGame");
	}

	@Override
	public void submitScore(long score) {
		Gdx.app.log(TAG, "submitScore " + score);
	}

	@Override
	public void showScores() {
		Gdx.app.log(TAG, "showScores");
	}

	@Override
	public String language() {
		return "en";
	}

	@Override
	public void shareface(Integer score) {
		Gdx.app.log(TAG, "shareface " + score);
	}
}
