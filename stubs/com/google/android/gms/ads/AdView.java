// Stand-in for the Google Mobile Ads SDK, which no registry here serves: a plain banner-sized
// placeholder that shows once loaded and writes what happens to it to the log.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;

public class AdView extends View
{
	private static final String TAG = "Ads";
	private String adUnitId;
	private AdSize adSize;

	public AdView(Context context)
	{
		super(context);
	}

	public void setAdUnitId(String adUnitId)
	{
		this.adUnitId = adUnitId;
	}

	public void setAdSize(AdSize adSize)
	{
		this.adSize = adSize;
	}

	/**
	 * Fetches nothing here, only paints gray and logs, unlike the real banner, which requests an
	 * ad.
	 */
	public void loadAd(AdRequest request)
	{
		setBackgroundColor(Color.GRAY);
		Log.d(TAG, "banner loaded: " + adUnitId);
	}

	public void pause()
	{
		Log.d(TAG, "banner paused");
	}

	public void resume()
	{
		Log.d(TAG, "banner resumed");
	}

	public void destroy()
	{
		Log.d(TAG, "banner destroyed");
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),
				Math.round(adSize.heightDp * getResources().getDisplayMetrics().density));
	}
}
