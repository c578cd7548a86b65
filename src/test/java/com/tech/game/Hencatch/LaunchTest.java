/*
 * Checks what a launch sets up before any surface exists: the view's size, the ad view inside its
 * layout box, the menu as the first screen, and the best score read from the file named by
 * M.score.
 */
package com.tech.game.Hencatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.widget.LinearLayout;
import device.DeviceSurface;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceSurface.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchTest
{
	@Test
	public void launchFillsTheScreenHoldsTheAdAndReadsTheBestScore() throws Exception
	{
		// The file is written before the activity is built, because the launch reads it.
		try (FileOutputStream out = RuntimeEnvironment.getApplication().openFileOutput(M.score, 0))
		{
			out.write("42".getBytes());
		}
		Host host = new Host();
		assertEquals(320, host.view.getWidth());
		assertEquals(470, host.view.getHeight());
		assertSame(host.base.adView, ((LinearLayout) host.base.findViewById(R.id.addgame)).getChildAt(0));
		assertEquals(42, host.view.BestScore);
		assertEquals(M.GameStart, M.GameScreen);
	}

	@Test
	public void noScoreFileReadsZero()
	{
		// With no score file, the best score reads 0.
		assertEquals(0, new Host().view.BestScore);
	}
}
