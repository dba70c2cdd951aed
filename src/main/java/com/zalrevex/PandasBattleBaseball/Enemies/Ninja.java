/*
 * A ninja is an animated sprite driven by a dynamic Box2D box body through a physics connector.
 * Body and connector are also recorded with the game scene, so they can be cleared together with
 * the rest of the level. The body's user data points back to the ninja, so code holding only the
 * body can reach it. mInReach is set from outside; hit() turns the fixtures into sensors, and
 * remove() takes everything down.
 */
package com.zalrevex.PandasBattleBaseball.Enemies;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.zalrevex.PandasBattleBaseball.PandasBattleBaseball;
import com.zalrevex.PandasBattleBaseball.Scenes.GameScene;

import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.extension.physics.box2d.PhysicsConnector;
import org.anddev.andengine.extension.physics.box2d.PhysicsFactory;

/**
 * A running ninja: an animated sprite on a dynamic box body.
 */
public class Ninja {

	private final AnimatedSprite mSprite;
	private final Body mBody;
	private final PhysicsConnector mConnector;
	private boolean mHit = false;
	private boolean mInReach = false;

	public Ninja(final float pX, final float pY) {
		// deepCopy gives each ninja its own tiled region, so its animation frame doesn't move the
		// other ninjas' frames.
		mSprite = new AnimatedSprite(pX, pY, PandasBattleBaseball.texturesManager.getNinjaRegion().deepCopy());
		mSprite.animate(200);

		// Density 1, no bounce and no friction, not a sensor. Zero friction lets the velocity set
		// on every update slide the ninja along the ground.
		mBody = PhysicsFactory.createBoxBody(PandasBattleBaseball.physicsWorld, mSprite, BodyType.DynamicBody,
				PhysicsFactory.createFixtureDef(1, 0, 0, false));
		// Fixed rotation keeps the box upright, so the sprite never tumbles.
		mBody.setFixedRotation(true);
		mBody.setUserData(this);
		mConnector = new PhysicsConnector(mSprite, mBody);
		PandasBattleBaseball.physicsWorld.registerPhysicsConnector(mConnector);
		GameScene.addPhysicalPart(mBody);
		GameScene.addPhysicalPart(mConnector);

		PandasBattleBaseball.scenesManager.getGameScene().attachToObjects(mSprite);
	}

	public AnimatedSprite getSprite() {
		return mSprite;
	}

	public Body getBody() {
		return mBody;
	}

	public boolean isHit() {
		return mHit;
	}

	public boolean isInReach() {
		return mInReach;
	}

	public void setInReach(final boolean pInReach) {
		mInReach = pInReach;
	}

	/** Knocks the ninja up and back toward the gate; as a sensor it then falls through the ground. */
	public void hit(final int pPower) {
		// Swings skip a hit ninja, and the walking update stops driving it.
		mHit = true;
		// Power 5 gives a velocity of (10, -10): rightward and upward, since y grows downward.
		mBody.setLinearVelocity(pPower * 2, -pPower * 2);
		for (final Fixture fixture : mBody.getFixtureList()) {
			fixture.setSensor(true);
		}
	}

	/**
	 * Unregisters the connector before destroying the body, so nothing syncs the sprite from a
	 * destroyed body. Then it drops both from the game scene's records and detaches the sprite.
	 */
	public void remove() {
		PandasBattleBaseball.physicsWorld.unregisterPhysicsConnector(mConnector);
		PandasBattleBaseball.physicsWorld.destroyBody(mBody);
		GameScene.removePhysicalPart(mConnector);
		GameScene.removePhysicalPart(mBody);
		mSprite.detachSelf();
	}
}
