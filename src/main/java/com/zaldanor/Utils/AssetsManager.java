/*
 * Loads texture atlases and two bitmap fonts into static fields and registers regions and
 * animations in two string-keyed maps. Other code fetches them by key until dispose releases them.
 * loadAssets must run before any getter or dispose, because until then the atlas and font fields
 * are null and the maps are empty. Atlases create GPU textures, so loading belongs on the
 * rendering thread. The background animation is the only one built from two atlases, with the
 * frames of one followed by the frames of the other.
 */
package com.zaldanor.Utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.util.HashMap;

public class AssetsManager {
	private static TextureAtlas textureAtlas;
	private static TextureAtlas bgrG1Atlas;
	private static TextureAtlas bgrG2Atlas;
	private static TextureAtlas textureMenuAtlas;
	
	private static BitmapFont largeFont;
	private static BitmapFont font;
	
	/**
	 * Regions keyed by fixed names such as "BT_JUMP". A name missing from its atlas is still
	 * stored, with a null value, because findRegion returns null for unknown names.
	 */
	private static HashMap<String, TextureRegion> texturesMap = new HashMap<String, TextureRegion>();
	
	/**
	 * Animations keyed the same way; each one holds regions that belong to the atlases loaded
	 * below.
	 */
	private static HashMap<String, Animation> animationsMap = new HashMap<String, Animation>();
	
	/**
	 * Only static members are used, so no instances are created.
	 */
	private AssetsManager() {}
	

	/**
	 * Calling this a second time creates new atlases and overwrites every map entry with the same
	 * key.
	 */
	public static void loadAssets() {		
		bgrG1Atlas = new TextureAtlas("gfx/game/backgroundG1.atlas");	
		bgrG2Atlas = new TextureAtlas("gfx/game/backgroundG2.atlas");	
		textureMenuAtlas = new TextureAtlas("sprites.atlas");		
		texturesMap.put("BT_JUMP", textureMenuAtlas.findRegion("jump"));
		texturesMap.put("BT_DODGE", textureMenuAtlas.findRegion("dodge"));
		texturesMap.put("BT_EVADE", textureMenuAtlas.findRegion("evade"));
		// The background plays every frame named for the G1 atlas before every frame named for the
		// G2 atlas.
		animationsMap.put("BACKGROUND", createAnimation2(bgrG1Atlas, bgrG2Atlas, Constants.BACKGROUNDG1_REGION_NAME, Constants.BACKGROUNDG2_REGION_NAME));
		
		// The atlas for game objects, runners, obstacles and projectiles. getTextureAtlas exposes
		// it.
		textureAtlas = new TextureAtlas("gfx/game/runandcry.atlas");		
		
		texturesMap.put("CBL_BALL", textureAtlas.findRegion("chai_bullet_ball"));
		texturesMap.put("CBL_GAYBONGCHAY", textureAtlas.findRegion("chai_bullet_gaybongchay"));
		texturesMap.put("CBL_BALL_POKEMON", textureAtlas.findRegion("ball_pokemon"));
		texturesMap.put("CBL_GIAY", textureAtlas.findRegion("chiecgiay"));
		texturesMap.put("CBL_NGOCRONG", textureAtlas.findRegion("ngoc_rong"));
		texturesMap.put("CBL_RUGBYBALL", textureAtlas.findRegion("rugby_ball"));
		
		
		texturesMap.put("RUNNER_JUMP", textureAtlas.findRegion("player_jump"));
		texturesMap.put("RUNNER_NE", textureAtlas.findRegion("player_ne"));
		animationsMap.put("RUNNER_HIT", createAnimation(textureAtlas, Constants.RUNNER_HIT_REGION_NAME));
		animationsMap.put("RUNNER_RUN", createAnimation(textureAtlas, Constants.RUNNER_RUNNING_REGION_NAMES));		
		
		texturesMap.put("BANHRAN", textureAtlas.findRegion("banhran"));
		texturesMap.put("BONG", textureAtlas.findRegion("bong"));
		texturesMap.put("CHAIEN_JUMP", textureAtlas.findRegion("chaien_jump"));
		texturesMap.put("CHAIEN_JUMP_CAM", textureAtlas.findRegion("chaien_cam1"));
		animationsMap.put("CHAIEN_RUN", createAnimation(textureAtlas, Constants.CHAIEN_RUNNING_REGION_NAMES));
		animationsMap.put("CHAIEN_NEM", createAnimation(textureAtlas, Constants.CHAIEN_NEM_REGION_NAMES));		
		animationsMap.put("CHAIEN_ATTACH", createAnimation(textureAtlas, Constants.CHAIEN_ATTACH_REGION_NAMES));
				
		texturesMap.put("CNV_RAC", textureAtlas.findRegion("cnv_rac"));
		texturesMap.put("CNV_RAO", textureAtlas.findRegion("cnv_rao"));
		texturesMap.put("CNV_THUNGMEO", textureAtlas.findRegion("cnv_thungmeo"));
		texturesMap.put("CNV_VOCHUOI", textureAtlas.findRegion("cnv_vochuoi"));
		texturesMap.put("CNV_NAPCONG", textureAtlas.findRegion("cnv_napcong"));
		texturesMap.put("CNV_SPIDERMAN", textureAtlas.findRegion("spiderman"));
		texturesMap.put("CNV_TONHEN", textureAtlas.findRegion("tonhen"));
		font = new BitmapFont(Gdx.files.internal("font/smallFont.fnt"));
		// Linear filtering keeps the glyphs smooth when the font is drawn scaled.
		font.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

		largeFont = new BitmapFont(Gdx.files.internal("font/largeFont.fnt"));
		largeFont.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

	}
	
