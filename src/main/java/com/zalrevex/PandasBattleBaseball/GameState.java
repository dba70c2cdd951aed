package com.zalrevex.PandasBattleBaseball;

/**
 * The scenario and level being played, both counted from 1.
 */
public class GameState {
	public static int currentScenarioIndex = 1;
	public static int currentLevelIndex = 1;
}
