package com.zalrevex.PandasBattleBaseball;

/**
 * Build flags: ads, the store the build is for, and that store's app package.
 */
public class PBBConstants {
	public static final boolean WITH_ADV = true;
	public static final boolean FOR_GOOGLE_PLAY = true;
	public static final boolean FOR_AMAZON_APP_WORLD = false;
	public static final boolean FOR_NOOK = false;
	/** Package name of the market app; the rate prompt shows only when it is installed. */
	public static final String CURRENT_MARKET_URL = "com.android.vending";
}
