package com.zalrevex.PandasBattleBaseball.Launchers;

public enum LauncherTypes {
	/** The new panda. */
	MODERN
}
