// Stand-in for AndEngine's Font: a Paint with a typeface, size and colour.
package org.anddev.andengine.opengl.font;

import android.graphics.Paint;
import android.graphics.Typeface;

public class Font {
	private final Paint mPaint = new Paint();

	public Font(final Typeface pTypeface, final float pSize, final boolean pAntiAlias, final int pColor) {
		mPaint.setTypeface(pTypeface);
		mPaint.setTextSize(pSize);
		mPaint.setAntiAlias(pAntiAlias);
		mPaint.setColor(pColor);
	}

	public Paint getPaint() {
		return mPaint;
	}

	public int getStringWidth(final String pText) {
		return Math.round(mPaint.measureText(pText));
	}

	public int getLineHeight() {
		return Math.round(mPaint.descent() - mPaint.ascent());
	}
}
