/*
 * Builds the player's panda and bat as tiled sprites standing on the ground line at y 420, plus a
 * static sensor body over the bat. createLauncher builds it and registers it with the objects
 * manager, where the HUD's hit button finds it. A swing flips both sprites to their swing tile for
 * 0.3 s and acts on each unhit ninja whose in-reach flag is set: it knocks it away, scores it and
 * counts it down.
 */
package com.zalrevex.PandasBattleBaseball.Launchers;

import android.app.Activity;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.zalrevex.PandasBattleBaseball.Enemies.Ninja;
import com.zalrevex.PandasBattleBaseball.Launchers.Weapon.WeaponTypes;
import com.zalrevex.PandasBattleBaseball.PandasBattleBaseball;
import com.zalrevex.PandasBattleBaseball.Scenes.GameScene;

import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.entity.sprite.TiledSprite;
import org.anddev.andengine.extension.physics.box2d.PhysicsFactory;

/**
 * The panda with its weapon, on the ground at the left. The weapon's sensor body is its reach: a
 * swing hits every ninja in it.
 */
public class PandaLauncher {

	/**
	 * Screen y of the ground top; both sprites are placed with their bottoms on it.
	 */
	private static final float GROUND_Y = 420;

	private final TiledSprite mPanda;
	private final TiledSprite mWeapon;
	private final int mPower;

	private PandaLauncher(final int pPower) {
		mPower = pPower;
		final GameScene gameScene = PandasBattleBaseball.scenesManager.getGameScene();

		mPanda = new TiledSprite(70, 0, PandasBattleBaseball.texturesManager.getNewPandaRegion());
		// A sprite's y is its top, so subtracting the height stands the panda on the ground: a 100
		// px tall panda goes to y 320.
		mPanda.setPosition(70, GROUND_Y - mPanda.getHeight());
		// The bat starts at the panda's right edge.
		mWeapon = new TiledSprite(mPanda.getX() + mPanda.getWidth(), 0,
				PandasBattleBaseball.texturesManager.getBatRegion());
		mWeapon.setPosition(mWeapon.getX(), GROUND_Y - mWeapon.getHeight());

		// A sensor fixture (last argument true) detects overlaps without pushing anything, so
		// ninjas walk into the reach instead of stopping at it.
		final Body reach = PhysicsFactory.createBoxBody(PandasBattleBaseball.physicsWorld, mWeapon,
				BodyType.StaticBody, PhysicsFactory.createFixtureDef(0, 0, 0, true));
		// Lets code holding only this body get back to the launcher.
		reach.setUserData(this);
		GameScene.addPhysicalPart(reach);

		gameScene.attachToObjects(mPanda);
		gameScene.attachToObjects(mWeapon);
	}

	/**
	 * Builds the panda with the given power and makes it the objects manager's launcher, replacing
	 * any earlier one.
	 */
	public static PandaLauncher createLauncher(final LauncherTypes pType, final WeaponTypes pWeapon,
			final int pPower, final Activity pActivity) {
		final PandaLauncher launcher = new PandaLauncher(pPower);
		PandasBattleBaseball.objectsManager.setLauncher(launcher);
		return launcher;
	}

	public TiledSprite getPanda() {
		return mPanda;
	}

	/**
	 * Shows the swing for 0.3 s and knocks away every unhit ninja in reach: +100 points and one
	 * ninja less each.
	 */
	public void swing() {
		final GameScene gameScene = PandasBattleBaseball.scenesManager.getGameScene();
		mPanda.setCurrentTileIndex(1);
		mWeapon.setCurrentTileIndex(1);
		// A one-shot timer that restores tile 0 and then unregisters itself. A second swing within
		// 0.3 s registers another timer, and whichever fires first restores the idle tiles.
		gameScene.registerUpdateHandler(new TimerHandler(0.3f, new ITimerCallback() {
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {
				mPanda.setCurrentTileIndex(0);
				mWeapon.setCurrentTileIndex(0);
				gameScene.unregisterUpdateHandler(pTimerHandler);
			}
		}));

		// Each ninja scores 100. With three ninjas in reach, one swing adds 300 and lowers the
		// ninja count by three. Hit ninjas stay in the list until they leave the screen, so the
		// isHit check keeps them from scoring twice.
		for (final Ninja ninja : PandasBattleBaseball.objectsManager.getNinjas()) {
			if (!ninja.isHit() && ninja.isInReach()) {
				PandasBattleBaseball.soundsManager.getHitSound().play();
				ninja.hit(mPower);
				gameScene.updateScoreboard(100);
				gameScene.decNinjaCount();
			}
		}
	}
}
