/*
 * Runs one endless-runner screen as a libGDX Stage that is also the Box2D contact listener: it
 * builds menus, world and actors, steps the physics each frame, recycles or removes bodies that
 * leave the bounds, and turns touches and contacts into game events. Control starts in the
 * constructor with the main menu in state OVER; the start listener clears the stage and builds a
 * new world with the runner, chaien, pause and control buttons, and pause, resume and game over
 * then move between GameManager states. beginContact destroys no body itself: it flags bodies for
 * act() to destroy and defers other work through Timer and postRunnable. Constants.SPEED, Level,
 * Score.score and banhr.banh are static values shared with other classes, and vantochientai keeps
 * the speed while Constants.SPEED is zeroed.
 */
package com.zaldanor.stages;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Filter;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.Timer;
import com.badlogic.gdx.utils.viewport.ScalingViewport;
import com.zaldanor.Utils.AssetsManager;
import com.zaldanor.Utils.AudioUtils;
import com.zaldanor.Utils.BodyUtils;
import com.zaldanor.Utils.Constants;
import com.zaldanor.Utils.GameManager;
import com.zaldanor.Utils.WorldUtils;
import com.zaldanor.actors.BackGroundAuto;
import com.zaldanor.actors.BanhRan;
import com.zaldanor.actors.Bong;
import com.zaldanor.actors.ChaiBullet;
import com.zaldanor.actors.Chaien;
import com.zaldanor.actors.Cnv;
import com.zaldanor.actors.Coin;
import com.zaldanor.actors.GameActor;
import com.zaldanor.actors.Ground2;
import com.zaldanor.actors.Runner;
import com.zaldanor.actors.Score;
import com.zaldanor.actors.Senser;
import com.zaldanor.actors.TECore;
import com.zaldanor.actors.banhr;
import com.zaldanor.actors.menu.AboutButton;
import com.zaldanor.actors.menu.AboutLabel;
import com.zaldanor.actors.menu.AchievementsButton;
import com.zaldanor.actors.menu.ButtonJump;
import com.zaldanor.actors.menu.LeaderboardButton;
import com.zaldanor.actors.menu.MusicButton;
import com.zaldanor.actors.menu.PauseButton;
import com.zaldanor.actors.menu.PausedLabel;
import com.zaldanor.actors.menu.ShareButton;
import com.zaldanor.actors.menu.SoundButton;
import com.zaldanor.actors.menu.StartButton;
import com.zaldanor.actors.menu.Tutorial;
import com.zaldanor.box2d.BackgroundUserData;
import com.zaldanor.box2d.ChaiBulletUserData;
import com.zaldanor.box2d.SenserUserData;
import com.zaldanor.box2d.UserData;
import com.zaldanor.enums.GameState;
import com.zaldanor.enums.UserDataType;
import com.zaldanor.runandcry;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;

/**
 * setUpWorld registers each new world's contact listener as this stage, so beginContact runs
 * inside the world.step calls made from act().
 */
public class GameStage extends Stage implements ContactListener {
    private static final String TAG = GameStage.class.getName();
    private static float VIEWPORT_WIDTH = Constants.APP_WIDTH;
    private static float VIEWPORT_HEIGHT = Constants.APP_HEIGHT;
    /**
     * Static, so update and CallDelay read the current level; setUpLevel writes it, and it keeps
     * its value across runs until the start listener sets level 1 again.
     */
    static int Level = 1;
    private World world;
    private OrthographicCamera camera;
    private PauseButton pauseButton;
    private StartButton startButton;
    private LeaderboardButton leaderboardButton;
    private ShareButton shareButton;
    private AboutButton aboutButton;
    private AchievementsButton achievementsButton;
    private SoundButton soundButton;
    private MusicButton musicButton;
    private Rectangle screenLeftSide;
    private Rectangle screenRightSide;
    private Rectangle screenRightUpSide;
    private Rectangle screenRightDownSide;
    private Vector3 touchPoint;
    private boolean tutorialShown;
    private Score score;
    private banhr banh;
    private ButtonJump buttonjump;
    private ButtonJump buttondodge;
    private ButtonJump buttonevade;
    /**
     * Holds the last speed x whenever Constants.SPEED is zeroed (constructor, pause, game over,
     * runner lost), so onGameResumed can put it back.
     */
    private float vantochientai = 0;
    private String state = "star";
    /**
     * Two backgrounds kept in x order, front first; update moves the front one behind the other
     * and rotates the list to match.
     */
    private ArrayList<BackGroundAuto> bkAuto;
    /**
     * Eight ground tiles kept in x order, front first; update reads index 7 as the rightmost tile
     * when it recycles one.
     */
    private ArrayList<Ground2> ground2;
    /**
     * Fixed physics step of 1/300 s; act() runs about delta / TIME_STEP steps per frame, five for
     * a 1/60 s frame.
     */
    private final float TIME_STEP = 1 / 300f;
    private float accumulator = 0f;
    private Runner runner;
    private Chaien chaien;
    /**
     * Flips on each recycled ground tile: when false the tile may bring an obstacle, when true it
     * may bring a bullet.
     */
    private boolean chanle = false;

