/*
 * Loads every track once from assets/mfx/<name>.ogg through the engine's music manager, looping
 * all but victory and defeat, and hands them out through getters. Scenario tracks sit in an array
 * indexed from scenario 1. The two walk flags are plain state for callers: the spawner sets
 * mWalkMusicPlaying when it starts the walk loop, and resetFlagState clears both.
 */
package com.zalrevex.PandasBattleBaseball;

import android.app.Activity;

import com.zalrevex.PandasBattleBaseball.andengine.CustomEngine;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.music.MusicFactory;

/**
 * The game's music from assets/mfx. The theme, the scenario music and the ninjas' walk loop. The
 * walk flags remember whether the walk music plays and whether it must play again after a pause.
 */
public class MusicManager {

	private final Music mGameThemeMusic;
	/**
	 * Index 0 holds scenario1 and index 1 holds scenario2.
	 */
	private final Music[] mScenarioMusic;
	private final Music mVictoryMusic;
	private final Music mDefeatMusic;
	private final Music mNinjaWalkMusic;

	private boolean mWalkMusicPlaying = false;
	private boolean mNeedToPlayMusicAfter = false;

	public MusicManager(final CustomEngine pEngine, final Activity pActivity) {
		mGameThemeMusic = load(pEngine, pActivity, "theme", true);
		mScenarioMusic = new Music[] { load(pEngine, pActivity, "scenario1", true),
				load(pEngine, pActivity, "scenario2", true) };
		mVictoryMusic = load(pEngine, pActivity, "victory", false);
		mDefeatMusic = load(pEngine, pActivity, "defeat", false);
		mNinjaWalkMusic = load(pEngine, pActivity, "ninja_walk", true);
	}

	/**
	 * Builds the asset path from the name, so "theme" gives mfx/theme.ogg, and sets looping before
	 * returning the track.
	 */
	private static Music load(final CustomEngine pEngine, final Activity pActivity, final String pName,
			final boolean pLooping) {
		final Music music = MusicFactory.createMusicFromAsset(pEngine.getMusicManager(), pActivity,
				"mfx/" + pName + ".ogg");
		music.setLooping(pLooping);
		return music;
	}

	public Music getGameThemeMusic() {
		return mGameThemeMusic;
	}

	/** Scenarios 1 and 2 have music of their own. */
	public Music getScenarioMusic(final int pScenarioIndex) {
		// Scenario 2 reads index 1. Any index outside 1 to 2 throws
		// ArrayIndexOutOfBoundsException.
		return mScenarioMusic[pScenarioIndex - 1];
	}

	public Music getVictoryMusic() {
		return mVictoryMusic;
	}

	public Music getDefeatMusic() {
		return mDefeatMusic;
	}

	public Music getNinjaWalkMusic() {
		return mNinjaWalkMusic;
	}

	public boolean isWalkMusicPlaying() {
		return mWalkMusicPlaying;
	}

	public void setWalkMusicPlaying(final boolean pWalkMusicPlaying) {
		mWalkMusicPlaying = pWalkMusicPlaying;
	}

	public boolean isNeedToPlayMusicAfter() {
		return mNeedToPlayMusicAfter;
	}

	public void setNeedToPlayMusicAfter(final boolean pNeedToPlayMusicAfter) {
		mNeedToPlayMusicAfter = pNeedToPlayMusicAfter;
	}

	/**
	 * Clears both walk flags and leaves the tracks themselves untouched.
	 */
	public void resetFlagState() {
		mWalkMusicPlaying = false;
		mNeedToPlayMusicAfter = false;
	}
}
