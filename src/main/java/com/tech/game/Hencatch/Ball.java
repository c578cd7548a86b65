package com.tech.game.Hencatch;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

public class Ball
{
	float mM; 
	float mR;
	Vector2D p;
	Vector2D v;
	float width = 320, height = 480;
	float mouseX, mouseY;
	boolean ballCreated = false;
	boolean killMe = false;
	int type;
	float mFriction = 0.03f;
	Paint paint = null;
	
	Bitmap mBallimg;
	String TAG = "Ball";
	boolean mBasket;
	int mCounter = 0;
	int mCounter2 = 0;
	int mCounter3 = 0;
	 
	Ball()
	{
		p = new Vector2D(width, height);
		paint = new Paint();
		v = new Vector2D();
	}
	
	Ball(float w, float h)
	{
		width = w; 
		height = h; 
		// Starts at twice the bounds, e.g. (640, 960) for 320 by 480, until set places it.
		p = new Vector2D(width*2, height*2);
		paint = new Paint();
		v = new Vector2D();
	}
	
	/**
	 * Resets the counters, which restarts the shrink limit; ballCreated is left as is, so the ball
	 * is neither moved nor drawn until createBall.
	 */
	void set(float _x, float _y, float _r, float _vx, float _vy, Bitmap Img, boolean _killme, int _type)
	{
		p.SetCartesian(_x, _y);
		v.SetCartesian(_vx, _vy);
		killMe = _killme;
		mR = _r;
		// Mass is a tenth of the radius, e.g. radius 20 gives mass 2; collisions weight velocities
		// by it.
		mM = mR * 0.1f; 
		
		mBallimg = Img;
		mCounter=0;
		mCounter2=0;
		mCounter3=0;
		type = _type;
	}
	
	/**
	 * ballCreated is set last; update and checkObjectCollision ignore the ball until then.
	 */
	public void createBall(int flag, boolean basket, float x, float y)
	{
		mouseX = x; 
		mouseY = y;
		mBasket = basket;
		createVelocity(flag);
		createRadius();
		ballCreated = true;
	}
	
	
	/**
	 * Returns the angle of (dx, dy) measured from the +y axis, so its (sin, cos) is the unit
	 * vector of (dx, dy); e.g. (0, -1) gives PI. dy of 0 is handled apart to avoid dividing by it,
	 * and (0, 0) yields (1, 0).
	 */
	double GetAngle(double dy, double dx)
    {
        if (dy == 0.0)
        {
             if (dx >= 0.0)
                 return Math.PI/2; //90 degree in radian
             else
                 return -1*Math.PI/2; //-90 degree in radian
        }
         else if (dy > 0.0) //First & Second Quadrant (-ve Y movement)
             return Math.atan(dx/dy);
             else //Third & Fourth Quadrant (+ve Y movement)
                 return Math.atan(dx/dy) + Math.PI;
   }

	
	/**
	 * v gets length flag along the direction from (mouseX, mouseY) to p; e.g. flag 10 with p
	 * offset by (3, 4) from the touch gives (6, 8).
	 */
	private void createVelocity(int flag)
	{
		float ang = (float)GetAngle(p.y - mouseY, p.x - mouseX);
		float m = flag;
		// Now use polar to cartesian transformation to assign x, and y
		// velocities:
		v.x = (float) (m * Math.sin(ang));
		v.y = (float) (m * Math.cos(ang));
	}
	
	private void createRadius()
	{
		mM = mR * 0.1f;
	}
	
	private double map(float dis, int inMin, int inMax, int outMin, int outMax)
	{
		// As called from NewcreateVelocity this is sqrt(120 / (20 + dis)): 0 gives about 2.45, 100
		// gives 1, 300 gives about 0.61.
		return Math.sqrt((inMax+outMax)/(outMax+dis));
	}
	
	void update(Canvas c, float x, float y)
	{
		if(ballCreated)
		{
			p.sub(v);
			
			mCounter3++;
			mCounter2++;
			draw(c);
		}
	}
	
	/**
	 * Else-if chain: one wall per call, so a ball in a corner gets x corrected now and y on a
	 * later call.
	 */
	void checkBoundaryCollision()
	{
		if (p.x > width - mR) 
		{
			p.x = width - mR;
			v.x *= -1;
		} 
		else if (p.x < mR)
		{
			p.x = mR;
			v.x *= -1;        
		} 
		else if (p.y > height - mR)
		{
			p.y = height - mR;
			v.y *= -1;      
			
		} 
		else if (p.y < mR)
		{
			p.y = mR;
			v.y *= -1;       
		}
	}
	
