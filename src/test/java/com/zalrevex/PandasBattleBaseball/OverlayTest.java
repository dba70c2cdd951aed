/*
 * Drives the game through its overlays and checks scenes, music, views, preferences and started
 * intents: pausing a level, leaving it, the rate prompt with and without a market app, muting
 * while the activity is paused, ads and back navigation. Every test calls launch() first. The
 * helpers read the walk music, the first ninja's x, the rated preference and the Chartboost log,
 * or register a market package.
 */
package com.zalrevex.PandasBattleBaseball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;

import org.anddev.andengine.audio.music.Music;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class OverlayTest extends GameTestBase {

	private Music walkMusic() {
		return PandasBattleBaseball.musicManager.getNinjaWalkMusic();
	}

	private float ninjaX() {
		return PandasBattleBaseball.objectsManager.getNinjas().get(0).getSprite().getX();
	}

	/**
	 * Registers a package named PBBConstants.CURRENT_MARKET_URL with Robolectric's package
	 * manager; the rate prompt appears only in the tests that call this.
	 */
	private void installMarket() {
		final PackageInfo market = new PackageInfo();
		market.packageName = PBBConstants.CURRENT_MARKET_URL;
		shadowOf(activity.getPackageManager()).installPackage(market);
	}

	private boolean rated() {
		return prefs().getBoolean("rated", false);
	}

	@Test
	public void pauseFreezesTheLevelUntilResumeOrBack() {
		launch();
		prefs("isNeedToShowHelpScene", false);
		startLevel(1, 1);
		idle(5);
		assertTrue(walkMusic().isPlaying());
		tap(768, 32);
		assertSame(scenes().getPauseScene(), game().getChildScene());
		assertFalse(walkMusic().isPlaying());
		assertFalse(PandasBattleBaseball.mCamera.getHUD().isVisible());
		final float x = ninjaX();
		idle(2);
		// The delta is 0, so the ninja may not move at all during two idle seconds under the pause
		// scene.
		assertEquals(x, ninjaX(), 0);
		tap(400, 225);
		assertNull(game().getChildScene());
		assertTrue(walkMusic().isPlaying());
		assertTrue(PandasBattleBaseball.mCamera.getHUD().isVisible());

		back();
		assertSame(scenes().getPauseScene(), game().getChildScene());
		back();
		assertNull(game().getChildScene());
		assertTrue(walkMusic().isPlaying());
	}

	@Test
	public void exitLeavesTheLevelForLevelSelectionWithTheTheme() {
		launch();
		prefs("isNeedToShowHelpScene", false);
		startLevel(1, 1);
		back();
		tap(400, 315);
		assertSame(scenes().getSelectLevelScene(), scene());
		assertFalse(PandasBattleBaseball.musicManager.getScenarioMusic(1).isPlaying());
		assertTrue(PandasBattleBaseball.musicManager.getGameThemeMusic().isPlaying());
	}

	@Test
	public void rateOpensTheMarketPageAndIsNotAskedAgain() {
		launch();
		installMarket();
		prefs("isNeedToShowHelpScene", false);
		startLevel(1, 3);
		idle(4.5f);
		assertSame(scenes().getRateScene(), game().getChildScene());
		// Accepting at (300, 300) stores rated, opens the game's market page through an
		// ACTION_VIEW intent and closes the prompt.
		tap(300, 300);
		assertTrue(rated());
		final Intent market = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals("market://details?id=com.zalrevex.PandasBattleBaseball", market.getDataString());
		assertNull(game().getChildScene());
	}

	@Test
	public void laterOnlyClosesThePromptAndWithoutAMarketThereIsNone() {
		launch();
		prefs("isNeedToShowHelpScene", false);
		startLevel(1, 3);
		// Five seconds is longer than the 4.5 the previous test needed, so the missing prompt here
		// is not a matter of timing.
		idle(5);
		assertNull(game().getChildScene());

		installMarket();
		back();
		tap(400, 315);
		// Back, (400, 315) and (400, 65) leave level 3 and start a level from level selection,
		// which shows the prompt after 5.5 seconds.
		tap(400, 65);
		idle(5.5f);
		assertSame(scenes().getRateScene(), game().getChildScene());
		tap(500, 300);
		assertNull(game().getChildScene());
		assertFalse(rated());
	}

	@Test
	public void activityPauseMutesTheMusicUntilFocusReturns() {
		launch();
		final View progressBar = activity.findViewById(R.id.reloadingBar);
		controller.pause();
		assertEquals(View.VISIBLE, activity.findViewById(R.id.middleLayer).getVisibility());
		assertEquals(View.VISIBLE, progressBar.getVisibility());
		assertEquals(0f, PandasBattleBaseball.pEngine.getMusicManager().getMasterVolume(), 0);
		// A resume, pause, resume cycle comes before window focus returns; the checks below run
		// after focus returns and 0.1 idle seconds pass.
		controller.resume().pause().resume().windowFocusChanged(true);
		idle(0.1f);
		assertEquals(1f, PandasBattleBaseball.pEngine.getMusicManager().getMasterVolume(), 0);
		assertEquals(View.GONE, progressBar.getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.middleLayer).getVisibility());
	}

	@Test
	public void oddLevelsShowAnInterstitialAndTheBannerIsUp() {
		launch();
		assertEquals(View.VISIBLE, activity.findViewById(R.id.adBanner).getVisibility());
		prefs("isNeedToShowHelpScene", false);
		startLevel(1, 2);
		assertEquals(0, interstitials());
		back();
		tap(400, 315);
		// Level 2 showed no interstitial; this tap on level selection, after leaving that level,
		// brings the count to 1.
		tap(220, 65);
		assertEquals(1, interstitials());
	}

	private long interstitials() {
		// The Chartboost stub logs a line starting with showInterstitial on every showInterstitial
		// call, cached or not, so this counts calls.
		return ShadowLog.getLogsForTag("Chartboost").stream().filter(l -> l.msg.startsWith("showInterstitial")).count();
	}

	@Test
	public void backLeavesTheFinalSceneAndClosesTheGameFromTheMainMenu() {
		launch();
		prefs("isNeedToShowHelpScene", false);
		startLevel(1, 1);
		play(false);
		back();
		assertSame(scenes().getSelectLevelScene(), scene());
		assertTrue(PandasBattleBaseball.musicManager.getGameThemeMusic().isPlaying());
		assertFalse(PandasBattleBaseball.musicManager.getScenarioMusic(1).isPlaying());
		back();
		back();
		assertSame(scenes().getMainMenuScene(), scene());
		back();
		assertTrue(activity.isFinishing());
	}
}
