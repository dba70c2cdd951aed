// Stand-in for AndEngine's TextureRegion: a bitmap decoded from an asset.
package org.anddev.andengine.opengl.texture.region;

import android.graphics.Bitmap;

public class TextureRegion {
	protected final Bitmap mBitmap;

	public TextureRegion(final Bitmap pBitmap) {
		mBitmap = pBitmap;
	}

	public Bitmap getBitmap() {
		return mBitmap;
	}

	public int getWidth() {
		return mBitmap.getWidth();
	}

	public int getHeight() {
		return mBitmap.getHeight();
	}
}
