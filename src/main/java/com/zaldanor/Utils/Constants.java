/*
 * Holds the shared tuning values and names for the game: screen size and its world-unit scale,
 * Box2D gravity, body sizes and spawn positions, collision category and mask bits, impulses and
 * velocities, texture-region names, sound paths and asset ids. Most fields are static final, so
 * the values are fixed at class initialisation. BAT, RUNNER_DENSITY and SPEED are not final, so
 * any code can reassign them at run time. Sizes and positions are in world units, which the
 * sibling WorldUtils passes straight to Box2D bodies.
 */
package com.zaldanor.Utils;

import com.badlogic.gdx.math.Vector2;

public class Constants {
    /**
     * Screen size in pixels; divided by WORLD_TO_SCREEN it gives the view in world units, 840 / 40
     * = 21 wide and 440 / 40 = 11 high.
     */
    public static final int APP_WIDTH = 840;
    public static final int APP_HEIGHT = 440;



    /**
     * final fixes only the reference, so the Vector2's x and y can still be changed in place by
     * any caller, which would alter gravity for every later createWorld.
     */
    public static final Vector2 WORLD_GRAVITY = new Vector2(0,-15);

    /**
     * Not final, so it is mutable shared state that any class can read and overwrite.
     */
    public static  int BAT = 0;
    /**
     * Pixels per world unit, the scale between Box2D metres and screen pixels.
     */
    public static final float WORLD_TO_SCREEN = 40f;

    /**
     * Asset id strings act as lookup keys, so each must differ from every other id in this class
     * or two assets would share one key.
     */
    public static final String ASSETS_ID_CNV_TONHEN = "CNV_TONHEN";
    public static final String ASSETS_ID_CNV_RAO = "CNV_RAO";
    public static final String ASSETS_ID_CNV_VOCHUOI = "CNV_VOCHUOI";
    public static final String ASSETS_ID_CNV_RAC = "CNV_RAC";
    public static final String ASSETS_ID_CNV_SPIDERMAN = "CNV_SPIDERMAN";
    public static final String ASSETS_ID_CNV_NAPCONG = "CNV_NAPCONG";
    public static final String ASSETS_ID_CNV_THUNGMEO = "CNV_THUNGMEO";

    public static final String ASSETS_ID_CHAIBULLET_BALL = "CBL_BALL";
    public static final String ASSETS_ID_CHAIBULLET_GAYBONGCHAY = "CBL_GAYBONGCHAY";
    public static final String ASSETS_ID_CHIECGIAY = "CBL_GIAY";
    public static final String ASSETS_ID_RUGBY_BALL = "CBL_RUGBYBALL";
    public static final String ASSETS_ID_BALL_POKEMON= "CBL_BALL_POKEMON";
    public static final String ASSETS_ID_NGOCRONG = "CBL_NGOCRONG";
    /**
     * Ground is 50 units wide and 2 high; WorldUtils builds its box from half-extents, 25 by 1.
     */
    public static final float GROUND_WIDTH = 50;
    public static final float GROUND_DENSITY = 0.0f;
    public static final float GROUND_HEIGHT = 2f;
    public static final float GROUND_X = 0;
    public static final float GROUND_Y = 0;

    public static final float RUNNER_WIDTH = 1.54f;
    public static final float RUNNER_HEIGHT = 2f;
    public static final float RUNNER_X = 10f;
    public static final float RUNNER_Y = 2;
    /**
     * Multiplies world gravity for the runner, so it falls at 3 × 15 = 45 units per second
     * squared.
     */
    public static final float RUNNER_GRAVITY_SCALE = 3;
    public static final float RUNNER_LINEAR_VELOCITY_X = 0;

