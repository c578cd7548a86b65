/*
 * Hosts the game screen. On creation it keeps the display awake, hides the title and status bars,
 * loads the game layout and puts an ad view into it. It also stores itself in a static field so
 * other code can reach a context through getContext.
 */
package com.tech.game.Hencatch;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

public class Base extends Activity
{
	private static Context CONTEXT;
	AdView adView = null;

	void callAdds()
	{
		adView = new AdView(Base.this, AdSize.IAB_MRECT, M.MY_AD_UNIT_ID);
		LinearLayout layout = findViewById(R.id.addgame);
		layout.addView(adView);

		adView.loadAd(new AdRequest());
	}

	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		Base.CONTEXT = this;
		// The title feature is requested before setContentView, because window features must be
		// requested before content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.game);
		callAdds();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
	}
	

	
	@Override
	protected void onDestroy()
	{
		// The ad view created in onCreate is destroyed before the activity itself goes away.
		adView.destroy();
		super.onDestroy();
	}


	public void onAccelerationChanged(float x, float y, float z) {}

	public void onShake(float force) {}
	
	
	
	public static Context getContext()
	{
		return Base.CONTEXT;
	}
}
