package com.zalrevex.PandasBattleBaseball.Scenes;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.zalrevex.PandasBattleBaseball.PandasBattleBaseball;

import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;

/**
 * Asks for a rating: Rate opens the game's market page and is not asked again; Later only closes
 * the prompt.
 */
public class RateScene {

	public RateScene(final Scene rateScene, final Activity mActivity) {
		rateScene.setBackgroundEnabled(false);

		final Rectangle fadeRectangle = new Rectangle(0, 0, 800, 480);
		fadeRectangle.setColor(0, 0, 0, 0.5f);
		rateScene.getLastChild().attachChild(fadeRectangle);
		rateScene.getLastChild().attachChild(
				new Sprite(190, 130, PandasBattleBaseball.texturesManager.getRateBackground()));

		MainMenuScene.addButton(rateScene, 220, 270, PandasBattleBaseball.texturesManager.getRateButtonRegion(),
				new Runnable() {

					@Override
					public void run() {
						// The flag is committed first, so it is stored before the market activity
						// takes the foreground.
						mActivity.getSharedPreferences("Pbb_prefs", Activity.MODE_PRIVATE).edit()
								.putBoolean("rated", true).commit();
						mActivity.startActivity(new Intent(Intent.ACTION_VIEW,
								Uri.parse("market://details?id=" + mActivity.getPackageName())));
						PandasBattleBaseball.scenesManager.getGameScene().clearChildScene();
					}
				});

		MainMenuScene.addButton(rateScene, 420, 270, PandasBattleBaseball.texturesManager.getLaterButtonRegion(),
				new Runnable() {

					@Override
					public void run() {
						PandasBattleBaseball.scenesManager.getGameScene().clearChildScene();
					}
				});
	}
}
