/*
 * Acts as the game's entry point. It keeps the platform services in a static field, shows the
 * splash screen, then loads assets on the rendering thread. It switches to the game screen once
 * the splash has been up for at least SPLASH_MINIMUM_MILLIS. dispose tears down screens, assets
 * and audio, then exits the application.
 */
package com.zaldanor;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Timer;
import com.zaldanor.Utils.AssetsManager;
import com.zaldanor.Utils.AudioUtils;
import com.zaldanor.screens.GameScreen;
import com.zaldanor.screens.Screen;
import com.zaldanor.screens.ScreenManager;

public class runandcry extends Game {
	private static long SPLASH_MINIMUM_MILLIS = 2000L;
	/**
	 * Static so that other classes can reach the platform services; the constructor sets it before
	 * create runs.
	 */
	public static IGoogleServices share;
 	
	public interface sharefacebookandads {
		public String language();
		public void shareface(Integer score);
		public void postScoreFB(Integer score);
		public void ShowAds(Boolean show);
		public void toast(String margs);
	}
	public runandcry(IGoogleServices mshare){
		 share = mshare;
		}			 

	@Override
	public void create() {
		ScreenManager.getInstance().initialize(this);
		ScreenManager.getInstance().show(Screen.SPLASH);
		// Loading is put off by 0.1 s through Timer, so create returns first and the splash screen
		// can be drawn before main runs.
		Timer.schedule(new Timer.Task(){
        	@Override
        	public void run() {
        		main();
        	}
        }, 0.1f); 
	}
	
	private void main() {
		final long splash_start_time = System.currentTimeMillis();
		
		new Thread(new Runnable() {
			
			public void run() {
				// The new thread only posts back to the rendering thread, where loadAssets can
				// create GL textures.
				Gdx.app.postRunnable(new Runnable() {
					public void run() {
						AssetsManager.loadAssets();						
						// For example, if loading ends 500 ms after splash_start_time, 500 < 2000
						// and the game screen is shown after (2000 - 500) / 1000 = 1.5 s.
						long splash_elapsed_time = (System.currentTimeMillis() - splash_start_time);
						
		                // keep the splash screen visible for at least SPLASH_MINIMUM_MILLIS
		                if (splash_elapsed_time < SPLASH_MINIMUM_MILLIS) {
		                	Timer.schedule(new Timer.Task() {
		                        @Override
		                        public void run() {
		                        	ScreenManager.getInstance().show(Screen.GAME);
		                        }
		                    }, ((SPLASH_MINIMUM_MILLIS - splash_elapsed_time) / 1000f));
		                } else {
		                	// This path sets a new GameScreen straight on the Game instead of
		                	// going through ScreenManager.
		                	setScreen(new GameScreen());
		                }

					}
				});
			}
		}).start();
	}

	@Override
	public void dispose() {
		// Screens are disposed before the assets and audio they may use.
		super.dispose();
		ScreenManager.getInstance().dispose();
		AssetsManager.dispose();
		AudioUtils.dispose();
		Gdx.app.exit();
	}
}
