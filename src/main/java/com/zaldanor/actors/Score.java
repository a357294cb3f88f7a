/*
 * A HUD actor that draws "SC x" and the static score inside its bounds. The score is static, so
 * other code can change it without a reference, and each new Score resets it to 0. saveScore
 * submits the score through runandcry.share and keeps the highest value under the "best"
 * preference.
 */
package com.zaldanor.actors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.zaldanor.Utils.AssetsManager;
import com.zaldanor.runandcry;

public class Score extends Actor {
	private Rectangle bounds;
	public static int score = 0 ;
	private BitmapFont font;
	private static Preferences prefs = Gdx.app.getPreferences("My Preferences");
			
	public Score(Rectangle bounds){
		this.bounds = bounds;
		setWidth(bounds.width);
		setHeight(bounds.height);
		score = 0;
		font = AssetsManager.getBitmapfont();
	}
	
	public void act(float delta){
		super.act(delta);
	}

	public void draw (Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		font.drawWrapped(batch, "SC x" + getScore(), bounds.x, bounds.y, bounds.width, BitmapFont.HAlignment.LEFT);
	}
	
	public int getScore() {
		return score;
	}
	
	public static String saveScore(){
		runandcry.share.submitScore(score);
		// Only a strictly higher score is stored; an equal one returns the plain BEST text.
		if(score > getBestScore())
		{
			prefs.putInteger("best", score);
			prefs.flush();
			return "NEW BEST " + score;
			
		}
		else
		{
			return "BEST " + getBestScore();
		}
	}
	
	public static Integer getBestScore() {
		// Returns 0 when no best has been stored yet, which is the default of
		// Preferences.getInteger.
		return prefs.getInteger("best");
	}
}