    public static final float FLYING_ENEMY_Y = 3f;
    public static final float RUNNING_LONG_ENEMY_Y = 2F;
    public static final float RUNNING_SHORT_ENEMY_Y = 1.5F;
    public static final float CHAIEN_WIDTH = 1.8f;
    public static final float CHAIEN_HEIGHT = 2.5f;
    public static final float CHAIEN_X = 2f;
    public static final float CHAIEN_Y = 4f;
    /**
     * Derived from RUNNER_X: 10 × 2.5 = 25, past the right edge of the 21-unit view.
     */
    public static final float ENEMY_X = RUNNER_X * 2.5f;
    /**
     * 10 × 2.25 = 22.5, also just beyond the 21-unit view.
     */
    public static final float CNV_X =  RUNNER_X * 2.25f;
    /**
     * 2 × 0.75 = 1.5.
     */
    public static final float CNV_Y =  RUNNER_Y * .75f;

    /**
     * Not final, so it can be changed after start-up; only bodies created after a change use the
     * new value.
     */
    public static float RUNNER_DENSITY =.3f;
    /**
     * Copied from RUNNER_DENSITY once when the class initialises (0.3), so later changes to
     * RUNNER_DENSITY do not reach it.
     */
    public static final float ENEMY_DENSITY =RUNNER_DENSITY;
    public static final float RUNNER_HIT_ANGULAR_IMPULSE = 10f;
    /**
     * Equal to RUNNER_HEIGHT, 2.
     */
    public static final float RUNNER_DODGE_X =RUNNER_HEIGHT ;
    public static final float RUNNER_DODGE_Y = 1.5f;

    /**
     * Box2D collision categories: each constant is a single distinct bit, and all stay below
     * 0x8000 so they fit a signed short without going negative.
     */
    public static final short CATELOGY_GROUND = 0x0001;
    public static final short CATELOGY_PLAYER = 0x0002;
    public static final short CATELOGY_CHAIEN = 0x0004;
    public static final short CATELOGY_CHAIBULLET = 0x0008;
    public static final short CATELOGY_CHAIBULLET_UN = 0x0010;
    public static final short CATELOGY_BANHRAN = 0x0020;
    public static final short CATELOGY_CNVBT = 0x0040;
    /**
     * Declared out of bit order: CNV takes 0x0100 while COIN below takes 0x0080, and each is still
     * a separate bit.
     */
    public static final short CATELOGY_CNV = 0x0100;
    public static final short CATELOGY_COIN = 0x0080;
    public static final short CATELOGY_RUNNER_NE = 0x0200;

    /**
     * Box2D lets two fixtures touch only if each one's category bit appears in the other's mask,
     * so every pairing must be listed on both sides.
     */
    public static final short MASK_GROUND = CATELOGY_PLAYER|CATELOGY_CHAIEN|CATELOGY_CHAIBULLET|CATELOGY_BANHRAN|CATELOGY_RUNNER_NE;
    /**
     * PLAYER omits CHAIEN and CHAIEN omits PLAYER, so the runner and that body pass through each
     * other.
     */
    public static final short MASK_PLAYER = CATELOGY_GROUND|CATELOGY_CHAIBULLET|CATELOGY_CNVBT|CATELOGY_COIN;
    /**
     * CHAIEN and CHAIBULLET_UN name each other, so the only bullets that hit CHAIEN are those with
     * the _UN category.
     */
    public static final short MASK_CHAIEN = CATELOGY_GROUND|CATELOGY_CHAIBULLET_UN;
    public static final short MASK_CHAIBULLET = CATELOGY_GROUND|CATELOGY_PLAYER|CATELOGY_CNVBT;
    public static final short MASK_CHAIBULLET_UN = CATELOGY_CHAIEN;
    public static final short MASK_BANHRAN = CATELOGY_GROUND|CATELOGY_CNVBT|CATELOGY_CNV;
    /**
     * Only BANHRAN bodies hit a CNV-category fixture, and MASK_BANHRAN lists CNV in return.
     */
    public static final short MASK_CNV =CATELOGY_BANHRAN;
    public static final short MASK_CNVBT = CATELOGY_PLAYER|CATELOGY_CHAIBULLET|CATELOGY_BANHRAN|CATELOGY_RUNNER_NE;
    /**
     * Coins and the player name each other, as do coins and RUNNER_NE, so both can pick up coins.
     */
    public static final short MASK_COIN =CATELOGY_PLAYER|CATELOGY_RUNNER_NE;
    public static final short MASK_RUNNER_NE =CATELOGY_GROUND|CATELOGY_CNVBT|CATELOGY_COIN;
    public static final Vector2 BULELT_SHOT_LINEAR_VELOCITY = new Vector2(20f, 0f);

