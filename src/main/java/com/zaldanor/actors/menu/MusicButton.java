/*
 * Button whose image comes from AudioUtils' music region name and whose touch toggles music.
 */
package com.zaldanor.actors.menu;

import com.badlogic.gdx.math.Rectangle;
import com.zaldanor.Utils.AudioUtils;
import com.zaldanor.Utils.GameManager;
import com.zaldanor.enums.GameState;

public class MusicButton extends GameButton {

	public MusicButton(Rectangle bounds) {
		super(bounds);
	}

	@Override
	protected String getRegionName() {
		return AudioUtils.getInstance().getMusicRegionName();
	}

	@Override
	public void touched() {
		// Whichever track is playing is paused before the toggle; afterwards the best track
		// restarts when the game state is OVER, and the normal music otherwise.
		if(AudioUtils.getInstance().getMusic().isPlaying()){
			AudioUtils.getInstance().pauseMusic();
		}
		if(AudioUtils.getInstance().getBest().isPlaying()){
			AudioUtils.getInstance().pauseBest();
		}
		AudioUtils.getInstance().toggleMusic();
		
		if(GameManager.getInstance().getGameState() != GameState.OVER){
			AudioUtils.getInstance().playMusic();
		}else{
			AudioUtils.getInstance().playBest();
		}
		
	}

	

	

}
