/*
 * Runs the frame loop on its own thread and routes touch input for each screen, both by switching
 * on the shared M.GameScreen value. Each frame locks the surface canvas, clears it to black and
 * draws the current screen. The play, over and win screens are drawn by mgame.GamePlay_run plus a
 * back button. It then posts any change of ad-banner visibility through a Handler, unlocks the
 * canvas and sleeps mgame.mTime. The touch handlers and the draw methods share mgame.mSel: a
 * handler sets it to the number of the button under the finger, the next frame draws that button
 * pressed, and the handler acts on it at release.
 */
package com.tech.game.Hencatch;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

/**
 * Extends Thread, so start() runs the frame loop in run(). The key and draw callbacks here do
 * nothing.
 */
public class gameplay extends Thread {

	public void doKeyUp(int keyCode, KeyEvent msg) {
	}

	public void onDraw(Canvas canvas) {
	}

	public void doKeyDown(int keyCode, KeyEvent msg) {
	}

	/**
	 * Blocks until run returns, which happens only after mgame.is_run becomes false, so clear that
	 * flag first or the caller waits forever. If the wait is interrupted, the stack trace is
	 * printed and the method returns while the thread may still be running.
	 */
	public void close() {
		try {
			join();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	/**
	 * length is the horizontal extent and breadth the vertical one, so the rectangle spans x to
	 * x+length and y to y+breadth.
	 */
	public void DrawRactengle(Canvas c, Paint paint, int x, int y, int length, int breadth) {
		c.drawRect(x, y, x + length, y + breadth, paint);
	}

	public game mgame;

	public gameplay(game mgame) {
		this.mgame = mgame;
	}

	/**
	 * The play, over and win screens share Handle_Game. The method always returns false, whatever
	 * the screen.
	 */
	public boolean doTouchEvent(MotionEvent event) {
		switch (M.GameScreen) {
		case M.GameStart:
			Handle_Menu(event);
			break;
		case M.GamePlay:
			Handle_Game(event);
			break;
		case M.GameOver:
			Handle_Game(event);
			break;
		case M.GameOption:
			Handle_Option(event);
			break;
		case M.GameTutorial:
			// The back button is highlighted only while the finger is over it, but any release,
			// wherever it lands, returns to the options screen.
			mgame.mSel = 0;
			if (CirRect(mgame.mMaxX - mgame.mImg_back[0].getWidth(),
					mgame.mMaxY - mgame.mImg_back[0].getHeight(),
					mgame.mImg_back[0].getWidth() + 10,
					mgame.mImg_back[0].getHeight(), event.getX(), event.getY(),
					5)) {
				mgame.mSel = 1;
			}
			if (event.getAction() == MotionEvent.ACTION_UP) {
				mgame.mSel = 0;
				M.GameScreen = M.GameOption;
			}
			break;
		case M.Game_Win:
			Handle_Game(event);
			break;
		}

		return false;
	}

	@Override
	public void run() {

		// Each pass renders exactly one frame, and the loop stops once mgame.is_run is false.
		while (mgame.is_run) {
			Canvas c = mgame.getHolder().lockCanvas();
			// No surface to draw on yet, or any more: try again.
			if (c == null) {
				continue;
			}

			mgame.paint.setStyle(Paint.Style.FILL);
			mgame.paint.setColor(Color.BLACK);
			c.drawPaint(mgame.paint);

			mgame.paint.setAntiAlias(false);
			mgame.paint.setColor(Color.GREEN);
			switch (M.GameScreen) {
			case M.GameStart:
				GameStart(c);
				break;
			case M.GamePlay:
				// The play, over and win screens draw the same way: the game scene, then the back
				// button in the bottom-right corner, pressed when mSel is 1. Both states are
				// placed using image 0's size.
				mgame.GamePlay_run(c);
				if (mgame.mSel == 1) {
					c.drawBitmap(
							mgame.mImg_back[1],
							mgame.mMaxX - mgame.mImg_back[0].getWidth(),
							mgame.mMaxY - mgame.mImg_back[0].getHeight(), null);
				} else {
					c.drawBitmap(
							mgame.mImg_back[0],
							mgame.mMaxX - mgame.mImg_back[0].getWidth(),
							mgame.mMaxY - mgame.mImg_back[0].getHeight(), null);
				}
				break;
			case M.GameOver:
				mgame.GamePlay_run(c);
				if (mgame.mSel == 1) {
					c.drawBitmap(
							mgame.mImg_back[1],
							mgame.mMaxX - mgame.mImg_back[0].getWidth(),
							mgame.mMaxY - mgame.mImg_back[0].getHeight(), null);
				} else {
					c.drawBitmap(
							mgame.mImg_back[0],
							mgame.mMaxX - mgame.mImg_back[0].getWidth(),
							mgame.mMaxY - mgame.mImg_back[0].getHeight(), null);
				}
				break;
			case M.GameOption:
				GameOption(c);
				break;
			case M.GameTutorial:
				Gametutorial(c);
				break;
			case M.Game_Win:
				mgame.GamePlay_run(c);
				if (mgame.mSel == 1) {
					c.drawBitmap(
							mgame.mImg_back[1],
							mgame.mMaxX - mgame.mImg_back[0].getWidth(),
							mgame.mMaxY - mgame.mImg_back[0].getHeight(), null);
				} else {
					c.drawBitmap(
							mgame.mImg_back[0],
							mgame.mMaxX - mgame.mImg_back[0].getWidth(),
							mgame.mMaxY - mgame.mImg_back[0].getHeight(), null);
				}
				break;
			}

			// The ad banner is shown only on the result and options screens
			if (M.GameScreen == M.GameOver || M.GameScreen == M.GameOption
					|| M.GameScreen == M.Game_Win) {
				// A message is sent only when the current visibility differs from the wanted one,
				// so a screen that stays the same posts nothing.
				if (mgame.mBase.adView.getVisibility() == View.INVISIBLE) {
					try {
						handler.sendEmptyMessage(View.VISIBLE);
					} catch (Exception e) {
					}
				}

			} else {
				if (mgame.mBase.adView.getVisibility() == View.VISIBLE) {
					try {
						handler.sendEmptyMessage(View.INVISIBLE);
					} catch (Exception e) {
					}
				}
			}
			// Every successful lock reaches this unlock; skipping it would leave the surface
			// locked and the frame unshown.
			mgame.getHolder().unlockCanvasAndPost(c);
			try {
				// Pauses for mgame.mTime milliseconds between frames.
				sleep(mgame.mTime);
			} catch (Exception ex) {
				System.out.println("exception " + ex);
			}
		}
	}

	/**
	 * Draws all buttons in their normal state, then draws the pressed image over the one matching
	 * mSel: 1 is play, 2 is options and 3 is exit, the same numbering Handle_Menu assigns.
	 */
	void GameStart(Canvas c) {
		c.drawBitmap(mgame.mImg_Splash, 0, 0, null);
		c.drawBitmap(mgame.mImg_Play[0], 10, mgame.mMaxY * 3 / 4 - 20, null);
		c.drawBitmap(mgame.mImg_option[0], 10, mgame.mMaxY * 3 / 4
				+ mgame.mImg_Play[0].getHeight(), null);
		c.drawBitmap(mgame.mImg_exit[0], 0, 0, null);
		switch (mgame.mSel) {
		case 1:
			c.drawBitmap(mgame.mImg_Play[1], 10, mgame.mMaxY * 3 / 4 - 20, null);
			break;
		case 2:
			c.drawBitmap(
					mgame.mImg_option[1],
					10,
					mgame.mMaxY * 3 / 4 + mgame.mImg_Play[0].getHeight(),
					null);
			break;
		case 3:
			c.drawBitmap(mgame.mImg_exit[1], 0, 0, null);
			break;
		}
	}

	void GameOption(Canvas c) {
		// s is a vertical cursor that starts at the top of the menu box and moves down past each
		// row. The box sits on the bottom edge, centred horizontally. Handle_Option repeats this
		// arithmetic to place its hit boxes, so any layout change must be made in both places.
		int s = mgame.mMaxY - mgame.mImg_menubox.getHeight();
		int x = (mgame.mMaxX - mgame.mImg_menubox.getWidth()) / 2;
		c.drawBitmap(mgame.mImg_OptionBG, 0, 0, null);
		c.drawBitmap(mgame.mImg_menubox, x, s, null);
		x = x + 5;
		c.drawBitmap(mgame.mimg_Highscore, x, s, null);
		mgame.Draw_number(c, "" + mgame.score, x
				+ mgame.mImg_Fontstrip.getHeight(), s
				+ mgame.mimg_Highscore.getHeight() / 2);
		c.drawBitmap(mgame.mImg_BestScore, x + 5 + mgame.mimg_Highscore.getWidth(),
				s, null);
		mgame.Draw_number(
				c,
				"" + mgame.BestScore,
				x + 5 + mgame.mimg_Highscore.getWidth()
						+ mgame.mImg_Fontstrip.getHeight(), s
						+ mgame.mImg_BestScore.getHeight() / 2);
		s = s + mgame.mImg_BestScore.getHeight();
		// Sound image 2 is the pressed state, 1 means sound on and 0 means sound off.
		if (mgame.mSel == 1) {
			c.drawBitmap(mgame.mImg_sound[2], x, s, null);
		} else if (M.soundOn) {
			c.drawBitmap(mgame.mImg_sound[1], x, s, null);
		} else {
			c.drawBitmap(mgame.mImg_sound[0], x, s, null);
		}
		// The tutorial row starts three quarters of the sound image's height lower, so the two
		// rows overlap.
		s = s + mgame.mImg_sound[0].getHeight() * 3 / 4;

		if (mgame.mSel == 2) {
			c.drawBitmap(mgame.mImg_tutorial[1], x, s, null);
		} else {
			c.drawBitmap(mgame.mImg_tutorial[0], x, s, null);
		}
		if (mgame.mSel == 3) {
			c.drawBitmap(mgame.mImg_back[1], mgame.mMaxX
					- mgame.mImg_back[0].getWidth(), mgame.mMaxY
					- mgame.mImg_back[0].getHeight(), null);
		} else {
			c.drawBitmap(mgame.mImg_back[0], mgame.mMaxX
					- mgame.mImg_back[0].getWidth(), mgame.mMaxY
					- mgame.mImg_back[0].getHeight(), null);
		}

	}

	void Gametutorial(Canvas c) {
		c.drawBitmap(mgame.mImg_Help, 0, 0, null);
		if (mgame.mSel == 1) {
			c.drawBitmap(mgame.mImg_back[1], mgame.mMaxX
					- mgame.mImg_back[0].getWidth(), mgame.mMaxY
					- mgame.mImg_back[0].getHeight(), null);
		} else {
			c.drawBitmap(mgame.mImg_back[0], mgame.mMaxX
					- mgame.mImg_back[0].getWidth(), mgame.mMaxY
					- mgame.mImg_back[0].getHeight(), null);
		}
	}

	void gameReset() {
		mgame.score = 0;
		mgame.mLevel = 0;
		mgame.setlevel();
	}

	void Handle_Game(MotionEvent event) {

		// mSel is recomputed on every event, so dragging off the back button clears its highlight.
		mgame.mSel = 0;
		if (CirRect(mgame.mMaxX - mgame.mImg_back[0].getWidth(),
				mgame.mMaxY - mgame.mImg_back[0].getHeight(),
				mgame.mImg_back[0].getWidth() + 10,
				mgame.mImg_back[0].getHeight(), event.getX(), event.getY(), 5)) {
			mgame.mSel = 1;
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:

			// During play a press launches only after resetCounter has passed 10, which spaces
			// shots apart. On the result screens any press calls setlevel instead.
			if (M.GameScreen == M.GamePlay) {
				if (mgame.resetCounter > 10) {
					mgame.resetCounter = 0;
					mgame.mHandCounter = 0;

					M.sound2(mgame.mContext, R.drawable.sshoot);
					int i = mgame.notanuse();

					// Reuses the ball slot returned by notanuse and places it 20 beyond the right
					// edge, a twelfth of the height below the middle. createBall then aims it at
					// the touch point.
					mgame.ballList[i].set(mgame.mMaxX + 20, mgame.mMaxY / 2
							+ mgame.mMaxY / 12, mgame.mImg_Tokri.getHeight() / 4, 0,
							0, mgame.mImg_Tokri, false, 0);

					mgame.mEndX = event.getX();
					mgame.mEndY = event.getY();
					mgame.ballList[i].createBall(15, true, mgame.mEndX, mgame.mEndY);

					// mTrough counts down with each shot but never goes below zero.
					if (mgame.mTrough > 0) {
						mgame.mTrough--;
					}

				}
			} else {
				mgame.setlevel();
			}

			break;
		case MotionEvent.ACTION_UP:
			if (mgame.mSel == 1) {
				M.GameScreen = M.GameStart;
				M.pauseMP();
			}
			mgame.mSel = 0;
			break;
		}
	}

	void Handle_Menu(MotionEvent event) {
		// The checks run play, then options, then exit, so where boxes overlap a later match
		// overrides an earlier one. Each hit box starts at x 0 and is 10 wider than its image,
		// which covers the offset of 10 the buttons are drawn at.
		mgame.mSel = 0;
		if (CirRect(0, mgame.mMaxY * 3 / 4 - 20,
				mgame.mImg_Play[0].getWidth() + 10,
				mgame.mImg_Play[0].getHeight(), event.getX(), event.getY(), 5)) {
			mgame.mSel = 1;
		}
		if (CirRect(0, mgame.mMaxY * 3 / 4 + mgame.mImg_Play[0].getHeight(),
				mgame.mImg_Play[0].getWidth() + 10,
				mgame.mImg_Play[0].getHeight(), event.getX(), event.getY(), 5)) {
			mgame.mSel = 2;
		}

		if (CirRect(0, 0, mgame.mImg_exit[0].getWidth() + 10,
				mgame.mImg_exit[0].getHeight(), event.getX(), event.getY(), 5)) {
			mgame.mSel = 3;
		}

		// Nothing happens on press or move; on release the code acts on the last button found
		// under the finger.
		if (event.getAction() == MotionEvent.ACTION_UP) {
			switch (mgame.mSel) {
			case 1:
				gameReset();
				M.GameScreen = M.GamePlay;
				M.play(mgame.mContext, R.drawable.ssbgsound);
				break;
			case 2:
				M.GameScreen = M.GameOption;
				break;
			case 3:
				mgame.mBase.finish();
				break;
			}
			mgame.mSel = 0;

		}
	}

	void Handle_Option(MotionEvent event) {
		// s and x match the sound row's position in GameOption: the top of the menu box plus the
		// best-score height, and the centred box's x plus 5.
		int s = mgame.mMaxY - mgame.mImg_menubox.getHeight()
				+ mgame.mImg_BestScore.getHeight();
		int x = (mgame.mMaxX - mgame.mImg_menubox.getWidth()) / 2 + 5;
		mgame.mSel = 0;
		if (CirRect(x, s, mgame.mImg_sound[0].getWidth() + 10,
				mgame.mImg_sound[0].getHeight(), event.getX(), event.getY(), 5)) {
			mgame.mSel = 1;
		}
		s = s + mgame.mImg_sound[0].getHeight() * 3 / 4;
		if (CirRect(x, s, mgame.mImg_tutorial[0].getWidth() + 10,
				mgame.mImg_tutorial[0].getHeight(), event.getX(), event.getY(), 5)) {
			mgame.mSel = 2;
		}

		if (CirRect(mgame.mMaxX - mgame.mImg_back[0].getWidth(),
				mgame.mMaxY - mgame.mImg_back[0].getHeight(),
				mgame.mImg_back[0].getWidth() + 10,
				mgame.mImg_back[0].getHeight(), event.getX(), event.getY(), 5)) {
			mgame.mSel = 3;
		}

		if (event.getAction() == MotionEvent.ACTION_UP) {
			switch (mgame.mSel) {
			case 1:
				// Every tap flips the sound flag and then calls M.play with the background track.
				M.soundOn = !M.soundOn;
				M.play(mgame.mContext, R.drawable.ssbgsound);
				break;
			case 2:
				M.GameScreen = M.GameTutorial;
				break;
			case 3:
				M.GameScreen = M.GameStart;
				M.pauseMP();
				break;
			}
			mgame.mSel = 0;
		}
	}

	/**
	 * new Handler() binds to the looper of the thread that constructs this object, so
	 * setVisibility runs there rather than on the drawing thread. msg.what carries the View
	 * visibility constant.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			mgame.mBase.adView.setVisibility(msg.what);
		}
	};

	/**
	 * Tests axis-aligned overlap with strict comparisons, so boxes that only touch do not
	 * intersect. For example, box a at x 0 with width 10 and box b at x 10 give 10 > 10, which is
	 * false.
	 */
	boolean Rect2RectIntersection(int ax, int ay, int adx, int ady, int bx, int by,
			int bdx, int bdy) {
		return ax + adx > bx && ay + ady > by && bx + bdx > ax && by + bdy > ay;
	}

	/**
	 * Treats the touch as a circle of the given radius and tests it against the box by centre
	 * distance on each axis, halving with integer division. Example: RectX 100 and RectDX 51 give
	 * a centre of 125 and a half-width of 25. With radius 5, any x from 95 to 155 hits, while the
	 * box itself covers 100 to 151.
	 */
	boolean CirRect(int RectX, int RectY, int RectDX, int RectDY, float centerX,
			float centerY, int radius) {
		if ((Math.abs(centerX - (RectX + RectDX / 2)) <= (RectDX / 2) + radius)
				&& Math.abs(centerY - (RectY + RectDY / 2)) <= (RectDY / 2) + radius) {
			return true;
		}
		return false;
	}

}
