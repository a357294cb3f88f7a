/*
 * A bullet that a Chaien picks up and throws. While its user data is not ready, the body scrolls
 * at Constants.SPEED.x. Once ready, a kinematic body is moved beside chaienbody, made dynamic and
 * launched at (20, 5). Drawing follows the active flag: active bullets draw at their own body,
 * rotated to its angle; inactive ones draw at the holder's body.
 */
package com.zaldanor.actors;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.zaldanor.Utils.AssetsManager;
import com.zaldanor.Utils.Constants;
import com.zaldanor.box2d.ChaiBulletUserData;

public class ChaiBullet extends GameActor {

	Sprite sprite;
	TextureRegion region;

	boolean motlan = false;

	public ChaiBullet(Body body) {
		super(body);
		region = AssetsManager.getTextureRegion(getUserData().getTextureRegion());
		sprite = new Sprite(region);
		sprite.setRotation(90);
	}

	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		if (getUserData().active) {
			batch.draw(sprite, screenRectangle.x, screenRectangle.y, screenRectangle.width / 2,
					screenRectangle.height / 2, screenRectangle.width, screenRectangle.height, 1, 1,
					(float) Math.toDegrees(body.getAngle()));
		} else {
				// Inactive bullets draw at the holder instead: 40 px left of chaienbody and 20 px
				// below a point one world unit above it.
				batch.draw(sprite, getUserData().chaienbody.getPosition().x * Constants.WORLD_TO_SCREEN - 40,
						(getUserData().chaienbody.getPosition().y + 1) * Constants.WORLD_TO_SCREEN - 20,
						screenRectangle.width, screenRectangle.height);
		}
	}

	@Override
	public ChaiBulletUserData getUserData() {
		return (ChaiBulletUserData) userData;
	}

	@Override
	public void act(float delta) {
		super.act(delta);

		if (body.isActive()) {
			if (!getUserData().ready) {
				if (body.getLinearVelocity().x != Constants.SPEED.x) {
					body.setLinearVelocity(Constants.SPEED.x, 0);
				}
			} else {
				// The kinematic check makes the launch run once, since setType turns the body
				// dynamic and the branch can't fire again.
				if (body.getType().equals(BodyDef.BodyType.KinematicBody)) {
					// Starts 0.2 world units left of the holder, at its height, keeping the
					// bullet's current angle.
					body.setTransform(getUserData().chaienbody.getPosition().x - 0.2f,
							getUserData().chaienbody.getPosition().y, body.getAngle());
					body.setType(BodyDef.BodyType.DynamicBody);
					body.setLinearVelocity(20, 5);
				}
			}
		}
	}

	@Override
	public boolean remove() {
		return super.remove();
	}
}
