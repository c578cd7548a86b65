/*
 * Drives the game view through Host, the way a player would. launch builds the activity and raises
 * the surface, so the render thread draws the menu. playing taps Play and then stops that thread,
 * so each test draws its own frames with host.draw and frames(n). The checks read the game's
 * fields and M's static screen value, compare frame pixels with the game's own images, and read
 * the state of M's media players through Robolectric shadows. Because M's statics live across
 * tests, tests set M.GameScreen directly where they need a given screen.
 */
package com.tech.game.Hencatch;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;
import device.DeviceSurface;
import java.time.Duration;
import java.util.Random;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * Menu, play, results, options, tutorial and ad banner: touches go to the game view, frames come
 * from the render thread or the test.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceSurface.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameJobsTest
{
	private Host host;
	private game g;

	private void launch()
	{
		host = new Host();
		g = host.view;
		host.surfaceCreated();
	}

	/** Level 1 started from the menu's Play, the render thread stopped so that the test draws. */
	private void playing()
	{
		launch();
		// 60, 350 lies on the menu's Play button, as the first test checks; stopping the thread
		// after it clears is_run, so surfaceDown leaves such tests alone.
		host.tap(60, 350);
		host.stopFrames();
	}

	@After
	public void surfaceDown()
	{
		// Only a surface whose render thread still runs is torn down, which ends that thread and
		// releases M's players.
		if (g != null && g.is_run)
			host.surfaceDestroyed();
	}

	private static State state(String player) throws Exception
	{
		return shadowOf(Host.player(player)).getState();
	}

	/** Whether the digits stand at x, y in the frame, in the font strip's glyphs. */
	private boolean shows(Bitmap frame, String digits, int x, int y)
	{
		// Only fully opaque glyph pixels (alpha 255) must match, so the glyph's see-through parts
		// may show any background; digit j starts j glyph widths to the right, e.g. "100" at x 127
		// puts its last 0 at 127 + 2 * width.
		for (int j = 0; j < digits.length(); j++)
		{
			Bitmap glyph = g.mF[digits.charAt(j) - '0'];
			for (int gx = 0; gx < glyph.getWidth(); gx++)
				for (int gy = 0; gy < glyph.getHeight(); gy++)
					if (glyph.getPixel(gx, gy) >>> 24 == 255
							&& frame.getPixel(x + j * glyph.getWidth() + gx, y + gy) != glyph.getPixel(gx, gy))
						return false;
		}
		return true;
	}

	private void frames(int n)
	{
		for (int i = 0; i < n; i++)
		{
			g.mConter = 1; // no hen spawns but the test's own
			host.draw();
		}
	}

	@Test
	public void menu_playLightsAndStartsLevelOne_optionsAndExit() throws Exception
	{
		launch();
		host.touch(MotionEvent.ACTION_DOWN, 60, 350);
		// Two frames ensure one was drawn after the press; image pixel (5, 20) lands at (15, 352),
		// so the lit Play image mImg_Play[1] stands at (10, 332).
		assertEquals(g.mImg_Play[1].getPixel(5, 20), host.frames(2).getPixel(15, 352));
		host.touch(MotionEvent.ACTION_UP, 60, 350);
		assertEquals(M.GamePlay, M.GameScreen);
		assertEquals(1, g.mLevel);
		assertEquals(State.STARTED, state("musicPlayer"));

		M.GameScreen = M.GameStart;
		// 200, 200 hits no menu button, so the screen stays on the menu.
		host.tap(200, 200);
		assertEquals(M.GameStart, M.GameScreen);
		host.tap(60, 410);
		assertEquals(M.GameOption, M.GameScreen);
		M.GameScreen = M.GameStart;
		assertFalse(host.base.isFinishing());
		// 60, 20 is the exit button, which finishes the activity.
		host.tap(60, 20);
		assertTrue(host.base.isFinishing());
	}

	@Test
	public void play_aTapThrowsTheBasketToThePoint_onlyAfterThePause_neverBelowZero() throws Exception
	{
		playing();
		// Eleven frames carry play past the pause at the level's start, during which taps throw
		// nothing.
		frames(11);
		host.tap(200, 150);
		assertEquals(19, g.mTrough);
		assertEquals(State.STARTED, state("mpEffect2"));
		Ball basket = g.ballList[0];
		assertTrue(basket.mBasket);
		// The basket's distance to the tap point, in x plus y; it must shrink after one frame, so
		// the basket heads for the point.
		float before = Math.abs(basket.p.x - 200) + Math.abs(basket.p.y - 150);
		frames(1);
		assertTrue(Math.abs(basket.p.x - 200) + Math.abs(basket.p.y - 150) < before);

		// A tap within the pause after a throw takes no throw.
		host.tap(100, 150);
		assertEquals(19, g.mTrough);
		frames(11);
		// With one throw left, a tap takes it to 0, and a further tap leaves it at 0.
		g.mTrough = 1;
		host.tap(100, 150);
		assertEquals(0, g.mTrough);
		g.resetCounter = 11; // a tap before the frame that ends the level
		host.tap(100, 150);
		assertEquals(0, g.mTrough);
	}

	/** Spawns a hen of the type that the seed gives, then throws the basket to meet it on its way. */
	private void catchHen(long seed)
	{
		// A fixed seed makes creatHan pick the same kind of hen on every run.
		g.mRand = new Random(seed);
		// Read before creatHan, so that it names the slot the new hen fills.
		int slot = g.notanuse();
		g.creatHan(200);
		Ball hen = g.ballList[slot];
		frames(40);
		float sx = g.mMaxX + 20, sy = g.mMaxY / 2 + g.mMaxY / 12;
		for (int n = 1; ; n++)
		{
			// Where the test expects the hen after n frames, its position changing by -v each
			// frame.
			float hx = hen.p.x - n * hen.v.x, hy = hen.p.y - n * hen.v.y;
			double d = Math.hypot(hx - sx, hy - sy);
			// The basket covers 15 per frame, so n is the first frame count at which it can reach
			// that point.
			if (15 * n >= d)
			{
				// The aim lies 12 past the meeting point along the same line, e.g. d = 100, n = 7:
				// 105 >= 100, reach = 117 / 100.
				double reach = (15 * n + 12) / d;
				host.tap((float) (sx + (hx - sx) * reach), (float) (sy + (hy - sy) * reach));
				// One frame more than n lets the catch land.
				frames(n + 1);
				return;
			}
		}
	}

	@Test
	public void play_aBasketCatchesWhiteHenChickAndBlackHen() throws Exception
	{
		playing();
		catchHen(6);
		assertEquals(1, g.mHit);
		assertEquals(19, g.mTrough);
		assertEquals(State.STARTED, state("mpEffect3"));
		catchHen(5);
		// Seed 5 adds three hits (1 to 4) for a single throw.
		assertEquals(4, g.mHit);
		assertEquals(18, g.mTrough);
		catchHen(0);
		assertEquals(4, g.mHit);
		// Seed 0 adds no hit and costs two throws (18 to 16).
		assertEquals(16, g.mTrough);
	}

	@Test
	@Config(instrumentedPackages = "com.tech.game.Hencatch")
	public void levelEnd_timeOutAddsThePointsAndKeepsTheBestScore() throws Exception
	{
		playing();
		g.mHit = 10;
		// 61 seconds on is past the level's time, so the next draw ends the level.
		ShadowSystemClock.advanceBy(Duration.ofSeconds(61));
		host.draw();
		assertEquals(M.Game_Win, M.GameScreen);
		// 10 hits give 100 points, 10 points each.
		assertEquals(100, g.score);
		assertEquals(100, g.BestScore);
		// The first draw changed the screen; this second draw shows the result screen.
		Bitmap frame = host.draw();
		assertEquals(g.mImg_screen[0].getPixel(20, 30), frame.getPixel(60, 385));
		assertTrue(shows(frame, "100", 127, 415));
		// A fresh launch reads 100 back, so the best score was stored.
		assertEquals(100, new Host().view.BestScore);
	}

	@Test
	public void levelEnd_noThrowsLeftMissesWithTheBonus_aLowerScoreIsNotWritten() throws Exception
	{
		playing();
		g.mHit = 2;
		g.mTrough = 0;
		g.BestScore = 1000;
		host.draw();
		assertEquals(M.GameOver, M.GameScreen);
		// 2 hits give 20, and running out of throws adds 600.
		assertEquals(20 + 600, g.score);
		assertEquals(1000, g.BestScore);
		// 620 is below the best score of 1000, so the stored score stays "0".
		assertEquals("0", M.ReadSettings(host.base, M.score));
		Bitmap frame = host.draw();
		assertEquals(g.mImg_screen[1].getPixel(20, 30), frame.getPixel(60, 385));
		assertTrue(shows(frame, "620", 127, 415));
	}

	@Test
	public void nextLevel_afterAPass_menuAfterAMissOrLevelSeven()
	{
		playing();
		g.mHit = 10;
		g.mTrough = 0;
		host.draw();
		host.tap(100, 100);
		assertEquals(M.GamePlay, M.GameScreen);
		// A passed level 1 leads to level 2, which needs 15 hits in 55 seconds with 25 throws and
		// starts the hit count afresh.
		assertEquals(2, g.mLevel);
		assertEquals(15, g.mMinThrough);
		assertEquals(55, g.mLevelTime);
		assertEquals(25, g.mTrough);
		assertEquals(0, g.mHit);

		// At level 2 with no hits and no throws left, the level is missed, and a tap goes back to
		// the menu.
		g.mTrough = 0;
		host.draw();
		host.tap(100, 100);
		assertEquals(M.GameStart, M.GameScreen);

		M.GameScreen = M.GamePlay;
		g.mLevel = 7;
		g.mMinThrough = g.mHit = 33;
		g.mTrough = 0;
		host.draw();
		// Level 7 shows its own end image, mImg_screen[2], and the next tap leads to the menu, not
		// to a level 8.
		assertEquals(g.mImg_screen[2].getPixel(20, 30), host.draw().getPixel(60, 385));
		host.tap(100, 100);
		assertEquals(M.GameStart, M.GameScreen);
	}

	@Test
	public void back_releaseOnTheButtonGoesToTheMenuAndPausesTheMusic() throws Exception
	{
		playing();
		host.touch(MotionEvent.ACTION_DOWN, 260, 450);
		// The back button acts only when the release lands on it.
		host.touch(MotionEvent.ACTION_UP, 100, 100);
		assertEquals(M.GamePlay, M.GameScreen);
		host.tap(260, 450);
		assertEquals(M.GameStart, M.GameScreen);
		assertEquals(State.PAUSED, state("musicPlayer"));

		M.GameScreen = M.GamePlay;
		g.mHit = 10;
		g.mTrough = 0;
		host.draw();
		host.tap(260, 450);
		// Back also works from the result screen.
		assertEquals(M.GameStart, M.GameScreen);
	}

	@Test
	public void options_showScores_toggleSound_tutorialAndBack() throws Exception
	{
		launch();
		g.score = 3;
		g.BestScore = 7;
		host.tap(60, 410);
		Bitmap frame = host.frames(2);
		// The last score stands at (39, 365) and the best score at (184, 365).
		assertTrue(shows(frame, "3", 39, 365));
		assertTrue(shows(frame, "7", 184, 365));
		host.tap(60, 400);
		assertFalse(M.soundOn);
		// Turning the sound off releases the music player, and turning it back on starts a new
		// one.
		assertNull(Host.player("musicPlayer"));
		host.tap(250, 410);
		assertTrue(M.soundOn);
		assertEquals(State.STARTED, state("musicPlayer"));
		host.tap(60, 440);
		assertEquals(M.GameTutorial, M.GameScreen);
		// The first release leaves the tutorial for the options; the second, on back, reaches the
		// menu.
		host.tap(260, 450);
		host.tap(260, 450);
		assertEquals(M.GameStart, M.GameScreen);
	}

	@Test
	public void tutorial_showsTheHelpPicture_anyReleaseReturnsToOptions() throws Exception
	{
		launch();
		M.GameScreen = M.GameTutorial;
		assertEquals(g.mImg_Help.getPixel(5, 5), host.frames(2).getPixel(5, 5));
		host.tap(100, 100);
		assertEquals(M.GameOption, M.GameScreen);
	}

	@Test
	public void ad_visibleOnScreensTwoThreeAndFive() throws Exception
	{
		launch();
		// The order makes the ad alternate shown, hidden, shown, hidden, shown, hidden, so each
		// step is a change.
		for (int screen : new int[] {3, 0, 2, 1, 5, 4})
		{
			M.GameScreen = screen;
			host.frames(2);
			// Runs the work queued on the main looper before the ad's visibility is read.
			shadowOf(getMainLooper()).idle();
			boolean shown = screen == 2 || screen == 3 || screen == 5;
			assertEquals("screen " + screen, shown ? View.VISIBLE : View.INVISIBLE,
					host.base.adView.getVisibility());
		}
	}
}
