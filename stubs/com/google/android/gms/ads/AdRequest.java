// Stand-in for the ad SDK's request, as its builder f makes it; no ad server is asked.
package com.google.android.gms.ads;

public final class AdRequest {
	AdRequest() {
	}
}
