// Stand-in for the ad SDK's banner: an empty view that the layout inflates; it shows no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Extends plain View here; the SDK's AdView is a ViewGroup.
 */
public class AdView extends View {
	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Loads an ad into the banner; the stand-in has none to load. */
	public void a(AdRequest request) {
	}
}
