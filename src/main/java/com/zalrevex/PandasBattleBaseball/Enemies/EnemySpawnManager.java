/*
 * Spawns the level's ninjas on a repeating timer registered on the game scene. Each tick adds one
 * ninja at the gate through the objects manager and starts the looping walk music if it is silent.
 * Once the level's ninja count is reached, the timer unregisters itself.
 */
package com.zalrevex.PandasBattleBaseball.Enemies;

import com.zalrevex.PandasBattleBaseball.PandasBattleBaseball;
import com.zalrevex.PandasBattleBaseball.Scenes.GameScene;

import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;

/**
 * Sends the level's ninjas out of the gate, one each interval.
 */
public class EnemySpawnManager {

	/** Where a ninja comes out: the middle of the gate, on the ground. */
	private static final float SPAWN_X = 716;
	private static final float SPAWN_Y = 340;

	public static void init(final float pInterval) {
		final GameScene gameScene = PandasBattleBaseball.scenesManager.getGameScene();
		gameScene.registerUpdateHandler(new TimerHandler(pInterval, true, new ITimerCallback() {
			// Counts the ninjas this timer has spawned. It lives in the callback, so each init
			// call keeps its own count.
			private int mSpawned = 0;

			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {
				// Checked before spawning. With a count of 3, ticks one to three spawn and the
				// fourth removes the timer; a count of 0 spawns none.
				if (mSpawned >= PandasBattleBaseball.levelReader.getNinjasCount()) {
					gameScene.unregisterUpdateHandler(pTimerHandler);
					return;
				}
				mSpawned++;
				PandasBattleBaseball.objectsManager.addNinja(new Ninja(SPAWN_X, SPAWN_Y));
				if (!PandasBattleBaseball.musicManager.getNinjaWalkMusic().isPlaying()) {
					PandasBattleBaseball.musicManager.getNinjaWalkMusic().play();
					// Records that the walk loop was started here, for the shared walk flags.
					PandasBattleBaseball.musicManager.setWalkMusicPlaying(true);
				}
			}
		}));
	}
}
