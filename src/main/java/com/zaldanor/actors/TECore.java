/*
 * Splits a string into one transformable TextButton per character, adds them to the stage centered
 * horizontally on the given point, and animates them. The constructor measures glyph advances and
 * positions once. Every animation method first calls resetText, which puts each character back at
 * the stored left edge plus its glyph offset, then queues scene2d actions staggered by character
 * index. Remove takes every character off the stage, and the vs flag of appearText and fastText
 * calls it once the last character's action has finished.
 */
package com.zaldanor.actors;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.alpha;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.delay;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.moveTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.parallel;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.rotateBy;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.run;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton.TextButtonStyle;
import com.badlogic.gdx.utils.FloatArray;
import com.zaldanor.Utils.AssetsManager;

public class TECore {
	private BitmapFont font;
	private String text;
	private float x = 200;
	private float y = 200;
	/**
	 * Stagger between successive characters' start times, in seconds.
	 */
	private static final float delay = 0.1f;
	/**
	 * Duration of the fade and the move or scale in dropText and appearText.
	 */
	private static final float time = 0.5f;
	private TextButton[] listchar;
	
	/**
	 * Glyph advance widths and x offsets from the font, read by index by every layout method.
	 */
	private FloatArray advances, post;
	public TECore(Stage stage, String Ltext,float lx, float ly, String small) {
		x = lx;
		 y = ly;
		// Anything other than "small" selects the large font; a null argument throws here.
		if (small.equals("small"))
			font =AssetsManager.getBitmapfont();
		else
			font =AssetsManager.getLargeFont();
		
		// Linear filtering keeps glyphs smooth while they are scaled or rotated.
		font.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		text = Ltext;
		listchar = new TextButton[text.length()];
		
		advances = new FloatArray();
		post = new FloatArray();
		font.computeGlyphAdvancesAndPositions(text, advances, post);
		TextButtonStyle textStyle = new TextButtonStyle();
		textStyle.font = font;
		float textwith = 0;
		for (int i = 0; i < text.length(); i++) {
			listchar[i] = new TextButton(String.valueOf(text.charAt(i)),textStyle);
			listchar[i].setTransform(true);
			listchar[i].setPosition(lx + post.get(i), ly);
			// Width sums the advances of all but the last character, which uses its button width
			// instead; for "AB" with advances 10 and 12 and a last button 14 wide this gives 24.
			textwith += i < text.length() -1 ? advances.get(i) : listchar[i].getWidth();
			// Pivot sits half an advance in and a quarter of the height up, so rotation and
			// scaling happen about that point.
			listchar[i].setOrigin(advances.get(i) / 2, listchar[i].getHeight() / 4);
			stage.addActor(listchar[i]);
		}
		// Second pass, once the full width is known, shifts every character left by half of it;
		// with width 24 and lx 100 the first glyph starts at 88.
		for(int i = 0; i < text.length(); i++){
			listchar[i].setPosition(lx - textwith/2 + post.get(i), ly);
		}
		// x and y now hold the left edge and a baseline lowered by a quarter of the first
		// character's min height, which resetText uses; empty text fails at listchar[0].
		x -=textwith /2;
		y -= listchar[0].getMinHeight() / 4;
	}
	public void Remove()
	{
		for (int i = 0; i < text.length(); i++) 
			listchar[i].remove();
	}
	/**
	 * Rotation is not reset here; spinText's full 360-degree turn leaves glyphs upright again.
	 */
	private void resetText() {
		for (int i = 0; i < text.length(); i++) {
			listchar[i].setPosition(x +post.get(i), y);
			listchar[i].setOrigin(advances.get(i) / 2, listchar[i].getHeight() / 4);
			listchar[i].setColor(0, 0, 0, 1);
			listchar[i].setScale(1f);
		}
	}
	/**
	 * Variant layout at half the normal glyph offsets, logging each offset.
	 */
	private void resetTextsmaill() {
		for (int i = 0; i < text.length(); i++) {
			listchar[i].setPosition(x + post.get(i)/2, y);
			listchar[i]
					.setOrigin(advances.get(i) / 2, listchar[i].getHeight() / 4);
			listchar[i].setColor(0, 0, 0, 1);
			listchar[i].setScale(1f);
			Gdx.app.log("char", "char post:"+post.get(i));
		}
	}
	/**
	 * Each character starts 200 units above its place and invisible, then after i * 0.1s fades in
	 * and falls over 0.5s with a bounce; the fifth character lands at 0.9s.
	 */
	public void dropText() {
		resetText();
		for (int i = 0; i < text.length(); i++) {
			listchar[i].setY(y + 200);
			listchar[i].setColor(0, 0, 0, 0);
			listchar[i].addAction(delay((i) * delay,
					parallel(alpha(1, time),
							moveTo(x +post.get(i), y, time, Interpolation.bounceOut))));
			  
		}
	}

	public void spinText() {
		resetText();
		
		for (int i = 0; i < text.length(); i++) {
			listchar[i].addAction(delay(
					(i) * delay,
							rotateBy(360, 2.5f, Interpolation.elastic)));			
		}
	}

	/**
	 * Characters grow from scale 0 while fading in; with vs set, only the last index gets a
	 * trailing run that removes the whole text at (n - 1) * 0.1 + 0.5 seconds, which is 0.9s for
	 * five characters.
	 */
	public void appearText(final boolean vs) {
		resetText();
		for (int i = 0; i < text.length(); i++) {
			listchar[i].setScale(0);
			listchar[i].setColor(0, 0, 0, 0);
			if (i >= text.length() - 1 && vs) {
				listchar[i]
						.addAction(sequence(
								delay((i) * delay,
										parallel(alpha(1, time),
												scaleTo(1, 1, time, Interpolation.swingOut))),
								run(new Runnable() {

									@Override
									public void run() {
										Remove();
									}
								})));
			} else{
				listchar[i]
						.addAction(delay((i) * delay,
										parallel(alpha(1, time),
												scaleTo(1, 1, time, Interpolation.swingOut))));
			}
			
		}
	}
	/**
	 * All characters share one 0.2s delay; alpha is not cleared first, so they fade from opaque to
	 * 0.8 over 0.5s while growing from 0 to 0.8 scale over 1s, and with vs the text is removed at
	 * 1.2s.
	 */
	public void fastText(final boolean vs) {
		resetText();
		for (int i = 0; i < text.length(); i++) {
			listchar[i].setScale(0);
			if (i >= text.length() - 1 && vs) {
				listchar[i]
						.addAction(sequence(
								delay((0.2f), 
										parallel(alpha(0.8f, 0.5f),
												scaleTo(0.8f, 0.8f, 1f, Interpolation.swingOut))),
								run(new Runnable() {

									@Override
									public void run() {
										Remove();
									}
								})));
			}
			else
				listchar[i]
						.addAction(sequence(
								delay((0.2f), parallel(alpha(0.8f, 0.5f),
										scaleTo(0.8f, 0.8f, 1f, Interpolation.swingOut)))));
		}
	}
}