	boolean checkObjectCollision(Ball oBall)
	{
		if(ballCreated && oBall.ballCreated)
		{
			Vector2D bVect = new Vector2D();
			bVect.x = oBall.p.x - p.x;
			bVect.y = oBall.p.y - p.y;

			float bVectMag = (float) Math.sqrt(bVect.x * bVect.x + bVect.y * bVect.y);
			// Only overlapping discs count; exactly touching ones do not.
			if (bVectMag < mR + oBall.mR)
			{
				// atan keeps theta within -90 to 90 degrees, so the other ball may sit on the
				// negative rotated x axis; the exchange does not depend on which side. A zero
				// bVect.x gives an infinite ratio and a theta of plus or minus 90 degrees.
				float theta = (float) Math.atan(bVect.y / bVect.x);
				float sine = (float) Math.sin(theta);
				float cosine = (float) Math.cos(theta);
	
				// Let's rotate our test points in bTemp by multiplying them by a rotation matrix with our angle theta:
				Ball bTemp[] = { new Ball(), new Ball() };
	
	
				// The first in bTemp is the base ball, at the origin; only the second one is
				// rotated here:
				bTemp[0].p.SetCartesian(0, 0);
				bTemp[1].p.x = bVect.x * cosine + bVect.y * sine;
				// Rotation by -theta puts the line of centres on the x axis; the rotation by
				// +theta below undoes it.
				bTemp[1].p.y = bVect.y * cosine - bVect.x * sine;
	
				/*
				 * Now we need to rotate our velocities. As a result we'll get what
				 * our new velocity vectors will look like after an elastic
				 * collision. Subsequently, the velocity in the y (vTemp[].y)
				 * direction will obviouly be the same after as it was before, due
				 * to the fact that we aligned the test points along the x axis,
				 * which removed all change in y.
				 */
				Vector2D vTemp[] = { new Vector2D(), new Vector2D() };
	
				vTemp[0].x = v.x * cosine + v.y * sine;
				vTemp[0].y = v.y * cosine - v.x * sine;
				vTemp[1].x = oBall.v.x * cosine + oBall.v.y * sine;
				vTemp[1].y = oBall.v.y * cosine - oBall.v.x * sine;
	
				// Now that velocities are rotated, you can use 1D conservation of
				// momentum equations to calculate the final velocity along the x
				// axis.
	
				// final rotated velocity for this ball
	
				Vector2D vFinal[] = { new Vector2D(), new Vector2D()	};
	
				// One-dimensional elastic exchange along the line of centres; equal masses swap
				// values, e.g. 3 and -1 become -1 and 3.
				vFinal[0].x = ((mM - oBall.mM) * vTemp[0].x + 2 * oBall.mM * vTemp[1].x)
						/ (mM + oBall.mM);
				vFinal[0].y = vTemp[0].y;
	
				// final rotated velocity for the other ball
				vFinal[1].x = ((oBall.mM - mM) * vTemp[1].x + 2 * mM * vTemp[0].x)
						/ (mM + oBall.mM);
				vFinal[1].y = vTemp[1].y;
	
				// Now we use the velocities to move the balls to their final
				// positions along the x axis:
				bTemp[0].p.x += vFinal[0].x;
				bTemp[1].p.x += vFinal[1].x;
	
				
				
				Ball bFinal[] = { new Ball(), new Ball() };
	
				bFinal[0].p.x = bTemp[0].p.x * cosine - bTemp[0].p.y
						* sine;
				bFinal[0].p.y = bTemp[0].p.y * cosine + bTemp[0].p.x
						* sine;
				bFinal[1].p.x = bTemp[1].p.x * cosine - bTemp[1].p.y
						* sine;
				bFinal[1].p.y = bTemp[1].p.y * cosine + bTemp[1].p.x
						* sine;
	
				// Move balls to final position and final velocity vectors in a
				// similar manner.
	
				oBall.p.x = p.x + bFinal[1].p.x;
				oBall.p.y = p.y + bFinal[1].p.y;
				p.x = p.x + bFinal[0].p.x;
				p.y = p.y + bFinal[0].p.y;
	
	
				v.x = vFinal[0].x * cosine - vFinal[0].y * sine;
				v.y = vFinal[0].y * cosine + vFinal[0].x * sine;
				oBall.v.x = vFinal[1].x * cosine - vFinal[1].y * sine;
				oBall.v.y = vFinal[1].y * cosine + vFinal[1].x * sine;
				
				return true;
			}
		}
		return false;
	}
	
	public boolean getKillMe()
	{
		return killMe;
	}
	
	void drawLine(Canvas c)
	{
		stroke(c,0xffff0000, 100);
		line(c,p.x,p.y,mouseX,mouseY);
	}

