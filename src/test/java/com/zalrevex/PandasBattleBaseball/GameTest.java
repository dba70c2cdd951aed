package com.zalrevex.PandasBattleBaseball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.text.Text;
import org.junit.Test;

public class GameTest extends GameTestBase {

	private SharedPreferences prefs() {
		return activity.getSharedPreferences("Pbb_prefs", 0);
	}

	private String ninjasLeft() {
		return ((Text) ((Entity) game().getTopLayer()).getChild(3)).getText();
	}

	@Test
	public void hittingEveryNinjaWinsTheLevel() {
		launch();
		prefs("isNeedToShowHelpScene", false);
		startLevel(1, 1);
		assertSame(game(), scene());
		assertEquals("3", ninjasLeft());
		long t0 = System.currentTimeMillis();
		play(true);
		System.out.println("win took " + (System.currentTimeMillis() - t0));
		assertSame(scenes().getFinalScene(), game().getChildScene());
		assertEquals(300, game().getGameScore());
		assertEquals("0", ninjasLeft());
		assertTrue(PandasBattleBaseball.musicManager.getVictoryMusic().isPlaying());
		assertEquals(300, prefs().getInt("highScore1-1", 0));
		assertTrue(prefs().getBoolean("level1-2", false));
	}

	@Test
	public void aNinjaPastThePandaLosesTheLevel() {
		launch();
		prefs("isNeedToShowHelpScene", false);
		prefs().edit().putInt("highScore1-1", 500).commit();
		startLevel(1, 1);
		play(false);
		assertSame(scenes().getFinalScene(), game().getChildScene());
		assertTrue(PandasBattleBaseball.musicManager.getDefeatMusic().isPlaying());
		assertFalse(prefs().getBoolean("level1-2", false));
		assertEquals(500, prefs().getInt("highScore1-1", 0));
	}
}
