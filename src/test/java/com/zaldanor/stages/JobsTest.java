/*
 * Plays the game end to end through GameHarness. Each test starts from the menu of a fresh game
 * screen and drives it with touches, key presses, added bodies or mocked contacts. It then checks
 * GameState, the actors on the stage, static counters, body motion, and the calls recorded on the
 * mocked audio and services. Static values such as Score.score, banhr.banh, GameStage.Level and
 * Constants.SPEED are read and sometimes set directly. Effects that wait for Timer tasks are
 * checked with play, which passes real time, while physics alone uses frames.
 */
package com.zaldanor.stages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.atLeastOnce;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Contact;
import com.zaldanor.Utils.AudioUtils;
import com.zaldanor.Utils.Constants;
import com.zaldanor.Utils.GameManager;
import com.zaldanor.Utils.WorldUtils;
import com.zaldanor.actors.BanhRan;
import com.zaldanor.actors.Bong;
import com.zaldanor.actors.ChaiBullet;
import com.zaldanor.actors.Chaien;
import com.zaldanor.actors.Cnv;
import com.zaldanor.actors.Coin;
import com.zaldanor.actors.Ground2;
import com.zaldanor.actors.Runner;
import com.zaldanor.actors.Score;
import com.zaldanor.actors.Senser;
import com.zaldanor.actors.banhr;
import com.zaldanor.actors.menu.AboutButton;
import com.zaldanor.actors.menu.AchievementsButton;
import com.zaldanor.actors.menu.ButtonJump;
import com.zaldanor.actors.menu.LeaderboardButton;
import com.zaldanor.actors.menu.MusicButton;
import com.zaldanor.actors.menu.PauseButton;
import com.zaldanor.actors.menu.PausedLabel;
import com.zaldanor.actors.menu.ShareButton;
import com.zaldanor.actors.menu.SoundButton;
import com.zaldanor.actors.menu.StartButton;
import com.zaldanor.enums.GameState;
import com.zaldanor.runandcry;
import com.zaldanor.screens.GameScreen;
import com.zaldanor.screens.HighScoreScreen;
import com.zaldanor.screens.SplashScreen;

import java.lang.reflect.Field;

import org.junit.Test;

/** One test a job of shared/JOBS.md, played through the game's own screens, stage and world. */
public class JobsTest extends GameHarness {

	private GameState state() {
		return GameManager.getInstance().getGameState();
	}

	private float groundSpeed() {
		// The first ground tile's x velocity, taken as the scroll speed of the track.
		return actors(Ground2.class).get(0).body.getLinearVelocity().x;
	}

	/** Puts a coin on the runner, as the track does ahead of it; the next frame collects it. */
	private Coin collectCoin() {
		// Built at the runner's current x, so it lands on the runner however far the run has gone;
		// the coin is returned so the caller can check that it left the stage.
		Coin coin = new Coin(WorldUtils.createCoin(world(), runner().body.getPosition().x, 2.2f));
		stage().addActor(coin);
		frames(1);
		return coin;
	}

	/** A contact as Box2D may report it, with the first body's fixture as fixture A. */
	private Contact contact(Body a, Body b) {
		// Only the two fixture getters are stubbed, each returning the first fixture of its body;
		// every other Contact method returns mock defaults.
		Contact contact = mock(Contact.class);
		when(contact.getFixtureA()).thenReturn(a.getFixtureList().first());
		when(contact.getFixtureB()).thenReturn(b.getFixtureList().first());
		return contact;
	}

	/** Runs until Chaien has caught the runner and the game is over. */
	private void untilOver() {
		// Caps the wait at 600 frames, ten simulated seconds, so a run that never ends fails the
		// assertion instead of hanging.
		for (int i = 0; i < 600 && state() != GameState.OVER; i++) {
			frames(1);
		}
		assertEquals(GameState.OVER, state());
	}

	@Test
	public void startShowsSplashThenTheMenuAfterTwoSeconds() throws InterruptedException {
		// Builds its own runandcry and calls create, so the splash path runs instead of the direct
		// one that launch takes.
		game = new runandcry(share);
		long start = System.currentTimeMillis();
		game.create();
		assertTrue(game.getScreen() instanceof SplashScreen);
		// Polls in steps of 0.1 s of real play for at most 8 s, because the switch waits for real
		// time.
		while (!(game.getScreen() instanceof GameScreen) && System.currentTimeMillis() - start < 8000) {
			play(0.1f);
		}
		assertTrue(game.getScreen() instanceof GameScreen);
		// The menu must not appear before two real seconds have passed.
		assertTrue(System.currentTimeMillis() - start >= 2000);
		assertEquals("RUN AWAY MON", labels());
		// Each menu button must appear exactly once; the class name serves as the failure message.
		for (Class<?> button : new Class<?>[] { StartButton.class, LeaderboardButton.class, ShareButton.class,
				AchievementsButton.class, AboutButton.class, SoundButton.class, MusicButton.class }) {
			assertEquals(button.getSimpleName(), 1, actors(button).size());
		}
		assertEquals(0, actors(Score.class).get(0).getScore());
		assertEquals(0, actors(banhr.class).get(0).getScore());
	}