    public GameStage() {
        // The stage starts in state OVER with the title and main menu showing and no characters;
        // the fixed menu is added by setUpStageBase before the main menu.
        super(new ScalingViewport(Scaling.stretch, VIEWPORT_WIDTH, VIEWPORT_HEIGHT, new OrthographicCamera(VIEWPORT_WIDTH, VIEWPORT_HEIGHT)));
        GameManager.getInstance().setGameState(GameState.OVER);
        setupCamera();
        setUpStageBase();
        TECore te = setUpGameLabel("RUN AWAY MON");
        te.appearText(false);
        setUpMainMenu();
        setupTouchControlAreas();
        Gdx.input.setInputProcessor(this);
        AudioUtils.getInstance().init();
        // The speed is saved and then zeroed; the start listener later sets its own speed of -5,
        // so the saved value only matters for a resume.
        vantochientai = Constants.SPEED.x;
        Constants.SPEED = new Vector2(0, 0);
    }

    private void setUpStageBase() {
        // setUpWorld builds the world, backgrounds and ground first, and the fixed menu is added
        // after them, so the stage draws the sound, music, score and banh counter above the world
        // actors.
        setUpWorld();
        setUpFixedMenu();
    }

    private TECore setUpGameLabel(String label) {
        // Centered horizontally at four fifths of the viewport height, since 2.4 / 3 = 0.8.
        return new TECore(this, label, getCamera().viewportWidth / 2f, getCamera().viewportHeight * 2.4f / 3f, "lange");
    }

    private void setUpLableCham(String label, float x, float y, String small) {
        new TECore(this, label, x, y, small).fastText(true);
    }

    private void setUpFixedMenu() {
        setUpSound();
        setUpMusic();
        setUpScore();
        setUpbanhr();
    }

    private void setUpLevel(int lv) {
        // Shows a label and sets Level. Only levels 6 to 9 change the speed, to -5.25, -5.5, -5.75
        // and -6; levels 1 to 5 keep whatever speed is set, which the start listener makes -5
        // right after it calls setUpLevel(1).
        Level = lv;
        TECore te = setUpGameLabel("LEVEL " + lv);
        te.appearText(true);

        if (lv == 6) {
            Constants.SPEED = new Vector2(-5.25f, 0);
        } else if (lv == 7) {
            Constants.SPEED = new Vector2(-5.5f, 0);
        } else if (lv == 8) {
            Constants.SPEED = new Vector2(-5.75f, 0);
        } else if (lv == 9) {
            Constants.SPEED = new Vector2(-6f, 0);
        }
    }

    private void setUpSound() {
        Rectangle soundButtonBounds = new Rectangle(getCamera().viewportWidth / 64, getCamera().viewportHeight * 13.f / 20, getCamera().viewportHeight / 10, getCamera().viewportHeight / 10);
        soundButton = new SoundButton(soundButtonBounds);
        addActor(soundButton);
    }

    private void setUpMusic() {
        Rectangle musicButtonBounds = new Rectangle(getCamera().viewportWidth / 64, getCamera().viewportHeight * 4.f / 5, getCamera().viewportHeight / 10, getCamera().viewportHeight / 10);
        musicButton = new MusicButton(musicButtonBounds);
        addActor(musicButton);

    }

    private void setUpScore() {
        Rectangle scoreBounds = new Rectangle(getCamera().viewportWidth * 48 / 64, getCamera().viewportHeight * 62f / 64 + 10, getCamera().viewportWidth / 4, getCamera().viewportHeight / 8);
        score = new Score(scoreBounds);
        addActor(score);
    }

    private void setUpbanhr() {
        Rectangle banhrBounds = new Rectangle(getCamera().viewportWidth * 40 / 64, getCamera().viewportHeight * 62f / 64 + 10, getCamera().viewportWidth / 4, getCamera().viewportHeight / 8);
        banh = new banhr(banhrBounds);
        addActor(banh);
    }

    private void setUpPause() {
        Rectangle pauseButtonBounds = new Rectangle(getCamera().viewportWidth / 64, getCamera().viewportHeight * 1.f / 2, getCamera().viewportHeight / 10, getCamera().viewportHeight / 10);
        // The pause button is built only when a run starts, so pauseButton stays null while the
        // first main menu shows; menuControlTouched reads it only in RUNNING or PAUSED.
        pauseButton = new PauseButton(pauseButtonBounds, new GamePauseButtonListener());
        addActor(pauseButton);
    }

    private void setUpAboutText() {
        Rectangle gameLabelBounds = new Rectangle(0, getCamera().viewportHeight * 5.f / 8, getCamera().viewportWidth, getCamera().viewportHeight / 4);
        addActor(new AboutLabel(gameLabelBounds));
    }

    private void setUpMainMenu() {
        setUpStart();
        setUpLeaderboard();
        setUpAbout();
        setUpShare();
        setUpAchievements();
    }

    private void setUpStart() {
        Rectangle startButtonBounds = new Rectangle(getCamera().viewportWidth * 3 / 16f, getCamera().viewportHeight / 4, getCamera().viewportWidth / 5, getCamera().viewportWidth / 5);
        startButton = new StartButton(startButtonBounds, new GameStartButtonListener());
        addActor(startButton);
    }

    private void setUpLeaderboard() {
        Rectangle leaderboardButtonBounds = new Rectangle(getCamera().viewportWidth * 9 / 16f, getCamera().viewportHeight / 4, getCamera().viewportWidth / 5, getCamera().viewportWidth / 5);
        leaderboardButton = new LeaderboardButton(leaderboardButtonBounds, new GameLeaderboardButtonListener());
        addActor(leaderboardButton);
    }

    private void setUpAbout() {
        Rectangle aboutButtonBounds = new Rectangle(getCamera().viewportWidth * 23f / 25, getCamera().viewportHeight * 13.f / 20, getCamera().viewportHeight / 10, getCamera().viewportHeight / 10);
        aboutButton = new AboutButton(aboutButtonBounds, new GameAboutButtonListener());
        addActor(aboutButton);
    }

