/*
 * Drives MainActivity under Robolectric the way a user would. Helpers start it and call
 * surfaceCreated and surfaceChanged by hand in the system's order, click only views that are
 * shown, and poll the main looper while a capture decodes in the background. A Camera shadow,
 * applied to every test through @Config, makes takePicture stop the preview and hand over a real
 * JPEG. A content provider registered under the authority picked answers the gallery query with a
 * file path. Each test then checks the visible controls, the camera shadow's state, files under
 * external storage, or the intents the app starts.
 */
package com.talrivo.womanbeautifulsareesuit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;

/**
 * The app's jobs, run as its users run them: MainActivity started by Robolectric, the surface
 * callbacks called as the system calls them, the app's own controls clicked.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = MainActivityTest.JpegCamera.class)
public class MainActivityTest {

	/** The device's part of a capture: the preview stops and the JPEG callback gets a real 400x300 JPEG. */
	@Implements(Camera.class)
	public static class JpegCamera extends ShadowCamera {
		/**
		 * Robolectric injects the Camera this shadow belongs to, so the callbacks receive the same
		 * object the app opened.
		 */
		@RealObject
		Camera camera;

		/**
		 * Calls shutter, then raw with no data, then JPEG, all synchronously on the caller's
		 * thread. All three callbacks must be non-null here. The preview stops first, which the
		 * retake test relies on.
		 */
		@Override
		@Implementation
		protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
			stopPreview();
			shutter.onShutter();
			raw.onPictureTaken(null, camera);
			jpeg.onPictureTaken(jpeg(400, 300), camera);
		}
	}

	/** The gallery's part of a pick: answers the picked Uri's _data column with a file, or with no row when path is null. */
	public static class PickedImageProvider extends ContentProvider {
		/**
		 * Static because Robolectric creates the provider instance itself; pick sets this value
		 * before each registration.
		 */
		static String path;

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
			// The single value lands in the first projected column, so the row matches only when
			// the app asks for one column.
			MatrixCursor cursor = new MatrixCursor(projection);
			if (path != null) {
				cursor.addRow(new Object[] {path});
			}
			return cursor;
		}

		@Override
		public String getType(Uri uri) {
			return "image/jpeg";
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	/**
	 * Compresses a blank bitmap of the given size at quality 90, giving real JPEG bytes of known
	 * dimensions without a fixture file.
	 */
	static byte[] jpeg(int width, int height) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		return out.toByteArray();
	}

	/** Starts the app and lets its camera surface appear, as Android does. */
	private static MainActivity start() {
		// No zoom support, so the zoom controls stay hidden in every test that starts this way.
		return startWithZoom(false, false, 0);
	}

	/** Starts the app with a camera whose parameters report the given zoom support. */
	private static MainActivity startWithZoom(boolean zoom, boolean smooth, int maxZoom) {
		// setup() runs create, start, postCreate, resume and visible, but no surface is created,
		// so surfaceCreated is called by hand with the activity's own holder.
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		activity.surfaceCreated(activity.surfaceHolder);
		// activity.camera exists only once surfaceCreated has run, so the zoom keys are written
		// between the two callbacks, ahead of surfaceChanged.
		Camera.Parameters parameters = activity.camera.getParameters();
		parameters.set("zoom-supported", String.valueOf(zoom));
		parameters.set("smooth-zoom-supported", String.valueOf(smooth));
		parameters.set("max-zoom", maxZoom);
		activity.camera.setParameters(parameters);
		activity.surfaceChanged(activity.surfaceHolder, PixelFormat.TRANSLUCENT, 320, 470);
		return activity;
	}

	/**
	 * isShown requires the view and all its ancestors to be visible and attached, so clicking a
	 * hidden control fails the test. performClick returns true only when a click listener ran.
	 */
	private static void click(Activity activity, int id) {
		assertTrue(activity.findViewById(id).isShown());
		assertTrue(activity.findViewById(id).performClick());
	}

	private static void zoom(MainActivity activity, boolean in, int times) {
		// ZoomControls holds its zoom-out button first, then its zoom-in button.
		View button = activity.zoomControls.getChildAt(in ? 1 : 0);
		// performClick skips any limit check, so five presses against a max-zoom of 3 test the
		// activity's own clamping.
		for (int i = 0; i < times; i++) {
			button.performClick();
		}
	}

	/**
	 * The capture decodes off the main thread, so this loop sleeps 10 ms to let the worker run,
	 * then idles the main looper to apply the posted result. It repeats until the retake button
	 * shows, and the 10 s deadline fails the test instead of letting it hang.
	 */
	private static void captureAndWait(MainActivity activity) throws InterruptedException {
		click(activity, R.id.btnCapture);
		long end = SystemClock.uptimeMillis() + 10000;
		while (activity.retakeButton.getVisibility() != View.VISIBLE) {
			assertTrue("BitmapLoadTask did not finish", SystemClock.uptimeMillis() < end);
			Thread.sleep(10);
			ShadowLooper.idleMainLooper();
		}
	}

	/**
	 * Reads the message of the newest AlertDialog; the test must have caused one to be shown.
	 */
	private static String latestAlert() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	/**
	 * Names the frame by the resource id that Robolectric recorded when the shown drawable was
	 * created.
	 */
	private static int shownFrame(MainActivity activity) {
		return shadowOf(activity.mainImage.getDrawable()).getCreatedFromResId();
	}

	@Test
	public void launchShowsFullScreenFrameOverlayAndLoadsInterstitial() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Idling runs the ad load that was posted to the main looper, so interstitialAd.a() is
		// true by the last assertion.
		ShadowLooper.idleMainLooper();

		assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		assertEquals(R.drawable.f1, shownFrame(activity));
		ViewGroup content = activity.findViewById(android.R.id.content);
		// The camera layout is the first content child, and the controls layout sits over it as
		// the second.
		assertSame(activity.rootLayout, content.getChildAt(0));
		assertNotNull(content.getChildAt(1).findViewById(R.id.btnCapture));
		for (int id : new int[] {R.id.btnCapture, R.id.pervious, R.id.next, R.id.gallery, R.id.camerabtn, R.id.swapcamerabtn}) {
			assertTrue(activity.findViewById(id).isShown());
		}
		assertTrue(activity.interstitialAd.a());
	}

	@Test
	public void surfaceOpensCameraInPortraitWithSolarizePreviewsAndReleases() {
		MainActivity activity = start();
		Camera camera = activity.camera;

		assertEquals(90, shadowOf(camera).getDisplayOrientation());
		assertEquals(Camera.Parameters.EFFECT_SOLARIZE, camera.getParameters().getColorEffect());
		assertTrue(activity.isPreviewing);
		assertTrue(shadowOf(camera).isPreviewing());

		// The camera is kept in a local so its shadow can still be checked after the field has
		// been cleared.
		activity.surfaceDestroyed(activity.surfaceHolder);
		assertNull(activity.camera);
		assertTrue(shadowOf(camera).isReleased());
	}

	@Test
	public void framesStepThroughAllAndWrapAtBothEnds() {
		MainActivity activity = start();

		// With 25 frames: previous from f1 wraps to f25, next returns to f1, 24 nexts reach f25,
		// and one more wraps to f1.
		click(activity, R.id.pervious);
		assertEquals(R.drawable.f25, shownFrame(activity));
		click(activity, R.id.next);
		assertEquals(R.drawable.f1, shownFrame(activity));
		for (int i = 0; i < 24; i++) {
			click(activity, R.id.next);
		}
		assertEquals(R.drawable.f25, shownFrame(activity));
		click(activity, R.id.next);
		assertEquals(R.drawable.f1, shownFrame(activity));
	}

	@Test
	public void smoothZoomStaysWithinZeroAndMaxZoom() {
		MainActivity activity = startWithZoom(true, true, 3);

		zoom(activity, true, 5);
		// Smooth zoom is read from currentZoom; the plain-zoom test below reads the camera's zoom
		// parameter instead.
		assertEquals(3, activity.currentZoom);
		zoom(activity, false, 5);
		assertEquals(0, activity.currentZoom);
	}

	@Test
	public void plainZoomSetsTheCameraWithinZeroAndMaxZoom() {
		MainActivity activity = startWithZoom(true, false, 3);

		zoom(activity, true, 5);
		assertEquals(3, activity.camera.getParameters().getZoom());
		zoom(activity, false, 5);
		assertEquals(0, activity.camera.getParameters().getZoom());
	}

	@Test
	public void zoomControlsHideWithoutZoom() {
		MainActivity activity = startWithZoom(false, false, 0);

		// Without zoom support the controls become INVISIBLE, not GONE.
		assertEquals(View.INVISIBLE, activity.zoomControls.getVisibility());
	}

	@Test
	public void captureDecodesHalfSizeTurnsToPortraitAndShowsResultControls() throws InterruptedException {
		// Zoom is supported here so that the check that the zoom controls hide after a capture
		// means something.
		MainActivity activity = startWithZoom(true, true, 3);

		captureAndWait(activity);

		// The shadow's 400x300 JPEG, decoded at half size, is 200x150, and turning it to portrait
		// makes it 150x200.
		assertEquals(150, activity.backgroundBitmap.getWidth());
		assertEquals(200, activity.backgroundBitmap.getHeight());
		assertTrue(activity.saveButton.isShown());
		assertTrue(activity.shareButton.isShown());
		assertFalse(activity.captureButton.isShown());
		assertFalse(activity.zoomControls.isShown());
		assertFalse(activity.progressBar.isShown());
	}

	@Test
	public void captureWithoutCameraShowsTheAlert() {
		MainActivity activity = start();
		// Destroying the surface clears the camera, so the capture click must take its no-camera
		// path.
		activity.surfaceDestroyed(activity.surfaceHolder);

		click(activity, R.id.btnCapture);

		assertEquals("! couldn't connect to the Camera Kidly Restart  Device", latestAlert());
	}

	@Test
	public void retakeReturnsToCaptureAndRestartsPreview() throws InterruptedException {
		MainActivity activity = start();
		captureAndWait(activity);
		// The shadow's takePicture stopped the preview, so retake has to start it again.
		assertFalse(shadowOf(activity.camera).isPreviewing());

		click(activity, R.id.btnCapturepre);

		assertTrue(activity.captureButton.isShown());
		assertFalse(activity.retakeButton.isShown());
		assertFalse(activity.saveButton.isShown());
		assertTrue(shadowOf(activity.camera).isPreviewing());
	}

	@Test
	public void switchCameraTogglesBetweenTwoCameras() {
		// Camera info is static in ShadowCamera, so it is cleared and two ids are registered
		// before the activity counts its cameras.
		ShadowCamera.clearCameraInfo();
		ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
		ShadowCamera.addCameraInfo(1, new Camera.CameraInfo());
		MainActivity activity = start();

		click(activity, R.id.swapcamerabtn);
		assertEquals(1, activity.currentCameraId);
		assertEquals(1, ShadowCamera.getLastOpenedCameraId());
		assertTrue(shadowOf(activity.camera).isPreviewing());
		click(activity, R.id.swapcamerabtn);
		assertEquals(0, activity.currentCameraId);
		assertEquals(0, ShadowCamera.getLastOpenedCameraId());
	}

	@Test
	public void switchCameraWithoutAnOpenCameraOpensTheOther() {
		ShadowCamera.clearCameraInfo();
		ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
		ShadowCamera.addCameraInfo(1, new Camera.CameraInfo());
		MainActivity activity = start();
		// Clearing the field sends switchCamera down its no-open-camera path, which must still
		// open the other id and preview.
		activity.camera = null;

		click(activity, R.id.swapcamerabtn);

		assertEquals(1, activity.currentCameraId);
		assertTrue(shadowOf(activity.camera).isPreviewing());
	}

	@Test
	public void switchCameraWithOneCameraShowsTheAlert() {
		ShadowCamera.clearCameraInfo();
		ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
		MainActivity activity = start();

		click(activity, R.id.swapcamerabtn);

		assertEquals("Device Having Only one Camera", latestAlert());
		// The id stays at 0 when the switch is refused.
		assertEquals(0, activity.currentCameraId);
	}

	private static MainActivity pick(int resultCode) throws IOException {
		return pick(resultCode, true);
	}

	private static MainActivity pick(int resultCode, boolean withRow) throws IOException {
		File file = new File(Environment.getExternalStorageDirectory(), "picked.jpg");
		try (FileOutputStream out = new FileOutputStream(file)) {
			out.write(jpeg(1000, 1500));
		}
		PickedImageProvider.path = withRow ? file.getAbsolutePath() : null;
		Robolectric.setupContentProvider(PickedImageProvider.class, "picked");
		MainActivity activity = start();

		click(activity, R.id.gallery);
		Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.getData());
		// receiveResult matches the intent to the request code the app used, so the app's own
		// onActivityResult runs.
		shadowOf(activity).receiveResult(pick, resultCode, new Intent().setData(Uri.parse("content://picked/images/1")));
		return activity;
	}

	@Test
	public void galleryPickShowsTheImageAtWidth500WithSaveAndShare() throws IOException {
		MainActivity activity = pick(Activity.RESULT_OK);

		Bitmap shown = ((BitmapDrawable) activity.galleryImage.getDrawable()).getBitmap();
		// The 1000x1500 image is shown scaled to width 500, keeping its 2:3 ratio, so it is 750
		// high.
		assertEquals(500, shown.getWidth());
		assertEquals(750, shown.getHeight());
		assertTrue(activity.galleryImage.isShown());
		assertTrue(activity.saveButton.isShown());
		assertTrue(activity.shareButton.isShown());
		assertFalse(activity.captureButton.isShown());
	}

	@Test
	public void cancelledPickChangesNothing() throws IOException {
		// The result still carries a data Uri, so only the result code tells the app to ignore it.
		MainActivity activity = pick(Activity.RESULT_CANCELED);

		assertFalse(activity.galleryImage.isShown());
		assertFalse(activity.saveButton.isShown());
		assertTrue(activity.captureButton.isShown());
	}

	@Test
	public void pickThatFindsNoRowChangesNothing() throws IOException {
		// The provider's empty cursor gives the app no path, so the screen must stay as it was.
		MainActivity activity = pick(Activity.RESULT_OK, false);

		assertFalse(activity.galleryImage.isShown());
		assertTrue(activity.captureButton.isShown());
	}

	/**
	 * Each event must be consumed by the gallery image view; the returned array is the image
	 * matrix's nine values in row-major order.
	 */
	private static float[] matrixAfter(MainActivity activity, MotionEvent... events) {
		for (MotionEvent event : events) {
			assertTrue(activity.galleryImage.dispatchTouchEvent(event));
		}
		float[] values = new float[9];
		activity.galleryImage.getImageMatrix().getValues(values);
		return values;
	}

	@Test
	public void pickedImageMovesWithOneFingerAndPinchesAndRotatesWithTwo() throws IOException {
		MainActivity activity = pick(Activity.RESULT_OK);

		// Dragging from (100,150) to (150,180) moves by (50,30), which must show in the
		// translation entries.
		float[] moved = matrixAfter(activity,
				MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 150, 0),
				MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 150, 180, 0),
				MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 150, 180, 0));
		assertEquals(50f, moved[Matrix.MTRANS_X], 0.01f);
		assertEquals(30f, moved[Matrix.MTRANS_Y], 0.01f);

		// The second finger goes down at (200,150), 100 px right of the first, then moves to
		// (100,350): the spacing becomes 200 px, straight below the first finger.
		float[] pinched = matrixAfter(activity,
				MotionEvent.obtain(0, 30, MotionEvent.ACTION_DOWN, 100, 150, 0),
				twoFingers(40, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 200, 150),
				twoFingers(50, MotionEvent.ACTION_MOVE, 100, 350));
		// Twice the spacing doubles the size, and a quarter turn of the fingers turns the image too.
		assertEquals(0f, pinched[Matrix.MSCALE_X], 0.01f);
		// At scale 2 turned 90 degrees, the scale entry is 2 times cos 90, which is 0, and the
		// skew entry is 2 times sin 90, signed by the turn's direction, so only its size is
		// checked.
		assertEquals(2f, Math.abs(pinched[Matrix.MSKEW_X]), 0.01f);
	}

	/**
	 * The first finger stays at (100,150), and the second, pointer id 1, is at (x1,y1); a caller
	 * marks pointer 1 as going down by shifting its index into the action.
	 */
	private static MotionEvent twoFingers(long time, int action, float x1, float y1) {
		MotionEvent.PointerProperties[] properties = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
		properties[1].id = 1;
		MotionEvent.PointerCoords[] coords = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
		coords[0].x = 100;
		coords[0].y = 150;
		coords[1].x = x1;
		coords[1].y = y1;
		// Meta and button state 0, x and y precision 1, device 0, no edge flags, touchscreen
		// source, no flags.
		return MotionEvent.obtain(0, time, action, 2, properties, coords, 0, 0, 1, 1, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0);
	}

	@Test
	public void cameraButtonLeavesGalleryModeAndShowsCameraControls() throws IOException {
		// Starting in gallery mode gives the camera button a state to undo.
		MainActivity activity = pick(Activity.RESULT_OK);

		click(activity, R.id.camerabtn);

		assertTrue(activity.cameraSurfaceView.isShown());
		assertTrue(activity.captureButton.isShown());
		assertTrue(activity.swapCameraButton.isShown());
		assertFalse(activity.galleryImage.isShown());
		assertFalse(activity.saveButton.isShown());
	}

	@Test
	public void saveWritesTheSnapshotAsJpegInTheAppFolder() throws Exception {
		MainActivity activity = start();
		captureAndWait(activity);

		click(activity, R.id.save);

		// Exactly one file, named Image- plus digits, must appear in the app's folder after one
		// save.
		File[] saved = new File(Environment.getExternalStorageDirectory(), "Woman Beautiful Saree Suit").listFiles();
		assertEquals(1, saved.length);
		assertTrue(saved[0].getName().matches("Image-\\d+\\.jpg"));
		assertJpeg(saved[0]);
		assertTrue(ShadowToast.getTextOfLatestToast().contains(saved[0].getName()));
		assertFalse(activity.fakeImageView.isShown());
	}

	@Test
	public void saveKeepsEveryEarlierImage() throws Exception {
		File dir = new File(Environment.getExternalStorageDirectory(), "Woman Beautiful Saree Suit");
		// mkdirs must succeed, so the folder must not exist when this test starts.
		assertTrue(dir.mkdirs());
		// Every name but one is taken by an earlier (empty) image.
		for (int i = 0; i < 9999; i++) {
			assertTrue(new File(dir, "Image-" + i + ".jpg").createNewFile());
		}
		MainActivity activity = start();
		captureAndWait(activity);

		click(activity, R.id.save);

		// With Image-0 through Image-9998 taken, the new JPEG must be Image-9999, and the loop
		// checks that every earlier file is still empty.
		assertJpeg(new File(dir, "Image-9999.jpg"));
		for (int i = 0; i < 9999; i++) {
			assertEquals(0, new File(dir, "Image-" + i + ".jpg").length());
		}
	}

	@Test
	public void shareWritesTheSnapshotAndOffersItAsJpeg() throws Exception {
		MainActivity activity = start();
		captureAndWait(activity);

		click(activity, R.id.share);

		// Sharing writes one fixed-name file in the storage root, not a numbered file in the app
		// folder.
		assertJpeg(new File(Environment.getExternalStorageDirectory(), "Woman Beautiful Saree.jpg"));
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser carries the send intent itself in EXTRA_INTENT.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/jpeg", send.getType());
		assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	/**
	 * Checks only the JPEG start-of-image marker, FF D8, in the first two bytes; a file shorter
	 * than two bytes fails with an index exception, not an assertion.
	 */
	private static void assertJpeg(File file) throws IOException {
		byte[] bytes = Files.readAllBytes(file.toPath());
		assertArrayEquals(new byte[] {(byte) 0xFF, (byte) 0xD8}, new byte[] {bytes[0], bytes[1]});
	}

	/**
	 * Searches only the direct children of the first view in the newest dialog's content for a
	 * Button with exactly this text, so the dialog must keep its buttons in one flat group.
	 */
	private static Button dialogButton(String text) {
		ViewGroup content = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
		ViewGroup buttons = (ViewGroup) content.getChildAt(0);
		for (int i = 0; i < buttons.getChildCount(); i++) {
			View child = buttons.getChildAt(i);
			if (child instanceof Button && ((Button) child).getText().toString().equals(text)) {
				return (Button) child;
			}
		}
		throw new AssertionError("no button " + text);
	}

	@Test
	public void backCountsLaunchesAndShowsTheRateDialog() {
		MainActivity activity = start();

		activity.onBackPressed();
		activity.onBackPressed();

		// Each back press adds one to launch_count in the apprater preferences, so two presses
		// read 2; mode 0 is MODE_PRIVATE.
		assertEquals(2, activity.getSharedPreferences("apprater", 0).getLong("launch_count", 0));
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void rateDialogButtonsOpenTheStoreShareAndClose() {
		MainActivity activity = start();
		String name = activity.getString(R.string.app_name);

		activity.onBackPressed();
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialogButton("Rate " + name).performClick();
		assertEquals(Uri.parse("market://details?id=com.talrivo.womanbeautifulsareesuit"), shadowOf(activity).getNextStartedActivity().getData());
		assertFalse(dialog.isShowing());

		// Each button closes the dialog, so back is pressed again for a fresh dialog before the
		// next button.
		activity.onBackPressed();
		dialog = ShadowDialog.getLatestDialog();
		dialogButton("Share " + name).performClick();
		Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("text/plain", send.getType());
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("id=com.talrivo.womanbeautifulsareesuit"));
		assertFalse(dialog.isShowing());

		activity.onBackPressed();
		dialog = ShadowDialog.getLatestDialog();
		dialogButton("More Fun Apps").performClick();
		assertTrue(shadowOf(activity).getNextStartedActivity().getData().toString().startsWith("market://search?q=pub:"));
		assertFalse(dialog.isShowing());

		activity.onBackPressed();
		dialog = ShadowDialog.getLatestDialog();
		dialogButton("Continue To App").performClick();
		assertFalse(dialog.isShowing());
	}
}
