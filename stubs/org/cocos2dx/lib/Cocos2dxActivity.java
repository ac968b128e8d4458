/*
 * Stand-in for the cocos2dx engine's Cocos2dxActivity: holds the game's GL view and video frame,
 * runs work on the GL thread and pauses/resumes the view with the activity. No engine behind it.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.widget.FrameLayout;

public class Cocos2dxActivity extends Activity {
	/**
	 * Never created here; the engine's activity builds it in onCreate.
	 */
	protected Cocos2dxGLSurfaceView mGLSurfaceView;
	protected FrameLayout mVideoView;

	public void setVideoView(FrameLayout videoView) {
		mVideoView = videoView;
	}

	public void runOnGLThread(Runnable runnable) {
		mGLSurfaceView.queueEvent(runnable);
	}

	/** The engine hands the Back key to the game's handler, onBackKeyPressed, as the game expects. */
	@Override
	public void onBackPressed() {
		try {
			getClass().getMethod("onBackKeyPressed").invoke(this);
		} catch (ReflectiveOperationException e) {
			super.onBackPressed();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (mGLSurfaceView != null) mGLSurfaceView.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (mGLSurfaceView != null) mGLSurfaceView.onPause();
	}
}
