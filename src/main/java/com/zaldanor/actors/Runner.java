/*
 * The player actor. Flags for dodging, shield (ne), hit, fallen (te), jumping and life choose the
 * frame each draw, and draw zeroes horizontal velocity so only jumps move the body. Shield and
 * hits spend the banhr.banh counter. A hit that takes it below zero calls bite, which ends life
 * and starts the chaser's catch. Dodge and shield end on Timer tasks.
 */
package com.zaldanor.actors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Filter;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Timer;
import com.zaldanor.Utils.AssetsManager;
import com.zaldanor.Utils.AudioUtils;
import com.zaldanor.Utils.Constants;
import com.zaldanor.Utils.WorldUtils;
import com.zaldanor.box2d.RunnerUserData;
import com.zaldanor.stages.GameStage;

public class Runner extends GameActor {

	private boolean jumping;
	private boolean dodging;
	/**
	 * ne marks an active shield; hit plays the hit animation until frame 3; te marks the fall
	 * after bite.
	 */
	private boolean ne,hit,te;
	/**
	 * Cleared by bite; jump and truot do nothing afterwards.
	 */
	private boolean life = true;
	/**
	 * Rotation in degrees for the fall frame, set by bite.
	 */
	private float gocte = 0;
	/**
	 * The latest dodge timer; older timers compare against it and skip.
	 */
	private Timer.Task dodgeEnd;

	private Animation runningAnimation = AssetsManager.getAnimation("RUNNER_RUN");
	private float stateTime = 0;
	private Animation hitAnimation = AssetsManager.getAnimation("RUNNER_HIT");
	private TextureRegion jumpingTexture = AssetsManager.getTextureRegion("RUNNER_JUMP");
	private TextureRegion neTexture = AssetsManager.getTextureRegion("RUNNER_NE");
	
	public Runner(Body body) {
		super(body);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);

