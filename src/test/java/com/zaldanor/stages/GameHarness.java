/*
 * Gives each test a live game without a window. The class-level setup starts one headless libGDX
 * application, waits for its own loop to finish so the test thread drives frames, and puts mocked
 * GL, graphics, input and audio into Gdx. The per-test setup then builds runandcry, loads assets
 * and shows the game screen. Helpers render frames, touch at stage coordinates, and find actors on
 * the stage that the mocked input captured as its processor. Nothing moves unless a test calls
 * frames or play.
 */
package com.zaldanor.stages;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.reset;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.Timer;
import com.zaldanor.IGoogleServices;
import com.zaldanor.Utils.AssetsManager;
import com.zaldanor.Utils.AudioUtils;
import com.zaldanor.actors.Chaien;
import com.zaldanor.actors.Runner;
import com.zaldanor.actors.menu.GameButton;
import com.zaldanor.runandcry;
import com.zaldanor.screens.Screen;
import com.zaldanor.screens.ScreenManager;

import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.junit.Before;
import org.junit.BeforeClass;

/**
 * Runs the real game with no display: a headless application whose loop is left to the test,
 * a mock GL, and mock audio whose tracks and sounds can be verified.
 */
public abstract class GameHarness {
	/**
	 * Static and set once, so the global Gdx fields are installed only on the first run of
	 * startGdx.
	 */
	protected static HeadlessApplication app;
	/**
	 * The processor the game last passed to Gdx.input.setInputProcessor, captured by the mocked
	 * Input; while the game screen shows, it is the GameStage.
	 */
	protected static InputProcessor processor;
	protected IGoogleServices share;
	protected runandcry game;

	@BeforeClass
	public static void startGdx() throws InterruptedException {
		// JUnit runs this for every subclass; the null check keeps the installed mocks from being
		// replaced.
		if (app != null) {
			return;
		}
		final CountDownLatch loopDone = new CountDownLatch(1);
		HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
		config.renderInterval = -1;
		app = new HeadlessApplication(new ApplicationAdapter() {
			@Override
			public void dispose() {
				loopDone.countDown();
			}
		}, config);
		// Blocks until the adapter's dispose has run at the end of the headless loop, so that from
		// here on only the test thread calls executeRunnables and render.
		loopDone.await();
		// Unstubbed GL calls return mock defaults. The stubs below hand out shader and program
		// handles and report compile and link success, so shader users such as SpriteBatch can be
		// built.
		GL20 gl = mock(GL20.class);
		when(gl.glCreateShader(anyInt())).thenReturn(1);
		when(gl.glCreateProgram()).thenReturn(1);
		doAnswer(inv -> {
			int name = inv.getArgument(1);
			// Writes 1 into the status buffer for compile and link queries only; other queries
			// leave the buffer untouched.
			if (name == GL20.GL_COMPILE_STATUS || name == GL20.GL_LINK_STATUS) {
				((IntBuffer) inv.getArgument(2)).put(0, 1);
			}
			return null;
		}).when(gl).glGetShaderiv(anyInt(), anyInt(), any());
		doAnswer(inv -> {
			int name = inv.getArgument(1);
			if (name == GL20.GL_LINK_STATUS) {
				((IntBuffer) inv.getArgument(2)).put(0, 1);
			}
			return null;
		}).when(gl).glGetProgramiv(anyInt(), anyInt(), any());
		Gdx.gl = Gdx.gl20 = gl;
		Graphics graphics = mock(Graphics.class);
		// 840 x 440 is the window size that touch() and the tests' coordinates assume.
		when(graphics.getWidth()).thenReturn(840);
		when(graphics.getHeight()).thenReturn(440);
		// A fixed step of 1/60 s, so frame counts map to time: 60 frames are one simulated second.
		when(graphics.getDeltaTime()).thenReturn(1 / 60f);
		Gdx.graphics = graphics;
		Input input = mock(Input.class);
		// Captures each processor the game installs, so tests can feed input to it directly.
		doAnswer(inv -> processor = inv.getArgument(0)).when(input).setInputProcessor(any());
		Gdx.input = input;
		Audio audio = mock(Audio.class);
		// thenAnswer builds a fresh mock for each file, so every track and sound can be verified
		// on its own; thenReturn would share one mock.
		when(audio.newMusic(any())).thenAnswer(inv -> mock(Music.class));
		when(audio.newSound(any())).thenAnswer(inv -> mock(Sound.class));
		Gdx.audio = audio;
	}

