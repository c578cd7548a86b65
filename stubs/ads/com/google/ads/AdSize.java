// Stand-in for the ad SDK's AdSize (the ad service is not rebuilt here): the one size Base asks for.
package com.google.ads;

public final class AdSize
{
	public static final AdSize IAB_MRECT = new AdSize(300, 250);

	final int width, height;

	private AdSize(int width, int height)
	{
		this.width = width;
		this.height = height;
	}
}
