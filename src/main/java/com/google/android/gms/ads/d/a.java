/*
 * Groups seven int constants, s1 to s7, with consecutive values in a nested class, and no logic
 * here reads or changes them.
 */
package com.google.android.gms.ads.d;

public final class a {
	public static final class a_2 {
		public static final int s1 = 2131361827;
		public static final int s2 = 2131361828;
		public static final int s3 = 2131361829;
		public static final int s4 = 2131361830;
		public static final int s5 = 2131361831;
		public static final int s6 = 2131361832;
		public static final int s7 = 2131361833;
	}
}
