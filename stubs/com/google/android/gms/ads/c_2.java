// Stand-in for the ad service's ad request and its builder a (the ad service is not rebuilt).
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

public final class c_2 {

	final List<String> testDevices;

	c_2(List<String> testDevices) {
		this.testDevices = testDevices;
	}

	public static final class a {
		private final List<String> testDevices = new ArrayList<String>();

		// Adds a test device
		public a b(String deviceId) {
			testDevices.add(deviceId);
			return this;
		}

		// Builds the request
		public c_2 a() {
			return new c_2(testDevices);
		}
	}
}
