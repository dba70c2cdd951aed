/*
 * Adds the ninja boss to the game scene's background layer as an animated sprite at (700, 100),
 * its frames changing every 300 ms for as long as it stays attached.
 */
package com.zalrevex.PandasBattleBaseball.Effects;

import android.app.Activity;

import com.zalrevex.PandasBattleBaseball.PandasBattleBaseball;

import org.anddev.andengine.entity.sprite.AnimatedSprite;

/**
 * The ninja boss, watching from above the gate.
 */
public class NinjaBoss {

	public NinjaBoss(final Activity pActivity) {
		final AnimatedSprite boss = new AnimatedSprite(700, 100,
				PandasBattleBaseball.texturesManager.getNinjaBossRegion());
		boss.animate(300);
		PandasBattleBaseball.scenesManager.getGameScene().attachToBackground(boss);
	}
}
