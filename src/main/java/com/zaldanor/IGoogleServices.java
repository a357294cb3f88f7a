/*
 * Declares the platform services the game calls for sign-in, score boards, rating, language lookup
 * and sharing a score.
 */
package com.zaldanor;

public interface IGoogleServices {
	 public boolean isSignedIn();
	 public void signIn();
	 public void signOut();
	 public void rateGame();
	 public void submitScore(long score);
	 public void showScores();
	 public String language();
	 public void shareface(Integer score);
}
