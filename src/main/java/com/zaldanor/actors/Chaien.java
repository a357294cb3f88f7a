/*
 * A chaser whose frame is chosen first by the global Constants.BAT stage (1 while catching, 2 once
 * caught) and then by its own dodging, jumping and carrying flags. draw also zeroes horizontal
 * velocity and runs a pending dodge. jump and truot need the ground; landed() clears jumping. bat
 * starts the catch: it changes the global scroll speed, deactivates the body and moves the actor
 * with actions. At the end of that sequence it deletes the runner and calls the subclass's
 * ketthuc.
 */
package com.zaldanor.actors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Timer;
import com.zaldanor.Utils.AssetsManager;
import com.zaldanor.Utils.AudioUtils;
import com.zaldanor.Utils.Constants;
import com.zaldanor.box2d.ChaienUserData;

public abstract class Chaien extends GameActor {

	/**
	 * Set by bat so the catch sequence starts once per chaser.
	 */
	public boolean batdc = false;
	private boolean jumping;
	private boolean jump;
	private boolean dodging;
	/**
	 * Pending dodge request set by setdodge and consumed in draw.
	 */
	private boolean dodge;
	/**
	 * True between havebullet and nem; picks the carrying texture and animation.
	 */
	public boolean cam = false;

	private Animation runningAnimation = AssetsManager.getAnimation("CHAIEN_RUN");
	private Animation camAnimation = AssetsManager.getAnimation("CHAIEN_NEM");
	private Animation attachAnimation = AssetsManager.getAnimation("CHAIEN_ATTACH");
	/**
	 * One clock shared by all three animations; reset by havebullet and at the end of the catch.
	 */
	private float stateTime = 0;

	private TextureRegion jumpingTexture = AssetsManager.getTextureRegion("CHAIEN_JUMP");
	private TextureRegion camTexture = AssetsManager.getTextureRegion("CHAIEN_JUMP_CAM");

	public Chaien(Body body) {
		super(body);
	}

	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);

		float x = screenRectangle.x;
		float y = screenRectangle.y;
		float width = screenRectangle.width;
		// Stage 1: until the actor's own position is nonzero, drawing falls through to the
		// branches below.
		if (Constants.BAT == 1 && getX() != 0) {
			batch.draw(jumpingTexture, getX(), getY(),
					width,
					screenRectangle.height);
		} else {
			// Stage 2: after the catch, the attach animation is drawn at the actor position, twice
			// the body width.
			if (Constants.BAT == 2) {
				stateTime += Gdx.graphics.getDeltaTime();
				batch.draw(attachAnimation.getKeyFrame(stateTime, true), getX(), getY(), width * 2,
										screenRectangle.height);
			}else {
				if (dodging) {
					batch.draw(jumpingTexture, screenRectangle.x, screenRectangle.y, screenRectangle.width / 2,
							screenRectangle.height / 2, screenRectangle.width, screenRectangle.height, 1, 1, 70f);
				} else {
					if (jumping) {
						if (cam) {
							batch.draw(camTexture, x, y, width, screenRectangle.height);
						} else {
							batch.draw(jumpingTexture, x, y, width, screenRectangle.height);
						}
					} else {
						if (cam) {
							stateTime += Gdx.graphics.getDeltaTime();
							batch.draw(camAnimation.getKeyFrame(stateTime, true), x, y, width,
									screenRectangle.height);
						} else {
							stateTime += Gdx.graphics.getDeltaTime();
							batch.draw(runningAnimation.getKeyFrame(stateTime, true), x, y, width,
									screenRectangle.height);
						}
					}
				}
			}
		}
		// Keeps the chaser from moving horizontally; only jump impulses move it, and only
		// vertically.
		if (body.getLinearVelocity().x != 0) {
			body.setLinearVelocity(0, body.getLinearVelocity().y);
		}
		// truot clears dodge only when it runs, so a request made while jumping or dodging is
		// retried each frame until it takes effect.
		if (dodge) {
			truot();
		}
	}

	@Override
	public ChaienUserData getUserData() {
		return (ChaienUserData) userData;
	}

	/**
	 * Only from the ground; jumping stays true until landed() is called.
	 */
	public void jump() {
		if (!jumping) {
			body.applyLinearImpulse(getUserData().getJumpingLinearImpulse(), body.getWorldCenter(), true);
			jumping = true;
			jump = false;
		}
	}

	public void bat(final Runner runner) {
		if (!batdc) {
			if (AudioUtils.getInstance().getSoundRegionName().equals("sound_on"))
				AudioUtils.getInstance().gethaaSound().play();
			batdc = true;
			// Changes the scroll speed for every actor that reads Constants.SPEED; the body is
			// deactivated so actions move the actor, once the world has finished its step (bat can
			// come from a contact, when Box2D refuses setActive).
			Constants.SPEED = new Vector2(-2,0);
			Gdx.app.postRunnable(new Runnable() {
				@Override
				public void run() {
					body.setActive(false);
				}
			});
			// Lands at screen y 50, or at the runner's own y if that is below 0.
			float targetY = 50;
			if (runner.screenRectangle.y < 0)
				targetY = runner.screenRectangle.y;
			// Sequence: an instant moveBy of the screen-rectangle offset, a 0.5 s glide to the
			// runner's x, then the callback (delete runner, ketthuc, BAT = 2), then a 0.5 s drop
			// to y 40.
			addAction(Actions.sequence(Actions.moveBy(screenRectangle.x, screenRectangle.y),
					Actions.moveTo(runner.screenRectangle.x, targetY, 0.5f), Actions.run(new Runnable() {

						@Override
						public void run() {
							runner.delete();
							ketthuc();
							stateTime = 0;
							Constants.BAT = 2;
						}
					}), Actions.moveTo(runner.screenRectangle.x, 40, 0.5f)));
			// Stage 1 begins at once, while the actions are still queued.
			Constants.BAT = 1;
		}
	}
	
	/**
	 * Tilts the body and sets a 0.7 s timer that calls dungtruot; ignored while jumping or already
	 * dodging.
	 */
	public void truot() {
		if (!jumping && !dodging) {
			body.setFixedRotation(false);
			// -π/2 rad is -90°; the dodging sprite itself is drawn at a fixed 70°.
			body.setTransform(body.getPosition(), (float) (-Math.PI / 2));
			dodging = true;
			dodge = false;
			Timer.schedule(new Timer.Task() {
				@Override
				public void run() {
					dungtruot();
				}
			}, 0.7f);
		}
	}

	/**
	 * Does nothing when not dodging, so a timer that fires after the dodge has already ended is
	 * harmless.
	 */
	public void dungtruot() {
		if (dodging) {
			body.setTransform(body.getPosition(), 0);
			body.setFixedRotation(true);
			dodging = false;
		}
	}

	public boolean isDodging() {
		return dodging;
	}

	public void setdodge() {
		dodge = true;
	}

	public void nem() {
		cam = false;
		if (AudioUtils.getInstance().getSoundRegionName().equals("sound_on"))
			AudioUtils.getInstance().getnemSound().play();
	}

	public void havebullet() {
		cam = true;
		resetTime();
	}

	public void landed() {
		jumping = false;
	}

	private void resetTime() {
		stateTime = 0;
	}
	
	/**
	 * Called from bat's action sequence when the chaser reaches the runner, right after
	 * runner.delete().
	 */
	public abstract void ketthuc();
}
