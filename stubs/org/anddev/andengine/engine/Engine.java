// Stand-in for AndEngine's Engine: runs the update loop on a main-looper Handler and draws on a Canvas.
package org.anddev.andengine.engine;

import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.concurrent.CopyOnWriteArrayList;

import org.anddev.andengine.audio.music.MusicManager;
import org.anddev.andengine.audio.sound.SoundManager;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.camera.hud.HUD;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.TextureManager;
import org.anddev.andengine.opengl.view.GLSurfaceView;

public class Engine implements View.OnTouchListener, GLSurfaceView.Renderer {
	private static final long TICK_MILLIS = 1000 / 60;

	private final Camera mCamera;
	private final SoundManager mSoundManager;
	private final MusicManager mMusicManager;
	private final TextureManager mTextureManager = new TextureManager();
	private final CopyOnWriteArrayList<IUpdateHandler> mUpdateHandlers = new CopyOnWriteArrayList<IUpdateHandler>();
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private Scene mScene;
	private boolean mRunning;
	private long mLastTick;

	private final Runnable mTick = new Runnable() {
		@Override
		public void run() {
			if (!mRunning) {
				return;
			}
			final long now = SystemClock.uptimeMillis();
			onUpdate((now - mLastTick) / 1000f);
			mLastTick = now;
			mHandler.postDelayed(this, TICK_MILLIS);
		}
	};

	public Engine(final Camera pCamera, final boolean pNeedsSound, final boolean pNeedsMusic) {
		mCamera = pCamera;
		mSoundManager = pNeedsSound ? new SoundManager() : null;
		mMusicManager = pNeedsMusic ? new MusicManager() : null;
	}

	public Camera getCamera() {
		return mCamera;
	}

	public Scene getScene() {
		return mScene;
	}

	public void setScene(final Scene pScene) {
		mScene = pScene;
	}

	public SoundManager getSoundManager() {
		return mSoundManager;
	}

	public MusicManager getMusicManager() {
		return mMusicManager;
	}

	public TextureManager getTextureManager() {
		return mTextureManager;
	}

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.add(pUpdateHandler);
	}

	public void unregisterUpdateHandler(final IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.remove(pUpdateHandler);
	}

	public void start() {
		if (!mRunning) {
			mRunning = true;
			mLastTick = SystemClock.uptimeMillis();
			mHandler.postDelayed(mTick, TICK_MILLIS);
		}
	}

	public void stop() {
		mRunning = false;
		mHandler.removeCallbacks(mTick);
	}

	protected void onUpdate(final float pSecondsElapsed) {
		for (final IUpdateHandler handler : mUpdateHandlers) {
			handler.onUpdate(pSecondsElapsed);
		}
		if (mScene != null) {
			mScene.onUpdate(pSecondsElapsed);
		}
		if (mCamera.getHUD() != null) {
			mCamera.getHUD().onUpdate(pSecondsElapsed);
		}
	}

	/**
	 * Touches are converted and delivered even while the engine is stopped, and this always
	 * returns true; AndEngine's Engine returns false without handling them when it is not running.
	 */
	@Override
	public boolean onTouch(final View pView, final MotionEvent pEvent) {
		final TouchEvent event = new TouchEvent(pEvent.getActionMasked(),
				pEvent.getX() * mCamera.getWidth() / pView.getWidth(),
				pEvent.getY() * mCamera.getHeight() / pView.getHeight());
		final HUD hud = mCamera.getHUD();
		if ((hud == null || !hud.isVisible() || !hud.onSceneTouchEvent(event)) && mScene != null) {
			mScene.onSceneTouchEvent(event);
		}
		return true;
	}

	@Override
	public void onDrawFrame(final Canvas pCanvas, final int pWidth, final int pHeight) {
		pCanvas.save();
		pCanvas.scale(pWidth / mCamera.getWidth(), pHeight / mCamera.getHeight());
		if (mScene != null) {
			mScene.onDraw(pCanvas);
		}
		if (mCamera.getHUD() != null) {
			mCamera.getHUD().onDraw(pCanvas);
		}
		pCanvas.restore();
	}
}
