/*
 * Builds the scenario picker: six logos in a 3x2 grid, each with a lock sprite on top, plus
 * per-scenario open flags that checkOpenedScenario refreshes from Pbb_prefs. The main menu calls
 * checkOpenedScenario before showing this scene, so flags saved after construction take effect
 * without a rebuild. Picking an open scenario sets GameState, puts its logo on the loading screen
 * and shows a new level selection.
 */
package com.zalrevex.PandasBattleBaseball.Scenes;

import android.app.Activity;
import android.content.SharedPreferences;

import com.zalrevex.PandasBattleBaseball.GameState;
import com.zalrevex.PandasBattleBaseball.PandasBattleBaseball;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

/**
 * The six scenario logos. Scenario 1 is always open; the others open by their pref flags, and a
 * lock covers each closed one.
 */
public class SelectScenarioScene {

	/**
	 * Indexed like the logos. Entry 0 is null because scenario 1 needs no flag and its key is
	 * never read.
	 */
	private static final String[] OPENED_KEYS = { null, "isScenarioTwoOpened", "isScenarioThreeOpened",
			"isScenarioFourOpened", "isScenarioFiveOpened", "isScenarioSixOpened" };

	private final Activity mActivity;
	/**
	 * Both arrays are indexed from 0 for scenario 1, and checkOpenedScenario fills them.
	 */
	private final boolean[] opened = new boolean[6];
	private final Sprite[] locks = new Sprite[6];

	public SelectScenarioScene(final Scene selectScenarioScene, final Activity mActivity) {
		this.mActivity = mActivity;

		selectScenarioScene.getLastChild().attachChild(
				new Sprite(0, 0, PandasBattleBaseball.texturesManager.getSelectScenarioBackground()));

		final TextureRegion[] logos = getScenarioLogos();
		for (int i = 0; i < 6; i++) {
			final int scenarioIndex = i + 1;
			// Three columns 250 px apart from x 50 and two rows 160 px apart from y 110. Scenario
			// 5 (i = 4) is at (300, 270).
			final float x = 50 + (i % 3) * 250;
			final float y = 110 + (i / 3) * 160;
			final Sprite logo = new Sprite(x, y, logos[i]) {
				@Override
				public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
						final float pTouchAreaLocalY) {
					// opened is read at touch time, so a refresh by checkOpenedScenario takes
					// effect at once.
					if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP && opened[scenarioIndex - 1]) {
						selectScenario(scenarioIndex);
					}
					return true;
				}
			};
			// The lock shares the logo's corner and is attached after it, so it draws on top. It
			// is not registered as a touch area, so only the logo takes touches.
			locks[i] = new Sprite(x, y, PandasBattleBaseball.texturesManager.getLockRegion());
			selectScenarioScene.getLastChild().attachChild(logo);
			selectScenarioScene.getLastChild().attachChild(locks[i]);
			selectScenarioScene.registerTouchArea(logo);
		}
		// Runs after the loop, since it writes every lock sprite.
		checkOpenedScenario();
	}

	/** Reads which scenarios are open and shows the locks of the others. */
	public void checkOpenedScenario() {
		final SharedPreferences prefs = mActivity.getSharedPreferences("Pbb_prefs", Activity.MODE_PRIVATE);
		for (int i = 0; i < 6; i++) {
			opened[i] = i == 0 || prefs.getBoolean(OPENED_KEYS[i], false);
			locks[i].setVisible(!opened[i]);
		}
	}

	private void selectScenario(final int pScenarioIndex) {
		GameState.currentScenarioIndex = pScenarioIndex;
		// The loading screen logo is set before the level grid is shown, so the loading screen
		// later shows this scenario.
		setLevelLoadingScreen(pScenarioIndex);
		SelectLevelScene.showNew(mActivity);
	}

	/** Puts the scenario's logo on the level loading screen. */
	public static void setLevelLoadingScreen(final int pScenarioIndex) {
		// Scenario indexes start at 1, so scenario 1 reads logo 0.
		final TextureRegion logo = getScenarioLogos()[pScenarioIndex - 1];
		// Centres the logo on the 800 px width: a 300 px wide logo lands at x 250.
		LevelLoadingScreen.changeLevelLogo(new Sprite(400 - (logo.getWidth() / 2), 159.84f, logo));
	}

	/**
	 * Builds a new array on each call, filled from the textures manager in scenario order.
	 */
	private static TextureRegion[] getScenarioLogos() {
		return new TextureRegion[] { PandasBattleBaseball.texturesManager.getScenarioOneRgn(),
				PandasBattleBaseball.texturesManager.getScenarioTwoRgn(),
				PandasBattleBaseball.texturesManager.getScenarioThreeRgn(),
				PandasBattleBaseball.texturesManager.getScenarioFourRgn(),
				PandasBattleBaseball.texturesManager.getScenarioFiveRgn(),
				PandasBattleBaseball.texturesManager.getScenarioSixRgn() };
	}
}
