/*
 * Tests step the game stage frame by frame through the GameHarness helpers and check its rules
 * from what the actors, bodies and statics hold afterwards. Several tests set shared statics such
 * as Score.score and banhr.banh directly, and read GameStage.Level and Constants.SPEED. Tests that
 * use world(), runner() or chaien() call startRun() first; the rest work on the menu's world.
 */
package com.zaldanor.stages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.verify;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.World;
import com.zaldanor.Utils.Constants;
import com.zaldanor.Utils.GameManager;
import com.zaldanor.Utils.WorldUtils;
import com.zaldanor.actors.BackGroundAuto;
import com.zaldanor.actors.Cnv;
import com.zaldanor.actors.Coin;
import com.zaldanor.actors.Ground2;
import com.zaldanor.actors.Score;
import com.zaldanor.actors.Senser;
import com.zaldanor.actors.banhr;
import com.zaldanor.box2d.BackgroundUserData;
import com.zaldanor.box2d.SenserUserData;
import com.zaldanor.enums.GameState;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;

/** The rules and branches that the jobs rest on. */
public class RulesTest extends GameHarness {

	private GameState state() {
		return GameManager.getInstance().getGameState();
	}

	/** The menu's world, which holds the track but no runner, and stands still until a run. */
	private World menuWorld() {
		// The world is reached through the first Ground2 tile's body, so at least one tile must be
		// on the stage.
		return actors(Ground2.class).get(0).body.getWorld();
	}

	private Coin coinAt(float x, float y) {
		// The coin is added to the stage so that the stage's frames check its body like any other
		// actor.
		Coin coin = new Coin(WorldUtils.createCoin(menuWorld(), x, y));
		stage().addActor(coin);
		return coin;
	}

	@Test
	public void bodiesPastTheLeftOrBottomEdgeAreRemovedAndChaienIsPutBack() {
		// The four coins sit 0.01 on either side of -0.4 on each axis: -0.39 must stay and -0.41
		// must go, on x as well as y.
		Coin in = coinAt(-0.39f, 3f);
		Coin left = coinAt(-0.41f, 3f);
		Coin low = coinAt(5f, -0.41f);
		Coin bottom = coinAt(5f, -0.39f);
		frames(2);
		assertTrue(actors(Coin.class).contains(in));
		assertTrue(actors(Coin.class).contains(bottom));
		assertFalse(actors(Coin.class).contains(left));
		assertFalse(actors(Coin.class).contains(low));
		startRun();
		// Chaien is pushed below the bottom edge, and one frame later it must be back at (2, 4)
		// rather than removed.
		chaien().body.setTransform(2f, -1.3f, 0);
		frames(1);
		assertEquals(new Vector2(2f, 4f), chaien().body.getPosition());
	}

	@Test
	public void backgroundStripsCycleTheirFiveFramesSideBySide() {
		List<Integer> indexes = new ArrayList<Integer>();
		for (int i = 0; i < 5; i++) {
			// i % 2 alternates which strip is pushed past the left edge. After one frame it must
			// sit 32.75 to the right of the other strip, within 0.01.
			Body first = actors(BackGroundAuto.class).get(i % 2).body;
			Body other = actors(BackGroundAuto.class).get(1 - i % 2).body;
			first.setTransform(-0.6f, 12f, 0);
			frames(1);
			assertEquals(other.getPosition().x + 32.75f, first.getPosition().x, 0.01f);
			indexes.add(((BackgroundUserData) first.getUserData()).GetIndex());
		}
		// Five pushes read indexes 1 to 4 and then wrap to 0, so all five frames are shown in
		// turn.
		assertEquals("[1, 2, 3, 4, 0]", indexes.toString());
	}

