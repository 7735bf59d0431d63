package com.talrivo.womanbeautifulsareesuit;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

/**
 * Decodes SharedState.pictureData off the UI thread, then switches the buttons to post-capture
 * mode on the UI thread.
 */
public class BitmapLoadTask extends
		AsyncTask{
	
	final MainActivity activity;

	public BitmapLoadTask(MainActivity activity) {
		this.activity = activity;
	}

	protected Bitmap decodeBitmap( Byte...params) {
		
		BitmapFactory.Options options = new BitmapFactory.Options();
		// inSampleSize 2 halves each side, so 4000x3000 decodes to 2000x1500 at a quarter of the
		// memory.
		options.inSampleSize = 2;
		activity.backgroundBitmap = BitmapFactory.decodeByteArray(SharedState.pictureData, 0,  SharedState.pictureData.length, options);
		
		// Wider-than-tall results are rotated so the stored bitmap is always portrait, for example
		// 2000x1500 to 1500x2000.
		if(activity.backgroundBitmap.getWidth() > activity.backgroundBitmap.getHeight())
		{
			activity.backgroundBitmap = activity.rotateBitmap(activity.backgroundBitmap);
		}
		
		
		return activity.backgroundBitmap;
	}

	
	protected void showResult(Bitmap bitmap) {
		activity.progressBar.setVisibility(android.view.View.GONE);
		activity.retakeButton.setVisibility(android.view.View.VISIBLE);
		activity.captureButton.setVisibility(android.view.View.INVISIBLE);
		activity.shareButton.setVisibility(android.view.View.VISIBLE);
		activity.zoomControls.setVisibility(android.view.View.INVISIBLE);
		activity.saveButton.setVisibility(android.view.View.VISIBLE);
		
		super.onPostExecute(bitmap);
	}

	@Override
	protected Object doInBackground(Object[] params) {
		return decodeBitmap((Byte[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		showResult((Bitmap) result);
	}

	@Override
	protected void onPreExecute() {
		activity.progressBar.setVisibility(android.view.View.VISIBLE);
		
	}
	
	
}