		float x = screenRectangle.x;
		float y = screenRectangle.y;
		float width = screenRectangle.width;
		// Priority: dodging, then shield, then jumping (hit or jump frame), then fallen, hit, and
		// finally running.
		if (dodging) {
			batch.draw(jumpingTexture, screenRectangle.x, screenRectangle.y, screenRectangle.width / 2,
				screenRectangle.height / 2, screenRectangle.width, screenRectangle.height, 1, 1, 70f);
		} else {
			if(ne)
			{
				batch.draw(neTexture, x,y,width, screenRectangle.height);
			}
			else {
				if (jumping) {
					if(hit)
					{
						batch.draw(hitAnimation.getKeyFrame(stateTime, true), x,y,width, screenRectangle.height);
						// The hit animation ends once its frame index reaches 3; hit() resets
						// stateTime, so it starts from frame 0.
						if(hitAnimation.getKeyFrameIndex(stateTime) == 3)
						{
							hit = false;
						}
						stateTime += Gdx.graphics.getDeltaTime();
					}else {
						batch.draw(jumpingTexture, x,y,width, screenRectangle.height);
					}
				} else {
					if(te)
					{
						// The fall frame is offset half a width right and a sixth of a height
						// down, then rotated by gocte.
						batch.draw(hitAnimation.getKeyFrame(stateTime, true), 
								screenRectangle.x + screenRectangle.width / 2, 
								screenRectangle.y - screenRectangle.height / 6, 
								screenRectangle.width / 2,
								screenRectangle.height / 2, 
								screenRectangle.width, 
								screenRectangle.height, 
								1,
								1,
								gocte);
								stateTime += Gdx.graphics.getDeltaTime();
					}else {
						if(hit)
						{
							batch.draw(hitAnimation.getKeyFrame(stateTime, true), x,y,width, screenRectangle.height);
							if(hitAnimation.getKeyFrameIndex(stateTime) == 3)
							{
								hit = false;
							}
						}else {
							batch.draw(runningAnimation.getKeyFrame(stateTime, true), screenRectangle.x, screenRectangle.y,
									screenRectangle.width / 2, screenRectangle.height / 2, screenRectangle.width,
									screenRectangle.height, 1, 1, (float) Math.toDegrees(body.getAngle()));
						}
						stateTime += Gdx.graphics.getDeltaTime();
					}
				}
			}
		}
		// Holds the runner in place horizontally; the scenery scrolls instead.
		if(body.getLinearVelocity().x != 0)
		{
			body.setLinearVelocity(0, body.getLinearVelocity().y);
		}
	}

	@Override
	public RunnerUserData getUserData() {
		return (RunnerUserData) userData;
	}

	/**
	 * After 0.1 s, spawns four BanhRan at world (10, 5); each gets its own jump impulse in its
	 * constructor.
	 */
	public void RoiVai(final World world, final GameStage gt) {
		Timer.schedule(new Timer.Task() {

			@Override
			public void run() {
				for(int i = 0; i < 4; i++)
				{
					BanhRan br = new BanhRan(WorldUtils.createBanhRan(world, 10,5));
					gt.addActor(br);
				}
			}
		}, 0.1f);
		
	}

	public void jump() {
		if (!jumping && life) {
			// Ends a dodge first, so the body is upright and rotation-locked before the impulse.
			if (dodging) {
				dungtruot();
			}
			AudioUtils.getInstance().playSound(AudioUtils.getInstance().getJumpSound());
			body.applyLinearImpulse(getUserData().getJumpingLinearImpulse(), body.getWorldCenter(), true);
			jumping = true;
		}
	}

	public void ne() {
		// Costs one from banhr.banh, needs at least 1, and can't be restarted while active.
		if (!ne && banhr.banh >= 1) {
			banhr.banh--;
			ne = true;
			Filter f = new Filter();
			// During ne the filter is CATELOGY_RUNNER_NE with MASK_RUNNER_NE. stopne restores
			// CATELOGY_PLAYER with MASK_PLAYER after 0.5 s, so bullets (CATELOGY_CHAIBULLET) are
			// ignored meanwhile.
			f.categoryBits = Constants.CATELOGY_RUNNER_NE;
			f.maskBits = Constants.MASK_RUNNER_NE;
			// Only the first fixture's filter changes.
			body.getFixtureList().get(0).setFilterData(f);

			Timer.schedule(new Timer.Task() {
				@Override
				public void run() {
					stopne();
				}
			}, 0.5f);
		}

	}

	public void truot() {
		// Needs ground contact, life and no current dodge. dungtruot clears it after 0.5 s; the
		// timer of a dodge that a jump ended early leaves a newer dodge alone.
		if (!jumping && life && !dodging) {
			AudioUtils.getInstance().playSound(AudioUtils.getInstance().getbaySound());
			body.setFixedRotation(false);
			body.setTransform(body.getPosition(), getUserData().getDodgeAngle());
			dodging = true;
			dodgeEnd = Timer.schedule(new Timer.Task() {
				@Override
				public void run() {
					if (dodgeEnd == this) {
						dungtruot();
					}
				}
			}, 0.5f);
		}
	}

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

	public void bite(Chaien chaien, float angle) {
		// Sets a slight downward velocity; clearing life here blocks any further jump or dodge.
		body.setLinearVelocity(0, -1f);
		life = false;
		te = true;
		// bat runs only once per chaser, because it is guarded by batdc.
		chaien.bat(this);
		gocte = angle;
	}

	public void delete() {
		// Only flags the user data; nothing here destroys the body.
		getUserData().isFlaggedForDelete = true;
	}

	public void stopne() {
		// The guard makes the 0.5 s timer harmless if the shield has already ended.
		if (ne) {
			ne = false;
			Filter f = new Filter();
			f.categoryBits = Constants.CATELOGY_PLAYER;
			f.maskBits = Constants.MASK_PLAYER;
			body.getFixtureList().get(0).setFilterData(f);
		}
	}

	public boolean isne() {
		return ne;
	}

	public void hit(Chaien chaien) {
		AudioUtils.getInstance().playSound(AudioUtils.getInstance().getHitSound());
		hit = true;
		// Each hit costs 4: banh 4 becomes 0 and the runner survives; banh 3 becomes -1 and bite
		// follows at -90°.
		banhr.banh -= 4;
		if (banhr.banh < 0) {
			bite(chaien, -90f);
		}
		resettime();
	}

	public boolean isHit()
	{
		return hit;
	}
	
	public void anbanh()
	{
		AudioUtils.getInstance().playSound(AudioUtils.getInstance().getanbanhSound());
	}
	
	public void landed() {
		jumping = false;
	}
	
	public void resettime()
	{
		stateTime = 0;
	}
}
