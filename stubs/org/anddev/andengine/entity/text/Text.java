// Stand-in for AndEngine's Text: a line of text drawn with a Font.
package org.anddev.andengine.entity.text;

import android.graphics.Canvas;

import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.opengl.font.Font;

public class Text extends Shape {
	private final Font mFont;
	protected String mText;

	public Text(final float pX, final float pY, final Font pFont, final String pText) {
		super(pX, pY, pFont.getStringWidth(pText), pFont.getLineHeight());
		mFont = pFont;
		mText = pText;
	}

	public String getText() {
		return mText;
	}

	protected void updateText(final String pText) {
		mText = pText;
		mWidth = mFont.getStringWidth(pText);
	}

	@Override
	protected void onDrawShape(final Canvas pCanvas) {
		// Draws one line only: a newline does not start a new line here, unlike AndEngine's Text.
		pCanvas.drawText(mText, 0, -mFont.getPaint().ascent(), mFont.getPaint());
	}
}
