/*
 * Drives the menus by tapping fixed points on the 800x480 landscape surface that GameTestBase
 * configures. It checks the scene shown, view visibility, the volumes and their saved value, and
 * the locks on scenarios and levels.
 */
package com.zalrevex.PandasBattleBaseball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;

public class MenuTest extends GameTestBase {

	@Test
	public void aboutShowsItsTextUntilBack() {
		launch();
		tap(400, 365);
		assertSame(scenes().getAboutScene(), scene());
		// The about scene shows its text in Android views placed over the render surface.
		assertEquals(View.VISIBLE, PandasBattleBaseball.scrollArea.getVisibility());
		assertEquals(View.VISIBLE, PandasBattleBaseball.aboutGameText.getVisibility());
		back();
		assertEquals(View.GONE, PandasBattleBaseball.aboutGameText.getVisibility());
		assertSame(scenes().getMainMenuScene(), scene());
	}

	@Test
	public void optionsSwitchTheVolumesAndKeepThemForTheNextStart() {
		launch();
		tap(400, 275);
		assertSame(scenes().getOptionScene(), scene());
		// These taps hit the music toggle and then the sound toggle, and each turns its volume
		// from 1 to 0.
		tap(400, 205);
		tap(400, 305);
		assertEquals(0f, PandasBattleBaseball.pEngine.getMusicManager().getMasterVolume(), 0);
		assertEquals(0f, PandasBattleBaseball.pEngine.getSoundManager().getMasterVolume(), 0);
		back();
		assertSame(scenes().getMainMenuScene(), scene());

		// The activity is fully destroyed and launched again, so the 0 volumes afterwards have to
		// come from the prefs.
		controller.pause().stop().destroy();
		launch();
		assertEquals(0f, PandasBattleBaseball.pEngine.getMusicManager().getMasterVolume(), 0);
		assertEquals(0f, PandasBattleBaseball.pEngine.getSoundManager().getMasterVolume(), 0);
		tap(400, 275);
		tap(400, 205);
		assertEquals(1f, PandasBattleBaseball.pEngine.getMusicManager().getMasterVolume(), 0);
		// Switching music back on both sets the volume to 1 and saves musicLevel as 1.
		assertEquals(1f, prefs().getFloat("musicLevel", 0), 0);
	}

	@Test
	public void onlyOpenScenariosLeadToTheirLevels() {
		launch();
		tap(400, 185);
		assertSame(scenes().getSelectScenarioScene(), scene());
		// 410,170 is the second scenario's cell (160 + 250). While locked, the tap leaves the
		// selection scene showing.
		tap(410, 170);
		assertSame(scenes().getSelectScenarioScene(), scene());
		back();
		assertSame(scenes().getMainMenuScene(), scene());

		prefs("isScenarioTwoOpened", true);
		tap(400, 185);
		tap(410, 170);
		assertSame(scenes().getSelectLevelScene(), scene());
		assertEquals(2, GameState.currentScenarioIndex);
	}

	@Test
	public void onlyOpenLevelsStartAndBackRefreshesTheScenarioLocks() {
		launch();
		tap(400, 185);
		tap(160, 170);
		// 310,65 is level 2's cell (220 + 90). Level 2 is still locked, so the grid stays.
		tap(310, 65);
		assertSame(scenes().getSelectLevelScene(), scene());

		prefs("isScenarioTwoOpened", true);
		// Going back re-reads the scenario lock, so the pref set just before now opens scenario 2.
		back();
		assertSame(scenes().getSelectScenarioScene(), scene());
		tap(410, 170);
		assertEquals(2, GameState.currentScenarioIndex);

		prefs("level2-2", true);
		back();
		tap(410, 170);
		tap(310, 65);
		// Starting the level swaps the menu theme for scenario 2's own music.
		assertFalse(PandasBattleBaseball.musicManager.getGameThemeMusic().isPlaying());
		assertSame(game(), scene());
		assertEquals(2, GameState.currentLevelIndex);
		assertTrue(PandasBattleBaseball.musicManager.getScenarioMusic(2).isPlaying());
	}
}
