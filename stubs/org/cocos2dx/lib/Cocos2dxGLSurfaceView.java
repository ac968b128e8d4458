/*
 * Stand-in for the cocos2dx engine's Cocos2dxGLSurfaceView: a GLSurfaceView (inflatable from
 * XML) that starts its GL thread with the given renderer and keeps the text field for input.
 */
package org.cocos2dx.lib;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

public class Cocos2dxGLSurfaceView extends GLSurfaceView {
	protected Cocos2dxRenderer mCocos2dxRenderer;
	protected Cocos2dxEditText mCocos2dxEditText;

	public Cocos2dxGLSurfaceView(Context context) {
		super(context);
	}

	public Cocos2dxGLSurfaceView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setCocos2dxRenderer(Cocos2dxRenderer renderer) {
		mCocos2dxRenderer = renderer;
		setRenderer(renderer);
	}

	public void setCocos2dxEditText(Cocos2dxEditText editText) {
		// Only stores it; the engine also hooks its text input here.
		mCocos2dxEditText = editText;
	}
}
