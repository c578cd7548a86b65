/*
 * Runs a game of falling sprites on a SurfaceView. Construction loads and scales the bitmaps,
 * builds a pool of 20 Ball objects and registers the view as its own surface callback.
 * surfaceCreated starts a gameplay thread, and every key and touch event is passed to that thread.
 * GamePlay_run draws one frame. During play it spawns a ball from the pool every 30 frames, moves,
 * draws and pairs balls through drawNew, and ends the level on time or when mTrough reaches zero;
 * otherwise it draws the result screen. setlevel steps through seven fixed level settings, while
 * the static M class holds the shared screen state, sound and stored best score.
 */
package com.tech.game.Hencatch;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;

import java.io.InputStream;
import java.util.Random;

public class game extends SurfaceView  implements SurfaceHolder.Callback
{	
	/**
	 * Assigned only in surfaceCreated, so it stays null until the surface first exists, and the
	 * input handlers below dereference it.
	 */
	gameplay mgameplay; 
	boolean is_run = false;
	/**
	 * mTrough drops by one for each caught pair that includes a type 1 ball, and zero ends the
	 * level; gameinit sets mLevel to 0 so that the first setlevel call makes it 1.
	 */
	int mTime=50,mHit=0,mTrough=20,mLevel=1;
	Bitmap mImg_BG; 
	Bitmap mImg_Splash; 
	Bitmap mImg_Tokri; 
	Bitmap[] mImg_Hen; 
	Bitmap[] mImg_HenBlack; 
	Bitmap[] mImg_Henbaby; 	
	Bitmap[] mImg_back; 
	Bitmap mImg_Fontstrip;
	Bitmap mImg_OptionBG;
	Bitmap mImg_scorePanel;  
	Bitmap mImg_Help,mImg_menubox;  
	Bitmap mImg_BestScore;  	
	Bitmap[] mImg_sound;
	Bitmap[] mImg_Play; 
	Bitmap[] mImg_option; 
	Bitmap[] mImg_exit; 
	Bitmap[] mImg_tutorial; 
	Bitmap[]  mImg_hand; 
	Bitmap[]  mImg_screen; 
	Bitmap mimg_Highscore; 
	
	int mStripCount=5,mAniCount=5; 
	
	/**
	 * Eleven glyphs cut from the font strip, indexed by character code minus '0', so index 10 is
	 * ':'.
	 */
	Bitmap[] mF; 
	/**
	 * Wall-clock milliseconds at level start; remaining seconds are mLevelTime + (mTimeConter -
	 * now) / 1000.
	 */
	long mTimeConter=0;  
	Random mRand = new Random(); 
	
	/**
	 * score accumulates across levels and is never reset here; BestScore is loaded from settings
	 * in gameinit.
	 */
	int mSel=0,  score,BestScore,resetCounter=0;      
	int mIsSoundOff;
	  
 
	int mMaxX,mMaxY;
	float mEndX,mEndY;
	/**
	 * mMinThrough is the hit target for the level, mLevelTime its seconds (overwritten with the
	 * time bonus when the level ends), mHandCounter the hand frame 0..4, and mConter a frame count
	 * during play.
	 */
	int mMinThrough,mLevelTime,mHandCounter,mConter;
	int mSmallWidth,mSmallHight;
	
	Paint paint=null;
	 
	 
 
	public game(Context context){ 
		super(context); 
		mContext=context;
		init();
	}

 
	public game(Context context, AttributeSet attrs){ 
		super(context, attrs); 
		mContext=context;
		init();
	}

 
	public game(Context context, AttributeSet attrs, int defStyle){ 
		super(context, attrs, defStyle); 
		mContext=context;
		init();
	}
	Context mContext=null;
	Base mBase=null;
	
