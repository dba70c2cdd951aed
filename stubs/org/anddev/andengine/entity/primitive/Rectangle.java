// Stand-in for AndEngine's Rectangle: a filled rectangle in the shape's colour.
package org.anddev.andengine.entity.primitive;

import android.graphics.Canvas;

import org.anddev.andengine.entity.shape.Shape;

public class Rectangle extends Shape {
	public Rectangle(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY, pWidth, pHeight);
	}

	@Override
	protected void onDrawShape(final Canvas pCanvas) {
		pCanvas.drawRect(0, 0, mWidth, mHeight, mPaint);
	}
}
