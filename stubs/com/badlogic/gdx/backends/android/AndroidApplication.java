/* Stand-in for the libGDX engine: see README, "Stand-ins". */
package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.GL10;

/**
 * The Android backend. The game runs on the main looper: a frame renders every 16 ms while the
 * activity is resumed, posted work runs there too, and the view's touches go to the input
 * processor. The view itself is a plain View: nothing is rendered.
 */
public class AndroidApplication extends Activity implements Application, Input {
	static final long frameMillis = 16;

	final Handler handler = new Handler(Looper.getMainLooper());
	ApplicationListener listener;
	InputProcessor inputProcessor;

	final Runnable frame = new Runnable() {
		@Override
		public void run() {
			listener.render();
			handler.postDelayed(this, frameMillis);
		}
	};

	public View initializeForView(ApplicationListener listener, boolean useGL2) {
		this.listener = listener;
		Gdx.app = this;
		Gdx.files = new Files(getAssets());
		Gdx.gl10 = new GL10();
		Gdx.input = this;

		View view = new View(this);
		view.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (inputProcessor != null) {
					int x = (int) event.getX();
					int y = (int) event.getY();
					switch (event.getActionMasked()) {
						case MotionEvent.ACTION_DOWN:
							inputProcessor.touchDown(x, y, 0, 0);
							break;
						case MotionEvent.ACTION_MOVE:
							inputProcessor.touchDragged(x, y, 0);
							break;
						case MotionEvent.ACTION_UP:
							inputProcessor.touchUp(x, y, 0, 0);
							break;
					}
				}
				return true;
			}
		});

		DisplayMetrics metrics = getResources().getDisplayMetrics();
		listener.create();
		listener.resize(metrics.widthPixels, metrics.heightPixels);
		return view;
	}

	@Override
	public void postRunnable(Runnable runnable) {
		handler.post(runnable);
	}

	@Override
	public void setInputProcessor(InputProcessor processor) {
		inputProcessor = processor;
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (listener != null) {
			listener.resume();
			handler.post(frame);
		}
	}

	@Override
	protected void onPause() {
		handler.removeCallbacks(frame);
		if (listener != null) {
			listener.pause();
		}
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		if (listener != null) {
			listener.dispose();
		}
		super.onDestroy();
	}
}
