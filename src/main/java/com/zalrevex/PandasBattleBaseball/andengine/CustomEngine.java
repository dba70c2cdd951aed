package com.zalrevex.PandasBattleBaseball.andengine;

import org.anddev.andengine.engine.Engine;

/**
 * Engine that can skip a few ticks after a long load, so the time the load took is not fed to
 * physics and timers as one huge step.
 */
public class CustomEngine extends Engine {

	/** While set, a tick only counts mWaitTicks down; the flag clears when it reaches 0. */
	public static boolean mWaitForLoad = false;
	public static int mWaitTicks = 0;

	private final CustomEngineOptions mEngineOptions;

	public CustomEngine(final CustomEngineOptions pEngineOptions) {
		super(pEngineOptions.getCamera(), pEngineOptions.needsSound(), pEngineOptions.needsMusic());
		mEngineOptions = pEngineOptions;
	}

	public CustomEngineOptions getEngineOptions() {
		return mEngineOptions;
	}

	@Override
	protected void onUpdate(final float pSecondsElapsed) {
		if (mWaitForLoad) {
			mWaitTicks--;
			if (mWaitTicks <= 0) {
				mWaitForLoad = false;
			}
			return;
		}
		super.onUpdate(pSecondsElapsed);
	}
}