	@Test
	public void recycledTilesBringObstaclesWithTheirSensorAndCoinAndGapsWithAJumpSensor() {
		Set<Object> seen = new HashSet<Object>();
		int obstacles = 0;
		// The loop is capped at 6000 frames and restarts the run whenever it ends, so it can keep
		// going until three obstacles are seen.
		for (int frame = 0; frame < 6000 && obstacles < 3; frame++) {
			if (state() == GameState.OVER) {
				startRun();
			}
			frames(1);
			List<Cnv> newCnv = new ArrayList<Cnv>();
			List<String> newSensers = new ArrayList<String>();
			List<Float> newCoins = new ArrayList<Float>();
			for (Object actor : stage().getActors()) {
				// Set.add is true only for an actor not met before, so each frame gathers only the
				// Cnv, Senser and Coin actors that were newly added.
				if (seen.add(actor)) {
					if (actor instanceof Cnv) {
						newCnv.add((Cnv) actor);
					} else if (actor instanceof Senser) {
						newSensers.add(((SenserUserData) ((Senser) actor).body.getUserData()).getLoaiSenser());
					} else if (actor instanceof Coin) {
						newCoins.add(((Coin) actor).body.getPosition().y);
					}
				}
			}
			boolean gap = false;
			for (Ground2 tile : actors(Ground2.class)) {
				// A tile parked at y 25 beyond x 22 counts as a gap in the track.
				gap |= tile.body.getPosition().y == 25f && tile.body.getPosition().x > 22f;
			}
			if (!newCnv.isEmpty()) {
				obstacles++;
				// An obstacle above y 2 is high: it needs a dodge sensor and a coin at 2.2. A low
				// one needs a jump sensor and a coin at 5.0.
				boolean high = newCnv.get(0).body.getPosition().y > 2;
				assertEquals(high ? "[dodge]" : "[jump]", newSensers.toString());
				assertEquals(high ? 2.2f : 5.0f, newCoins.get(0), 0.01f);
			} else if (!newSensers.isEmpty()) {
				assertTrue(gap);
				assertEquals("[jump]", newSensers.toString());
				assertEquals("[5.0]", newCoins.toString());
			}
		}
		assertEquals(3, obstacles);
	}

	@Test
	public void levelsComeAtTheirScoresAndFromSixTheWorldIsFaster() {
		startRun();
		int[] scores = { 5, 15, 20, 30, 40, 50, 60, 70 };
		float[] speeds = { -5f, -5f, -5f, -5f, -5.25f, -5.5f, -5.75f, -6f };
		for (int i = 0; i < scores.length; i++) {
			// The score is set one below each threshold and a coin is added. For example, 39
			// becomes 40 and must give level 6 at speed -5.25.
			Score.score = scores[i] - 1;
			stage().addActor(new Coin(WorldUtils.createCoin(world(), 10f, 2.2f)));
			frames(2);
			assertEquals(i + 2, GameStage.Level);
			assertEquals(speeds[i], Constants.SPEED.x, 0);
		}
		// A score of 16, below the thresholds already passed, must leave the level at 9.
		Score.score = 16;
		stage().addActor(new Coin(WorldUtils.createCoin(world(), 10f, 2.2f)));
		frames(2);
		assertEquals(9, GameStage.Level);
	}

	@Test
	public void saveScoreKeepsOnlyAStrictlyHigherBest() {
		Score.score = 6;
		assertEquals("NEW BEST 6", Score.saveScore());
		assertEquals("BEST 6", Score.saveScore());
		Score.score = 2;
		assertEquals("BEST 6", Score.saveScore());
		assertEquals(6, (int) Score.getBestScore());
		verify(share).submitScore(2);
	}

	@Test
	public void aHitLeavingNoCakesIsSurvivedButOneBelowZeroIsCaught() {
		startRun();
		// Four cakes are set so that the first hit leaves exactly zero and play goes on. The
		// second hit would go below zero and must end the run.
		banhr.banh = 4;
		runner().hit(chaien());
		frames(60);
		assertEquals(0, banhr.banh);
		assertEquals(GameState.RUNNING, state());
		runner().hit(chaien());
		frames(60);
		assertEquals(GameState.OVER, state());
	}

	@Test
	public void fallingIntoAGapIsCaught() {
		startRun();
		runner().body.setTransform(10f, -1.1f, 0);
		frames(60);
		assertEquals(GameState.OVER, state());
		verify(share).submitScore(0);
	}

	@Test
	public void chaienSlidesAtADodgeSensor() {
		startRun();
		stage().addActor(new Senser(WorldUtils.createSenser(world(), 2f, 2f), "dodge"));
		frames(3);
		assertTrue(chaien().isDodging());
	}

	@Test
	public void escapeAgainAfterTwoAndAHalfSecondsDoesNotExit() throws Exception {
		// The private running flag is forced on, so an exit would show as it turning false.
		Field running = HeadlessApplication.class.getDeclaredField("running");
		running.setAccessible(true);
		running.setBoolean(app, true);
		processor.keyDown(Input.Keys.ESCAPE);
		play(2.7f);
		processor.keyDown(Input.Keys.ESCAPE);
		app.executeRunnables();
		assertTrue(running.getBoolean(app));
		assertTrue(labels().endsWith("press again to exit"));
	}
}