	/** Shows the game screen as runandcry does once the splash has loaded the assets. */
	@Before
	public void launch() {
		// Drops Timer tasks scheduled by an earlier test so they cannot fire into this one.
		Timer.instance().clear();
		// Drains runnables posted by an earlier test before the new game is built.
		app.executeRunnables();
		// Empties the stored values, such as the best score, that an earlier test may have
		// written.
		Gdx.app.getPreferences("My Preferences").clear();
		share = mock(IGoogleServices.class);
		game = new runandcry(share);
		// Skips the splash screen: assets are loaded synchronously here, and the game screen is
		// shown directly.
		AssetsManager.loadAssets();
		ScreenManager.getInstance().initialize(game);
		ScreenManager.getInstance().show(Screen.GAME);
		AudioUtils audio = AudioUtils.getInstance();
		// AudioUtils keeps one instance for the whole run, so flags an earlier test toggled are
		// switched back on here; the region names reveal the flag state.
		if (audio.getSoundRegionName().equals("sound_off")) {
			audio.toggleSound();
		}
		if (audio.getMusicRegionName().equals("music_off")) {
			audio.toggleMusic();
		}
		// Clears the calls recorded on the shared audio mocks, including any made while the screen
		// was shown, so verify sees only this test's calls.
		reset(audio.getMusic(), audio.getBest(), audio.getJumpSound(), audio.getHitSound(), audio.getanbanhSound(),
				audio.getbaySound(), audio.getnemSound(), audio.gethaaSound());
	}

	protected GameStage stage() {
		// Valid only while the game screen is showing; at other times the captured processor is
		// another type and the cast throws.
		return (GameStage) processor;
	}

	/** Renders frames of 1/60 s as fast as they go; Timer tasks then wait for real time. */
	protected void frames(int count) {
		for (int i = 0; i < count; i++) {
			// Each frame first runs posted runnables, then renders once through the game.
			app.executeRunnables();
			game.render();
		}
	}

	/** Renders frames in real time, so that Timer tasks fire as they do in play. */
	protected void play(float seconds) throws InterruptedException {
		// Each frame is followed by a 16 ms sleep, close to 1/60 s. For example, play(0.7f)
		// renders 42 frames with 672 ms of sleep.
		for (int i = 0; i < seconds * 60; i++) {
			frames(1);
			Thread.sleep(16);
		}
	}

	/** A touch at stage coordinates; the 840 x 440 screen maps one to one, y down. */
	protected void touch(float x, float y) {
		// Flips y because screen coordinates grow downward: stage y 60 becomes screen y 380. Down
		// and up are sent back to back, then one frame lets the stage react.
		processor.touchDown((int) x, (int) (440 - y), 0, 0);
		processor.touchUp((int) x, (int) (440 - y), 0, 0);
		frames(1);
	}

	protected void touch(Class<? extends GameButton> button) {
		// Takes the button of that class added last; this fails when no such button is on the
		// stage.
		GameButton b = actors(button).get(actors(button).size() - 1);
		// Touches the centre of the button's bounds.
		touch(b.getBounds().x + b.getBounds().width / 2, b.getBounds().y + b.getBounds().height / 2);
	}

	protected <T> List<T> actors(Class<T> type) {
		List<T> found = new ArrayList<T>();
		for (Actor actor : stage().getActors()) {
			if (type.isInstance(actor)) {
				found.add(type.cast(actor));
			}
		}
		return found;
	}

	/** The text that the stage's animated labels spell, letter by letter. */
	protected String labels() {
		StringBuilder text = new StringBuilder();
		// Joins the text of every TextButton on the stage in stage order, so any other TextButton
		// would add to the result.
		for (TextButton letter : actors(TextButton.class)) {
			text.append(letter.getText());
		}
		return text.toString();
	}

	protected Runner runner() {
		// The first Runner on the stage; this throws when there is none.
		return actors(Runner.class).get(0);
	}

	protected Chaien chaien() {
		return actors(Chaien.class).get(0);
	}

	protected World world() {
		// Reaches the world through the runner's body, so a Runner must be on the stage.
		return runner().body.getWorld();
	}

	protected void startRun() {
		touch(com.zaldanor.actors.menu.StartButton.class);
		// Five more frames after the press let the run set itself up.
		frames(5);
	}
}
