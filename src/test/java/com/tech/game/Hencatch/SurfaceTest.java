/*
 * Covers the surface's life: once it is created, the render thread draws the menu and the start
 * sound plays. While lockCanvas returns null the thread stays alive and draws again once the
 * surface is back. Destroying the surface ends the thread and releases all four of M's players. A
 * new surface starts a fresh thread that goes on from the screen M still holds.
 */
package com.tech.game.Hencatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import device.DeviceSurface;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceSurface.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SurfaceTest
{
	@Test
	public void surfaceUpDrawsTheMenuAndPlaysTheStartSound() throws Exception
	{
		Host host = new Host();
		host.surfaceCreated();
		Bitmap frame = host.frames(2);
		game g = host.view;
		assertEquals(g.mImg_Splash.getPixel(200, 200), frame.getPixel(200, 200));
		// Unlit images [0] show on the first frames, while no button is pressed.
		assertEquals(g.mImg_Play[0].getPixel(5, 20), frame.getPixel(15, 352));
		assertEquals(g.mImg_option[0].getPixel(5, 20), frame.getPixel(15, 412));
		assertEquals(g.mImg_exit[0].getPixel(5, 20), frame.getPixel(5, 20));
		assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(Host.player("mpEffect")).getState());
		// While the surface is lost no frame is posted, yet the thread must live through the gap.
		host.holder.lost = true;
		Thread.sleep(200);
		assertTrue(g.mgameplay.isAlive());
		host.holder.lost = false;
		// Frames resume once the surface is back.
		assertEquals(g.mImg_Splash.getPixel(200, 200), host.frames(1).getPixel(200, 200));
		host.surfaceDestroyed();
	}

	@Test
	public void surfaceDownEndsTheThreadAndReleasesThePlayers_aNewSurfaceGoesOn() throws Exception
	{
		Host host = new Host();
		host.surfaceCreated();
		host.frames(1);
		// The screen is set before teardown, to show that the new thread draws from it.
		M.GameScreen = M.GameOption;
		gameplay first = host.view.mgameplay;
		host.surfaceDestroyed();
		// Teardown ends the thread before surfaceDestroyed returns, so it is no longer alive here.
		assertFalse(first.isAlive());
		for (String name : new String[] {"musicPlayer", "mpEffect", "mpEffect2", "mpEffect3"})
			assertNull(name, Host.player(name));
		host.surfaceCreated();
		Bitmap frame = host.frames(2);
		// A new surface gets a new thread, not the ended one.
		assertNotSame(first, host.view.mgameplay);
		assertTrue(host.view.mgameplay.isAlive());
		// The options background shows, so the screen value outlived the surface.
		assertEquals(host.view.mImg_OptionBG.getPixel(5, 5), frame.getPixel(5, 5));
		host.surfaceDestroyed();
	}
}
