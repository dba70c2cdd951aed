/*
 * Builds the options screen with two toggles at x 280: music at y 170 and sounds at y 270. Each
 * toggle reads its saved level from the Pbb_prefs preferences to pick its tile. On release it
 * flips the tile, sets the engine's music or sound master volume to the new level, and writes it
 * back under musicLevel or soundLevel.
 */
package com.zalrevex.PandasBattleBaseball.Scenes;

import android.app.Activity;
import android.content.SharedPreferences;

import com.zalrevex.PandasBattleBaseball.PandasBattleBaseball;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.sprite.TiledSprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * Music and sound switches. Each sets its master volume to 1 or 0 and saves it.
 */
public class OptionsScene {

	private final SharedPreferences prefs;

	public OptionsScene(final Scene optionScene, final Activity mActivity) {
		prefs = mActivity.getSharedPreferences("Pbb_prefs", Activity.MODE_PRIVATE);

		optionScene.getLastChild().attachChild(
				new Sprite(0, 0, PandasBattleBaseball.texturesManager.getOptionsBackground()));

		addToggle(optionScene, 170, PandasBattleBaseball.texturesManager.getMusicButtonRegion(), "musicLevel");
		addToggle(optionScene, 270, PandasBattleBaseball.texturesManager.getSoundButtonRegion(), "soundLevel");
	}

	/**
	 * Tile 0 shows the switch on and tile 1 off, starting from the saved level.
	 */
	private void addToggle(final Scene optionScene, final float pY, final TiledTextureRegion pRegion,
			final String pKey) {
		final TiledSprite toggle = new TiledSprite(280, pY, pRegion) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				boolean handled = true;
				switch (pSceneTouchEvent.getAction()) {
				// Down and move are consumed but change nothing; only a release toggles the
				// switch.
				case TouchEvent.ACTION_DOWN:
				case TouchEvent.ACTION_MOVE:
					break;
				case TouchEvent.ACTION_UP:
					// Tile 0 means on, so releasing it gives level 0 (off), and releasing tile 1
					// gives level 1.
					final float level = getCurrentTileIndex() == 0 ? 0 : 1;
					// Level 1 shows tile 0 and level 0 shows tile 1.
					setCurrentTileIndex(level > 0 ? 0 : 1);
					// Any key other than musicLevel drives the sound volume.
					if (pKey.equals("musicLevel")) {
						PandasBattleBaseball.pEngine.getMusicManager().setMasterVolume(level);
					} else {
						PandasBattleBaseball.pEngine.getSoundManager().setMasterVolume(level);
					}
					// commit writes the preference synchronously before returning.
					prefs.edit().putFloat(pKey, level).commit();
					break;
				default:
					handled = false;
					break;
				}
				return handled;
			}
		};
		// With no saved value, the default of 1 shows the switch on; any saved value above 0
		// counts as on.
		toggle.setCurrentTileIndex(prefs.getFloat(pKey, 1) > 0 ? 0 : 1);
		optionScene.getLastChild().attachChild(toggle);
		optionScene.registerTouchArea(toggle);
	}
}