	void drawCreationBall(Canvas c)
	{
		noStroke(c);
		ellipse(c,p.x, p.y, mR * 2, mR * 2 );
		text(c,"mass: "+mM, p.x + mR + 12, p.y - 12);
	    text(c,"vel.x: "+v.x, p.x + mR + 12, p.y + 3);
	    text(c,"vel.y: "+v.y, p.x + mR + 12, p.y + 18);
	}
	
	private void draw(Canvas c)
	{
		fill(c,0xff000000, -1);
		ellipse(c,p.x, p.y, mR, mR);
	}
	
	private float dist(double x, double y, double x2, double y2)
	{
		return (float)Math.sqrt(((x-x2)*(x-x2))+((y-y2)*(y-y2)));
	}
	
	
	//////////////////////////////////////////////////////////////////////////////////////
	// Graphic Function ///
	////////////////////////////////////////////////////////////////
	
	private void text(Canvas c, String string, double d, double e)
	{
		c.drawText(string, (float)d, (float)e, paint);
	}
	
	private void fill(Canvas c, int colorBall2, int i)
	{
		paint.setTextSize(10);
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(colorBall2);
		
	}
	
	private void noStroke(Canvas c)
	{
	}
	
	private void ellipse(Canvas c, float x, float y, float w, float h)
	{
	
		if (mBallimg != null)
		{
			// With an image but mBasket false, nothing is drawn.
			if(mBasket)
			{
				// shrink the image a little each frame while it moves on both axes
				if (v.x != 0 && v.y != 0)
				{	if(mCounter3<20)
					{
					mCounter3++;
	
					mBallimg = resizeImg(mBallimg, mBallimg.getWidth()-mBallimg.getWidth()/20, mBallimg.getHeight()-mBallimg.getHeight()/20);
					}
				}
				
				c.drawBitmap(mBallimg, x-mBallimg.getWidth()/2, y-mBallimg.getHeight()/2, null);
			}
		}
		else
		{
			c.drawCircle(x, y, mR, paint);
		}
	}
	
	private void line(Canvas c, double d, double e, float mouseX2, float mouseY2)
	{
		c.drawLine((float)d, (float)e, mouseX2, mouseY2, paint);
	}
	
	private void stroke(Canvas c, int colorBall2, int i)
	{
	}
	
	/**
	 * Speed falls with distance to (xx, yy), which is clamped at 300, so it stays at or above
	 * about 0.61 while flag is true; false zeroes v.
	 */
	public void NewcreateVelocity(boolean flag, float xx, float yy)
	{
		float dis = dist(p.x, p.y,xx, yy);
		float ang = (float)GetAngle(p.y - yy, p.x - xx);
		float m = Math.min(dis, 300);

		if(flag)
			m = (float)map(m, 0, 100, 0, 20);
		else
			m=0;
		
		// Now use polar to cartesian transformation to assign x, and y velocities...
		v.x = (float) (m * Math.sin(ang));
		v.y = (float) (m * Math.cos(ang));
	}
	/**
	 * Unlike NewcreateVelocity, the direction runs from p toward (xx, yy) and the length is speed
	 * itself.
	 */
	public void oppcreateVelocity(float speed, float xx, float yy)
	{
		float ang = (float)GetAngle(yy-p.y, xx-p.x);
		float m = speed;
		
		v.x = (float) (m * Math.sin(ang));
		v.y = (float) (m * Math.cos(ang));
	}
	
	void ballFriction()
	{
		// Both tests run in one call, so a component smaller than mFriction comes back unchanged:
		// 0.02 goes to -0.01 and back to 0.02, and 0.05 settles at 0.02.
		if(v.x>0)
			v.x = v.x-mFriction;
		if(v.x<0)
			v.x = v.x+mFriction;
		
		if(v.y>0)
			v.y = v.y-mFriction;
		if(v.y<0)
			v.y = v.y+mFriction;
	}

	
	Bitmap resizeImg(Bitmap bitmapOrg, int newWidth, int newHeight)
	{
		
		
		// These hide the width and height fields and hold the bitmap's pixel size.
		int width = bitmapOrg.getWidth();
		int height = bitmapOrg.getHeight();

		// calculate the scale
		float scaleWidth = ((float) newWidth) / width;
		float scaleHeight = ((float) newHeight) / height;
		// createa matrix for the manipulation
		Matrix matrix = new Matrix();
		// resize the bit map
		matrix.postScale(scaleWidth, scaleHeight);
		// rotate the Bitmap
		matrix.postRotate(0);

		// recreate the new Bitmap  
		Bitmap resizedBitmap = Bitmap.createBitmap(bitmapOrg, 0, 0, width, height, matrix, true);
		
		return resizedBitmap;
	}
	
}
