/*
 * Builds a two-page help overlay on the given scene: a half-transparent black rectangle under two
 * full-screen pages, with the first page on top. Releasing a touch on the first page removes it
 * and uncovers the second. Releasing on the second removes it, closes the child scene of the
 * engine's current scene and shows the HUD.
 */
package com.zalrevex.PandasBattleBaseball.Scenes;

import com.zalrevex.PandasBattleBaseball.PandasBattleBaseball;

import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;

public class HelpScene {

	Sprite helpOne;
	Sprite helpTwo;

	public HelpScene(final Scene helpScene) {
		helpScene.setBackgroundEnabled(false);
		Rectangle fadeRectangle = new Rectangle(0, 0, 800, 480);
		fadeRectangle.setColor(0, 0, 0, 0.5f);

		helpOne = new Sprite(0, 0,
				PandasBattleBaseball.texturesManager.getHelpOne()) {

			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				// Down and up return true so the page takes them. Every other action returns
				// false.
				boolean res = true;
				switch (pSceneTouchEvent.getAction()) {
				case TouchEvent.ACTION_DOWN:
					break;
				case TouchEvent.ACTION_UP:
					// Removal is posted to run on the scene's update instead of inside this touch
					// callback.
					helpScene.postRunnable(new Runnable() {

						@Override
						public void run() {

							helpScene.unregisterTouchArea(helpOne);
							helpScene.detachChild(helpOne);
						}
					});

					break;

				default:
					res = false;
					break;
				}
				return res;
			}
		};

		helpTwo = new Sprite(0, 0,
				PandasBattleBaseball.texturesManager.getHelpTwo()) {

			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				boolean res = true;
				switch (pSceneTouchEvent.getAction()) {
				case TouchEvent.ACTION_DOWN:
					break;
				case TouchEvent.ACTION_UP:
					helpScene.postRunnable(new Runnable() {

						@Override
						public void run() {

							helpScene.unregisterTouchArea(helpTwo);
							helpScene.detachChild(helpTwo);
						}
					});
					// This closes the overlay that GameScene opened as its child scene.
					PandasBattleBaseball.pEngine.getScene().clearChildScene();
					PandasBattleBaseball.mCamera.getHUD().setVisible(true);

					break;

				default:
					res = false;
					break;
				}
				return res;
			}
		};

		helpScene.attachChild(fadeRectangle);
		// helpTwo is attached before helpOne so that helpOne draws above it.
		helpScene.attachChild(helpTwo);
		helpScene.attachChild(helpOne);

		helpScene.registerTouchArea(helpOne);
		helpScene.registerTouchArea(helpTwo);

	}
}
