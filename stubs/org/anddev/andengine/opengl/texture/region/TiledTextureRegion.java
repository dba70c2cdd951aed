// Stand-in for AndEngine's TiledTextureRegion: a bitmap cut into equal tiles, in rows of columns.
package org.anddev.andengine.opengl.texture.region;

import android.graphics.Bitmap;

public class TiledTextureRegion extends TextureRegion {
	private final int mColumns;
	private final int mRows;

	public TiledTextureRegion(final Bitmap pBitmap, final int pColumns, final int pRows) {
		super(pBitmap);
		mColumns = pColumns;
		mRows = pRows;
	}

	public int getColumns() {
		return mColumns;
	}

	public int getTileCount() {
		return mColumns * mRows;
	}

	public int getTileWidth() {
		return getWidth() / mColumns;
	}

	public int getTileHeight() {
		return getHeight() / mRows;
	}

	/**
	 * Unlike AndEngine, whose copy also keeps the current tile, this stub tracks no current tile.
	 */
	public TiledTextureRegion deepCopy() {
		return new TiledTextureRegion(mBitmap, mColumns, mRows);
	}
}