    private void setUpShare() {
        Rectangle shareButtonBounds = new Rectangle(getCamera().viewportWidth / 64, getCamera().viewportHeight / 2, getCamera().viewportHeight / 10, getCamera().viewportHeight / 10);
        shareButton = new ShareButton(shareButtonBounds, new GameShareButtonListener());
        addActor(shareButton);
    }

    private void setUpAchievements() {
        Rectangle achievementsButtonBounds = new Rectangle(getCamera().viewportWidth * 23f / 25, getCamera().viewportHeight / 2, getCamera().viewportHeight / 10, getCamera().viewportHeight / 10);
        achievementsButton = new AchievementsButton(achievementsButtonBounds, new GameAchievementsButtonListener());
        addActor(achievementsButton);
    }

    private void setUpJumpButton() {
        // The three control buttons share the size viewportWidth / 8.6; they show hieuung effects
        // from touchDown and take no input themselves.
        Rectangle jumpButtonBounds = new Rectangle(getCamera().viewportWidth * 14 / 16f, getCamera().viewportHeight / 3, getCamera().viewportWidth / 8.6f, getCamera().viewportWidth / 8.6f);
        buttonjump = new ButtonJump(AssetsManager.getTextureRegion("BT_JUMP"), jumpButtonBounds);
        addActor(buttonjump);
    }

    private void setUpDodgeButton() {
        Rectangle dodgeButtonBounds = new Rectangle(getCamera().viewportWidth * 14 / 16f, getCamera().viewportHeight / 2, getCamera().viewportWidth / 8.6f, getCamera().viewportWidth / 8.6f);
        buttondodge = new ButtonJump(AssetsManager.getTextureRegion("BT_DODGE"), dodgeButtonBounds);
        addActor(buttondodge);
    }

    private void setUpEvadeButton() {
        Rectangle evadeButtonBounds = new Rectangle(getCamera().viewportWidth * 12 / 16f, getCamera().viewportHeight / 2.5f, getCamera().viewportWidth / 8.6f, getCamera().viewportWidth / 8.6f);
        buttonevade = new ButtonJump(AssetsManager.getTextureRegion("BT_EVADE"), evadeButtonBounds);
        addActor(buttonevade);
    }

    private void setUpControlButton() {
        // The buttons stay through a pause; clear() takes them off the stage for a new run.
        if (buttonjump != null && buttonjump.getStage() != null) {
            return;
        }
        setUpJumpButton();
        setUpDodgeButton();
        setUpEvadeButton();
    }

    private void setUpWorld() {
        // The old world is handed to a delayed task before the field is overwritten, so the task
        // keeps its own reference to it.
        disposeWorldLater();
        world = WorldUtils.createWorld();
        // Each new world reports its contacts to this stage, so beginContact sees only the current
        // world.
        world.setContactListener(this);
        setUpBackground();
        setUpGround();
    }

    /**
     * Frees the last world once the Timer tasks that may still move its bodies are over: the
     * longest, CallDelay's throw, waits 1 s at most.
     */
    private void disposeWorldLater() {
        final World lastWorld = world;
        if (lastWorld != null) {
            Timer.schedule(new Timer.Task() {
                @Override
                public void run() {
                    lastWorld.dispose();
                }
            }, 1f);
        }
    }

    private void setUpCharacters() {
        setUpRunner();
        setUpChaien();
        setUpPauseLabel();
    }

    private void setUpPauseLabel() {
        Rectangle pauseLabelBounds = new Rectangle(0, getCamera().viewportHeight * 7.f / 8, getCamera().viewportWidth, getCamera().viewportHeight / 4);
        addActor(new PausedLabel(pauseLabelBounds));
    }

    private void setUpTutorial() {
        if (!tutorialShown) {
            setUpLeftTutorial();
            setUpRightTutorial();
            tutorialShown = true;
        }
    }

    private void setUpLeftTutorial() {
        float width = getCamera().viewportHeight / 4;
        float x = getCamera().viewportWidth / 4 - width / 2;
        Rectangle leftTutorialBounds = new Rectangle(x, getCamera().viewportHeight * 9.f / 20, width, width);
        Tutorial leftTutorial = new Tutorial(leftTutorialBounds, "tutorial_left", "\nTap left to dodge");
        addActor(leftTutorial);
    }

    private void setUpRightTutorial() {
        float width = getCamera().viewportHeight / 4;
        float x = getCamera().viewportWidth * 3 / 4 - width / 2;
        Rectangle rightTutorialBounds = new Rectangle(x, getCamera().viewportHeight * 9.f / 20, width, width);
        Tutorial rightTutorial = new Tutorial(rightTutorialBounds, "tutorial_right", "\nTap right to jump");
        addActor(rightTutorial);
    }

    private void setUpGround() {
        ground2 = new ArrayList<Ground2>();
        // Makes eight tiles 3 units apart, at x = 1.5, 4.5, ... 22.5; update depends on exactly
        // eight entries through ground2.get(7).
        for (float i = 1.5f; i <= 24f; i += 3f) {
            Ground2 gr1 = new Ground2(WorldUtils.createGround2(world, i, 0.0f));
            addActor(gr1);
            ground2.add(gr1);
        }
    }

    /**
     * The new tile goes on the stage but not into ground2.
     */
    public void createGround2(float x) {
        Ground2 gr1 = new Ground2(WorldUtils.createGround2(world, x, 0.0f));
        addActor(gr1);
    }

