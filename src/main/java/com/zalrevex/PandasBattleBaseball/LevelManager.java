package com.zalrevex.PandasBattleBaseball;

import android.app.Activity;

/**
 * Finds the level files res/xml/levelS_L.xml.
 */
public class LevelManager {

	private final Activity mActivity;

	public LevelManager(final Activity pActivity) {
		mActivity = pActivity;
	}

	/** Returns the resource id of the given scenario's level. */
	public int getLevels(final int pScenarioIndex, final int pLevelIndex) {
		return mActivity.getResources().getIdentifier("level" + pScenarioIndex + "_" + pLevelIndex, "xml",
				mActivity.getPackageName());
	}
}
