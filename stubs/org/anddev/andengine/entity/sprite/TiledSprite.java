// Stand-in for AndEngine's TiledSprite: draws one tile of a tiled texture region.
package org.anddev.andengine.entity.sprite;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class TiledSprite extends Sprite {
	/**
	 * Each sprite keeps its own tile index here, while AndEngine stores it in the
	 * TiledTextureRegion, so sprites sharing a region there share their tile.
	 */
	private int mCurrentTileIndex;
	private final Rect mSource = new Rect();
	private final RectF mDestination = new RectF();

	public TiledSprite(final float pX, final float pY, final TiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, pTiledTextureRegion.getTileWidth(), pTiledTextureRegion.getTileHeight(), pTiledTextureRegion);
	}

	public TiledTextureRegion getTextureRegion() {
		return (TiledTextureRegion) mTextureRegion;
	}

	public int getCurrentTileIndex() {
		return mCurrentTileIndex;
	}

	public void setCurrentTileIndex(final int pTileIndex) {
		mCurrentTileIndex = pTileIndex;
	}

	@Override
	protected void onDrawShape(final Canvas pCanvas) {
		final TiledTextureRegion region = getTextureRegion();
		final int w = region.getTileWidth();
		final int h = region.getTileHeight();
		final int left = mCurrentTileIndex % region.getColumns() * w;
		final int top = mCurrentTileIndex / region.getColumns() * h;
		mSource.set(left, top, left + w, top + h);
		mDestination.set(0, 0, w, h);
		pCanvas.drawBitmap(region.getBitmap(), mSource, mDestination, mPaint);
	}
}