	/**
	 * Returns null for an unknown name or before loadAssets has run.
	 */
	public static TextureRegion getTextureRegion(String name) {
		return texturesMap.get(name);
	}
	
	public static Animation getAnimation(String name) {
		return animationsMap.get(name);
	}
	
	/**
	 * Builds one frame per name, in array order, and gives each frame 0.1 s. For example, four
	 * names make a 0.4 s cycle. A name missing from the atlas leaves a null frame.
	 */
	private static Animation createAnimation(TextureAtlas textureAtlas, String[] regionNames) {
		TextureRegion[] runningFrames = new TextureRegion[regionNames.length];
		
		for (int i = 0; i < regionNames.length; ++i) {
			String path = regionNames[i];
			runningFrames[i] = textureAtlas.findRegion(path);
		}
		
		return new Animation(0.1f, runningFrames);
	}
	
	// frames from the first atlas come first, followed by those from the second
	private static Animation createAnimation2(TextureAtlas textureAtlasG1, TextureAtlas textureAtlasG2,
			String[] regionNames1, String[] regionNames2) {		
		
		// For example, 3 names in the first array and 2 in the second give 5 slots. The second
		// loop writes at offset 3, so the G2 frames fill indexes 3 and 4.
		int totalLengthFrame =regionNames1.length + regionNames2.length; 
		TextureRegion[] runningFrames = new TextureRegion[totalLengthFrame];
		
		for (int i = 0; i < regionNames1.length; ++i) {
			String path = regionNames1[i];
			runningFrames[i] = textureAtlasG1.findRegion(path);
		}
		for (int i = 0; i < regionNames2.length; ++i) {
			String path = regionNames2[i];
			runningFrames[regionNames1.length + i] = textureAtlasG2.findRegion(path);
		}
		return new Animation(0.1f, runningFrames);
	}
	
	
	/**
	 * This getter and the three below return null until loadAssets has run.
	 */
	public static TextureAtlas getTextureAtlas() {
		return textureAtlas;
	}
	
	public static TextureAtlas getTextureMenuAtlas() {
		return textureMenuAtlas;
	}
	
	public static BitmapFont getLargeFont() {
		return largeFont;
	}
	public static BitmapFont getBitmapfont(){
		return font;
	}
	
	/**
	 * The cached regions and animations point into these atlases' textures. Clearing the maps
	 * stops getters from handing out regions whose textures are disposed. Calling this before
	 * loadAssets throws a NullPointerException on the null fields.
	 */
	public static void dispose() {
		textureAtlas.dispose();
		bgrG1Atlas.dispose();
		bgrG2Atlas.dispose();
		largeFont.dispose();
		texturesMap.clear();
		textureMenuAtlas.dispose();
		animationsMap.clear();	
		font.dispose();
		
	}
}
