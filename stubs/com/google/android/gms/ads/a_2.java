// Stand-in for the ad service's ad listener (the ad service is not rebuilt).
package com.google.android.gms.ads;

public interface a_2 {

	// The ad has loaded
	void a();

	// The ad failed to load with this error code
	void a(int errorCode);
}
