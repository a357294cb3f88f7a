/*
 * Actor that draws an icon from the "BANHRAN" region beside a count taken from the static banh,
 * which every instance shares and each constructor resets to 0.
 */
package com.zaldanor.actors;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.BitmapFont.HAlignment;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.zaldanor.Utils.AssetsManager;

public class banhr extends Actor {
	private Rectangle bounds;
	public static int banh = 0;
	private BitmapFont font;
	TextureRegion region;
	Sprite sprite;
	public banhr(Rectangle bounds) {
		this.bounds = bounds;
		setWidth(bounds.width);
		setHeight(bounds.height);
		banh = 0;
		font =AssetsManager.getBitmapfont();
		region = AssetsManager.getTextureRegion("BANHRAN");
		sprite = new Sprite(region);
	}
	@Override
	public void act(float delta) {
		super.act(delta);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		// Icon is drawn 30 by 30, offset 25 left and 40 down from the bounds corner.
		batch.draw(sprite, bounds.x-25, bounds.y-40, 30, 30);
		// Negative counts show as 0, but getScore still returns the raw value.
		int count = banh;
		if(count<0)
			count=0;
		font.drawWrapped(batch, " x" + count, bounds.x, bounds.y, bounds.width, HAlignment.LEFT);		
	}

	public int getScore() {
		return banh;
	}
}
