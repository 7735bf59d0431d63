// Stand-in for the ad SDK's request builder, under the name the app calls it.
package com.google.android.gms.ads;

public final class f {
	/** Adds a test device; the stand-in asks no server, so the id is not kept. */
	public f b(String testDevice) {
		return this;
	}

	/** Builds the request. */
	public AdRequest a() {
		return new AdRequest();
	}
}