    /**
     * Not final and mutable, so a change made here is seen by every reader of SPEED.
     */
    public static Vector2 SPEED = new Vector2(-4f, 0f);
    /**
     * An impulse, not a velocity: the resulting change in speed depends on body mass.
     */
    public static final Vector2 RUNNER_JUMPING_LINEAR_IMPULSE = new Vector2(0, 15.0f);
    public static final Vector2 ENEMY_LINEAR_VELOCITY = new Vector2(-10.0f, 0);
    /**
     * Region names for the running frames, stored in frame order.
     */
    public static final String[] RUNNER_RUNNING_REGION_NAMES = {"player_run1", "player_run2"};
    public static final String[] RUNNER_HIT_REGION_NAME ={"player_bidau1", "player_bidau2","player_bidau3","player_bidau4"};

    public static final String RUNNER_JUMPING_REGION_NAME = "player_jump";
    public static final String RUNNER_NE_REGION_NAME = "player_ne";

    public static final String BANHRAN_REGION_NAME = "banhran";
    public static final String CHAIBULLET_GAYBONGCHAY_REGION_NAME = "chai_bullet_gaybongchay";
    public static final String CHAIBULLET_BALL_REGION_NAME = "chai_bullet_ball";
    public static final String CHAIBULLET_CHIECGIAY = "chiecgiay";
    public static final String CHAIBULLET_RUGBY_BALL = "rugby_ball";
    public static final String CHAIBULLET_BALL_POKEMON = "ball_pokemon";
    public static final String CHAIBULLET_NGOCRONG = "ngoc_rong";
    public static final String CNV_TONHEN_REGION_NAME = "tonhen";
    public static final String CNV_RAO_REGION_NAME = "cnv_rao";
    public static final String CNV_VOCHUOI_REGION_NAME = "cnv_vochuoi";
    public static final String CNV_RAC_REGION_NAME = "cnv_rac";
    public static final String CNV_SPIDERMAN_REGION_NAME = "spiderman";
    public static final String CNV_NAPCONG_REGION_NAME = "cnv_napcong";
    public static final String CNV_THUNGMEO_REGION_NAME = "cnv_thungmeo";
    public static final String BONG_REGION_NAME = "bong";

    /**
     * Paths relative to the asset root.
     */
    public static final String RUNNER_HIT_SOUND = "sound/nemtrung.wav";
    public static final String RUNNER_JUMPING_SOUND = "sound/jump.wav";

    public static final  String SOUND_ANBANH = "sound/anbanh.wav";
    public static final  String SOUND_BEST = "sound/best.wav";
    public static final  String SOUND_OHMYGOD = "sound/ohmygod.wav";
    public static final  String SOUND_NEM = "sound/nem.wav";
    public static final  String SOUND_CHAIBULLET_BAY = "sound/bay.wav";
    public static final  String SOUND_HAA = "sound/haa.wav";
    public static final String GAME_MUSIC = "sound/doremon_nen.mp3";

    public static final String CHAIEN_JUMPING_REGION_NAME = "chaien_jump";
    public static final String CHAIEN_CAM_REGION_NAME = "chaien_cam1";
    public static final String[] CHAIEN_NEM_REGION_NAMES = {"chaien_cam1", "chaien_cam2"};

    public static final String[] CHAIEN_RUNNING_REGION_NAMES = {"chaien_run1", "chaien_run2"};
    public static final String[] CHAIEN_ATTACH_REGION_NAMES = {"chaien_attach1", "chaien_attach2"};

