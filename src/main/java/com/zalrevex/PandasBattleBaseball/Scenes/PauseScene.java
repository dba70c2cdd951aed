/*
 * Builds the pause overlay with the scene background switched off. A half-transparent black
 * rectangle over the full 800x480 screen dims the frozen game, and the panel and two buttons sit
 * above it. Exit pauses the scenario music and restarts the theme. Then, on the pause scene's next
 * update, it gives the camera an empty HUD and shows a new level selection.
 */
package com.zalrevex.PandasBattleBaseball.Scenes;

import android.app.Activity;

import com.zalrevex.PandasBattleBaseball.GameState;
import com.zalrevex.PandasBattleBaseball.PandasBattleBaseball;

import org.anddev.andengine.engine.camera.hud.HUD;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;

/**
 * Pause menu over the frozen game: Resume goes back to the game, Exit to level selection.
 */
public class PauseScene {

	public PauseScene(final Scene pauseScene, final Activity mActivity) {
		// With the background off, the game beneath stays visible through the dimming rectangle.
		pauseScene.setBackgroundEnabled(false);

		final Rectangle fadeRectangle = new Rectangle(0, 0, 800, 480);
		fadeRectangle.setColor(0, 0, 0, 0.5f);
		pauseScene.getLastChild().attachChild(fadeRectangle);
		pauseScene.getLastChild().attachChild(
				new Sprite(220, 100, PandasBattleBaseball.texturesManager.getPauseBackground()));

		// Resume does what back does while the pause menu is up.
		MainMenuScene.addButton(pauseScene, 280, 190, PandasBattleBaseball.texturesManager.getResumeButtonRegion(),
				new Runnable() {

					@Override
					public void run() {
						mActivity.onBackPressed();
					}
				});

		MainMenuScene.addButton(pauseScene, 300, 280,
				PandasBattleBaseball.texturesManager.getExitButtonTextureRegion().deepCopy(), new Runnable() {

					@Override
					public void run() {
						PandasBattleBaseball.musicManager.getScenarioMusic(GameState.currentScenarioIndex).pause();
						PandasBattleBaseball.musicManager.getGameThemeMusic().getMediaPlayer().start();

						// Deferred to the pause scene's next update instead of running inside the
						// touch handler that is still executing.
						pauseScene.postRunnable(new Runnable() {

							@Override
							public void run() {
								// A blank HUD replaces the game's, so the HIT button does not show
								// over the level selection.
								PandasBattleBaseball.mCamera.setHUD(new HUD());
								SelectLevelScene.showNew(mActivity);
							}
						});
					}
				});
	}
}
