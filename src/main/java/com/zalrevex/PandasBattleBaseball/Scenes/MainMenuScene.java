/*
 * Builds the main menu on the given scene: the background plus three buttons in one column at x
 * 280. Each button switches the engine to a scene held by the scenes manager. addButton is the
 * shared button helper, also used by the HUD, pause and rate screens; it swaps tiles on press and
 * release and runs the action on release.
 */
package com.zalrevex.PandasBattleBaseball.Scenes;

import android.app.Activity;
import android.view.View;

import com.zalrevex.PandasBattleBaseball.PandasBattleBaseball;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.sprite.TiledSprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * Main menu: Play, Options and About.
 */
public class MainMenuScene {

	public MainMenuScene(final Scene mainMenuScene, final Activity mActivity) {
		mainMenuScene.getLastChild().attachChild(
				new Sprite(0, 0, PandasBattleBaseball.texturesManager.getMainMenuBackground()));

		addButton(mainMenuScene, 280, 150, PandasBattleBaseball.texturesManager.getPlayButtonRegion(),
				new Runnable() {

					@Override
					public void run() {
						// Scenarios opened since the last visit lose their locks.
						PandasBattleBaseball.scenesManager.getCurrentSelectScenarioScene().checkOpenedScenario();
						PandasBattleBaseball.pEngine.setScene(PandasBattleBaseball.scenesManager
								.getSelectScenarioScene());
					}
				});

		addButton(mainMenuScene, 280, 240, PandasBattleBaseball.texturesManager.getOptionsButtonRegion(),
				new Runnable() {

					@Override
					public void run() {
						PandasBattleBaseball.pEngine.setScene(PandasBattleBaseball.scenesManager.getOptionScene());
					}
				});

		addButton(mainMenuScene, 280, 330, PandasBattleBaseball.texturesManager.getAboutButtonRegion(),
				new Runnable() {

					@Override
					public void run() {
						// The scene switch runs on the touch-handling thread. The views are shown
						// afterwards through runOnUiThread, since Android views may only be
						// changed from the UI thread.
						PandasBattleBaseball.pEngine.setScene(PandasBattleBaseball.scenesManager.getAboutScene());
						// The about text is an Android view over the scene.
						mActivity.runOnUiThread(new Runnable() {

							@Override
							public void run() {
								PandasBattleBaseball.scrollArea.setVisibility(View.VISIBLE);
								PandasBattleBaseball.aboutGameText.setVisibility(View.VISIBLE);
							}
						});
					}
				});
	}

	/**
	 * Adds a button to the scene's last layer: tile 1 while pressed, tile 0 and the action when
	 * released.
	 */
	public static TiledSprite addButton(final Scene pScene, final float pX, final float pY,
			final TiledTextureRegion pRegion, final Runnable pAction) {
		// An anonymous subclass that overrides the touch handler, with tile 0 as the idle look and
		// tile 1 as the pressed one.
		final TiledSprite button = new TiledSprite(pX, pY, pRegion) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				boolean handled = true;
				switch (pSceneTouchEvent.getAction()) {
				case TouchEvent.ACTION_DOWN:
					setCurrentTileIndex(1);
					break;
				case TouchEvent.ACTION_UP:
					setCurrentTileIndex(0);
					pAction.run();
					break;
				// Moves are consumed, so dragging over the button keeps it pressed without running
				// the action.
				case TouchEvent.ACTION_MOVE:
					break;
				// Other actions, such as cancel, are reported as unhandled and leave the tile as
				// it is.
				default:
					handled = false;
					break;
				}
				return handled;
			}
		};
		// Attached after the background on the same last layer, so the button draws on top of it.
		pScene.getLastChild().attachChild(button);
		// Unless it is registered as a touch area, onAreaTouched is never called.
		pScene.registerTouchArea(button);
		return button;
	}
}
