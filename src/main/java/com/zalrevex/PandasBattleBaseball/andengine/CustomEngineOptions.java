/*
 * Holds the settings read when the activity and engine are set up. Fullscreen, orientation,
 * resolution policy and camera are fixed at construction. Sound and music stay false unless the
 * chained setters turn them on before the options reach the CustomEngine constructor, which passes
 * them to the base engine once.
 */
package com.zalrevex.PandasBattleBaseball.andengine;

import org.anddev.andengine.engine.camera.Camera;

public class CustomEngineOptions {

	public enum ScreenOrientation {
		LANDSCAPE, PORTRAIT
	}

	private final boolean mFullscreen;
	private final ScreenOrientation mScreenOrientation;
	private final CustomRatioResolutionPolicy mResolutionPolicy;
	private final Camera mCamera;
	private boolean mNeedsSound;
	private boolean mNeedsMusic;

	public CustomEngineOptions(final boolean pFullscreen, final ScreenOrientation pScreenOrientation,
			final CustomRatioResolutionPolicy pResolutionPolicy, final Camera pCamera) {
		mFullscreen = pFullscreen;
		mScreenOrientation = pScreenOrientation;
		mResolutionPolicy = pResolutionPolicy;
		mCamera = pCamera;
	}

	/**
	 * Returns this so calls can chain, as in new
	 * CustomEngineOptions(...).setNeedsSound(true).setNeedsMusic(true). A change made after the
	 * engine has been built does not reach it.
	 */
	public CustomEngineOptions setNeedsSound(final boolean pNeedsSound) {
		mNeedsSound = pNeedsSound;
		return this;
	}

	public CustomEngineOptions setNeedsMusic(final boolean pNeedsMusic) {
		mNeedsMusic = pNeedsMusic;
		return this;
	}

	public boolean isFullscreen() {
		return mFullscreen;
	}

	public ScreenOrientation getScreenOrientation() {
		return mScreenOrientation;
	}

	public CustomRatioResolutionPolicy getResolutionPolicy() {
		return mResolutionPolicy;
	}

	public Camera getCamera() {
		return mCamera;
	}

	public boolean needsSound() {
		return mNeedsSound;
	}

	public boolean needsMusic() {
		return mNeedsMusic;
	}
}
