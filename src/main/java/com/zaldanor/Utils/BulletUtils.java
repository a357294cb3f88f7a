/*
 * Creates Box2D bodies for projectiles described by a ChaiBulletType, either with a circle fixture
 * or with a box fixture sized from the type. Both methods place the body at the type's x and y and
 * share the same fixture settings and collision filter. Each attaches a ChaiBulletUserData built
 * from the type's width, height and regions.
 */
package com.zaldanor.Utils;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.zaldanor.box2d.ChaiBulletUserData;
import com.zaldanor.enums.ChaiBulletType;

public class BulletUtils {
	public static Body createBodyCircle(World world,ChaiBulletType chaibulletType){
		BodyDef bodyDef =new BodyDef();
		// Kinematic bodies move only by the velocity set on them; gravity and forces do not act on
		// them.
		bodyDef.type = BodyDef.BodyType.KinematicBody;
		bodyDef.position.set(new Vector2(chaibulletType.getX(),chaibulletType.getY()));
		Body body = world.createBody(bodyDef);
		
		FixtureDef fixtureDef =new FixtureDef();
		CircleShape shapeCircle =new CircleShape();
		// The radius is fixed at 0.25 whatever the type's width and height are, which are used
		// only for the user data.
		shapeCircle.setRadius(0.25f);
		
		fixtureDef.shape =shapeCircle;
		fixtureDef.density =10f;
		fixtureDef.friction =0.5f;
		fixtureDef.restitution =0.5f;
		// reports contacts with Chaien only
		fixtureDef.filter.categoryBits =Constants.CATELOGY_CHAIBULLET_UN;
		fixtureDef.filter.maskBits =Constants.MASK_CHAIBULLET_UN;
		// As a sensor the fixture reports contacts but produces no collision response, so the
		// density, friction and restitution above do not push other bodies.
		fixtureDef.isSensor =true;
		body.createFixture(fixtureDef);
		body.resetMassData();
		ChaiBulletUserData userData =new ChaiBulletUserData(chaibulletType.getWidth(),chaibulletType.getHeight(),chaibulletType.getRegions());
		body.setUserData(userData);
		// Box2D copies the shape into the fixture, so the native shape can be freed right after
		// createFixture.
		shapeCircle.dispose();
		
		return body;
		
	}
	
	public static Body createBodyBox(World world,ChaiBulletType chaibulletType){
		BodyDef bodyDef =new BodyDef();
		bodyDef.type = BodyDef.BodyType.KinematicBody;
		bodyDef.position.set(new Vector2(chaibulletType.getX(),chaibulletType.getY()));
		Body body = world.createBody(bodyDef);
		
		FixtureDef fixtureDef =new FixtureDef();
		PolygonShape shapePolygon =new PolygonShape();
		// setAsBox takes half extents. A type 1 wide and 0.5 high gives a box of exactly that
		// size, centred on the body position.
		shapePolygon.setAsBox(chaibulletType.getWidth() / 2, chaibulletType.getHeight() / 2);
		fixtureDef.shape =shapePolygon;
		fixtureDef.density =10f;
		fixtureDef.friction =0.5f;
		fixtureDef.restitution =0.5f;
		// reports contacts with Chaien only
		fixtureDef.filter.categoryBits =Constants.CATELOGY_CHAIBULLET_UN;
		fixtureDef.filter.maskBits =Constants.MASK_CHAIBULLET_UN;
		fixtureDef.isSensor =true;
		body.createFixture(fixtureDef);
		body.resetMassData();
		ChaiBulletUserData userData =new ChaiBulletUserData(chaibulletType.getWidth(),chaibulletType.getHeight(),chaibulletType.getRegions());
		body.setUserData(userData);
		shapePolygon.dispose();
		
		return body;
		
	}
}
