/*
 * Builds every Box2D body the game uses and attaches size-bearing user data to each, taking sizes,
 * positions and filter bits from Constants. The world has to exist first, since each factory takes
 * it and creates its body there. Each factory makes a shape, creates the body and its fixture,
 * sets user data, then disposes the shape, which is safe because Box2D copies the shape into the
 * fixture. Player and CHAIEN bodies use a shared hexagon builder; CNV and bullet bodies pick a
 * random type through RandomUtils. Bodies built without an explicit filter keep Box2D's default
 * category 0x0001, equal to CATELOGY_GROUND, and a mask that accepts everything.
 */
package com.zaldanor.Utils;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.zaldanor.box2d.BackgroundUserData;
import com.zaldanor.box2d.BanhRanUserData;
import com.zaldanor.box2d.ChaienUserData;
import com.zaldanor.box2d.CnvUserData;
import com.zaldanor.box2d.CoinUserData;
import com.zaldanor.box2d.GroundUserData;
import com.zaldanor.box2d.RunnerUserData;
import com.zaldanor.box2d.SenserUserData;
import com.zaldanor.enums.ChaiBulletType;
import com.zaldanor.enums.CnvType;

public class WorldUtils {
    /**
     * The true flag lets bodies at rest go to sleep so the solver skips them.
     */
    public static World createWorld() {
        return new World(Constants.WORLD_GRAVITY, true);
    }
    /**
     * No type is set, so this is a static body; it sets no filter, so it keeps the default
     * category, which equals CATELOGY_GROUND.
     */
    public static Body createGround(World world){
        BodyDef groundBodyDef = new BodyDef();
        groundBodyDef.position.set(new Vector2(Constants.GROUND_X, Constants.GROUND_Y));
        Body groundBody = world.createBody(groundBodyDef);

        PolygonShape groundshap = new PolygonShape();
        // setAsBox takes half-extents, so this is a 50 × 2 box centred on (0, 0), spanning y from
        // -1 to 1; the height is written as a literal rather than taken from GROUND_HEIGHT.
        groundshap.setAsBox(Constants.GROUND_WIDTH / 2f, 1.0f);
        groundBody.createFixture(groundshap, Constants.GROUND_DENSITY);
        groundBody.setUserData(new GroundUserData(Constants.GROUND_WIDTH, Constants.GROUND_HEIGHT));
        // libGDX shapes hold native memory, and the fixture already keeps its own copy, so the
        // shape is freed here.
        groundshap.dispose();
        return groundBody;
    }

    /**
     * Dynamic body at (10, 2) with a hexagon 1.54 wide and 2 high; with density 0.3 its area of
     * about 2.618 gives a mass near 0.785.
     */
    public static Body createRunner(World world){
        BodyDef runnerBodyDef = new BodyDef();
        runnerBodyDef.type = BodyDef.BodyType.DynamicBody;
        runnerBodyDef.position.set(new Vector2(Constants.RUNNER_X, Constants.RUNNER_Y));
        PolygonShape runnershap = createHexagonBody(Constants.RUNNER_WIDTH, Constants.RUNNER_HEIGHT);
        Body runnerBody = world.createBody(runnerBodyDef);
        runnerBody.setGravityScale(Constants.RUNNER_GRAVITY_SCALE);
        FixtureDef fixtureDef = new FixtureDef();
        fixtureDef.shape = runnershap;
        fixtureDef.density = Constants.RUNNER_DENSITY;
        // Zero friction lets the body slide over ground fixtures without being slowed by contact.
        fixtureDef.friction = 0.0f;
        fixtureDef.restitution = 0.01f;
        fixtureDef.filter.categoryBits=Constants.CATELOGY_PLAYER;
        fixtureDef.filter.maskBits=Constants.MASK_PLAYER;

        runnerBody.createFixture(fixtureDef);
        runnerBody.resetMassData();
        // Locks rotation so contacts cannot tip the hexagon over.
        runnerBody.setFixedRotation(true);
        runnerBody.setUserData(new RunnerUserData(Constants.RUNNER_WIDTH, Constants.RUNNER_HEIGHT));
        runnershap.dispose();
        return runnerBody;
    }

    /**
     * Same recipe as createRunner, but the hexagon is 1.5 wide while the user data records
     * CHAIEN_WIDTH, 1.8, so the stored size is wider than the fixture.
     */
    public static Body createChaien(World world){
        BodyDef chaienBodyDef = new BodyDef();
        chaienBodyDef.type = BodyDef.BodyType.DynamicBody;
        chaienBodyDef.position.set(new Vector2(Constants.CHAIEN_X, Constants.CHAIEN_Y));
        PolygonShape chaienshap = createHexagonBody(1.5f, Constants.CHAIEN_HEIGHT);
        Body chaienBody = world.createBody(chaienBodyDef);
        chaienBody.setGravityScale(Constants.RUNNER_GRAVITY_SCALE);
        FixtureDef fixtureDef = new FixtureDef();
        fixtureDef.shape = chaienshap;
        fixtureDef.density = Constants.RUNNER_DENSITY;
        fixtureDef.friction = 0.0f;
        fixtureDef.restitution = 0.01f;
        fixtureDef.filter.categoryBits=Constants.CATELOGY_CHAIEN;
        fixtureDef.filter.maskBits=Constants.MASK_CHAIEN;
        chaienBody.createFixture(fixtureDef);
        chaienBody.resetMassData();
        chaienBody.setFixedRotation(true);
        chaienBody.setUserData(new ChaienUserData(Constants.CHAIEN_WIDTH, Constants.CHAIEN_HEIGHT));
        chaienshap.dispose();
        return chaienBody;
    }

