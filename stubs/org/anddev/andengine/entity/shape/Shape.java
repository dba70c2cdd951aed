// Stand-in for AndEngine's Shape: a sized, coloured entity that can be a touch area; scales about its centre.
package org.anddev.andengine.entity.shape;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;

public abstract class Shape extends Entity implements Scene.ITouchArea {
	protected float mWidth;
	protected float mHeight;
	protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

	public Shape(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY);
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}

	public void setColor(final float pRed, final float pGreen, final float pBlue, final float pAlpha) {
		mPaint.setColor(Color.argb(Math.round(pAlpha * 255), Math.round(pRed * 255), Math.round(pGreen * 255),
				Math.round(pBlue * 255)));
	}

	@Override
	public boolean contains(final float pX, final float pY) {
		// Tests the unscaled rectangle, so a shape drawn at scale 2 still takes touches only in
		// its original bounds; AndEngine's Shape tests its scaled, rotated bounds.
		final float x = getSceneX();
		final float y = getSceneY();
		return pX >= x && pX < x + mWidth && pY >= y && pY < y + mHeight;
	}

	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
			final float pTouchAreaLocalY) {
		return false;
	}

	@Override
	protected void onDrawSelf(final Canvas pCanvas) {
		pCanvas.save();
		pCanvas.scale(getScale(), getScale(), mWidth / 2, mHeight / 2);
		onDrawShape(pCanvas);
		pCanvas.restore();
	}

	protected abstract void onDrawShape(Canvas pCanvas);
}