    private void setUpRunner() {
        runner = new Runner(WorldUtils.createRunner(world));
        // Bong is built on the runner's body and added first, so the stage draws it below the
        // runner.
        Bong b = new Bong(runner.body);
        addActor(b);
        addActor(runner);
    }

    private void setUpChaien() {
        // An anonymous subclass so that chaien's ketthuc leads to this stage's onGameOver.
        chaien = new Chaien(WorldUtils.createChaien(world)) {
            @Override
            public void ketthuc() {
                onGameOver();
            }
        };
        Bong b = new Bong(chaien.body);
        addActor(b);
        addActor(chaien);
    }

    private void setUpBackground() {
        bkAuto = new ArrayList<BackGroundAuto>();
        // Two backgrounds 32.75 units apart, the same offset update uses when it moves one behind
        // the other.
        BackGroundAuto bka = new BackGroundAuto(WorldUtils.createBackGround(world, 32.75f));
        bkAuto.add(bka);
        addActor(bka);
        BackGroundAuto bka1 = new BackGroundAuto(WorldUtils.createBackGround(world, 65.5f));
        bkAuto.add(bka1);
        addActor(bka1);
    }

    private void setupCamera() {
        // A separate camera from the viewport's one that getCamera() returns; touch translation
        // and layout use getCamera(), while keyDown reads only this field's viewport size.
        camera = new OrthographicCamera(VIEWPORT_WIDTH, VIEWPORT_HEIGHT);
        camera.position.set(camera.viewportWidth / 2, camera.viewportHeight / 2, 0);
        camera.update();
    }

    private void setupTouchControlAreas() {
        touchPoint = new Vector3();
        // The left area covers 86% of the width over the full height; the right areas start at
        // 86.5%, top half for dodge, bottom half for jump, so a tap between 0.86 and 0.865 of the
        // width matches none of the three.
        screenLeftSide = new Rectangle(0, 0, getCamera().viewportWidth * (0.86f), getCamera().viewportHeight);
        screenRightSide = new Rectangle(getCamera().viewportWidth / 2, 0, getCamera().viewportWidth / 2, getCamera().viewportHeight);
        screenRightUpSide = new Rectangle(getCamera().viewportWidth * (0.865f), (getCamera().viewportHeight / 2), getCamera().viewportWidth * (0.14f), getCamera().viewportHeight / 2);
        screenRightDownSide = new Rectangle(getCamera().viewportWidth * (0.865f), 0, getCamera().viewportWidth * (0.14f), getCamera().viewportHeight / 2);
        Gdx.input.setInputProcessor(this);
    }

    @Override
    public void act(float delta) {
        // Actors act before the physics step, so they see body positions from the previous frame.
        super.act(delta);
        // The world also steps in OVER and ABOUT; only PAUSED freezes it.
        if (GameManager.getInstance().getGameState() != GameState.PAUSED) {
            accumulator += delta;
            // Steps until less than one frame's delta is left. With delta = 1/60 and a leftover
            // just under 1/60, the sum is just under 2/60, and five steps of 1/300 bring it back
            // under 1/60, so simulated time follows real time.
            while (accumulator >= delta) {
                world.step(TIME_STEP, 6, 2);
                accumulator -= TIME_STEP;
            }
            // A snapshot of the bodies, so destroying bodies in sweepDeadBodies does not change
            // the array being walked.
            Array<Body> bodies = new Array<Body>(world.getBodyCount());
            world.getBodies(bodies);
            for (Body body : bodies) {
                update(body);
            }
            // Bodies are destroyed here, after the step and its callbacks, because Box2D does not
            // allow destroying bodies while the world is locked inside a step.
            sweepDeadBodies(bodies);
            // The actors of the bodies just destroyed leave the stage before they act or draw again.
            for (int i = getActors().size - 1; i >= 0; i--) {
                Actor actor = getActors().get(i);
                if (actor instanceof GameActor && ((GameActor) actor).body.getUserData() == null) {
                    actor.remove();
                }
            }
        }
    }

    public void sweepDeadBodies(Array<Body> bodies) {
        Iterator<Body> iter = bodies.iterator();
        while (iter.hasNext()) {
            Body body = iter.next();

            if (body != null) {
                // The cast expects each body in the snapshot to carry a UserData.
                UserData data = (UserData) body.getUserData();

                if (data.isFlaggedForDelete) {
                    body.setActive(false);
                    world.destroyBody(body);
                    // The null user data is the mark act() uses to take the body's actor off the
                    // stage.
                    body.setUserData(null);
                }
            }
        }
    }

