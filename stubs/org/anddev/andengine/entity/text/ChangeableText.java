// Stand-in for AndEngine's ChangeableText: a Text whose string can change, up to a maximum length.
package org.anddev.andengine.entity.text;

import org.anddev.andengine.opengl.font.Font;

public class ChangeableText extends Text {
	private final int mMaxLength;

	public ChangeableText(final float pX, final float pY, final Font pFont, final String pText, final int pMaxLength) {
		super(pX, pY, pFont, pText);
		mMaxLength = pMaxLength;
	}

	public void setText(final String pText) {
		updateText(pText.length() > mMaxLength ? pText.substring(0, mMaxLength) : pText);
	}
}
