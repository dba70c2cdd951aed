package com.zalrevex.PandasBattleBaseball;

import android.app.Activity;
import android.view.View;

/**
 * Shows the ad banner view at the bottom of the screen in builds with ads.
 */
public class AdBaner {

	public static void showBannerBottom(final Activity pActivity, final int pViewId) {
		if (PBBConstants.WITH_ADV) {
			pActivity.runOnUiThread(new Runnable() {

				@Override
				public void run() {
					pActivity.findViewById(pViewId).setVisibility(View.VISIBLE);
				}
			});
		}
	}
}
