// Stand-in for AndEngine's TextureManager: keeps the loaded textures.
package org.anddev.andengine.opengl.texture;

import java.util.ArrayList;
import java.util.List;

public class TextureManager {
	private final List<Texture> mTextures = new ArrayList<Texture>();

	public boolean loadTexture(final Texture pTexture) {
		if (mTextures.contains(pTexture)) {
			return false;
		}
		return mTextures.add(pTexture);
	}
}
