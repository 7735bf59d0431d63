/*
 * Starts the activity, calls surfaceCreated and surfaceChanged with the camera view's own laid-out
 * size, and idles the main looper so posted work runs. It then prints one status line and walks
 * the decor view tree depth-first, printing each visible view. A hidden view is skipped along with
 * all its children.
 */
package com.talrivo.womanbeautifulsareesuit;

import android.graphics.PixelFormat;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start: Robolectric starts MainActivity as Android does, the surface callbacks are called as
 * the system calls them when the surface appears, and what the screen shows is printed. Left out
 * of the plain test run; the README's start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
	@Test
	public void start() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		View surface = activity.cameraSurfaceView;
		activity.surfaceCreated(activity.surfaceHolder);
		// Uses the size the view got from layout during setup, not fixed numbers.
		activity.surfaceChanged(activity.surfaceHolder, PixelFormat.TRANSLUCENT, surface.getWidth(), surface.getHeight());
		ShadowLooper.idleMainLooper();
		System.out.println(activity.getString(R.string.app_name) + ", camera " + (activity.camera != null ? "open" : "closed")
				+ ", previewing " + activity.isPreviewing + ":");
		print(activity.getWindow().getDecorView(), "");
	}

	private static void print(View view, String indent) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		// Only ids whose top byte is 0x7f, the app's own resources, are looked up by name; others,
		// such as generated ids, have no entry and would throw NotFoundException.
		String name = view.getId() > 0 && view.getId() >>> 24 == 0x7f ? view.getResources().getResourceEntryName(view.getId()) : "";
		CharSequence word = view.getContentDescription();
		System.out.println(indent + view.getClass().getSimpleName() + " " + name + (word != null ? " \"" + word + "\"" : "")
				+ " [" + view.getLeft() + "," + view.getTop() + " " + view.getWidth() + "x" + view.getHeight() + "]");
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				// Children are indented two more spaces for each level of depth.
				print(group.getChildAt(i), indent + "  ");
			}
		}
	}
}