    private void update(Body body) {
        // Only bodies outside the bounds BodyUtils reports are handled; each type is either
        // flagged for deletion, moved back or recycled.
        if (!BodyUtils.bodyInBounds(body)) {
            if (BodyUtils.bodyIsSenser(body)) {
                ((UserData) body.getUserData()).isFlaggedForDelete = true;
            } else if (BodyUtils.bodyIsBackGround(body)) {
                // Cycles the background image index through 1, 2, 3, 4, 0; from 4, ++index gives 5
                // and 5 % 5 is 0.
                index = ++index % 5;
                BackGroundAuto bgr0 = bkAuto.get(0);
                float x = bkAuto.get(1).body.getPosition().x;
                bkAuto.remove(0);
                // The leaving background is treated as the front entry: it goes 32.75 units past
                // the other one, at y = 12, and the list is rotated so it becomes the back entry.
                body.setTransform(x + 32.75f, 12.0f, body.getAngle());
                ((BackgroundUserData) body.getUserData()).SetIndex(index);
                bkAuto.add(bgr0);
            } else if (BodyUtils.bodyIsRunner(body)) {
                ((UserData) body.getUserData()).isFlaggedForDelete = true;
                // A runner outside the bounds counts as caught: the speed is saved and zeroed and
                // chaien.bat is called.
                bibat();
            } else if (BodyUtils.bodyIsCnv(body)) {
                ((UserData) body.getUserData()).isFlaggedForDelete = true;
            } else if (BodyUtils.bodyIsChaienBullet(body)) {
                ((UserData) body.getUserData()).isFlaggedForDelete = true;
            } else if (BodyUtils.bodyIsChaien(body)) {
                // chaien is never removed. Leaving the bounds puts it back at (CHAIEN_X, CHAIEN_Y).
                body.setTransform(Constants.CHAIEN_X, Constants.CHAIEN_Y, body.getAngle());
            } else if (BodyUtils.bodyIsCoin(body)) {
                ((UserData) body.getUserData()).isFlaggedForDelete = true;
            } else if (BodyUtils.bodyIsBanhRan(body)) {
                ((UserData) body.getUserData()).isFlaggedForDelete = true;
            } else if (BodyUtils.bodyIsGround(body)) {
                // The leaving tile goes 3 units past the rightmost one, for example from 22.5 to
                // 25.5, and moves from the front of ground2 to the back.
                Ground2 gr1 = ground2.get(0);
                float x = ground2.get(7).body.getPosition().x;
                ground2.remove(0);
                body.setTransform(x + 3.0f, 0.0f, body.getAngle());
                ground2.add(gr1);
                Random ran = new Random();
                // r is 0 to 4: on an obstacle turn, 0 or 1 (two in five) makes an obstacle, 3 (one
                // in five) lifts the tile, and 2 or 4 adds nothing.
                int r = ran.nextInt(5);
                // recycled ground tiles alternate between obstacle rows and bullet rows
                if (!chanle) {
                    if (r < 2) {
                        Cnv cnvtam = createCnv();
                        // An obstacle above y = 2 gets a dodge sensor and a coin at 2.2; a lower
                        // one gets a jump sensor and a coin at 5.0.
                        if (cnvtam.body.getPosition().y > 2) {
                            createSenser("dodge");
                            createCoin(0.2f);
                        } else {
                            createSenser("jump");
                            createCoin(3.0f);
                        }
                    } else if (r == 3) {
                        // Below level 5 a coin is placed above the lifted tile's jump; from level
                        // 5 the jump has no coin.
                        if (Level < 5) {
                            createCoin(3.0f);
                        }
                        createSenser("jump");
                        // Lifts this tile to y = 25, out of the floor row, after a jump sensor;
                        // when it next leaves the bounds it is set back to y = 0.
                        body.setTransform(body.getPosition().x, 25f, body.getAngle());
                    }

                } else {
                    // A bullet comes when nextInt(bound) returns 1, a chance of 1 / bound: one in
                    // five at level 1 and from level 5 up, one in four at level 2, one in three at
                    // level 3 and one in two at level 4.
                    int bound = 5;
                    if (Level == 2) {
                        bound = 4;
                    }
                    if (Level == 3) {
                        bound = 3;
                    }
                    if (Level == 4) {
                        bound = 2;
                    }
                    if (ran.nextInt(bound) == 1) {
                        createChaiBullet();
                    }
                }
                chanle = !chanle;
            }
        }
    }

    private Cnv createCnv() {
        Cnv cnv = new Cnv(WorldUtils.createCnv(world));
        addActor(cnv);
        return cnv;
    }

    private void createChaiBullet() {
        ChaiBullet chaibullet = new ChaiBullet(WorldUtils.createChai_bullet(world));
        Bong bong = new Bong(chaibullet.body);
        addActor(bong);
        addActor(chaibullet);
        // Lifts the runner to the top of the draw order so it is drawn over the new bullet and its
        // Bong.
        runner.setZIndex(getActors().size);
    }

    private void createSenser(String loai) {
        // Sensors sit at (21, 2); beginContact reads loai when chaien meets one, "jump" meaning
        // jump and any other value meaning dodge.
        Senser senser = new Senser(WorldUtils.createSenser(world, 21.0f, 2.0f), loai);
        addActor(senser);
    }

    private void createCoin(float y) {
        // Coins appear at x = 22.5 and y = 2 plus the given offset.
        Coin coin = new Coin(WorldUtils.createCoin(world, 22.5f, 2.0f + y));
        addActor(coin);
    }

    public void RoiVai() {
        // beginContact calls this while the world is locked inside a step, when Box2D does not
        // allow creating bodies, so the four BanhRan bodies are made 0.1 s later from a Timer task
        // at the runner's position at that time.
        Timer.schedule(new Timer.Task() {
            @Override
            public void run() {
                Gdx.app.log("roivai", "7");
                for (int i = 0; i < 4; i++) {
                    BanhRan br = new BanhRan(WorldUtils.createBanhRan(world, runner.body.getPosition().x, runner.body.getPosition().y));
                    addActor(br);
                }
            }
        }, 0.1f);
    }

    @Override
    public void draw() {
        super.draw();
    }

