/*
 * Launching the game must land on the main menu with the theme playing and the engine's master
 * music volume at its full value of 1.
 */
package com.zalrevex.PandasBattleBaseball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StartTest extends GameTestBase {

	@Test
	public void startShowsTheMainMenuWithTheThemePlaying() {
		launch();
		assertSame(PandasBattleBaseball.scenesManager.getMainMenuScene(), scene());
		assertTrue(PandasBattleBaseball.musicManager.getGameThemeMusic().isPlaying());
		assertEquals(1f, PandasBattleBaseball.pEngine.getMusicManager().getMasterVolume(), 0);
	}
}
