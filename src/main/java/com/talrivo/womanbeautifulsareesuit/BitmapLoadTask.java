/*
 * Decodes the picture bytes held in SharedState off the UI thread, then swaps MainActivity's
 * capture controls for its result controls. onPreExecute shows the progress bar, doInBackground
 * fills activity.backgroundBitmap, and onPostExecute hides the bar and zoom controls and shows the
 * retake, share and save buttons.
 */
package com.talrivo.womanbeautifulsareesuit;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.view.View;

public class BitmapLoadTask extends
		AsyncTask<Byte, Void, Bitmap>{
	
	final MainActivity activity;

	public BitmapLoadTask(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	protected Bitmap doInBackground( Byte...params) {
		
		BitmapFactory.Options options = new BitmapFactory.Options();
		// Halves each dimension, so a 2000x1500 picture decodes as 1000x750.
		options.inSampleSize = 2;
		activity.backgroundBitmap = BitmapFactory.decodeByteArray(SharedState.pictureData, 0,  SharedState.pictureData.length, options);
		
		// A wider-than-tall result is turned 90 degrees, e.g. 1000x750 becomes 750x1000.
		if(activity.backgroundBitmap.getWidth() > activity.backgroundBitmap.getHeight())
		{
			activity.backgroundBitmap = activity.rotateBitmap(activity.backgroundBitmap);
		}
		
		
		// The activity field is assigned from the worker thread; onPostExecute only passes the
		// returned bitmap to super.
		return activity.backgroundBitmap;
	}

	
	@Override
	protected void onPostExecute(Bitmap bitmap) {
		activity.progressBar.setVisibility(View.GONE);
		activity.retakeButton.setVisibility(View.VISIBLE);
		activity.captureButton.setVisibility(View.INVISIBLE);
		activity.shareButton.setVisibility(View.VISIBLE);
		activity.zoomControls.setVisibility(View.INVISIBLE);
		activity.saveButton.setVisibility(View.VISIBLE);
		
		super.onPostExecute(bitmap);
	}

	@Override
	protected void onPreExecute() {
		activity.progressBar.setVisibility(View.VISIBLE);
		
	}
	
	
}
