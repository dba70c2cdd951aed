/*
 * Plays whole levels in Robolectric through GameTestBase and checks what a player sees and what is
 * saved: score, the remaining-ninja text, which scene covers the game, the playing music and the
 * keys in the shared prefs. Taps are points on the 800x480 landscape surface.
 */
package com.zalrevex.PandasBattleBaseball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.text.Text;
import org.junit.Test;

public class GameTest extends GameTestBase {

	/**
	 * The fourth child of the game scene's top layer is the Text that shows how many ninjas are
	 * left.
	 */
	private String ninjasLeft() {
		return ((Text) ((Entity) game().getTopLayer()).getChild(3)).getText();
	}

	@Test
	public void hittingEveryNinjaWinsTheLevel() {
		launch();
		// With help turned off, the level starts with no help scene covering it.
		prefs("isNeedToShowHelpScene", false);
		startLevel(1, 1);
		assertSame(game(), scene());
		assertEquals("3", ninjasLeft());
		// A tap on HIT while no ninja is in reach must leave the score at 0.
		tap(720, 400);
		assertEquals(0, game().getGameScore());
		play(true);
		assertSame(scenes().getFinalScene(), game().getChildScene());
		// Three ninjas hit give 300.
		assertEquals(300, game().getGameScore());
		assertEquals("0", ninjasLeft());
		assertTrue(PandasBattleBaseball.musicManager.getVictoryMusic().isPlaying());
		// Saved keys are built from scenario and level: highScore1-1 holds the best score, and
		// level1-2 is the flag that opens the next level.
		assertEquals(300, prefs().getInt("highScore1-1", 0));
		assertTrue(prefs().getBoolean("level1-2", false));
	}

	@Test
	public void aNinjaPastThePandaLosesTheLevel() {
		launch();
		prefs("isNeedToShowHelpScene", false);
		// A stored 500 must survive a lost level unchanged.
		prefs().edit().putInt("highScore1-1", 500).commit();
		startLevel(1, 1);
		play(false);
		assertSame(scenes().getFinalScene(), game().getChildScene());
		assertTrue(PandasBattleBaseball.musicManager.getDefeatMusic().isPlaying());
		assertFalse(prefs().getBoolean("level1-2", false));
		assertEquals(500, prefs().getInt("highScore1-1", 0));
	}

	@Test
	public void theFinalSceneRestartsGoesOnAndExits() {
		launch();
		prefs("isNeedToShowHelpScene", false);
		startLevel(1, 1);
		play(false);
		// After a loss, the next-level button at 647,167 does nothing, so the final scene stays.
		// The tap at 647,80 restarts the level and the tap at 654,258 exits.
		tap(647, 167);
		assertSame(scenes().getFinalScene(), game().getChildScene());
		tap(647, 80);
		idle(1);
		assertSame(game(), scene());
		assertNull(game().getChildScene());
		play(true);
		tap(647, 167);
		idle(1);
		assertSame(game(), scene());
		assertEquals(2, GameState.currentLevelIndex);
		play(false);
		tap(654, 258);
		assertSame(scenes().getSelectLevelScene(), scene());
	}

	@Test
	public void winningLevel25OpensTheNextScenarioAndTheLastOneCompletesTheGame() {
		launch();
		prefs("isNeedToShowHelpScene", false);
		// Level 25 is the last one of a scenario, so winning it opens scenario 2 and its level 1.
		startLevel(1, 25);
		play(true);
		assertTrue(prefs().getBoolean("isScenarioTwoOpened", false));
		assertTrue(prefs().getBoolean("level2-1", false));
		tap(647, 167);
		idle(1);
		assertEquals(2, GameState.currentScenarioIndex);
		assertEquals(1, GameState.currentLevelIndex);

		prefs("level2-25", true);
		back();
		tap(400, 315);
		// 580,405 is level 25's cell in the grid formula of startLevel: column (25-1)%5 = 4 gives
		// 220+4*90, and row (25-1)/5 = 4 gives 65+4*85.
		tap(580, 405);
		idle(1);
		play(true);
		// The banner is hidden first, so the later VISIBLE check shows that the game-complete
		// scene turned it back on.
		activity.findViewById(R.id.adBanner).setVisibility(View.GONE);
		tap(647, 167);
		assertSame(scenes().getGameCompleteScene(), game().getChildScene());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.adBanner).getVisibility());
		tap(400, 440);
		assertSame(scenes().getSelectScenarioScene(), scene());
	}

	@Test
	public void onlyTheFirstGameShowsTheTwoHelpPages() {
		launch();
		startLevel(1, 1);
		final Scene help = scenes().getHelpScene();
		assertSame(help, game().getChildScene());
		// The HUD stays hidden while the help pages are up and comes back once the second page is
		// tapped away.
		assertFalse(PandasBattleBaseball.mCamera.getHUD().isVisible());
		final IEntity firstPage = help.getLastChild();
		tap(400, 240);
		assertNotSame(firstPage, help.getLastChild());
		assertSame(help, game().getChildScene());
		tap(400, 240);
		assertNull(game().getChildScene());
		assertTrue(PandasBattleBaseball.mCamera.getHUD().isVisible());

		back();
		tap(400, 315);
		tap(220, 65);
		idle(1);
		// Starting a level a second time shows no help.
		assertNull(game().getChildScene());
	}
}
