// Stand-in for the ad service's interstitial ad (the ad service is not rebuilt): a load completes
// as loaded, told to the listener on the main thread; showing displays nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class g {

	private String adUnitId;
	private a_2 listener;

	public g(Context context) {
	}

	// Sets the ad unit id
	public void a(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	// Sets the listener
	public void a(a_2 listener) {
		this.listener = listener;
	}

	// Loads an ad for the request
	public void a(c_2 adRequest) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (listener != null)
					listener.a();
			}
		});
	}

	// Shows the loaded ad
	public void a() {
	}
}