    /**
     * The random CnvType supplies position, size and regions, so each call can produce a different
     * obstacle.
     */
    public static Body createCnv(World world) {
        CnvType cnvType = RandomUtils.getRandomCnvType();
        BodyDef cnvBodyDef = new BodyDef();
        // Kinematic: gravity and contacts never move it; only a velocity set on it from outside
        // does.
        cnvBodyDef.type = BodyDef.BodyType.KinematicBody;
        cnvBodyDef.position.set(new Vector2(cnvType.getX(), cnvType.getY()));
        PolygonShape shap = new PolygonShape();
        shap.setAsBox(cnvType.getWidth() / 2f, cnvType.getHeight() / 2f);
        Body body = world.createBody(cnvBodyDef);
        FixtureDef fixtureDef = new FixtureDef();
        fixtureDef.shape = shap;
        fixtureDef.density = 0f;
        fixtureDef.friction = 0;
        // The fixture uses the CNVBT category and mask, not CATELOGY_CNV.
        fixtureDef.filter.categoryBits=Constants.CATELOGY_CNVBT;
        fixtureDef.filter.maskBits=Constants.MASK_CNVBT;

        body.createFixture(fixtureDef);
        body.resetMassData();
        // The user data size is padded 0.4 wider and 0.2 taller than the physics box.
        CnvUserData cnvUserData = new CnvUserData(cnvType.getWidth()+0.4f, cnvType.getHeight()+0.2f, cnvType.getRegions());
        body.setUserData(cnvUserData );
        shap.dispose();

        return body;
    }

    /**
     * A 3 × 2 kinematic ground block at the given centre, filtered explicitly as ground.
     */
    public static Body createGround2(World world, float x_pos, float y_pos){
        BodyDef groundBodyDef = new BodyDef();
        groundBodyDef.type = BodyDef.BodyType.KinematicBody;
        groundBodyDef.position.set(new Vector2(x_pos, y_pos));

        PolygonShape groundshap = new PolygonShape();
        groundshap.setAsBox(3f/2f, 2F/2);
        Body groundBody = world.createBody(groundBodyDef);
        FixtureDef fixtureDef = new FixtureDef();
        fixtureDef.shape = groundshap;
        fixtureDef.density = 0f;
        fixtureDef.friction = 0.05f;
        fixtureDef.filter.categoryBits=Constants.CATELOGY_GROUND;
        fixtureDef.filter.maskBits=Constants.MASK_GROUND;
        groundBody.createFixture(fixtureDef);
        groundBody.resetMassData();
        GroundUserData groundUserData = new GroundUserData(3f,2f);
        groundBody.setUserData(groundUserData);
        groundshap.dispose();
        return groundBody;
    }

    /**
     * A thin box 0.4 wide and 2 tall; as a sensor it reports contacts but never pushes other
     * bodies.
     */
    public static Body createSenser(World world, float x_pos, float y_pos){
        BodyDef senserBodyDef = new BodyDef();
        senserBodyDef.type = BodyDef.BodyType.KinematicBody;
        senserBodyDef.position.set(new Vector2(x_pos, y_pos));

        PolygonShape sensershap = new PolygonShape();
        sensershap.setAsBox(0.2F, 2F/2f);
        Body senserBody = world.createBody(senserBodyDef);
        FixtureDef fixtureDef = new FixtureDef();
        fixtureDef.shape = sensershap;
        fixtureDef.density = 0f;
        fixtureDef.friction = 0f;
        fixtureDef.isSensor = true;
        // No filter is set, so the default category 0x0001 and full mask apply and it overlaps
        // every category.
        senserBody.createFixture(fixtureDef);
        senserBody.resetMassData();
        SenserUserData senserUserData = new SenserUserData();
        senserBody.setUserData(senserUserData);
        sensershap.dispose();
        return senserBody;
    }

    public static Body createChai_bullet(World world){
        ChaiBulletType chaiBulletType = RandomUtils.getRandomChaiBulletType();
        Body bulletbody;
        // body kind 1 is a circle, anything else a box
        if(chaiBulletType.getLoaibody()==1) {
            bulletbody = BulletUtils.createBodyCircle(world, chaiBulletType);
        } else
        {
            bulletbody = BulletUtils.createBodyBox(world, chaiBulletType);
        }
        return bulletbody;
    }