    @Override
    public boolean touchDown(int x, int y, int pointer, int button) {
        boolean handled = false;
        translateScreenToWorldCoordinates(x, y);

        if (menuControlTouched(touchPoint.x, touchPoint.y)) {
            handled = super.touchDown(x, y, pointer, button);

        } else if (GameManager.getInstance().getGameState() == GameState.RUNNING) {
            // The left area is tested first and spans most of the screen, so it wins over the
            // right areas where they would otherwise compete.
            if (leftSideTouched(touchPoint.x, touchPoint.y)) {
                runner.ne();
                buttonevade.hieuung();
            } else if (rightSideUpTouched(touchPoint.x, touchPoint.y)) {
                runner.truot();
                buttondodge.hieuung();
            } else if (rightSideDownTouched(touchPoint.x, touchPoint.y)) {
                runner.jump();
                buttonjump.hieuung();
            }
        }
        return handled;
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        if (GameManager.getInstance().getGameState() != GameState.RUNNING) {
            return super.touchUp(screenX, screenY, pointer, button);
        }

        return super.touchUp(screenX, screenY, pointer, button);
    }

    /**
     * Tells which taps belong to menu actors: the pause button in RUNNING and PAUSED, the five
     * menu buttons in OVER, nothing extra in ABOUT, and the sound and music buttons in every
     * state.
     */
    private boolean menuControlTouched(float x, float y) {
        boolean touched = false;
        switch (GameManager.getInstance().getGameState()) {
            case RUNNING:
            case PAUSED:
                touched = pauseButton.getBounds().contains(x, y);
                break;
            case OVER:
                touched = startButton.getBounds().contains(x, y) || leaderboardButton.getBounds().contains(x, y) || shareButton.getBounds().contains(x, y) || achievementsButton.getBounds().contains(x, y) || aboutButton.getBounds().contains(x, y);
                break;
            default:
                break;
        }

        return touched || soundButton.getBounds().contains(x, y) || musicButton.getBounds().contains(x, y);
    }

    private boolean rightSideTouched(float x, float y) {
        return screenRightSide.contains(x, y);
    }

    private boolean rightSideUpTouched(float x, float y) {
        return screenRightUpSide.contains(x, y);
    }

    private boolean rightSideDownTouched(float x, float y) {
        return screenRightDownSide.contains(x, y);
    }

    private boolean leftSideTouched(float x, float y) {
        return screenLeftSide.contains(x, y);
    }

    private void translateScreenToWorldCoordinates(int x, int y) {
        // Unprojects in place into the reused touchPoint, which then holds world coordinates for
        // the checks in touchDown.
        getCamera().unproject(touchPoint.set(x, y, 0));
    }

