/*
 * Holds the game's audio in one shared instance. init loads two music tracks and six sounds from
 * the paths in Constants. The play methods check the soundOn and musicOn flags, and the toggle
 * methods flip those flags, which getSoundRegionName and getMusicRegionName turn into button image
 * names. The loaded objects live in static fields, so init must run before any play, pause or stop
 * call, and the static dispose releases them. dispose resets only music to null, and init tests
 * that field, so a later init loads every file again.
 */
package com.zaldanor.Utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

/**
 * Loads the game's sounds and tracks once and plays them while sound or music is on.
 */
public class AudioUtils {

	/**
	 * Built when the class loads; the constructor is private, so getInstance always returns this
	 * one object.
	 */
	private static AudioUtils ourInstance = new AudioUtils();
	/**
	 * Also the field that init and dispose test to tell whether audio is loaded.
	 */
	private static Music music;
	private static Music best;
	private static Sound jumpSound;
	private static Sound hitSound;
	private static Sound anbanhSound;
	private static Sound baySound;
	private static Sound nemSound;
	private static Sound haaSound;
	/**
	 * Both flags start on and belong to the instance, while the loaded audio objects are static.
	 */
	private boolean soundOn = true;
	private boolean musicOn = true;

	public static AudioUtils getInstance() {
		return ourInstance;
	}

	private AudioUtils() {
	}

	/**
	 * Later calls keep what is loaded, so a playing track can still be stopped.
	 */
	public void init() {
		if (music != null) {
			return;
		}
		music = Gdx.audio.newMusic(Gdx.files.internal(Constants.GAME_MUSIC));
		// Only the game track loops; the best track stops at its end.
		music.setLooping(true);
		best = Gdx.audio.newMusic(Gdx.files.internal(Constants.SOUND_BEST));
		jumpSound = newSound(Constants.RUNNER_JUMPING_SOUND);
		hitSound = newSound(Constants.RUNNER_HIT_SOUND);
		anbanhSound = newSound(Constants.SOUND_ANBANH);
		baySound = newSound(Constants.SOUND_CHAIBULLET_BAY);
		nemSound = newSound(Constants.SOUND_NEM);
		haaSound = newSound(Constants.SOUND_HAA);
	}

	private Sound newSound(String path) {
		return Gdx.audio.newSound(Gdx.files.internal(path));
	}

	public Music getMusic() {
		return music;
	}

	public Music getBest() {
		return best;
	}

	public String getSoundRegionName() {
		return soundOn ? Constants.SOUND_ON_REGION_NAME : Constants.SOUND_OFF_REGION_NAME;
	}

	public String getMusicRegionName() {
		return musicOn ? Constants.MUSIC_ON_REGION_NAME : Constants.MUSIC_OFF_REGION_NAME;
	}

	public void toggleSound() {
		soundOn = !soundOn;
	}

	public void toggleMusic() {
		musicOn = !musicOn;
	}

	/**
	 * The sound is passed in, usually from one of the getters below. While sound is off the call
	 * is dropped, not queued, so switching sound back on does not replay it.
	 */
	public void playSound(Sound sound) {
		if (soundOn) {
			sound.play();
		}
	}

	/**
	 * Only musicOn is checked here; the pause and stop methods below ignore the flag, so they
	 * still work after music is switched off.
	 */
	public void playMusic() {
		if (musicOn) {
			music.play();
		}
	}

	public void playBest() {
		if (musicOn) {
			best.play();
		}
	}

	public void pauseMusic() {
		music.pause();
	}

	public void pauseBest() {
		best.pause();
	}

	public void stopmusic() {
		music.stop();
	}

	public void stopbest() {
		best.stop();
	}

	public Sound getJumpSound() {
		return jumpSound;
	}

	public Sound getHitSound() {
		return hitSound;
	}

	public Sound getanbanhSound() {
		return anbanhSound;
	}

	public Sound getbaySound() {
		return baySound;
	}

	public Sound getnemSound() {
		return nemSound;
	}

	public Sound gethaaSound() {
		return haaSound;
	}

	/**
	 * Static, so it runs without getInstance. It returns at once when music is null, which is the
	 * case before init and after an earlier dispose.
	 */
	public static void dispose() {
		if (music == null) {
			return;
		}
		music.dispose();
		best.dispose();
		jumpSound.dispose();
		hitSound.dispose();
		anbanhSound.dispose();
		baySound.dispose();
		nemSound.dispose();
		haaSound.dispose();
		music = null;
	}
}
