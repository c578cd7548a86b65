/*
 * Tests three small rules with no surface or activity: the touch test CirRect, the collision of
 * two balls, and Vector2D's turn and gradient. Each check uses hand-picked numbers, so its result
 * can be traced by hand.
 */
package com.tech.game.Hencatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules that the touch areas and the catch rest on. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest
{
	@Test
	public void aTouchAreaIsItsBoxPaddedByTheRadius()
	{
		gameplay play = new gameplay(null);
		// A box at (100, 100) of size 51 by 20, padded by 5: x 95 passes and 94 fails, y 125 (100
		// + 20 + 5) passes and 126 fails.
		assertTrue(play.CirRect(100, 100, 51, 20, 95, 110, 5));
		assertTrue(play.CirRect(100, 100, 51, 20, 155, 125, 5));
		assertFalse(play.CirRect(100, 100, 51, 20, 94, 110, 5));
		assertFalse(play.CirRect(100, 100, 51, 20, 125, 126, 5));
	}

	private static Ball ball(float x, float towardX, int speed)
	{
		// Both balls sit at y 100 and head for a point at y 100, so they move only along x, at the
		// given speed.
		Ball ball = new Ball(320, 470);
		ball.set(x, 100, 10, 0, 0, null, false, 0);
		ball.createBall(speed, false, towardX, 100);
		return ball;
	}

	@Test
	public void overlappingBallsOfEqualMassSwapSpeeds_touchingOnesDoNotMeet()
	{
		// a moves left at 3, b moves right at 1, and their centres are 15 apart.
		Ball a = ball(100, 97, 3), b = ball(115, 116, 1);
		assertTrue(a.checkObjectCollision(b));
		assertEquals(-1, a.v.x, 1e-4);
		assertEquals(3, b.v.x, 1e-4);
		// Besides the swapped speeds, the balls are moved apart along x, to 99 and 118, while y is
		// left unchanged.
		assertEquals(99, a.p.x, 1e-4);
		assertEquals(118, b.p.x, 1e-4);
		assertEquals(100, a.p.y, 1e-4);
		// Centres 20 apart only touch, so there is no collision.
		assertFalse(ball(100, 97, 3).checkObjectCollision(ball(120, 121, 1)));
	}

	@Test
	public void aTurnedVectorKeepsItsLength_aVerticalOneIsSteep()
	{
		Vector2D v = new Vector2D(3, 4);
		// (3, 4) has length 5, so turning it to a right angle gives (0, 5).
		v.SetAngle((float) Math.PI / 2);
		assertEquals(0, v.x, 1e-4);
		assertEquals(5, v.y, 1e-4);
		assertTrue(new Vector2D(0, 1).GetGradient() > 1e30f);
	}
}
