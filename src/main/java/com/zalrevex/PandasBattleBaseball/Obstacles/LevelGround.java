/*
 * Places the ground sprite with its top at y 420 on the game scene's background. It gives the
 * ground a static Box2D box of the same size, recorded with the game scene, for the ninjas to
 * stand on.
 */
package com.zalrevex.PandasBattleBaseball.Obstacles;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.zalrevex.PandasBattleBaseball.PandasBattleBaseball;
import com.zalrevex.PandasBattleBaseball.Scenes.GameScene;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.extension.physics.box2d.PhysicsFactory;
import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;

/**
 * The ground the ninjas run on, from y 420 down.
 */
public class LevelGround {

	public LevelGround(final PhysicsWorld pPhysicsWorld) {
		final Sprite ground = new Sprite(0, 420, PandasBattleBaseball.texturesManager.getGroundRegion());
		// Friction 0.5, no density and no bounce; a static body never moves, whatever hits it.
		final Body body = PhysicsFactory.createBoxBody(pPhysicsWorld, ground, BodyType.StaticBody,
				PhysicsFactory.createFixtureDef(0, 0, 0.5f, false));
		GameScene.addPhysicalPart(body);
		PandasBattleBaseball.scenesManager.getGameScene().attachToBackground(ground);
	}
}
