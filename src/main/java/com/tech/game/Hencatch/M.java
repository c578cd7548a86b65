/*
 * Holds game-wide constants and mutable settings as statics, and manages one music player and four
 * effect players. The players are created lazily and released together. play always calls stop
 * first, so the effect players prepared by loadSound or the soundN methods are thrown away by it.
 * WriteSettings and ReadSettings store and fetch a short string in the app's private files,
 * falling back to "0".
 */
package com.tech.game.Hencatch;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;

public class M
{

	public static final String MY_AD_UNIT_ID = "YOUR_AD_UNIT_ID";
    
    public static final String Link = "https://market.android.com/developer?pub=Sample+Studio";

	public static final int GameStart = 0;
	public static final int GamePlay = 1;
	public static final int GameOver = 2;
	public static final int GameOption = 3;
	public static final int GameTutorial = 4;
	

	public static int Diff = 200;
	public static int gapWidth = 20;
	public static int SJump = -20;
	public static int decMy = 10;

	/**
	 * Current screen state; it holds one of the Game* constants above and starts at GameStart.
	 */
	public static int GameScreen = GameStart;
	public static final int Dc = 1;
	public static final String score = "score.dat";
	public static final int xIncSlow = 1;
	public static final int xIncNormal = 2;
	public static final int xIncFast = 4;
	/**
	 * Selected speed setting, one of xIncSlow, xIncNormal or xIncFast (1, 2 or 4); it defaults to
	 * normal.
	 */
	public static int xInc = M.xIncNormal;
	private static MediaPlayer musicPlayer = null;
	public static boolean soundOn = true;

	public static final int Life = 5;

	public static final int bounce = 6;
	public static final int Game_Win = 5;

	/**
	 * Only players that are still null get created, so repeated calls reuse existing ones. While
	 * these fixed resources are loaded, the id later passed to sound1 through sound3 has no
	 * effect.
	 */
	public static void loadSound(Context c)
	{
		if (musicPlayer == null)
		{
			// for bg sound
			musicPlayer = MediaPlayer.create(c, R.drawable.ssbgsound);
		}
		
		if (mpEffect2 == null)
		{
			mpEffect2 = MediaPlayer.create(c, R.drawable.sshoot);		
		}
		
		if (mpEffect3 == null)
		{
			mpEffect3 = MediaPlayer.create(c, R.drawable.sscatch);		
		}

		if (mpEffect == null)
		{
			mpEffect = MediaPlayer.create(c, R.drawable.start);
			}

	}



	public static void play(Context c, int id)
	{
		// Because stop releases and nulls musicPlayer, the null check below always builds a fresh
		// player for id, and the effect players are released as well.
		stop(c);

		if (soundOn)
		{
			if (musicPlayer == null)
			{
				musicPlayer = MediaPlayer.create(c, id);
			}

			if (!musicPlayer.isPlaying())
			{
				// every resource except this one is looped
				if (id != 0x7f060000)
					musicPlayer.setLooping(true);
				musicPlayer.start();
			}
		}
		else
		{
			if (musicPlayer != null)
				musicPlayer.pause();
		}

	}

	public static void pauseMP()
	{
		if (musicPlayer != null)
			musicPlayer.pause();

	}

	public static void stop(Context c)
	{
		// Each player is stopped, released and set to null, so later calls create a new one
		// instead of using a released instance.
		if (musicPlayer != null)
		{
			musicPlayer.stop();
			musicPlayer.release();
			musicPlayer = null;
		}
		
		if (mpEffect != null)
		{
			mpEffect.stop();
			mpEffect.release();
			mpEffect = null;
		}
		if (mpEffect2 != null)
		{
			mpEffect2.stop();
			mpEffect2.release();
			mpEffect2 = null;
		}
		
		if (mpEffect3 != null)
		{
			mpEffect3.stop();
			mpEffect3.release();
			mpEffect3 = null;
		}
		
		if (mpEffect4 != null)
		{
			mpEffect4.stop();
			mpEffect4.release();
			mpEffect4 = null;
		}
	}


	private static MediaPlayer mpEffect = null;
	private static MediaPlayer mpEffect2 = null;
	private static MediaPlayer mpEffect3 = null;
	private static MediaPlayer mpEffect4 = null;

	public static void sound1(Context c, int id)
	{
		if (mpEffect == null)
		{
			mpEffect = MediaPlayer.create(c, id);		
		}
		// A player that is already playing is not restarted, so a repeat trigger during playback
		// is dropped. With sound off, the player is still created but never started.
		if (!mpEffect.isPlaying() && soundOn)
		{
			mpEffect.start();
		}

	}
	
	public static void sound2(Context c, int id)
	{
		if (mpEffect2 == null)
		{
			mpEffect2 = MediaPlayer.create(c, id);		
		}
		if (!mpEffect2.isPlaying() && soundOn)
		{
			mpEffect2.start();
		}

	}
	
	public static void sound3(Context c, int id)
	{
		if (mpEffect3 == null)
		{
			mpEffect3 = MediaPlayer.create(c, id);		
		}
		if (!mpEffect3.isPlaying() && soundOn)
		{
			mpEffect3.start();
		}

	}
	

	public static void sound4(Context c, int id)
	{
		if (mpEffect4 == null)
		{
			mpEffect4 = MediaPlayer.create(c, id);		
		}
		if (!mpEffect4.isPlaying() && soundOn)
		{
			mpEffect4.start();
		}

	}


	public static void WriteSettings(Context con, String Filename, String data)
	{
		FileOutputStream fOut = null;
		OutputStreamWriter osw = null;
		try
		{
			// con must be an Activity; MODE_PRIVATE replaces any existing file content with data.
			fOut = ((Activity) con).openFileOutput(Filename, Context.MODE_PRIVATE);
			osw = new OutputStreamWriter(fOut);
			osw.write(data);
			osw.flush();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			try
			{
				if (osw != null)
					osw.close();
				if (fOut != null)
					fOut.close();
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
		}
	}

	public static String ReadSettings(Context con, String Filename)
	{
		FileInputStream fIn = null;
		int chars_read;
		byte[] inputBuffer = new byte[255];
		String data = null;
		try
		{
			fIn = ((Activity) con).openFileInput(Filename);

			if (fIn != null)
			{
				// The string is built from the first available() bytes read into a 255-byte
				// buffer; for example, a file holding "120" gives back "120".
				chars_read = fIn.available();
				fIn.read(inputBuffer);
				data = new String(inputBuffer, 0, chars_read);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			if (fIn != null)
			{
				try
				{
					fIn.close();
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}
			}
		}
		// A missing or unreadable file leaves data null, so the caller reads "0".
		if (data == null)
		{
			data = "0";
		}
		return data;
	}

}
