package com.zaldanor.actors.menu;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.zaldanor.Utils.AssetsManager;

/**
 * A menu button drawn with the menu atlas region that getRegionName names; a touch calls touched.
 */
public abstract class GameButton extends Button {

	protected Rectangle bounds;
	private String regionName;

	public GameButton(Rectangle bounds) {
		super(new ButtonStyle());
		this.bounds = bounds;
		setBounds(bounds.x, bounds.y, bounds.width, bounds.height);
		addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				touched();
				return true;
			}
		});
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		// The name changes with the game (sound, music, pause), so the image follows it.
		String name = getRegionName();
		if (!name.equals(regionName)) {
			regionName = name;
			getStyle().up = new TextureRegionDrawable(AssetsManager.getTextureMenuAtlas().findRegion(regionName));
		}
		super.draw(batch, parentAlpha);
	}

	public Rectangle getBounds() {
		return bounds;
	}

	protected abstract String getRegionName();

	public abstract void touched();
}
