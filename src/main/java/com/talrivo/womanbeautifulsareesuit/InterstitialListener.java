/*
 * Subclass of the base ad listener for MainActivity's interstitialAd, adding a gated handler in
 * a() and logging on load failure.
 */
package com.talrivo.womanbeautifulsareesuit;

import android.content.Context;

import java.util.Date;

class InterstitialListener extends AdEventListener {

	final MainActivity activity;

	InterstitialListener(MainActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public void a() {

		// getSeconds gives 0 to 59, so the body runs only on even seconds, e.g. second 14 but not
		// 15; b() is called only when a() returns true.
		if ((new Date().getSeconds() % 2 == 0)) {
			super.a();
			if (activity.interstitialAd.a()) {
				activity.interstitialAd.b();
			}
			System.out.println("ad show in block");
		}
	}
	
	
	@Override
	public void onAdFailedToLoad(int i) {
		super.onAdFailedToLoad(i);
		System.out.println("ad failed");
	}

}