    public static final String BACKGROUNDG1_ATLAS_PATH="gfx/game/backgroundG1.atlas";
    public static final String BACKGROUNDG1_REGION_NAME[]={"background1","background2","background3"};

    public static final String BACKGROUNDG2_ATLAS_PATH="gfx/game/backgroundG2.atlas";
    public static final String BACKGROUNDG2_REGION_NAME[]={"background4","background5"};

    public static final String GAMES_ATLAS_PATH = "gfx/game/runandcry.atlas";


    public static final String FONT_NAME = "roboto_bold.ttf";
    public static final String CLOSE_REGION_NAME = "close";
    public static final String MUSIC_ON_REGION_NAME = "music_on";
    public static final String MUSIC_OFF_REGION_NAME = "music_off";
    public static final String SOUND_ON_REGION_NAME = "sound_on";
    public static final String SOUND_OFF_REGION_NAME = "sound_off";
    public static final String LEADERBOARD_REGION_NAME = "leaderboard";
    public static final String ACHIEVEMENTS_REGION_NAME = "star";
    public static final String SHARE_REGION_NAME = "share";
    public static final String ABOUT_REGION_NAME = "about";
    public static final String PLAY_REGION_NAME = "play";
    public static final String BIG_PLAY_REGION_NAME = "play_big";


    public static final String PAUSE_REGION_NAME = "pause";
    public static final String TUTORIAL_LEFT_REGION_NAME = "tutorial_left";
    public static final String TUTORIAL_RIGHT_REGION_NAME = "tutorial_right";
    public static final String BUTTON_JUMP_REGION_NAME = "jump";
    public static final String BUTTON_DODGE_REGION_NAME = "dodge";
    public static final String BUTTON_EVADE_REGION_NAME = "evade";


    /**
     * The leading newline pushes the text down one line wherever it is shown.
     */
    public static final String TUTORIAL_LEFT_TEXT = "\nTap left to dodge";
    public static final String TUTORIAL_RIGHT_TEXT = "\nTap right to jump";

    public static final String ASSETS_ID_CHAIEN_RUNNING = "CHAIEN_RUN";
    public static final String ASSETS_ID_CHAIEN_NEM = "CHAIEN_NEM";
    public static final String ASSETS_ID_CHAIEN_ATTACH = "CHAIEN_ATTACH";
    public static final String ASSETS_ID_CHAIEN_JUMP = "CHAIEN_JUMP";
    public static final String ASSETS_ID_CHAIEN_JUMP_CAM = "CHAIEN_JUMP_CAM";
    public static final String ASSETS_ID_BUTTON_JUMP = "BT_JUMP";
    public static final String ASSETS_ID_BUTTON_DODGE = "BT_DODGE";
    public static final String ASSETS_ID_BUTTON_EVADE = "BT_EVADE";
    public static final String ASSETS_ID_RUNNER_JUMP = "RUNNER_JUMP";
    public static final String ASSETS_ID_RUNNER_HIT = "RUNNER_HIT";
    public static final String ASSETS_ID_RUNNER_RUNNING = "RUNNER_RUN";
    public static final String ASSETS_ID_RUNNER_NE = "RUNNER_NE";
    public static final String ASSETS_ID_BANHRAN = "BANHRAN";
    public static final String ASSETS_ID_BONG = "BONG";

    public static final String ASSETS_ID_BACKGROUND = "BACKGROUND";

    public static final String PAUSED_LABEL = "Paused";
    public static final String GAME_NAME = "RUN AWAY MON";
    public static final String ABOUT_TEXT = "Developed by: Sample Studio";
    public static final String SHARE_TITLE = "Share!";
    /**
     * The concatenation is resolved at compile time, and %s is left for a String.format call to
     * fill in.
     */
    public static final String SHARE_MESSAGE_PREFIX = "Check out " + GAME_NAME + " %s";


}
