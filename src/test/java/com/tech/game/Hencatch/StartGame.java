package com.tech.game.Hencatch;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import device.DeviceSurface;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: the game as a person meets it, under Robolectric as its host. Steps come from
 * -Dsteps, separated by spaces: "x,y" touches the screen there, "Ns" waits N seconds. After each
 * step the last frame is written to target/screens/NN.png and the game's state printed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceSurface.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartGame
{
	@Test
	public void play() throws Exception
	{
		Host host = new Host();
		host.surfaceCreated();
		Thread.sleep(300);
		File dir = new File("target/screens");
		dir.mkdirs();
		for (File old : dir.listFiles())
			old.delete();
		show(host, dir, 0, "start");
		String[] steps = System.getProperty("steps", "").trim().split("\\s+");
		int n = 0;
		for (String step : steps)
		{
			if (step.isEmpty())
				continue;
			if (step.endsWith("s"))
				Thread.sleep((long) (Double.parseDouble(step.substring(0, step.length() - 1)) * 1000));
			else
			{
				String[] xy = step.split(",");
				float x = Float.parseFloat(xy[0]), y = Float.parseFloat(xy[1]);
				host.touch(MotionEvent.ACTION_DOWN, x, y);
				Thread.sleep(200);
				host.touch(MotionEvent.ACTION_UP, x, y);
				Thread.sleep(300);
			}
			show(host, dir, ++n, step);
		}
		host.surfaceDestroyed();
	}

	private void show(Host host, File dir, int n, String step) throws Exception
	{
		shadowOf(getMainLooper()).idle();
		Bitmap frame = host.frames(2).copy(Bitmap.Config.ARGB_8888, true);
		// The ad box is a view above the surface: lay it over the frame as the screen shows it.
		View box = host.base.findViewById(R.id.addgame);
		Canvas canvas = new Canvas(frame);
		canvas.translate(box.getLeft(), box.getTop());
		box.draw(canvas);
		File file = new File(dir, String.format("%02d.png", n));
		try (FileOutputStream out = new FileOutputStream(file))
		{
			frame.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		game g = host.view;
		System.out.printf("%s after %s: screen %d, level %d, hits %d, throws %d, score %d, best %d, ad %s%n",
				file, step, M.GameScreen, g.mLevel, g.mHit, g.mTrough, g.score, g.BestScore,
				host.base.adView.isShown() ? "shown" : "hidden");
	}
}
