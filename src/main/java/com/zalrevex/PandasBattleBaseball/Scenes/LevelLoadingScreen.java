package com.zalrevex.PandasBattleBaseball.Scenes;

import com.zalrevex.PandasBattleBaseball.AdBaner;
import com.zalrevex.PandasBattleBaseball.PandasBattleBaseball;
import com.zalrevex.PandasBattleBaseball.R;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.Text;

/**
 * Loading scene. Scene not fades the main game scene. Shows till load of
 * current game level is not completed.
 */
public class LevelLoadingScreen {

	/**
	 * Static so that changeLevelLogo can work without an instance. It uses the scene from the last
	 * constructor call, so a screen must be constructed first.
	 */
	private static Scene levelLoadingScene;
	private static Sprite logo;

	/**
	 * Scene not fades the main game scene. Shows till load of current game
	 * level is not completed.
	 */
	public LevelLoadingScreen(final Scene scene) {
		levelLoadingScene = scene;

		final Sprite loadingBackground = new Sprite(0, 0,
				PandasBattleBaseball.texturesManager
						.getLoadingLevelBackground());
		final Text loadingText = new Text(0, 0,
				PandasBattleBaseball.fontsManager.getMFont(), "Loading...");
		loadingText.setPosition(
				400f - (loadingText.getWidth() / 2), 415.68f);

		// Draws on the scene's last child, so the scene must already have a child attached.
		levelLoadingScene.getLastChild().attachChild(loadingBackground);
		levelLoadingScene.getLastChild().attachChild(loadingText);
		AdBaner.showBannerBottom(PandasBattleBaseball.activity, R.id.adBanner);
	}

	/**
	 * Changes level logo label in loading screen.
	 * 
	 * @param sprite
	 *            Sprite of new logo.
	 */
	public static void changeLevelLogo(final Sprite sprite) {
		// Detaches the previous logo so only one is shown at a time. On the first call there is
		// nothing to detach.
		if (logo != null) {
			levelLoadingScene.getLastChild().detachChild(logo);
		}
		levelLoadingScene.getLastChild().attachChild(sprite);
		logo = sprite;
	}
}