	void init(){ 
		
		// The context must be a Base, and the font load below casts it to Activity, so every
		// constructor needs an activity that is also a Base.
		mBase = (Base)mContext;
		WindowManager mWinMgr; 
		mWinMgr = (WindowManager)mContext.getSystemService( Context.WINDOW_SERVICE );
		paint=new Paint();
 
		mMaxX =  mWinMgr.getDefaultDisplay().getWidth();
		mMaxY = mWinMgr.getDefaultDisplay().getHeight(); 
		

		// The empty catch swallows any load failure, leaving every bitmap after the failing one
		// null.
		try{			 
			mImg_BG= BitmapFactory.decodeResource( getResources(), R.drawable.gamexback);
			// Full-screen images are stretched to the exact screen size, ignoring aspect ratio.
			mImg_BG=resizeImg(mImg_BG,  mMaxX,mMaxY); 
			mImg_Splash= BitmapFactory.decodeResource( getResources(), R.drawable.splash);
			mImg_Splash=resizeImg(mImg_Splash,  mMaxX,mMaxY); 
			mImg_Tokri= BitmapFactory.decodeResource( getResources(), R.drawable.tokri); 
			
			mImg_Hen=new Bitmap[7]; 
			mImg_Hen[0]=  BitmapFactory.decodeResource( getResources(), R.drawable.c0); 
			mImg_Hen[1]= BitmapFactory.decodeResource( getResources(), R.drawable.c1); 
			mImg_Hen[2]=  BitmapFactory.decodeResource( getResources(), R.drawable.c2); 
			mImg_Hen[3]=  BitmapFactory.decodeResource( getResources(), R.drawable.c3); 
			mImg_Hen[4]=  BitmapFactory.decodeResource( getResources(), R.drawable.c4); 
			mImg_Hen[5]=  BitmapFactory.decodeResource( getResources(), R.drawable.c5); 
			mImg_Hen[6]=  BitmapFactory.decodeResource( getResources(), R.drawable.c6); 
			
			  
			mImg_HenBlack=new Bitmap[7]; 
			mImg_HenBlack[0]=  BitmapFactory.decodeResource( getResources(), R.drawable.bc0); 
			mImg_HenBlack[1]=  BitmapFactory.decodeResource( getResources(), R.drawable.bc1); 
			mImg_HenBlack[2]=  BitmapFactory.decodeResource( getResources(), R.drawable.bc2); 
			mImg_HenBlack[3]=  BitmapFactory.decodeResource( getResources(), R.drawable.bc3); 
			mImg_HenBlack[4]=  BitmapFactory.decodeResource( getResources(), R.drawable.bc4); 
			mImg_HenBlack[5]=  BitmapFactory.decodeResource( getResources(), R.drawable.bc5); 
			mImg_HenBlack[6]=  BitmapFactory.decodeResource( getResources(), R.drawable.bc6); 	
			
			mImg_Henbaby=new Bitmap[7]; 
			mImg_Henbaby[0]=  BitmapFactory.decodeResource( getResources(), R.drawable.ch0); 
			mImg_Henbaby[1]=  BitmapFactory.decodeResource( getResources(), R.drawable.ch1); 
			mImg_Henbaby[2]=  BitmapFactory.decodeResource( getResources(), R.drawable.ch2); 
			mImg_Henbaby[3]=  BitmapFactory.decodeResource( getResources(), R.drawable.ch3); 
			mImg_Henbaby[4]=  BitmapFactory.decodeResource( getResources(), R.drawable.ch4); 
			mImg_Henbaby[5]=  BitmapFactory.decodeResource( getResources(), R.drawable.ch5); 
			mImg_Henbaby[6]=  BitmapFactory.decodeResource( getResources(), R.drawable.ch6);
			

			InputStream fontIn = ((Activity) mContext).getAssets().open( "fontstrip.png" );
			mImg_Fontstrip= BitmapFactory.decodeStream( fontIn );
			fontIn.close();
			  
			mImg_screen=new Bitmap[3];
			
			mImg_screen[0]= BitmapFactory.decodeResource( getResources(), R.drawable.a05);
			mImg_screen[1]=  BitmapFactory.decodeResource( getResources(), R.drawable.a06);
			mImg_screen[2]=  BitmapFactory.decodeResource( getResources(), R.drawable.a07);
			 
			mImg_hand=new Bitmap[5];
			
			mImg_hand[0]= BitmapFactory.decodeResource( getResources(), R.drawable.h0);
			mImg_hand[1]= BitmapFactory.decodeResource( getResources(), R.drawable.h1);
			mImg_hand[2]= BitmapFactory.decodeResource( getResources(), R.drawable.h2);
			mImg_hand[3]= BitmapFactory.decodeResource( getResources(), R.drawable.h3);
			mImg_hand[4]= BitmapFactory.decodeResource( getResources(), R.drawable.h4);
			mImg_Play=new Bitmap[2]; 
			mImg_Play[0]= BitmapFactory.decodeResource( getResources(), R.drawable.playde);
			mImg_Play[1]= BitmapFactory.decodeResource( getResources(), R.drawable.playse);
			
			mImg_option=new Bitmap[2]; 
			mImg_option[0]= BitmapFactory.decodeResource( getResources(), R.drawable.optionsde);
			mImg_option[1]= BitmapFactory.decodeResource( getResources(), R.drawable.optionsse); 
			
			mImg_exit=new Bitmap[2];
			mImg_exit[0]=BitmapFactory.decodeResource( getResources(), R.drawable.exitde);
			mImg_exit[1]=BitmapFactory.decodeResource( getResources(), R.drawable.exitse); 
			
			mImg_OptionBG=BitmapFactory.decodeResource( getResources(), R.drawable.menu);
			mImg_OptionBG=resizeImg(mImg_OptionBG,  mMaxX,mMaxY); 
			
			mImg_Help=BitmapFactory.decodeResource( getResources(), R.drawable.tutorial);
			mImg_Help=resizeImg(mImg_Help,  mMaxX,mMaxY);			
			
			mImg_menubox=BitmapFactory.decodeResource( getResources(), R.drawable.menubox); 
			
			mimg_Highscore=BitmapFactory.decodeResource( getResources(), R.drawable.highscore); 
			mImg_BestScore=BitmapFactory.decodeResource( getResources(), R.drawable.bestscore); 
						
			
			mImg_sound=new Bitmap[3];
			mImg_sound[0]=BitmapFactory.decodeResource( getResources(), R.drawable.soundoff);
			mImg_sound[1]=BitmapFactory.decodeResource( getResources(), R.drawable.soundon);
			mImg_sound[2]=BitmapFactory.decodeResource( getResources(), R.drawable.soundonse);
			
			mImg_tutorial=new Bitmap[2];			
			mImg_tutorial[0]=BitmapFactory.decodeResource( getResources(), R.drawable.tutorialde);
			mImg_tutorial[1]=BitmapFactory.decodeResource( getResources(), R.drawable.tutorialse); 
			
			mImg_back=new Bitmap[2];
			mImg_back[0]=BitmapFactory.decodeResource( getResources(), R.drawable.backde);
			mImg_back[1]=BitmapFactory.decodeResource( getResources(), R.drawable.bakcse);
			
			mImg_scorePanel = BitmapFactory.decodeResource(getResources(), R.drawable.panle);
			
			// split the font strip into 11 glyphs: digits 0-9 and ':'
			int dx = mImg_Fontstrip.getWidth() / 11;
			int dy = mImg_Fontstrip.getHeight();
			mF = new Bitmap[11];
			 
			// With a 220 px strip, dx is 20 and glyph s starts at x = 20*s; on screens narrower
			// than 280 px each glyph is shrunk to 3/4, here 15 px wide.
			for (int s = 0; s < 11; s++) {
				mF[s] = Bitmap.createBitmap(mImg_Fontstrip, dx * s, 0, dx, dy);
				if(mMaxX<280)
					mF[s]=resizeImg(mF[s],dx*3/4, dy*3/4);
			}
			
		} 
		catch(Exception e){
 
		} 
		
		// gameinit must follow the size lookup because each Ball is built from mMaxX and mMaxY.
		gameinit(); 
		// Registering the callback is what makes surfaceCreated start the thread; focus lets key
		// events reach onKeyDown.
		getHolder().addCallback(this); 
		
		setFocusable(true);
	}
	/**
	 * Refills the pool with 20 new balls, restarts the clock and returns to the start screen with
	 * music paused; the stored best score must be a decimal integer or Integer.parseInt throws
	 * NumberFormatException.
	 */
	public void  gameinit(){ 
		 		
		ballList= new Ball[20];
		for (int aa=0; aa < ballList.length ;aa++ ) {
			ballList[aa] = new Ball(mMaxX,mMaxY);  
		}
		mTimeConter=System.currentTimeMillis(); 
		mLevelTime=40;
		mTrough=20;
		mLevel=0;
		M.GameScreen=M.GameStart;
		M.pauseMP();
		String str=M.ReadSettings(mContext,M.score);
		BestScore= Integer.parseInt(str);
 
	}
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		Log.d("in game thread","******************surface changed ");
	}

    public void surfaceCreated(SurfaceHolder holder) {
		try{
			// A new thread is built on every surface creation; is_run is set true before start so
			// its loop sees the running state.
			mgameplay = new gameplay(this);	  			
			M.loadSound(mContext);	
			is_run = true;
			mgameplay.start();
			// Background music resumes only when the surface returns during play, while the start
			// sound plays every time.
			if(M.GameScreen==M.GamePlay){
				M.play(mContext, R.drawable.ssbgsound);
				}
			M.sound1(mContext, R.drawable.start);
  		}
  		catch(Exception e){Log.d("in game thread  "+e.toString(),"******************surface changed "); }  		 
    	
     	}

    /**
     * The loop body runs exactly once because retry is cleared unconditionally; is_run is cleared
     * first, then the thread is closed and sound stopped.
     */
    public void surfaceDestroyed(SurfaceHolder holder) {
        boolean retry = true;
        is_run = false;
        while (retry) {
            mgameplay.close();
            M.stop(mContext);
            retry = false;
        }
     }
    
    @Override
	public void onDraw(Canvas canvas){
		canvas.drawColor(Color.WHITE);
	}
    
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)	{
		    	
		// Returning true consumes every key, so none reach the default handling.
		mgameplay.doKeyDown(keyCode, event);
		return true;	  
	} 
	 
	
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event)	{	
		mgameplay.doKeyUp(keyCode, event);
		return true;
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event){ 
		mgameplay.doTouchEvent(event);
		return true;
		
	}
	public void sensor_change(float x,float y,float z) {
		
	}
  
	/**
	 * Scales by separate x and y factors; for example 480x320 to 800x480 gives 1.667 and 1.5, and
	 * filtering is on. The zero rotation leaves the matrix as a pure scale.
	 */
	Bitmap resizeImg(Bitmap bitmapOrg, int newWidth, int newHeight){  
		  int width = bitmapOrg.getWidth();
		  int height = bitmapOrg.getHeight(); 
		  // calculate the scale
		  float scaleWidth = ((float) newWidth) / width;
		  float scaleHeight = ((float) newHeight) / height; 
		  // create a matrix for the manipulation
		  Matrix matrix = new Matrix(); 
		  // resize the bit map
		  matrix.postScale(scaleWidth, scaleHeight); 
		  // rotate the Bitmap
		  matrix.postRotate(0); 
		  // recreate the new Bitmap
		  Bitmap resizedBitmap = Bitmap.createBitmap(bitmapOrg, 0, 0, 
		                      width, height, matrix, true);		 
		  return resizedBitmap; 
		} 
     
     
      
  
     
     
	/**
	 * Clears to black and draws the background, then either runs a play frame or draws the result
	 * screen for the level just ended.
	 */
	public void GamePlay_run(Canvas c){
		
		paint.setStyle(Paint.Style.FILL);   
		paint.setColor(Color.BLACK); 
		c.drawPaint(paint); 
		paint.setAntiAlias(false);
		paint.setColor(Color.GREEN);
		c.drawBitmap(mImg_BG, 0,0, paint);
		if(M.GameScreen==M.GamePlay){
			mConter++;
			// Spawn x is mMaxX*2/3 plus 0..mMaxX/2-1; on a 480 px screen that is 320..559, so a
			// ball can start past the right edge.
			if(mConter%30==0)
				creatHan(mMaxX*2/3+Math.abs(mRand.nextInt()%(mMaxX/2)));
			
			c.drawBitmap(mImg_BG, 0,0, paint);
			drawNew(c);
			resetCounter++;
			
			// Advances the hand animation one frame per call and then holds the last frame, index
			// 4.
			if(mHandCounter<4)
				mHandCounter++;
			else
				mHandCounter=4;
			
			c.drawBitmap(mImg_hand[mHandCounter],mMaxX-mImg_hand[mHandCounter].getWidth(), mMaxY/2+mMaxY/12-mImg_hand[0].getHeight()+5, paint);
			// level ends when time runs out or no throws are left
			if((mLevelTime+(mTimeConter-System.currentTimeMillis())/1000)<=0||mTrough==0){
				// Ending with mTrough at zero turns the leftover seconds into a bonus of ten per
				// second. With 15 s left and mHit 12, the bonus is 150 and score gains 120 + 150 =
				// 270. A timeout gives no bonus.
				if(mTrough==0)
					mLevelTime=(int)(mLevelTime+(mTimeConter-System.currentTimeMillis())/1000)*10;
				else
					mLevelTime=0;
				Log.d("","");
				score+=(mHit*10)+mLevelTime;
				// The new best is written to settings at once, before the screen changes.
				if(score>BestScore){
					BestScore=score;
					M.WriteSettings(mContext,M.score,""+score);
				}
				
				
				// Leaving GamePlay means this block runs once per level; missing the hit target
				// turns the win into GameOver.
				M.GameScreen=M.Game_Win;
				if(mHit<mMinThrough){
					M.GameScreen=M.GameOver;
				}
			}

			c.drawBitmap(mImg_scorePanel,0,0, paint);
			
			// The panel shows hits:target, mTrough, seconds left and level. A negative time prints
			// without its '-' because Draw_number skips that character.
			Draw_number(c,mHit+":"+mMinThrough,mImg_scorePanel.getWidth()/6,12);
			Draw_number(c,""+mTrough,mImg_scorePanel.getWidth()/2+mImg_scorePanel.getWidth()/11,12);
			Draw_number(c,""+(mLevelTime+(mTimeConter-System.currentTimeMillis())/1000),mImg_scorePanel.getWidth()*3/4+mImg_scorePanel.getWidth()/11,12);
			Draw_number(c,""+mLevel,mImg_scorePanel.getWidth()/5,mImg_scorePanel.getHeight()/2+6);
		}
		else{
			c.drawBitmap(mImg_BG, 0,0, paint);
			// The menu box sits bottom-centred, and the result image is placed a quarter of its
			// height below the box top.
			int s=mMaxY-mImg_menubox.getHeight();
			int x=(mMaxX-mImg_menubox.getWidth())/2;
			c.drawBitmap(mImg_menubox,x,s, null);
			s=s+mImg_screen[2].getHeight()/4;
			// The level 7 image is shown only when the last level's target was met; any miss shows
			// image 1, and any other pass shows image 0.
			if(mHit>=mMinThrough&&mLevel==7){
			c.drawBitmap(mImg_screen[2],(mMaxX/2-mImg_screen[2].getWidth()/2), s, paint);
			}
			else if(mHit<mMinThrough){
				c.drawBitmap(mImg_screen[1],(mMaxX/2-mImg_screen[1].getWidth()/2), s, paint);
			}
			else{
				c.drawBitmap(mImg_screen[0],(mMaxX/2-mImg_screen[0].getWidth()/2), s, paint);
			}
			// Recomputes the same points this level added to score, using the bonus already stored
			// in mLevelTime.
			int no=(mHit*10)+mLevelTime;
			String str=""+(no);
			Draw_number(c,str,(mMaxX-mImg_Fontstrip.getWidth()/10*str.length())/2, mImg_screen[2].getHeight()+s);
		}
		 
		
	}
	 
	    
     /**
      * Circles overlap when the centre distance is strictly below the sum of the radii: (0,0) and
      * (3,4) are 5 apart, so radii 2+2 gives false and 3+3 gives true.
      */
     private boolean checkColloision(float x,float y,float rad1,float mouseX,float mouseY,float rad2) {
    	    float ceneter_dis=0,xxx,yyy;
    	    xxx= x-mouseX;
    	    yyy= y-mouseY;
    	    ceneter_dis =(float) Math.sqrt((xxx*xxx+yyy*yyy));
    	    if( ceneter_dis< rad1+rad2   ) 
    	    return true;
    	    else
    	    return false; 
    }
   
   	
	    
	Ball ballList[] ;
	/**
	 * Updates and draws every ball, parks balls marked killMe, then checks each pair in which
	 * exactly one ball has mBasket set and scores the pairs that touch.
	 */
	void drawNew(Canvas c){
		
         
         if(ballList.length>0)
         for (int i = 0; i < ballList.length; i++) {
             // Each ball moves itself, given the canvas and the mEndX/mEndY point.
             ballList[i].update(c,mEndX,mEndY);  
            if(ballList[i].mBasket==false){
            	 // mCounter2 modulo 7 selects the animation frame; types 0, 1 and 2 use the three
            	 // sprite sets, and balls with mBasket set are not drawn here.
            	 if(ballList[i].type==0)
            		 c.drawBitmap(mImg_Hen[(ballList[i].mCounter2%mImg_Hen.length)], ballList[i].p.x-mImg_Hen[0].getWidth()/2, 
            				 ballList[i].p.y-mImg_Hen[0].getHeight()/2, paint);
            	 if(ballList[i].type==1)
            		 c.drawBitmap(mImg_HenBlack[(ballList[i].mCounter2%mImg_Hen.length)], ballList[i].p.x-mImg_Hen[0].getWidth()/2, 
            				 ballList[i].p.y-mImg_Hen[0].getHeight()/2, paint);
            	 if(ballList[i].type==2)
            		 c.drawBitmap(mImg_Henbaby[(ballList[i].mCounter2%mImg_Hen.length)], ballList[i].p.x-mImg_Henbaby[0].getWidth()/2, 
                				 ballList[i].p.y-mImg_Henbaby[0].getHeight()/2, paint);
            }          
             // A ball flagged on the previous frame is parked off screen here, after its update.
             if (ballList[i].killMe) {
                 BallRemove(i);                
              }
           }
         
         int k=0; 
         if(ballList.length>=1)
         for (int i = 0; i < ballList.length; i++) {
        	 
        	 // With a one-ball array, a basket ball overlapping its mouseX/mouseY circle is
        	 // stopped, and it is killed after five such frames.
        	 if(ballList.length==1)
        	 if(checkColloision(ballList[i].p.x,ballList[i].p.y,ballList[i].mR,ballList[i].mouseX,ballList[i].mouseY,ballList[i].mR)){ 
           	  if(ballList[i].mBasket==true){
          	  ballList[i].v.x=0;
              ballList[i].v.y=0; 
              ballList[i].mCounter++;
              if(ballList[i].mCounter==5)
              ballList[i].killMe=true;
           	  }
        	 }
              for ( k = i + 1; k < ballList.length; k++) { 
            	 // only pairs where exactly one of the two is in the basket
            	 if((ballList[k].mBasket==true&&ballList[i].mBasket==true)||(ballList[k].mBasket==false&&ballList[i].mBasket==false))
            		 continue;
            	 	
            	  // Ball i has mBasket set and overlaps its own mouseX/mouseY circle: it stops,
            	  // and its second such hit kills it even without a partner.
            	  if(checkColloision(ballList[i].p.x,ballList[i].p.y,ballList[i].mR,ballList[i].mouseX,ballList[i].mouseY,ballList[i].mR)&&ballList[i].mBasket==true){ 
                 	  ballList[i].v.x=0;
                     ballList[i].v.y=0; 
                     ballList[i].mCounter++;
                     if(ballList[i].mCounter==2)
                     ballList[i].killMe=true;
                  
                     if (ballList[i].checkObjectCollision(ballList[k])){
                    	 
                    	   // Any pair with a type 2 ball scores 3 hits; otherwise a type 1 ball
                    	   // lowers mTrough without going below 0; otherwise the pair scores 1
                    	   // hit.
                    	   if(ballList[k].type==2||ballList[i].type==2)
       							mHit=mHit+3;
                    	   else if(ballList[k].type==1||ballList[i].type==1){
                    		   if(mTrough>0)
                    			   mTrough=mTrough-1;
                    	   }
                    	   else
       							mHit=mHit+1; 
                    	   
                    	   M.sound3(mContext, R.drawable.sscatch);
                    	   
                    	   ballList[k].v.x=0;
                    	   ballList[k].v.y=0;
                    	   // The partner snaps onto ball i, stops, and both are marked for removal
                    	   // on the next frame.
                    	   ballList[k].p.x=ballList[i].p.x;
                    	   ballList[k].p.y=ballList[i].p.y;
                    	   
                    	   
                    	   ballList[i].killMe=true;
                    	   ballList[k].killMe=true;
                       }
                  }
                 else if(checkColloision(ballList[k].p.x,ballList[k].p.y,ballList[k].mR,ballList[k].mouseX,ballList[k].mouseY,ballList[k].mR)&&ballList[k].mBasket==true){ 
                	 // Mirror case for ball k having mBasket set. Here k is stopped but mCounter
                	 // rises on ball i, and no count-based kill follows.
                	 ballList[k].v.x=0;
	                 ballList[k].v.y=0; 
	                 ballList[i].mCounter++;
                    if (ballList[i].checkObjectCollision(ballList[k])){ 
                    	
 							if(ballList[k].type==2||ballList[i].type==2)
								mHit=mHit+3;
                    	   else if(ballList[k].type==1||ballList[i].type==1){
                    		   if(mTrough>0)
                    			   mTrough=mTrough-1; 
                    	   }
                    	   else
 							mHit=mHit+1;
                    	   
                    	   M.sound3(mContext, R.drawable.sscatch); 

                    	   ballList[i].v.x=0;
                    	   ballList[i].v.y=0;
                    	   ballList[i].p.x=ballList[k].p.x;
                    	   ballList[i].p.y=ballList[k].p.y;                         	
                    	   
                    	   
                    	   ballList[i].killMe=true;
                    	     ballList[k].killMe=true;
                     }
               }
            
              }
	           }
      
	}

	/**
	 * Places a new ball 71 px above the top of the screen and 5 px right of x, with radius a
	 * quarter of the sprite height and a random type.
	 */
	void creatHan(int x){
		int y=-60,ran=0; 
		// Remainder 0 of 8 gives type 1, remainder 1 gives type 2, and the other six remainders
		// give type 0, so the odds are 1/8, 1/8 and 6/8.
		ran=Math.abs(mRand.nextInt());
		if(ran%8==0) 
			ran=1;
		else if(ran%8==1) 
			ran=2;
		else
			ran=0;
		// Reuses the first ball below the screen; if none qualifies, slot 0 is overwritten.
		int i=notanuse();
		
		ballList[i].set(x+5, y-11,mImg_Hen[0].getHeight()/4, 0, 0,mImg_Hen[0] ,false,ran);
		// Type 2 balls pass 6 to createBall and the others pass 3.
		if(ran==2)
			ballList[i].createBall(6,false,x,y);
		else
			ballList[i].createBall(3,false,x,y);
	}
	
	/**
	 * Parks the ball at twice the screen size with radius 0 and type 0, keeping its bitmap, which
	 * puts it below mMaxY so notanuse can pick it again.
	 */
	void BallRemove(int remove){
        ballList[remove].set(mMaxX*2, mMaxY*2, 0, 0,0,ballList[remove].mBallimg ,false,0);        
 	}
	
	/**
	 * Clears the pool, restarts the clock and raises the level. It returns to the start screen
	 * when the previous target was missed or level 7 is passed, and it resets mHit last.
	 */
	void setlevel(){
		for (int i = 0; i < ballList.length ;i++ ) 
			BallRemove(i);
		M.GameScreen=M.GamePlay;
		mTimeConter=System.currentTimeMillis(); 
		mLevel++;
		if((mHit<mMinThrough&&mLevel!=1)||mLevel>7){
			M.GameScreen=M.GameStart;
			M.pauseMP();
			
		}
		// Each level from 1 to 7 sets its hit target, seconds, mTrough and mTime; beyond 7 no
		// branch matches, so the old values remain.
		if(mLevel==1){
			
 
			mMinThrough=10;
			mLevelTime=60;
			mTrough=20;
			mTime=50;
		}
		else if(mLevel==2){
 
			mMinThrough=15;
			mLevelTime=55;
			mTrough=25;
			mTime=45;
		}
		else if(mLevel==3){
			
 
			mMinThrough=20;
			mLevelTime=60;
			mTrough=30;
			mTime=40;
		}
		else if(mLevel==4){
 

			mMinThrough=25;
			mLevelTime=65;
			mTrough=35;
			mTime=35;
		}
		else if(mLevel==5){
 

			mMinThrough=28;
			mLevelTime=70;
			mTrough=35;			
			mTime=30;
		}
		else if(mLevel==6){
 

			mMinThrough=30;
			mLevelTime=75;
			mTrough=35;
			mTime=30;
		}
		else if(mLevel==7){
			
 

			mMinThrough=33;
			mLevelTime=80;
			mTrough=35;
			mTime=30;
		}
		mHit=0;
	}
	
	/**
	 * Finds a free slot: any ball whose y is past the bottom edge counts as unused.
	 */
	int notanuse(){
		for (int i = 0; i < ballList.length ;i++ ) {
			if(ballList[i].p.y>mMaxY)
 			return i;
		}
		return 0;			
	}
	
	/**
	 * Draws a string glyph by glyph, each one a glyph's width further right; characters other than
	 * '0'..':' draw nothing but still use their slot.
	 */
	void Draw_number(Canvas c,String strs,int x,int y){

			for (int j = 0; j < strs.length(); j++) {
				int k=strs.charAt(j);
				k=k-48;
				// For example, "12:10" maps to glyphs 1, 2, 10, 1 and 0 at x, x+w, x+2w and so on.
				if(k>=0&&k<11)
				c.drawBitmap(mF[k],mF[0].getWidth()*j+x,y,null);

			}	
	}

}
