package com.tech.game.Hencatch;

import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.widget.FrameLayout;
import device.DeviceSurface;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The host's part, which a device does and Robolectric does not: media info, the activity, the surface. */
class Host
{
	final Base base;
	final game view;
	final DeviceSurface.Holder holder;

	Host()
	{
		// A launch on a device starts a new process: M's statics start afresh there.
		M.soundOn = true;
		M.stop(null);
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
		base = Robolectric.buildActivity(Base.class).setup().get();
		view = (game) ((FrameLayout) base.findViewById(R.id.framlay)).getChildAt(0);
		holder = (DeviceSurface.Holder) view.getHolder();
	}

	/** One of M's players, by the name of its field; null once released. */
	static MediaPlayer player(String name) throws Exception
	{
		java.lang.reflect.Field field = M.class.getDeclaredField(name);
		field.setAccessible(true);
		return (MediaPlayer) field.get(null);
	}

	void surfaceCreated()
	{
		for (SurfaceHolder.Callback callback : holder.callbacks)
			callback.surfaceCreated(holder);
	}

	void surfaceDestroyed()
	{
		for (SurfaceHolder.Callback callback : holder.callbacks)
			callback.surfaceDestroyed(holder);
	}

	/** Waits until the render thread has posted n more frames, and returns the last. */
	Bitmap frames(int n) throws InterruptedException
	{
		int target = holder.posted() + n;
		for (int i = 0; i < 500 && holder.posted() < target; i++)
			Thread.sleep(10);
		return holder.frame();
	}

	/** Ends the render thread but keeps the surface's players, so a test draws each frame itself. */
	void stopFrames()
	{
		view.is_run = false;
		view.mgameplay.close();
	}

	/** One frame of the game drawn by the test, as the render thread draws screens 1, 2 and 5. */
	Bitmap draw()
	{
		Bitmap frame = Bitmap.createBitmap(view.mMaxX, view.mMaxY, Bitmap.Config.ARGB_8888);
		view.GamePlay_run(new android.graphics.Canvas(frame));
		return frame;
	}

	void touch(int action, float x, float y)
	{
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	void tap(float x, float y)
	{
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}
}
