package com.zalrevex.PandasBattleBaseball.Scenes;

import com.zalrevex.PandasBattleBaseball.PandasBattleBaseball;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;

/**
 * About screen: its background; the text is the activity's aboutGame view, shown over it.
 */
public class AboutScene {

	public AboutScene(final Scene aboutScene) {
		aboutScene.getLastChild().attachChild(
				new Sprite(0, 0, PandasBattleBaseball.texturesManager.getAboutBackground()));
	}
}