    @Override
    public void beginContact(Contact contact) {
        Body bodyA = contact.getFixtureA().getBody();
        Body bodyB = contact.getFixtureB().getBody();

        if (BodyUtils.bodyIsRunner(bodyA)) {
            // Any ground contact counts as landing, including the front and sides of a tile.
            if (BodyUtils.bodyIsGround(bodyB)) {
                runner.landed();
            } else if (BodyUtils.bodyIsCnv(bodyB)) {
                // After the first touch, the obstacle's fixture becomes CATELOGY_CNV with MASK_CNV,
                // so from then on it collides only with banh ran. The bite angle is 90 for an
                // obstacle above y = 2 and -90 for a lower one.
                Filter newFilter = new Filter();
                newFilter.categoryBits = Constants.CATELOGY_CNV;
                newFilter.maskBits = Constants.MASK_CNV;
                contact.getFixtureB().setFilterData(newFilter);
                if (bodyB.getPosition().y > 2) {
                    runner.bite(chaien, 90f);
                } else {
                    runner.bite(chaien, -90f);
                }

            } else if (((UserData) bodyB.getUserData()).getUserDataType() != UserDataType.SENSER) {
                if (((UserData) bodyB.getUserData()).getUserDataType() == UserDataType.COIN) {
                    UserData data = (UserData) bodyB.getUserData();
                    data.isFlaggedForDelete = true;
                    // Each coin adds one to Score.score and banhr.banh. Levels change on exact
                    // scores, so reaching 15 calls setUpLevel(3) once and 16 changes nothing; the
                    // steps are 5, 15, 20, 30, 40, 50, 60 and 70 for levels 2 to 9.
                    Score.score++;
                    banhr.banh++;
                    runner.anbanh();
                    if (Score.score == 5) {
                        setUpLevel(2);
                    } else if (Score.score == 15) {
                        setUpLevel(3);
                    } else if (Score.score == 20) {
                        setUpLevel(4);
                    } else if (Score.score == 30) {
                        setUpLevel(5);
                    } else if (Score.score == 40) {
                        setUpLevel(6);
                    } else if (Score.score == 50) {
                        setUpLevel(7);
                    } else if (Score.score == 60) {
                        setUpLevel(8);
                    } else if (Score.score == 70) {
                        setUpLevel(9);
                    }

                } else if (((UserData) bodyB.getUserData()).getUserDataType() == UserDataType.CHAIBULLET) {
                    // Only a bullet moving right at 15 units per second or faster hits, and only
                    // while runner.isHit() is false, so one hit sets off one RoiVai.
                    if (bodyB.getLinearVelocity().x >= 15f && !runner.isHit()) {
                        runner.hit(chaien);
                        RoiVai();
                    }
                }
            }
        } else if (BodyUtils.bodyIsRunner(bodyB)) {
            if (BodyUtils.bodyIsGround(bodyA)) {
                runner.landed();
            } else if (BodyUtils.bodyIsCnv(bodyA)) {
                Filter newFilter = new Filter();
                newFilter.categoryBits = Constants.CATELOGY_CNV;
                newFilter.maskBits = Constants.MASK_CNV;
                contact.getFixtureA().setFilterData(newFilter);
                if (bodyA.getPosition().y > 2) {
                    runner.bite(chaien, 90f);
                } else {
                    runner.bite(chaien, -90f);
                }

            } else if (((UserData) bodyA.getUserData()).getUserDataType() != UserDataType.SENSER) {
                if (((UserData) bodyA.getUserData()).getUserDataType() == UserDataType.COIN) {
                    UserData data = (UserData) bodyA.getUserData();
                    data.isFlaggedForDelete = true;
                    Score.score++;
                    banhr.banh++;
                    runner.anbanh();
                    if (Score.score == 5) {
                        setUpLevel(2);
                    } else if (Score.score == 15) {
                        setUpLevel(3);
                    } else if (Score.score == 20) {
                        setUpLevel(4);
                    } else if (Score.score == 30) {
                        setUpLevel(5);
                    } else if (Score.score == 40) {
                        setUpLevel(6);
                    } else if (Score.score == 50) {
                        setUpLevel(7);
                    } else if (Score.score == 60) {
                        setUpLevel(8);
                    } else if (Score.score == 70) {
                        setUpLevel(9);
                    }

                } else if (((UserData) bodyA.getUserData()).getUserDataType() == UserDataType.CHAIBULLET) {
                    if (bodyA.getLinearVelocity().x >= 15f && !runner.isHit()) {
                        runner.hit(chaien);
                        RoiVai();
                    }
                }
            }
        } else if (BodyUtils.bodyIsChaien(bodyA)) {
            // Chaien lands on ground tiles and on obstacles alike.
            if (BodyUtils.bodyIsGround(bodyB) || BodyUtils.bodyIsCnv(bodyB)) {
                chaien.landed();
            } else if (((UserData) bodyB.getUserData()).getUserDataType() == UserDataType.SENSER) {
                if (((SenserUserData) bodyB.getUserData()).getLoaiSenser().equals("jump")) {
                    chaien.jump();
                } else {
                    chaien.setdodge();
                }
            } else if (BodyUtils.bodyIsChaienBullet(bodyB)) {
                // When chaien meets a bullet, the bullet fixture becomes solid with
                // CATELOGY_CHAIBULLET and MASK_CHAIBULLET. Its body is switched off and marked
                // ready, and CallDelay throws it again.
                Filter filter = contact.getFixtureB().getFilterData();
                filter.categoryBits = Constants.CATELOGY_CHAIBULLET;
                filter.maskBits = Constants.MASK_CHAIBULLET;
                contact.getFixtureB().setFilterData(filter);
                ((ChaiBulletUserData) bodyB.getUserData()).setChaibody(chaien.body);
                // The sensor change and setActive wait for the end of the step; the ready and
                // inactive flags are set now, and CallDelay's timers run after the step.
                solidifyAfterStep(bodyB);
                ((ChaiBulletUserData) bodyB.getUserData()).active = false;
                ((ChaiBulletUserData) bodyB.getUserData()).ready = true;
                CallDelay(bodyB);
                // Both branches end here, so chaien.havebullet follows every bullet pickup.
                chaien.havebullet();
            }
        } else if (BodyUtils.bodyIsChaien(bodyB)) {
            if (BodyUtils.bodyIsGround(bodyA) || BodyUtils.bodyIsCnv(bodyA)) {
                chaien.landed();
            } else if (((UserData) bodyA.getUserData()).getUserDataType() == UserDataType.SENSER) {
                if (((SenserUserData) bodyA.getUserData()).getLoaiSenser().equals("jump")) {
                    chaien.jump();
                } else {
                    chaien.setdodge();
                }
            } else if (BodyUtils.bodyIsChaienBullet(bodyA)) {
                Filter filter = contact.getFixtureA().getFilterData();
                filter.categoryBits = Constants.CATELOGY_CHAIBULLET;
                filter.maskBits = Constants.MASK_CHAIBULLET;
                contact.getFixtureA().setFilterData(filter);
                ((ChaiBulletUserData) bodyA.getUserData()).setChaibody(chaien.body);
                solidifyAfterStep(bodyA);
                ((ChaiBulletUserData) bodyA.getUserData()).active = false;
                ((ChaiBulletUserData) bodyA.getUserData()).ready = true;
                CallDelay(bodyA);
                chaien.havebullet();
            }
        }
    }

