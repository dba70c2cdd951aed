// Stand-in for AndEngine's GLSurfaceView: a plain View with no EGL; its renderer draws on the view's Canvas.
package org.anddev.andengine.opengl.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

public class GLSurfaceView extends View {

	public interface Renderer {
		void onDrawFrame(Canvas pCanvas, int pWidth, int pHeight);
	}

	private Renderer mRenderer;

	public GLSurfaceView(final Context pContext, final AttributeSet pAttrs) {
		super(pContext, pAttrs);
	}

	/** No EGL here, so there is no configuration to choose. */
	public void setEGLConfigChooser(final boolean pNeedDepth) {
	}

	public void setRenderer(final Renderer pRenderer) {
		mRenderer = pRenderer;
	}

	@Override
	protected void onDraw(final Canvas pCanvas) {
		if (mRenderer != null) {
			mRenderer.onDrawFrame(pCanvas, getWidth(), getHeight());
			// renders continuously, as a GLSurfaceView does by default
			invalidate();
		}
	}
}
