// Stand-in for AndEngine's Texture: the atlas that regions are placed in; without GL it holds nothing.
package org.anddev.andengine.opengl.texture;

public class Texture {
	public Texture(final int pWidth, final int pHeight) {
	}
}
