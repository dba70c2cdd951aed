package com.zalrevex.PandasBattleBaseball;

import com.zalrevex.PandasBattleBaseball.Enemies.Ninja;
import com.zalrevex.PandasBattleBaseball.Launchers.PandaLauncher;
import com.zalrevex.PandasBattleBaseball.Scenes.FinalScene;
import com.zalrevex.PandasBattleBaseball.Scenes.GameScene;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.scene.Scene;

/**
 * The level's launcher and ninjas. Each update walks the unhit ninjas toward the panda, removes
 * hit ones that left the screen and ends the level: lost when a ninja gets past the panda, won
 * when every ninja of the level has been hit away.
 */
public class ObjectsManager implements IUpdateHandler {

	/** Walking speed of a ninja, in metres a second. */
	private static final float NINJA_SPEED = 2;

	private final GameScene mGameScene;
	private PandaLauncher mLauncher;
	private final List<Ninja> mNinjas = new ArrayList<Ninja>();
	private int mNinjasGone = 0;
	private boolean mLevelEnded = false;

	public ObjectsManager(final GameScene pGameScene) {
		mGameScene = pGameScene;
		pGameScene.registerUpdateHandler(this);
	}

	public PandaLauncher getLauncher() {
		return mLauncher;
	}

	public void setLauncher(final PandaLauncher pLauncher) {
		mLauncher = pLauncher;
	}

	public List<Ninja> getNinjas() {
		return mNinjas;
	}

	public void addNinja(final Ninja pNinja) {
		mNinjas.add(pNinja);
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		if (mLevelEnded) {
			return;
		}
		for (final Iterator<Ninja> iterator = mNinjas.iterator(); iterator.hasNext();) {
			final Ninja ninja = iterator.next();
			if (!ninja.isHit()) {
				ninja.getBody().setLinearVelocity(-NINJA_SPEED, ninja.getBody().getLinearVelocity().y);
				if (ninja.getSprite().getX() < mLauncher.getPanda().getX()) {
					endLevel(false);
					return;
				}
			} else if (ninja.getSprite().getX() > 800 || ninja.getSprite().getY() > 480) {
				ninja.remove();
				iterator.remove();
				mNinjasGone++;
			}
		}
		if (mNinjasGone == PandasBattleBaseball.levelReader.getNinjasCount()) {
			endLevel(true);
		}
	}

	@Override
	public void reset() {
	}

	private void endLevel(final boolean isWin) {
		mLevelEnded = true;
		GameScene.clearPhysics();
		PandasBattleBaseball.scenesManager.setFinalScene(new Scene(1));
		new FinalScene(PandasBattleBaseball.scenesManager.getFinalScene(), PandasBattleBaseball.activity,
				mGameScene.getGameScore(), isWin);
		mGameScene.setChildScene(PandasBattleBaseball.scenesManager.getFinalScene(), false, true, true);
		PandasBattleBaseball.mCamera.getHUD().setVisible(false);
	}
}
