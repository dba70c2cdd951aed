// Stand-in for AndEngine's AnimatedSprite: a tiled sprite that loops through its tiles.
package org.anddev.andengine.entity.sprite;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class AnimatedSprite extends TiledSprite {
	private long mFrameMillis;
	private float mSecondsElapsed;

	public AnimatedSprite(final float pX, final float pY, final TiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, pTiledTextureRegion);
	}

	public void animate(final long pFrameMillis) {
		mFrameMillis = pFrameMillis;
		mSecondsElapsed = 0;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		super.onUpdate(pSecondsElapsed);
		if (mFrameMillis > 0) {
			mSecondsElapsed += pSecondsElapsed;
			final long frame = (long) (mSecondsElapsed * 1000) / mFrameMillis;
			setCurrentTileIndex((int) (frame % getTextureRegion().getTileCount()));
		}
	}
}