	@Test
	public void startButtonBeginsARun() {
		startRun();
		assertEquals(GameState.RUNNING, state());
		assertEquals(1, actors(Runner.class).size());
		assertEquals(1, actors(Chaien.class).size());
		assertEquals(2, actors(Bong.class).size());
		assertEquals(1, actors(PauseButton.class).size());
		// Three pictures for the three touch areas used below: lower right jumps, upper right
		// slides, and the left side evades.
		assertEquals(3, actors(ButtonJump.class).size());
		assertTrue(actors(StartButton.class).isEmpty());
		assertEquals("LEVEL 1", labels());
		verify(AudioUtils.getInstance().getMusic()).play();
		// -5 is the starting speed; a later test expects -5.25 at level 6.
		assertEquals(-5f, groundSpeed(), 0);
		// A run starts with banhr.banh at 3.
		assertEquals(3, banhr.banh);
	}

	@Test
	public void touchLowerRightJumpsAndLandsAgain() {
		startRun();
		float ground = runner().body.getPosition().y;
		// Stage point (800, 60), at the lower right, is the jump area.
		touch(800, 60);
		frames(10);
		// Ten frames, a sixth of a second, lift the runner more than one world unit.
		assertTrue(runner().body.getPosition().y > ground + 1);
		verify(AudioUtils.getInstance().getJumpSound()).play();
		// 70 more frames let it land within 0.05 of its starting height.
		frames(70);
		assertEquals(ground, runner().body.getPosition().y, 0.05f);
		touch(800, 60);
		frames(10);
		assertTrue("lands, so it can jump again", runner().body.getPosition().y > ground + 1);
	}

	@Test
	public void touchUpperRightSlidesForHalfASecond() throws InterruptedException {
		startRun();
		// The upper right starts the slide and turns the body to -π/2.
		touch(800, 380);
		assertTrue(runner().isDodging());
		assertEquals(-Math.PI / 2, runner().body.getAngle(), 0.01);
		// 0.7 s of real time passes the half second, so the Timer task that ends the slide can
		// fire.
		play(0.7f);
		assertFalse(runner().isDodging());
		assertEquals(0, runner().body.getAngle(), 0.01);
	}

	@Test
	public void touchLeftEvadesForOneCakeAndIsRefusedWithNone() throws InterruptedException {
		startRun();
		// A touch on the left spends one of banhr.banh, here 3 down to 2, and switches the
		// fixture's category bits from 2 to 512 while evading.
		touch(200, 200);
		assertTrue(runner().isne());
		assertEquals(2, banhr.banh);
		assertEquals(512, runner().body.getFixtureList().get(0).getFilterData().categoryBits);
		play(0.7f);
		assertFalse(runner().isne());
		assertEquals(2, runner().body.getFixtureList().get(0).getFilterData().categoryBits);
		// With none left, the same touch changes nothing.
		banhr.banh = 0;
		touch(200, 200);
		assertFalse(runner().isne());
		assertEquals(0, banhr.banh);
	}

	@Test
	public void groundTilesLeavingOnTheLeftAreRecycledToTheRight() {
		startRun();
		Body first = actors(Ground2.class).get(0).body;
		// Tile 7 is taken as the rightmost of the eight.
		float rightmost = actors(Ground2.class).get(7).body.getPosition().x;
		// All tiles move left, so only recycling can carry the first tile past rightmost - 3. The
		// loop is capped at 120 frames, about ten units of travel at speed -5.
		for (int i = 0; i < 120 && first.getPosition().x < rightmost - 3; i++) {
			frames(1);
		}
		// Every tile has moved by the same amount, so the first must now sit 3 units, one tile
		// spacing, right of tile 7, and no tile is added or lost.
		assertEquals(actors(Ground2.class).get(7).body.getPosition().x + 3, first.getPosition().x, 0.2f);
		assertEquals(8, actors(Ground2.class).size());
	}