    /**
     * Placed at y = 440 / 40 + 1 = 12, one unit above the top of the 11-unit view.
     */
    public static Body createBackGround(World world, float x_pos){
        BodyDef backgroundBodyDef = new BodyDef();
        backgroundBodyDef.type = BodyDef.BodyType.KinematicBody;
        backgroundBodyDef.position.set(new Vector2(x_pos, (Constants.APP_HEIGHT/Constants.WORLD_TO_SCREEN)+1));
        PolygonShape shap = new PolygonShape();
        shap.setAsBox(1/2f, 1/2f);
        Body body = world.createBody(backgroundBodyDef);
        FixtureDef fixtureDef = new FixtureDef();
        fixtureDef.shape = shap;
        fixtureDef.density = 0f;
        fixtureDef.friction = 0;
        // Uses the ground category and mask, so the ground's collision pairings apply to this 1 ×
        // 1 box as well.
        fixtureDef.filter.categoryBits=Constants.CATELOGY_GROUND;
        fixtureDef.filter.maskBits=Constants.MASK_GROUND;
        body.createFixture(fixtureDef);
        body.resetMassData();
        BackgroundUserData backgroundUserData = new BackgroundUserData();
        body.setUserData(backgroundUserData );
        shap.dispose();
        return body;
    }

    /**
     * Dynamic circle with radius 0.4, density 10 (mass about 10 × π × 0.16 ≈ 5.03) and restitution
     * 0.5, so it bounces back with half its impact speed.
     */
    public static Body createBanhRan(World world, float x_pos, float y_pos){
        BodyDef banhRanBodyDef = new BodyDef();
        banhRanBodyDef.type = BodyDef.BodyType.DynamicBody;
        banhRanBodyDef.position.set(new Vector2(x_pos, y_pos));
        Body body = world.createBody(banhRanBodyDef);
        FixtureDef fixtureDef = new FixtureDef();
        CircleShape shap = new CircleShape();
        shap.setRadius(0.4F);
        fixtureDef.shape = shap;
        fixtureDef.density = 10f;
        fixtureDef.friction = 0.5f;
        fixtureDef.restitution = 0.5f;
        fixtureDef.filter.categoryBits=Constants.CATELOGY_BANHRAN;
        fixtureDef.filter.maskBits=Constants.MASK_BANHRAN;
        body.createFixture(fixtureDef);
        body.resetMassData();
        // 0.8 × 0.8 matches the circle's diameter; the spawn position is stored as well.
        BanhRanUserData banhRanUserData = new BanhRanUserData(x_pos, y_pos,0.8F,0.8F );
        body.setUserData(banhRanUserData );
        shap.dispose();
        return body;
    }

    /**
     * A kinematic sensor circle, so it stays in place against contacts while still reporting
     * overlaps with the player and RUNNER_NE.
     */
    public static Body createCoin(World world, float x_pos, float y_pos){
        BodyDef coinBodyDef = new BodyDef();
        coinBodyDef.type = BodyDef.BodyType.KinematicBody;
        coinBodyDef.position.set(new Vector2(x_pos, y_pos));
        Body body = world.createBody(coinBodyDef);
        FixtureDef fixtureDef = new FixtureDef();
        CircleShape shap = new CircleShape();
        shap.setRadius(0.4F);
        fixtureDef.shape = shap;
        fixtureDef.isSensor = true;
        fixtureDef.filter.categoryBits=Constants.CATELOGY_COIN;
        fixtureDef.filter.maskBits=Constants.MASK_COIN;
        body.createFixture(fixtureDef);
        body.resetMassData();
        CoinUserData coinUserData = new CoinUserData(0.8F,0.8F );
        body.setUserData(coinUserData );
        shap.dispose();
        return body;
    }

    /**
     * Builds a six-sided outline counter-clockwise from the bottom point, with the side edges
     * reaching 70% of the half-height; for 1.54 × 2 it gives (0,-1), (0.77,-0.7), (0.77,0.7),
     * (0,1), (-0.77,0.7), (-0.77,-0.7). The caller must dispose the returned shape.
     */
    private static PolygonShape createHexagonBody(float bodyWidth, float bodyHeight) {
        PolygonShape polygonShape = new PolygonShape();
        float halfW = bodyWidth * 0.5F;
        float halfH = bodyHeight * 0.5F;

        float h_side = halfH * 0.7F;

        Vector2[] vertexs = new Vector2[6];
        vertexs[0] = new Vector2(0, -halfH);
        vertexs[1] = new Vector2(halfW, -h_side);
        vertexs[2] = new Vector2(halfW, h_side);
        vertexs[3] = new Vector2(0, halfH);
        vertexs[4] = new Vector2(-halfW, h_side);
        vertexs[5] = new Vector2(-halfW, -h_side);

        polygonShape.set(vertexs);
        return polygonShape;
    }
}
