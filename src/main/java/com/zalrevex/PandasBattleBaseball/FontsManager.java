/*
 * Loads the china2.ttf asset twice in white, at sizes 32 and 36. Each size gets its own 256x256
 * texture, and that texture is registered with the engine's texture manager before its font is
 * created.
 */
package com.zalrevex.PandasBattleBaseball;

import android.app.Activity;
import android.graphics.Color;

import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.font.FontFactory;
import org.anddev.andengine.opengl.texture.Texture;

/**
 * The game's fonts, both from assets/fonts/china2.ttf in white.
 */
public class FontsManager {

	private final Font mFont;
	private final Font mFinalFont;

	public FontsManager(final Activity pActivity) {
		// Each font draws its glyphs into a texture of its own, so the two sizes never share a
		// page.
		final Texture fontTexture = new Texture(256, 256);
		final Texture finalFontTexture = new Texture(256, 256);
		PandasBattleBaseball.pEngine.getTextureManager().loadTexture(fontTexture);
		PandasBattleBaseball.pEngine.getTextureManager().loadTexture(finalFontTexture);
		mFont = FontFactory.createFromAsset(fontTexture, pActivity, "fonts/china2.ttf", 32, true, Color.WHITE);
		mFinalFont = FontFactory.createFromAsset(finalFontTexture, pActivity, "fonts/china2.ttf", 36, true,
				Color.WHITE);
	}

	public Font getMFont() {
		return mFont;
	}

	public Font getFinalFont() {
		return mFinalFont;
	}
}
