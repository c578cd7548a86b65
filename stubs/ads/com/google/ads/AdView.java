// Stand-in for the ad SDK's AdView (the ad service is not rebuilt here): a plain coloured box of the
// ad's size, so that a person sees where and when the ad would show. No ad is fetched.
package com.google.ads;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

public class AdView extends View
{
	private final AdSize size;

	public AdView(Activity activity, AdSize size, String adUnitId)
	{
		super(activity);
		this.size = size;
		setBackgroundColor(Color.rgb(255, 200, 0));
	}

	/** No ad service stands behind the box: the request is taken and nothing is fetched. */
	public void loadAd(AdRequest request)
	{
	}

	/** Nothing was fetched, so there is nothing to release. */
	public void destroy()
	{
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		float density = getResources().getDisplayMetrics().density;
		setMeasuredDimension(resolveSize((int) (size.width * density), widthMeasureSpec),
				resolveSize((int) (size.height * density), heightMeasureSpec));
	}
}
