// Stand-in for the Google Mobile Ads SDK, which no registry here serves: a banner's height in dp.
package com.google.android.gms.ads;

public final class AdSize
{
	/**
	 * Fixed at 50 dp here, unlike the real smart banner, whose height follows the screen height.
	 */
	public static final AdSize SMART_BANNER = new AdSize(50);

	final int heightDp;

	private AdSize(int heightDp)
	{
		this.heightDp = heightDp;
	}
}
