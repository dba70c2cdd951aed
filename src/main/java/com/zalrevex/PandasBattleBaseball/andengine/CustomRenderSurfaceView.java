/*
 * setRenderer has to run before the view is measured. It stores the engine whose resolution policy
 * onMeasure asks for, and makes the engine both the touch listener and the GL renderer.
 */
package com.zalrevex.PandasBattleBaseball.andengine;

import android.content.Context;
import android.util.AttributeSet;

import org.anddev.andengine.opengl.view.GLSurfaceView;

/**
 * The view the engine draws on and takes touches from; its size follows the engine's resolution
 * policy.
 */
public class CustomRenderSurfaceView extends GLSurfaceView {

	private CustomEngine mEngine;

	public CustomRenderSurfaceView(final Context pContext, final AttributeSet pAttrs) {
		super(pContext, pAttrs);
	}

	public void setRenderer(final CustomEngine pEngine) {
		mEngine = pEngine;
		setOnTouchListener(pEngine);
		super.setRenderer(pEngine);
	}

	@Override
	protected void onMeasure(final int pWidthMeasureSpec, final int pHeightMeasureSpec) {
		// The size comes entirely from the policy, which sets it through setMeasuredDimensionProxy
		// instead of the base measuring.
		mEngine.getEngineOptions().getResolutionPolicy().onMeasure(this, pWidthMeasureSpec, pHeightMeasureSpec);
	}

	/**
	 * setMeasuredDimension is protected in View, so CustomRatioResolutionPolicy, which is not a
	 * subclass, can only reach it through this method.
	 */
	public void setMeasuredDimensionProxy(final int pMeasuredWidth, final int pMeasuredHeight) {
		setMeasuredDimension(pMeasuredWidth, pMeasuredHeight);
	}
}