	@Test
	public void coinsScoreGiveCakesAndLevelUpAndTheRunGoesOnFromLevelSix() {
		startRun();
		// Forty coins, each adding exactly one to Score.score.
		for (int i = 1; i <= 40; i++) {
			Coin coin = collectCoin();
			assertEquals(i, Score.score);
			// No actor goes on with the destroyed body of a collected coin.
			assertNull(coin.getStage());
			// At the fifth coin the test expects banhr.banh at 8, the anbanh sound, level 2 and
			// its label.
			if (i == 5) {
				assertEquals(8, banhr.banh);
				verify(AudioUtils.getInstance().getanbanhSound(), atLeastOnce()).play();
				assertEquals(2, GameStage.Level);
				assertTrue(labels().endsWith("LEVEL 2"));
			}
		}
		assertEquals(6, GameStage.Level);
		// The level 6 speed is -5.25, 0.25 faster than the starting -5.
		assertEquals(-5.25f, Constants.SPEED.x, 0);
		// The run is then left to end, and a new run must start normally after it.
		untilOver();
		startRun();
		assertEquals(GameState.RUNNING, state());
	}

	@Test
	public void chaienJumpsAtASensorAndThrowsTheBulletHePicksUp() throws InterruptedException {
		startRun();
		// The thrown bullet may hit the runner; with cakes to spare he is not caught.
		banhr.banh = 9;
		ChaiBullet bullet = new ChaiBullet(WorldUtils.createChai_bullet(world()));
		stage().addActor(bullet);
		// Moved to x 2.5 at its own height; ten frames later it must have been picked up, with
		// ready set and its body inactive.
		bullet.body.setTransform(2.5f, bullet.body.getPosition().y, 0);
		frames(10);
		assertTrue(bullet.getUserData().ready);
		assertFalse(bullet.body.isActive());
		// 1.1 s of real time allows for the throw, which waits for real time; afterwards the
		// bullet is active again and moving right faster than 15 with the nem sound played.
		play(1.1f);
		assertTrue(bullet.body.isActive());
		assertTrue(bullet.body.getLinearVelocity().x > 15);
		verify(AudioUtils.getInstance().getnemSound()).play();
		Chaien chaien = chaien();
		float ground = chaien.body.getPosition().y;
		// A sensor named jump at (2, 2) must lift Chaien more than half a unit within ten frames.
		stage().addActor(new Senser(WorldUtils.createSenser(world(), 2f, 2f), "jump"));
		frames(10);
		assertTrue(chaien.body.getPosition().y > ground + 0.5f);
		// A bullet given as fixture A is picked up the same way.
		ChaiBullet second = new ChaiBullet(WorldUtils.createChai_bullet(world()));
		// Passed straight to the stage's contact handler, with no world step.
		stage().beginContact(contact(second.body, chaien.body));
		frames(1);
		assertFalse(second.getUserData().active);
		assertTrue(second.getUserData().ready);
		assertTrue(chaien.cam);
	}

	@Test
	public void aThrownBulletCostsFourCakesThatDrop() throws InterruptedException {
		startRun();
		banhr.banh = 5;
		ChaiBullet bullet = new ChaiBullet(WorldUtils.createChai_bullet(world()));
		stage().addActor(bullet);
		bullet.body.setTransform(2.5f, bullet.body.getPosition().y, 0);
		// Steps in real time, up to 150 frames, until the runner is hit.
		for (int i = 0; i < 150 && !runner().isHit(); i++) {
			play(1 / 60f);
		}
		assertTrue(runner().isHit());
		// 5 minus the four cakes lost to the hit leaves 1.
		assertEquals(1, banhr.banh);
		verify(AudioUtils.getInstance().getHitSound()).play();
		play(0.3f);
		// 0.3 s later the four lost cakes are on the stage as BanhRan actors, and with one left
		// the run goes on.
		assertEquals(4, actors(BanhRan.class).size());
		assertEquals(GameState.RUNNING, state());
		// A bullet given as fixture A hits from an x velocity of 15 as well, and not again while
		// the runner is hit.
		frames(30);
		// Thirty frames let the hit end before the second check.
		assertFalse(runner().isHit());
		banhr.banh = 9;
		ChaiBullet slower = new ChaiBullet(WorldUtils.createChai_bullet(world()));
		// 17 is above the threshold of 15.
		slower.body.setLinearVelocity(17, 0);
		stage().beginContact(contact(slower.body, runner().body));
		stage().beginContact(contact(slower.body, runner().body));
		// Two contacts cost four only once: 9 - 4 = 5.
		assertEquals(5, banhr.banh);
	}

	@Test
	public void meetingAnObstacleEndsTheRunWithTheBestKept() {
		startRun();
		// Score.score is set directly before the obstacle is added.
		Score.score = 3;
		Cnv cnv = new Cnv(WorldUtils.createCnv(world()));
		stage().addActor(cnv);
		untilOver();
		// The final score of 3 goes to the services mock, becomes the stored best, and is
		// announced on the stage.
		verify(share).submitScore(3);
		assertEquals(3, (int) Score.getBestScore());
		assertTrue(labels().endsWith("NEW BEST 3"));
		// The start button is back for another run.
		assertEquals(1, actors(StartButton.class).size());
		startRun();
		assertEquals(GameState.RUNNING, state());
	}

