// Stand-in for AndEngine's Scene: layers, posted runnables, touch areas and a child scene shown over it.
package org.anddev.andengine.entity.scene;

import android.graphics.Canvas;
import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.input.touch.TouchEvent;

public class Scene extends Entity {

	public interface ITouchArea {
		boolean contains(float pX, float pY);

		boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY);
	}

	private final List<Runnable> mRunnables = new ArrayList<Runnable>();
	private final List<ITouchArea> mTouchAreas = new ArrayList<ITouchArea>();
	private Scene mChildScene;
	private boolean mChildSceneModalDraw;
	private boolean mChildSceneModalUpdate;
	private boolean mChildSceneModalTouch;
	private boolean mBackgroundEnabled = true;
	private boolean mTouchAreaBindingEnabled;
	private ITouchArea mBoundTouchArea;

	public Scene() {
	}

	public Scene(final int pLayerCount) {
		for (int i = 0; i < pLayerCount; i++) {
			attachChild(new Entity());
		}
	}

	public void postRunnable(final Runnable pRunnable) {
		mRunnables.add(pRunnable);
	}

	public void setChildScene(final Scene pChildScene, final boolean pModalDraw, final boolean pModalUpdate,
			final boolean pModalTouch) {
		mChildScene = pChildScene;
		mChildSceneModalDraw = pModalDraw;
		mChildSceneModalUpdate = pModalUpdate;
		mChildSceneModalTouch = pModalTouch;
	}

	public Scene getChildScene() {
		return mChildScene;
	}

	public void clearChildScene() {
		mChildScene = null;
	}

	public void registerTouchArea(final ITouchArea pTouchArea) {
		mTouchAreas.add(pTouchArea);
	}

	public void unregisterTouchArea(final ITouchArea pTouchArea) {
		mTouchAreas.remove(pTouchArea);
	}

	public void setBackgroundEnabled(final boolean pEnabled) {
		mBackgroundEnabled = pEnabled;
	}

	public void setTouchAreaBindingEnabled(final boolean pEnabled) {
		mTouchAreaBindingEnabled = pEnabled;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		if (!mRunnables.isEmpty()) {
			final List<Runnable> runnables = new ArrayList<Runnable>(mRunnables);
			mRunnables.removeAll(runnables);
			for (final Runnable runnable : runnables) {
				runnable.run();
			}
		}
		final Scene childScene = mChildScene;
		if (childScene == null || !mChildSceneModalUpdate) {
			super.onUpdate(pSecondsElapsed);
		}
		if (childScene != null) {
			childScene.onUpdate(pSecondsElapsed);
		}
	}

	@Override
	public void onDraw(final Canvas pCanvas) {
		if (mChildScene == null || !mChildSceneModalDraw) {
			if (mBackgroundEnabled) {
				pCanvas.drawColor(Color.BLACK);
			}
			super.onDraw(pCanvas);
		}
		if (mChildScene != null) {
			mChildScene.onDraw(pCanvas);
		}
	}

	/** Gives the event to the child scene, then to the touch areas in the order they were registered. */
	public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
		final Scene childScene = mChildScene;
		// A modal child that does not handle the event makes this return true; AndEngine's Scene
		// returns false in that case, and in both this scene's own areas are skipped.
		if (childScene != null && (childScene.onSceneTouchEvent(pSceneTouchEvent) || mChildSceneModalTouch)) {
			return true;
		}
		final int action = pSceneTouchEvent.getAction();
		// One binding serves every pointer, and the bound area's answer is final; AndEngine binds
		// per pointer ID and tries the other areas when the bound one declines.
		if (mTouchAreaBindingEnabled && mBoundTouchArea != null && action != TouchEvent.ACTION_DOWN) {
			final ITouchArea bound = mBoundTouchArea;
			if (action != TouchEvent.ACTION_MOVE) {
				mBoundTouchArea = null;
			}
			return onAreaTouched(bound, pSceneTouchEvent);
		}
		for (final ITouchArea area : new ArrayList<ITouchArea>(mTouchAreas)) {
			if (area.contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY())
					&& onAreaTouched(area, pSceneTouchEvent)) {
				if (mTouchAreaBindingEnabled && action == TouchEvent.ACTION_DOWN) {
					mBoundTouchArea = area;
				}
				return true;
			}
		}
		return false;
	}

	private static boolean onAreaTouched(final ITouchArea pArea, final TouchEvent pEvent) {
		final Entity entity = (Entity) pArea;
		return pArea.onAreaTouched(pEvent, pEvent.getX() - entity.getSceneX(), pEvent.getY() - entity.getSceneY());
	}
}
