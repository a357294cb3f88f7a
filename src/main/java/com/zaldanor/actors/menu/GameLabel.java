/*
 * Actor that draws a fixed string, wrapped and centered within its bounds rectangle, using the
 * bitmap font from AssetsManager.
 */
package com.zaldanor.actors.menu;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.BitmapFont.HAlignment;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.zaldanor.Utils.AssetsManager;

public class GameLabel extends Actor {

	private Rectangle bounds;
	private BitmapFont font;
	private String label;
	public GameLabel(Rectangle bounds, String label) {
		this.bounds = bounds;
		setWidth(bounds.width);
		setHeight(bounds.height);
		font = AssetsManager.getBitmapfont();
		// The color is set on the font object itself, so anything else drawing with that same
		// object also draws red.
		font.setColor(Color.RED);
		this.label = label;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		font.drawWrapped(batch, label, bounds.x, bounds.y, bounds.width, HAlignment.CENTER);
	}
	public void hieuung(){
		
	}
	@Override
	public boolean remove() {
		return super.remove();
	}

}