    /**
     * Box2D refuses setActive, and can't solve a contact turned solid, while the world steps, so
     * a picked-up bullet becomes solid and inactive once the step has ended.
     */
    private void solidifyAfterStep(final Body bullet) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                bullet.getFixtureList().first().setSensor(false);
                bullet.setActive(false);
            }
        });
    }

    /**
     * Uses two timers. The first parks the bullet at chaien's x and y = 25 after 0.1 s, unless a
     * shorter delay has thrown it already. After the delay, the second places it 1 unit above
     * chaien, reactivates it and throws it, unless chaien.batdc is set.
     */
    private void CallDelay(final Body bullet) {
        Timer.schedule(new Timer.Task() {
            @Override
            public void run() {
                if (!((ChaiBulletUserData) bullet.getUserData()).active) {
                    bullet.setTransform(chaien.body.getPosition().x, 25f, bullet.getAngle());
                }
            }
        }, 0.1f);
        // The wait before the throw is 1 s below level 4; from level 4 it is nextInt(10) / 10, a
        // value from 0.0 to 0.9 s, so a draw of 3 throws after 0.3 s.
        float delay = 1f;
        Random ran = new Random();
        if (Level >= 4) {
            delay = ran.nextInt(10) / 10f;
        }
        Timer.schedule(new Timer.Task() {
            @Override
            public void run() {
                if (!chaien.batdc) {
                    bullet.setTransform(chaien.body.getPosition().x, chaien.body.getPosition().y + 1, bullet.getAngle());
                    bullet.setActive(true);
                    ((ChaiBulletUserData) bullet.getUserData()).active = true;
                    chaien.nem();
                }
            }
        }, delay);
    }

    @Override
    public void endContact(Contact contact) {
    }

    @Override
    public void preSolve(Contact contact, Manifold oldManifold) {
    }

    @Override
    public void postSolve(Contact contact, ContactImpulse impulse) {
    }

    public void resize(int width, int height) {
    }

    public void onGamePaused() {
        // Only the state and speed change; act() stops stepping while PAUSED, and the control
        // buttons stay on the stage.
        GameManager.getInstance().setGameState(GameState.PAUSED);
        vantochientai = Constants.SPEED.x;
        Constants.SPEED = new Vector2(0, 0);
    }

    private void onGameResumed() {
        GameManager.getInstance().setGameState(GameState.RUNNING);
        Constants.SPEED = new Vector2(vantochientai, 0);
        // Puts back the buttons if clear() removed them; the guard in setUpControlButton skips
        // them when they are still on the stage.
        setUpControlButton();
    }

    private void onGameOver() {
        // Reached through chaien.ketthuc. The music switches, the speed is saved and zeroed, and
        // the state becomes OVER before the main menu buttons are added, so menuControlTouched
        // already checks them.
        state = "over";
        AudioUtils.getInstance().stopmusic();
        AudioUtils.getInstance().playBest();
        vantochientai = Constants.SPEED.x;
        Constants.SPEED = new Vector2(0, 0);
        GameManager.getInstance().setGameState(GameState.OVER);
        // The label shows the text Score.saveScore returns; the characters stay on the stage until
        // the next start clears it.
        TECore te = setUpGameLabel(Score.saveScore());
        te.dropText();
        setUpMainMenu();
    }

    private void bibat() {
        // Zeroes the speed first, then hands the runner to chaien.bat.
        vantochientai = Constants.SPEED.x;
        Constants.SPEED = new Vector2(0, 0);
        chaien.bat(runner);
    }

    private void onGameAbout() {
        // Rebuilds a bare stage: new world, fixed menu, title, about text and about button, in
        // state ABOUT.
        GameManager.getInstance().setGameState(GameState.ABOUT);
        clear();
        setUpStageBase();
        setUpGameLabel("RUN AWAY MON");
        setUpAboutText();
        setUpAbout();
    }

    @Override
    public boolean keyDown(int keyCode) {
        boolean handled;
        // A Back or Escape press while the flag is set exits. Any other press, or a first Back,
        // sets the flag, shows the hint and schedules its own reset after 2.5 s.
        if ((keyCode == Input.Keys.ESCAPE || keyCode == Input.Keys.BACK) && doubleBackToExitPressedOnce) {
            Gdx.app.exit();
            handled = super.keyDown(keyCode);
        } else {
            doubleBackToExitPressedOnce = true;
            setUpLableCham("press again to exit", camera.viewportWidth / 2, camera.viewportHeight / 2, "small");
            Timer.schedule(new Timer.Task() {
                @Override
                public void run() {
                    doubleBackToExitPressedOnce = false;
                }
            }, 2.5f);
            handled = false;
        }
        return handled;
    }

    @Override
    public void dispose() {
        // The stage is disposed at once, but the world only 1 s later through disposeWorldLater.
        super.dispose();
        disposeWorldLater();
    }

    private class GameStartButtonListener implements StartButton.StartButtonListener {
        @Override
        public void onStart() {
            // clear() removes every actor, then a new world and fixed menu, the characters and the
            // pause button are built before the state becomes RUNNING.
            clear();
            setUpStageBase();
            setUpCharacters();
            setUpPause();
            // Sets RUNNING, puts back the saved speed (overwritten below) and adds the control
            // buttons, so the next setUpControlButton returns at its guard.
            onGameResumed();
            setUpControlButton();
            Constants.BAT = 0;
            setUpLevel(1);
            AudioUtils.getInstance().stopbest();
            AudioUtils.getInstance().playMusic();
            // Set after onGameResumed and setUpLevel(1), so each run starts at -5 whatever speed
            // was saved.
            Constants.SPEED = new Vector2(-5f, 0);
            // The banh counter starts each run at 3.
            banhr.banh = 3;
            state = "running";
        }
    }

    private class GamePauseButtonListener implements PauseButton.PauseButtonListener {

        @Override
        public void onPause() {
            onGamePaused();
        }

        @Override
        public void onResume() {
            onGameResumed();
        }
    }

    private class GameLeaderboardButtonListener implements LeaderboardButton.LeaderboardButtonListener {

        @Override
        public void onLeaderboard() {
            // The best-score audio is stopped before the scores are shown.
            AudioUtils.getInstance().stopbest();
            runandcry.share.showScores();
        }
    }

    private class GameShareButtonListener implements ShareButton.ShareButtonListener {

        @Override
        public void onShare() {
            // Shares the value Score.getBestScore returns.
            runandcry.share.shareface(Score.getBestScore());
        }
    }

    private class GameAboutButtonListener implements AboutButton.AboutButtonListener {

        @Override
        public void onAbout() {
            GameManager.getInstance().displayLeaderboard();
        }
    }

    private class GameAchievementsButtonListener implements AchievementsButton.AchievementsButtonListener {
        @Override
        public void onAchievements() {
            runandcry.share.rateGame();
        }
    }

    /**
     * Background image index, changed only in update, where it cycles from 0 to 4.
     */
    int index = 0;
    /**
     * Set by the first key press in keyDown and cleared by a Timer task 2.5 s later.
     */
    boolean doubleBackToExitPressedOnce = false;

}
