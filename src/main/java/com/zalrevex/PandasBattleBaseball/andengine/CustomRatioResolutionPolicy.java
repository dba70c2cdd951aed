package com.zalrevex.PandasBattleBaseball.andengine;

import android.view.View.MeasureSpec;

/**
 * Sizes the render view to the largest size of the given ratio that fits the space offered.
 */
public class CustomRatioResolutionPolicy {

	private final float mRatio;

	public CustomRatioResolutionPolicy(final float pWidthRatio, final float pHeightRatio) {
		mRatio = pWidthRatio / pHeightRatio;
	}

	public void onMeasure(final CustomRenderSurfaceView pRenderSurfaceView, final int pWidthMeasureSpec,
			final int pHeightMeasureSpec) {
		int width = MeasureSpec.getSize(pWidthMeasureSpec);
		int height = MeasureSpec.getSize(pHeightMeasureSpec);
		if ((float) width / height < mRatio) {
			height = Math.round(width / mRatio);
		} else {
			width = Math.round(height * mRatio);
		}
		pRenderSurfaceView.setMeasuredDimensionProxy(width, height);
	}
}
