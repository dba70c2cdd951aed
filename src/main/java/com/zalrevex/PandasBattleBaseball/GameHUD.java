package com.zalrevex.PandasBattleBaseball;

import com.zalrevex.PandasBattleBaseball.Scenes.GameScene;
import com.zalrevex.PandasBattleBaseball.Scenes.MainMenuScene;

import org.anddev.andengine.engine.camera.hud.HUD;

/**
 * The game's HUD: the HIT button, bottom right. A hit swings the panda's bat on the game scene's
 * next update.
 */
public class GameHUD extends HUD {

	public GameHUD(final GameScene pGameScene) {
		MainMenuScene.addButton(this, 660, 340, PandasBattleBaseball.texturesManager.getHitButtonRegion(),
				new Runnable() {

					@Override
					public void run() {
						pGameScene.postRunnable(new Runnable() {

							@Override
							public void run() {
								PandasBattleBaseball.objectsManager.getLauncher().swing();
							}
						});
					}
				});
	}
}
