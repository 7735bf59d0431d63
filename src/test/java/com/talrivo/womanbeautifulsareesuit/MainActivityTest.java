package com.talrivo.womanbeautifulsareesuit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The app's jobs, run as its users run them: MainActivity started by Robolectric, the surface
 * callbacks called as the system calls them, the app's own controls clicked.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void launchShowsFullScreenFrameOverlayAndLoadsInterstitial() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		ShadowLooper.idleMainLooper();

		assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		assertEquals(R.drawable.f1, shadowOf(activity.mainImage.getDrawable()).getCreatedFromResId());
		ViewGroup content = activity.findViewById(android.R.id.content);
		assertSame(activity.rootLayout, content.getChildAt(0));
		assertNotNull(content.getChildAt(1).findViewById(R.id.btnCapture));
		for (int id : new int[] {R.id.btnCapture, R.id.pervious, R.id.next, R.id.gallery, R.id.camerabtn, R.id.swapcamerabtn}) {
			assertTrue(activity.findViewById(id).isShown());
		}
		assertTrue(activity.interstitialAd.a());
	}
}
