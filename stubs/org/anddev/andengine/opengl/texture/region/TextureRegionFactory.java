// Stand-in for AndEngine's TextureRegionFactory: decodes asset images into regions.
package org.anddev.andengine.opengl.texture.region;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.anddev.andengine.opengl.texture.Texture;

public class TextureRegionFactory {
	public static TextureRegion createFromAsset(final Texture pTexture, final Context pContext,
			final String pAssetPath, final int pTexturePositionX, final int pTexturePositionY) {
		// The texture and position arguments are ignored: each region keeps its own bitmap, while
		// AndEngine places the image inside the given texture.
		return new TextureRegion(decode(pContext, pAssetPath));
	}

	public static TiledTextureRegion createTiledFromAsset(final Texture pTexture, final Context pContext,
			final String pAssetPath, final int pTexturePositionX, final int pTexturePositionY, final int pTileColumns,
			final int pTileRows) {
		return new TiledTextureRegion(decode(pContext, pAssetPath), pTileColumns, pTileRows);
	}

	private static Bitmap decode(final Context pContext, final String pAssetPath) {
		try (InputStream in = pContext.getAssets().open(pAssetPath)) {
			return BitmapFactory.decodeStream(in);
		} catch (final IOException e) {
			throw new IllegalArgumentException("Cannot load " + pAssetPath, e);
		}
	}
}
