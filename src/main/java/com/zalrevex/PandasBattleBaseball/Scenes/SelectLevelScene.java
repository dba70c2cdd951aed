/*
 * Builds the level grid for the scenario in GameState, reading each level's open flag from
 * Pbb_prefs once, while the scene is built. Tapping an open level records it, pauses the theme,
 * shows the loading scene, and builds the GameScene on that scene's next update. showNew builds a
 * fresh scene and helper each time, so flags saved since the last visit show up.
 */
package com.zalrevex.PandasBattleBaseball.Scenes;

import android.app.Activity;
import android.content.SharedPreferences;

import com.zalrevex.PandasBattleBaseball.GameState;
import com.zalrevex.PandasBattleBaseball.PandasBattleBaseball;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.sprite.TiledSprite;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.input.touch.TouchEvent;

/**
 * The 25 levels of the current scenario, 5 by 5. Level 1 is open; level N opens with the pref
 * "levelS-N".
 */
public class SelectLevelScene {

	public SelectLevelScene(final Scene selectLevelScene, final Activity mActivity) {
		final SharedPreferences prefs = mActivity.getSharedPreferences("Pbb_prefs", Activity.MODE_PRIVATE);

		selectLevelScene.getLastChild().attachChild(
				new Sprite(0, 0, PandasBattleBaseball.texturesManager.getSelectLevelBackground()));

		// A grid of 5 columns 90 px apart from x 185 and 5 rows 85 px apart from y 30. Level 7 (i
		// = 6) sits at column 1, row 1, which is (275, 115).
		for (int i = 0; i < 25; i++) {
			final int levelIndex = i + 1;
			// Level 1 is always open; for scenario 2, level 4 the key read is level2-4.
			final boolean isOpened = levelIndex == 1
					|| prefs.getBoolean("level" + GameState.currentScenarioIndex + "-" + levelIndex, false);
			// Tile 0 is the open look, tile 1 the locked one.
			final TiledSprite levelButton = new TiledSprite(185 + (i % 5) * 90, 30 + (i / 5) * 85,
					PandasBattleBaseball.texturesManager.getLevelButtonRegion().deepCopy()) {
				@Override
				public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
						final float pTouchAreaLocalY) {
					// isOpened is fixed when the scene is built, so a level opened later stays
					// locked until showNew rebuilds the grid. Locked buttons still consume the
					// touch.
					if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP && isOpened) {
						startLevel(levelIndex, mActivity);
					}
					return true;
				}
			};
			levelButton.setCurrentTileIndex(isOpened ? 0 : 1);

			// The number is a child of the button, so its position is relative to the button. A 60
			// px button with a 20 px wide number puts the text at x 20.
			final Text number = new Text(0, 0, PandasBattleBaseball.fontsManager.getMFont(), "" + levelIndex);
			number.setPosition((levelButton.getWidth() - number.getWidth()) / 2,
					(levelButton.getHeight() - number.getHeight()) / 2);
			levelButton.attachChild(number);

			selectLevelScene.getLastChild().attachChild(levelButton);
			selectLevelScene.registerTouchArea(levelButton);
		}
	}

	/** Builds the current scenario's level selection on a new Scene and shows it. */
	public static void showNew(final Activity mActivity) {
		// A Scene(1) has a single layer, and the constructor attaches everything to it through
		// getLastChild.
		PandasBattleBaseball.scenesManager.setSelectLevelScene(new Scene(1));
		PandasBattleBaseball.scenesManager.setCurrentSelectLevelScene(
				new SelectLevelScene(PandasBattleBaseball.scenesManager.getSelectLevelScene(), mActivity));
		PandasBattleBaseball.pEngine.setScene(PandasBattleBaseball.scenesManager.getSelectLevelScene());
	}

	/** Shows the level loading screen, then builds the game on its next update. */
	private static void startLevel(final int pLevelIndex, final Activity mActivity) {
		// Stored in GameState before the game scene is built.
		GameState.currentLevelIndex = pLevelIndex;
		PandasBattleBaseball.musicManager.getGameThemeMusic().pause();
		PandasBattleBaseball.pEngine.setScene(PandasBattleBaseball.scenesManager.getLoadingLevelScene());
		// Deferred to the loading scene's next update, after the engine has switched to it,
		// instead of building the game inside the touch handler.
		PandasBattleBaseball.scenesManager.getLoadingLevelScene().postRunnable(new Runnable() {
			@Override
			public void run() {
				PandasBattleBaseball.scenesManager.changeGame(new GameScene(mActivity));
			}
		});
	}
}