	@Test
	public void pauseStopsTheWorldAndResumeRestoresItsSpeed() {
		startRun();
		// Raised before pausing, to check that resume restores the current speed rather than the
		// starting -5.
		Constants.SPEED.x = -5.5f;
		frames(2);
		touch(PauseButton.class);
		assertEquals(GameState.PAUSED, state());
		assertEquals(1, actors(PausedLabel.class).size());
		float x = actors(Ground2.class).get(0).body.getPosition().x;
		// 30 frames while paused must leave the first tile exactly where it was.
		frames(30);
		assertEquals(x, actors(Ground2.class).get(0).body.getPosition().x, 0);
		touch(PauseButton.class);
		assertEquals(GameState.RUNNING, state());
		assertEquals(-5.5f, groundSpeed(), 0);
	}

	@Test
	public void soundButtonSilencesSoundsAndBringsThemBack() {
		startRun();
		touch(SoundButton.class);
		// The button's image name follows the flag.
		assertEquals("sound_off", AudioUtils.getInstance().getSoundRegionName());
		touch(800, 60);
		verify(AudioUtils.getInstance().getJumpSound(), never()).play();
		// Lets the silent jump land, so the next touch can jump again.
		frames(70);
		touch(SoundButton.class);
		assertEquals("sound_on", AudioUtils.getInstance().getSoundRegionName());
		touch(800, 60);
		verify(AudioUtils.getInstance().getJumpSound()).play();
	}

	@Test
	public void musicButtonStopsAndPlaysTheTrackOfTheMoment() {
		startRun();
		// Makes the mocked track report that it is playing before the button is touched.
		when(AudioUtils.getInstance().getMusic().isPlaying()).thenReturn(true);
		touch(MusicButton.class);
		verify(AudioUtils.getInstance().getMusic()).pause();
		assertEquals("music_off", AudioUtils.getInstance().getMusicRegionName());
		when(AudioUtils.getInstance().getMusic().isPlaying()).thenReturn(false);
		// An obstacle ends the run while music is off.
		stage().addActor(new Cnv(WorldUtils.createCnv(world())));
		untilOver();
		// With music off, the best track does not start when the run ends.
		verify(AudioUtils.getInstance().getBest(), never()).play();
		touch(MusicButton.class);
		assertEquals("music_on", AudioUtils.getInstance().getMusicRegionName());
		// Turning music back on after the run starts the best track, the one that belongs to that
		// moment.
		verify(AudioUtils.getInstance().getBest()).play();
	}

	@Test
	public void leaderboardStopsTheBestTrackAndShowsScores() {
		// Touched from the menu, without starting a run.
		touch(LeaderboardButton.class);
		verify(AudioUtils.getInstance().getBest(), atLeastOnce()).stop();
		verify(share).showScores();
	}

	@Test
	public void shareHandsOnTheBestScore() {
		// Writes the best score into the preferences that launch cleared.
		Gdx.app.getPreferences("My Preferences").putInteger("best", 7);
		touch(ShareButton.class);
		verify(share).shareface(7);
	}

	@Test
	public void starRatesTheGame() {
		touch(AchievementsButton.class);
		verify(share).rateGame();
	}

	@Test
	public void aboutShowsTheHighScoreScreenUntilATouch() {
		touch(AboutButton.class);
		assertTrue(game.getScreen() instanceof HighScoreScreen);
		frames(1);
		// Goes through the high-score screen's own processor, which the mocked input captured.
		processor.touchDown(10, 10, 0, 0);
		assertTrue(game.getScreen() instanceof GameScreen);
		// The new game screen shows the menu title again.
		assertEquals("RUN AWAY MON", labels());
	}

	@Test
	public void escapeTwiceExitsAndDisposeReleasesAll() throws Exception {
		// Reads HeadlessApplication's private running flag by reflection to see whether an exit
		// was asked for.
		Field running = HeadlessApplication.class.getDeclaredField("running");
		running.setAccessible(true);
		processor.keyDown(Input.Keys.ESCAPE);
		// The first Escape only shows a hint.
		assertTrue(labels().endsWith("press again to exit"));
		app.executeRunnables();
		// The application must still be running after the first Escape's runnables.
		assertTrue(running.getBoolean(app));
		processor.keyDown(Input.Keys.ESCAPE);
		app.executeRunnables();
		assertFalse("exit asked", running.getBoolean(app));
		// Kept before dispose, because afterwards getMusic returns null.
		Music music = AudioUtils.getInstance().getMusic();
		game.dispose();
		verify(music).dispose();
		assertEquals(null, AudioUtils.getInstance().getMusic());
	}
}
