/*
 * The subclass hooks run in a fixed order. onLoadEngine runs in onCreate, then the window is set
 * up from the engine's options, then onSetContentView. The first onResume alone runs
 * onLoadResources, onLoadScene and onLoadComplete. The engine is started on every resume and
 * stopped on every pause.
 */
package com.zalrevex.PandasBattleBaseball.andengine;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import org.anddev.andengine.entity.scene.Scene;

/**
 * Activity that owns the engine: it is made in onCreate, the game is loaded on the first resume
 * and the engine runs while the activity is resumed.
 */
public abstract class BaseGameActivity extends Activity {

	protected CustomEngine mEngine;
	protected CustomRenderSurfaceView mRenderSurfaceView;
	private boolean mGameLoaded = false;

	public abstract CustomEngine onLoadEngine();

	public abstract void onLoadResources();

	public abstract Scene onLoadScene();

	public abstract void onLoadComplete();

	protected abstract void onSetContentView();

	@Override
	protected void onCreate(final Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		// The engine has to exist here, because its options decide the window flags and
		// orientation below.
		mEngine = onLoadEngine();

		final CustomEngineOptions options = mEngine.getEngineOptions();
		if (options.isFullscreen()) {
			// Android requires requestWindowFeature before any content is set, so onSetContentView
			// comes last in onCreate.
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
		// Any orientation other than LANDSCAPE gives portrait.
		setRequestedOrientation(options.getScreenOrientation() == CustomEngineOptions.ScreenOrientation.LANDSCAPE
				? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
				: ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		onSetContentView();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The flag lives only in this instance. A resume after a pause only restarts the engine,
		// while a recreated activity loads everything again.
		if (!mGameLoaded) {
			onLoadResources();
			mEngine.setScene(onLoadScene());
			onLoadComplete();
			// The flag is set after all three hooks, so if one of them throws, the next resume
			// runs the loading again.
			mGameLoaded = true;
		}
		mEngine.start();
	}

	@Override
	protected void onPause() {
		super.onPause();
		mEngine.stop();
	}
}
