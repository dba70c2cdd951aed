package com.zalrevex.PandasBattleBaseball.Effects;

import android.app.Activity;

import com.zalrevex.PandasBattleBaseball.PandasBattleBaseball;
import com.zalrevex.PandasBattleBaseball.Scenes.GameScene;

import org.anddev.andengine.entity.sprite.Sprite;

/**
 * The gate the ninjas run out of, at the right edge on the ground.
 */
public class HellGate {

	public HellGate(final GameScene pGameScene, final Activity pActivity) {
		final Sprite gate = new Sprite(0, 0, PandasBattleBaseball.texturesManager.getHellGateRegion());
		gate.setPosition(800 - gate.getWidth(), 420 - gate.getHeight());
		pGameScene.attachToBackground(gate);
	}
}
