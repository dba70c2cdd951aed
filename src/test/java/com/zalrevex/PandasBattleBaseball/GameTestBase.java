package com.zalrevex.PandasBattleBaseball;

import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.zalrevex.PandasBattleBaseball.Scenes.GameScene;
import com.zalrevex.PandasBattleBaseball.andengine.CustomEngine;

import java.time.Duration;

import org.anddev.andengine.entity.scene.Scene;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Launches the game as the host does, runs its engine and touches its surface view. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public abstract class GameTestBase {

	protected ActivityController<PandasBattleBaseball> controller;
	protected PandasBattleBaseball activity;

	@Before
	public void setUpHost() {
		// Robolectric's player plays nothing unless told what a source holds. Ten minutes of it,
		// because its looping players slow the looper down at every loop.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600000, 0));
		GameState.currentScenarioIndex = 1;
		GameState.currentLevelIndex = 1;
		CustomEngine.mWaitForLoad = false;
	}

	protected void launch() {
		controller = Robolectric.buildActivity(PandasBattleBaseball.class).setup();
		activity = controller.get();
		idle(0.5f);
	}

	protected void idle(final float pSeconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (pSeconds * 1000)));
	}

	protected void tap(final float pX, final float pY) {
		final View view = activity.findViewById(R.id.andengine_render);
		final long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, pX, pY, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, pX, pY, 0));
		idle(0.1f);
	}

	protected void back() {
		activity.onBackPressed();
		idle(0.1f);
	}

	/** Opens the scenario and level in the prefs, then goes there from the main menu. */
	protected void startLevel(final int pScenario, final int pLevel) {
		prefs("isScenarioTwoOpened", pScenario == 2);
		prefs("level" + pScenario + "-" + pLevel, true);
		tap(400, 185);
		tap(160 + (pScenario - 1) * 250, 170);
		tap(220 + (pLevel - 1) % 5 * 90, 65 + (pLevel - 1) / 5 * 85);
		idle(1);
	}

	/** Plays until something covers the level, pressing HIT whenever a ninja is in reach if told to. */
	protected void play(final boolean pHit) {
		for (int i = 0; i < 3000 && game().getChildScene() == null; i++) {
			if (pHit && PandasBattleBaseball.objectsManager.getNinjas().stream().anyMatch(n -> n.isInReach() && !n.isHit())) {
				tap(720, 400);
			} else {
				idle(0.1f);
			}
		}
	}

	protected GameScene game() {
		return PandasBattleBaseball.scenesManager.getGameScene();
	}

	protected ScenesManager scenes() {
		return PandasBattleBaseball.scenesManager;
	}

	protected Scene scene() {
		return PandasBattleBaseball.pEngine.getScene();
	}

	protected SharedPreferences prefs() {
		return activity.getSharedPreferences("Pbb_prefs", 0);
	}

	protected void prefs(final String pKey, final boolean pValue) {
		prefs().edit().putBoolean(pKey, pValue).commit();
	}
}
