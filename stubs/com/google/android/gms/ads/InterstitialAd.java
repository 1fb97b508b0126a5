// Stand-in for the Google Mobile Ads SDK, which no registry here serves. With no ad server, a
// load makes an ad ready on the main thread's next turn, as the real answer comes later; loads
// and shows are written to the log.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd
{
	private static final String TAG = "Ads";
	private final Handler handler = new Handler(Looper.getMainLooper());
	private String adUnitId;
	private AdListener adListener;
	private boolean loaded;

	public InterstitialAd(Context context)
	{
	}

	public void setAdUnitId(String adUnitId)
	{
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener adListener)
	{
		this.adListener = adListener;
	}

	/**
	 * Here every load succeeds on the next main-loop turn; real loads can fail.
	 */
	public void loadAd(AdRequest request)
	{
		Log.d(TAG, "interstitial requested: " + adUnitId);
		handler.post(new Runnable()
		{
			@Override
			public void run()
			{
				loaded = true;
				if (adListener != null)
				{
					adListener.onAdLoaded();
				}
			}
		});
	}

	public boolean isLoaded()
	{
		return loaded;
	}

	public void show()
	{
		if (loaded)
		{
			loaded = false;
			Log.d(TAG, "interstitial shown: " + adUnitId);
		}
	}
}
