/*
 * A GameLabel with a picture behind it. The region named in the constructor is looked up once in
 * the menu atlas and stretched over the bounds, then the label's text is drawn on top.
 * AssetsManager must have loaded the menu atlas before a Tutorial is built.
 */
package com.zaldanor.actors.menu;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.zaldanor.Utils.AssetsManager;

public class Tutorial extends GameLabel {

	private TextureRegion region;
	private Rectangle bounds;

	public Tutorial(Rectangle bounds, String regionName, String text) {
		super(bounds, text);
		this.bounds = bounds;
		region = AssetsManager.getTextureMenuAtlas().findRegion(regionName);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		batch.draw(region, bounds.x, bounds.y, bounds.width, bounds.height);
		super.draw(batch, parentAlpha);
	}
}
